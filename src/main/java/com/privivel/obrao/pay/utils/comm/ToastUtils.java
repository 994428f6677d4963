/*
 * Uses the application context, so it works without an activity; each call shows a new toast.
 */
package com.privivel.obrao.pay.utils.comm;

import android.widget.Toast;

import com.privivel.obrao.pay.activity.base.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showShort(CharSequence msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
