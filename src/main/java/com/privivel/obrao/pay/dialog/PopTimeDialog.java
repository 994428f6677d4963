/*
 * Date picker dialog that starts on a given "yyyy-MM-dd" date, limits choices to between one and
 * thirty days from now, and hands the picked date back as a "yyyy-MM-dd" string. The layout and
 * listeners are built in the constructor rather than in onCreate. The selection listener is set
 * separately and is read only when the confirm view is tapped.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.forbidClickListener;

import java.util.Calendar;

public class PopTimeDialog extends Dialog {

    private String title = null;
    private String add = null;
    private final String time;

    public PopTimeDialog(Context context, String title, String add, String time) {
        super(context);
        this.title = title;
        this.add = add;
        this.time=time;
        // Building the views in the constructor means that time must already be a string at least
        // ten characters long. Otherwise the substring calls in init() throw before the dialog
        // exists.
        init();
    }

    private OnPopTimeListener onPopTimeListener;

    public void setOnPopTimeListener(OnPopTimeListener onPopTimeListener) {
        this.onPopTimeListener = onPopTimeListener;
    }
    private void init() {
        setContentView(R.layout.pop_time_sheet);
        DatePicker datepicker = findViewById(R.id.datepicker);
        Calendar instance = Calendar.getInstance();
        // Both bounds are offsets from the current instant: 24L*60*60*1000 is one day and
        // 30L*24*60*60*1000 is thirty days. The long suffix keeps the thirty-day product
        // (2,592,000,000) from overflowing int.
        final long min = instance.getTimeInMillis() + 24L * 60 * 60 * 1000;
        final long max = instance.getTimeInMillis() + 30L * 24 * 60 * 60 * 1000;
        Calendar minc = Calendar.getInstance();
        minc.setTimeInMillis(min);
        Calendar maxc = Calendar.getInstance();
        maxc.setTimeInMillis(max);
        datepicker.setMinDate(minc.getTimeInMillis());
        datepicker.setMaxDate(maxc.getTimeInMillis());

        // Reads characters 0–4 as the year, 5–7 as the month and 8–10 as the day. The month is
        // reduced by one because DatePicker months are zero-based, so "03" becomes 2.
        datepicker.init(Integer.parseInt(time.substring(0, 4)),
                Integer.parseInt(time.substring(5,7))-1,
                Integer.parseInt(time.substring(8,10))
                , new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                setTitle(time);
            }
        });


        //设置点击事件
        TextView tv_break_pop = (TextView) findViewById(R.id.tv_break_pop);
        tv_break_pop.setOnClickListener(new forbidClickListener() {

            @Override
            protected void forbidClick(View v) {
                dismiss();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.tv_title_pop);
        tv_title.setText(title);
        final TextView tv_comment_pop = (TextView) findViewById(R.id.tv_comment_pop);
        tv_comment_pop.setText(add);
        tv_comment_pop.setOnClickListener(new forbidClickListener() {

            @Override
            protected void forbidClick(View v) {
                // getMonth() is zero-based, so one is added back. Single-digit months and days are
                // then zero-padded; for example, month 3 and day 7 give "03" and "07".
                int y = datepicker.getYear();
                int m = datepicker.getMonth()+1;
                int d = datepicker.getDayOfMonth();
                String month=m<10?"0"+m:""+m;
                String day=d<10?"0"+d:""+d;
                onPopTimeListener.onSelected(y + "-" + month + "-" + day);
            }
        });


    }

    public interface OnPopTimeListener {

        void onSelected(String time);
    }


}
