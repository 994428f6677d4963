/*
 * Both methods resolve resource ids through BaseApplication.getContext(), so that context must be
 * set before either is called.
 */
package com.privivel.obrao.pay.utils.comm;

import androidx.core.content.ContextCompat;

import com.privivel.obrao.pay.activity.base.BaseApplication;

/**
 * Resources read from the application context.
 */
public class Common {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorId);
    }

    public static String getString(int stringId) {
        return BaseApplication.getContext().getString(stringId);
    }
}
