// Stand-in for CalendarPicker's CalendarAdapter (com.github.gzu-liyujiang:CalendarPicker), which is
// not served: a small stand-in written from the app's calls. Holds what the CalendarView shows and
// what is selected. In range mode a first tap starts a range and a second tap on the same or a
// later day ends it (onRangeSelected); in single mode a tap calls onSingleSelected. Taps outside
// the valid dates do nothing. With notify(false) the view changes only at refresh().
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.Calendar;
import java.util.Date;

public class CalendarAdapter {

    private final CalendarView view;
    private boolean notify = true;
    boolean single = true;
    Date validStart;
    Date validEnd;
    String startNote;
    String endNote;
    ColorScheme colorScheme = new ColorScheme();
    Date selectStart;
    Date selectEnd;
    Date rangeStart;
    Date rangeEnd;
    private OnDateSelectedListener listener;

    CalendarAdapter(CalendarView view) {
        this.view = view;
    }

    public CalendarAdapter notify(boolean notify) {
        this.notify = notify;
        return this;
    }

    public CalendarAdapter single(boolean single) {
        this.single = single;
        return changed();
    }

    /** Only days from start to end can be picked. */
    public CalendarAdapter valid(Date start, Date end) {
        validStart = dayOf(start);
        validEnd = dayOf(end);
        return changed();
    }

    /** Notes for the first and last day of a range; stored only. */
    public CalendarAdapter intervalNotes(String startNote, String endNote) {
        this.startNote = startNote;
        this.endNote = endNote;
        return changed();
    }

    public CalendarAdapter colorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme == null ? new ColorScheme() : colorScheme;
        return changed();
    }

    /** Days selected from the start, without telling the listener. */
    public CalendarAdapter select(Date start, Date end) {
        selectStart = dayOf(start);
        selectEnd = single ? null : dayOf(end);
        return changed();
    }

    /** The days the view lists. */
    public CalendarAdapter range(Date start, Date end) {
        rangeStart = dayOf(start);
        rangeEnd = dayOf(end);
        return changed();
    }

    public void refresh() {
        view.showDays(this);
    }

    public void setOnCalendarSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    boolean isValid(Date day) {
        return (validStart == null || !day.before(validStart)) && (validEnd == null || !day.after(validEnd));
    }

    boolean isSelected(Date day) {
        if (selectStart == null) {
            return false;
        }
        if (selectEnd == null) {
            return day.equals(selectStart);
        }
        return !day.before(selectStart) && !day.after(selectEnd);
    }

    void onDayClick(Date day) {
        if (!isValid(day)) {
            return;
        }
        if (single) {
            selectStart = day;
            selectEnd = null;
            refresh();
            if (listener != null) {
                listener.onSingleSelected(day);
            }
            return;
        }
        if (selectStart == null || selectEnd != null || day.before(selectStart)) {
            selectStart = day;
            selectEnd = null;
            refresh();
            return;
        }
        selectEnd = day;
        refresh();
        if (listener != null) {
            listener.onRangeSelected(selectStart, selectEnd);
        }
    }

    private CalendarAdapter changed() {
        if (notify) {
            refresh();
        }
        return this;
    }

    /** Midnight of date's day. */
    static Date dayOf(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
