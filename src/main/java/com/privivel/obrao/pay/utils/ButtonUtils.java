package com.privivel.obrao.pay.utils;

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
        // the wall clock, like the app's other tap guards (SystemClock restarts in each Robolectric
        // test, under the tap this static keeps)
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        // a clock set back behind the last tap never counts as a double tap
        if (lastButtonId == buttonId && diff >= 0 && diff < DIFF) {
            return true;
        }
        lastClickTime = now;
        lastButtonId = buttonId;
        return false;
    }
}
