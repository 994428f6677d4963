/*
 * Shows a short text in an undimmed, transparent dialog that closes itself after delayTime
 * milliseconds. The delay is read in onCreate, so setDelayTime only takes effect if it is called
 * before the dialog is first shown.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.R;

public class ToastDialog extends Dialog {

    private Context context;

    String txt;
    /**
     * 延时时间
     */
    int delayTime = 1500;
    private TextView mTvTip;

    public ToastDialog(@NonNull Context context, String txt) {
        super(context);
        this.context = context;
        this.txt = txt;
    }

    /**
     * 设置相应参数
     *
     * @param delayTime int 延时毫秒
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);
        // A zero dim amount and a transparent window background leave only the layout's own view
        // visible.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mTvTip = findViewById(R.id.mTvTip);
        mTvTip.setText(txt);
        // Neither the back key nor an outside touch closes it; it stays until the timer fires or
        // dismiss is called.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A Handler built without a looper binds to the thread running onCreate, so dismiss runs
        // there after the delay, 1500 ms by default.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                    // the window may already be gone
                }
            }
        }, delayTime);
    }
}
