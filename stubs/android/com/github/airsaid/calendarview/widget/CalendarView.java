// Stand-in for airsaid's CalendarView (com.github.airsaid:CalendarView), which is not served: a
// small stand-in written from the app's calls. Draws one month as a grid of day numbers, with the
// selected dates ringed. While the view is clickable a tap on a day calls OnDataClickListener and,
// with setChangeDateStatus(true), toggles the day and calls OnDateChangeListener.
package com.github.airsaid.calendarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CalendarView extends View {

    private static final String DATE_PATTERN = "yyyyMMdd";
    private static final int ROWS = 6;

    private Calendar calendar = Calendar.getInstance();
    private final Set<String> selected = new HashSet<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean changeDateStatus;
    private OnDateChangeListener dateChangeListener;
    private OnDataClickListener dataClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        markPaint.setColor(Color.parseColor("#DF6010"));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /** A copy of the shown month. */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
    }

    public void setOnDataClickListener(OnDataClickListener listener) {
        dataClickListener = listener;
    }

    /** True lets a tap select or deselect a day. */
    public void setChangeDateStatus(boolean changeDateStatus) {
        this.changeDateStatus = changeDateStatus;
    }

    public void nextMonth() {
        calendar.add(Calendar.MONTH, 1);
        invalidate();
    }

    public void lastMonth() {
        calendar.add(Calendar.MONTH, -1);
        invalidate();
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** 0 for January. */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /** The pattern of the strings setSelectDate takes. */
    public String getDateFormatPattern() {
        return DATE_PATTERN;
    }

    /** Marks these dates (in getDateFormatPattern()) as selected, in place of the earlier ones. */
    public void setSelectDate(List<String> dates) {
        selected.clear();
        if (dates != null) {
            selected.addAll(dates);
        }
        invalidate();
    }

    /** Column of the 1st: 0 for Sunday. */
    private int firstColumn() {
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private String key(int day) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(c.getTime());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        int first = firstColumn();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            if (selected.contains(key(day))) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, markPaint);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) ROWS));
            int day = row * 7 + col - firstColumn() + 1;
            if (col >= 0 && col < 7 && day >= 1 && day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                onDayTapped(day);
            }
        }
        return true;
    }

    private void onDayTapped(int day) {
        int year = getYear();
        int month = getMonth();
        if (dataClickListener != null) {
            dataClickListener.onDataClick(this, year, month, day);
        }
        if (changeDateStatus) {
            String key = key(day);
            boolean nowSelected = !selected.remove(key);
            if (nowSelected) {
                selected.add(key);
            }
            invalidate();
            if (dateChangeListener != null) {
                dateChangeListener.onSelectedDayChange(this, nowSelected, year, month, day);
            }
        }
    }

    public interface OnDateChangeListener {
        void onSelectedDayChange(CalendarView view, boolean isDateSelect, int year, int month, int dayOfMonth);
    }

    public interface OnDataClickListener {
        void onDataClick(CalendarView view, int year, int month, int day);
    }
}
