package com.privivel.obrao.pay.utils;

import android.os.SystemClock;

/**
 * Guards a button against double taps.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static int lastButtonId = -1;
    private static long lastClickTime;

    /**
     * True when the same button was let through less than a second ago; the tap is then not
     * recorded.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastClickTime;
        // a clock behind the last tap (a new run) never counts as a double tap
        if (lastButtonId == buttonId && diff >= 0 && diff < DIFF) {
            return true;
        }
        lastClickTime = now;
        lastButtonId = buttonId;
        return false;
    }
}
