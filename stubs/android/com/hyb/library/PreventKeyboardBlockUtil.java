// Stand-in for PreventKeyboardBlockUtil (com.hyb.library), which is not served: a small stand-in
// written from the app's calls. It keeps the button that the soft keyboard should not cover;
// there is no keyboard here, so register() and unRegister() change nothing on screen.
package com.hyb.library;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private final WeakReference<Activity> activity;
    private View btnView;
    private boolean registered;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** The helper of this activity; a new one when the activity changes. */
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity.get() != activity) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View view) {
        btnView = view;
        return this;
    }

    public void register() {
        registered = true;
    }

    public void unRegister() {
        registered = false;
    }
}
