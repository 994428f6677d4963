package com.privivel.obrao.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.WindowManager;
import android.widget.Toast;

import com.privivel.obrao.pay.dialog.ToastDialog;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * The app's shared dialogs: one loading dialog at a time (the same ZLoadingDialog the screens use)
 * and the self-closing ToastDialog message.
 */
public class DialogTool {

    private static ZLoadingDialog loadingDialog;

    /**
     * Replaces any loading dialog still showing; dismiss() closes it.
     */
    public static void showLoading(Activity activity) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        loadingDialog = new ZLoadingDialog(activity);
        loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.parseColor("#DF6010"))
                .setHintText("正在加载中...")
                .setHintTextColor(Color.parseColor("#DF6010"))
                .setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismiss() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                // its activity may already be gone
            }
            loadingDialog = null;
        }
    }

    /**
     * Shows msg in a ToastDialog that closes itself. A context that can't hold a window (not an
     * activity) gets a plain toast instead.
     */
    public static void showToastDialog(Context context, String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            new ToastDialog(context, msg).show();
        } catch (WindowManager.BadTokenException e) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
