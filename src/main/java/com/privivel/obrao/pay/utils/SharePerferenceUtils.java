package com.privivel.obrao.pay.utils;

import android.content.Context;

/**
 * Small SharedPreferences store that takes its context on each call (e.g. the last card number
 * chosen for a transfer).
 */
public class SharePerferenceUtils {

    private static final String FILE_NAME = "share_data";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
