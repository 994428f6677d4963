// Stand-in for CalendarPicker's CalendarView (com.github.gzu-liyujiang:CalendarPicker), which is
// not served: a small stand-in written from the app's calls. A scrolling list of days, one
// TextView per day ("yyyy-MM-dd") of the adapter's range (this month when none is set); selected
// days take the colour scheme, and a tap goes to the adapter.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarView extends ScrollView {

    private final CalendarAdapter adapter = new CalendarAdapter(this);
    private final LinearLayout days;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        days = new LinearLayout(context);
        days.setOrientation(LinearLayout.VERTICAL);
        addView(days);
        showDays(adapter);
    }

    public CalendarAdapter getAdapter() {
        return adapter;
    }

    void showDays(CalendarAdapter a) {
        days.removeAllViews();
        Calendar day = Calendar.getInstance();
        Date last;
        if (a.rangeStart != null && a.rangeEnd != null) {
            day.setTime(a.rangeStart);
            last = a.rangeEnd;
        } else {
            day.setTime(CalendarAdapter.dayOf(new Date()));
            day.set(Calendar.DAY_OF_MONTH, 1);
            Calendar end = (Calendar) day.clone();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            last = end.getTime();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        // Each day is one plain "yyyy-MM-dd" text line in a vertical list, unlike the library's
        // CalendarView, which draws each month as a grid of days under a row of weekday names.
        while (!day.getTime().after(last)) {
            final Date date = day.getTime();
            TextView text = new TextView(getContext());
            text.setText(format.format(date));
            text.setPadding(pad, pad, pad, pad);
            if (a.isSelected(date)) {
                text.setBackgroundColor(a.colorScheme.daySelectBackgroundColor);
                text.setTextColor(a.colorScheme.daySelectTextColor);
            } else {
                text.setTextColor(a.isValid(date) ? Color.BLACK : Color.LTGRAY);
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onDayClick(date);
                }
            });
            days.addView(text);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
