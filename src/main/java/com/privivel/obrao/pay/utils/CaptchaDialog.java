/*
 * Shows a modal dialog that fetches a captcha from the server, renders its code locally and checks
 * the typed answer before passing key, answer and value to the listener. The constructor builds
 * the view and starts the first load. Each refresh clears the three fields and the image before
 * sending a new request, so a confirm during loading sees an empty key and is rejected. Cancel and
 * a successful confirm both dismiss the dialog, while touches outside it do not.
 */
package com.privivel.obrao.pay.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class CaptchaDialog extends Dialog {

    public interface OnCaptchaConfirmListener {
        /**
         * Receives the server's key, the user's trimmed input (already matched against the code)
         * and the server's value field.
         */
        void onConfirm(String captchaKey, String captchaCode,String captcha);
    }

    private final Context context;
    private final OnCaptchaConfirmListener listener;
    private ImageView ivCaptcha;
    private EditText etCaptcha;
    private TextView tvRefresh;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * captchaKey, codeer and value are filled together by a successful load and reset to null at
     * the start of every load; an empty key marks the captcha as not ready.
     */
    private String captchaKey;
    private String codeer;
    private String value;

    public CaptchaDialog(Context context, OnCaptchaConfirmListener listener) {
        super(context, R.style.CaptchaDialogStyle);
        this.context = context;
        this.listener = listener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Dialog width is 82% of screen width, e.g. 1080 px gives 885 px after truncation.
            lp.width = (int) (screenWidth * 0.82f);
            dialogWindow.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);

        ivCaptcha = view.findViewById(R.id.iv_captcha);
        etCaptcha = view.findViewById(R.id.et_captcha);
        tvRefresh = view.findViewById(R.id.tv_refresh_captcha);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        // The image and the refresh text share one listener, so tapping either reloads the
        // captcha.
        View.OnClickListener refreshListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        };
        ivCaptcha.setOnClickListener(refreshListener);
        tvRefresh.setOnClickListener(refreshListener);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    DialogTool.showToastDialog(context, "请输入图形验证码");
                    return;
                }
                // Checked before the comparison so a pending load shows a loading hint rather than
                // a mismatch; once the key is set, codeer is non-null because optString returns an
                // empty string for absent fields.
                if (TextUtils.isEmpty(captchaKey)) {
                    DialogTool.showToastDialog(context, "验证码未加载完成，请点击刷新");
                    return;
                }
                // Exact, case-sensitive match against the trimmed input.
                if (!codeer.equals(input)) {
                    DialogTool.showToastDialog(context, "图形验证码错误");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(captchaKey, input,value);
                }
                dismiss();
            }
        });

        loadCaptcha();
    }

    private void loadCaptcha() {
        etCaptcha.setText("");
        captchaKey = null;
        codeer = null;
        value = null;
        ivCaptcha.setImageDrawable(null);

        OkGo.post(InfoUtils.getURL() + "app/getImageCaptcha")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            JSONObject json = new JSONObject(body);
                            // A response without a key leaves captchaKey empty, so confirm keeps
                            // asking for a refresh.
                            captchaKey = json.optString("key");
                            codeer = json.optString("code");
                            value = json.optString("value");
                            // An empty code yields no bitmap, leaving the image cleared.
                            Bitmap bitmap = CaptchaBitmapGenerator.create(codeer);
                            if (bitmap != null) {
                                ivCaptcha.setImageBitmap(bitmap);
                            }
                        } catch (Exception e) {
                            DialogTool.showToastDialog(context, "验证码加载失败，请点击刷新");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP failures leave the fields cleared, so confirm keeps
                        // asking for a refresh until a later load succeeds.
                        DialogTool.showToastDialog(context, "验证码加载失败，请检查网络");
                    }
                });
    }
}
