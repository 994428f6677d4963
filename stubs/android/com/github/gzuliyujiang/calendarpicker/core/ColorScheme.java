// Stand-in for CalendarPicker's ColorScheme (com.github.gzu-liyujiang:CalendarPicker), which is
// not served: a small stand-in written from the app's calls. Colours of the selected days.
package com.github.gzuliyujiang.calendarpicker.core;

import android.graphics.Color;

public class ColorScheme {

    int daySelectBackgroundColor = Color.BLUE;
    int daySelectTextColor = Color.WHITE;

    public ColorScheme() {
    }

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public ColorScheme daySelectTextColor(int color) {
        daySelectTextColor = color;
        return this;
    }
}
