package com.privivel.obrao.pay.activity.base;

import android.app.Application;
import android.content.Context;

import com.privivel.obrao.pay.utils.SPUtil;

import java.util.UUID;

/**
 * The app's Application (manifest): keeps the application context for code that has none.
 */
public class BaseApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        SPUtil.mContext = mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * A random UUID without dashes (32 characters); the pay requests send it as "HD".
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
