package com.privivel.obrao.pay.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click within a second of the last one it let through.
 */
public abstract class forbidClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            forbidClick(v);
        }
    }

    protected abstract void forbidClick(View v);
}
