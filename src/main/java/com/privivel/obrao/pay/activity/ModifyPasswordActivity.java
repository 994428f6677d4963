/*
 * onCreate sets up the status bar and calls initView, which binds the three password fields and
 * the back, confirm and forgot-password handlers. submit checks the entries in a fixed order: old,
 * new, repeat, then whether new and repeat match. Only then does it post the old and new passwords
 * with the stored token to app/updateUserInfo. The reply's code decides whether the screen closes,
 * and its msg is shown in a dialog in both cases. hideInput drops the soft keyboard before the
 * empty-field dialogs appear.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.LoginInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Changes the login password: the old and the new password go with the stored token to
 * app/updateUserInfo; "忘记密码" opens ForgetPasswordActivity.
 */
public class ModifyPasswordActivity extends AppCompatActivity {
    private EditText mOldPassword, mNewPassword, mRepeatPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mOldPassword = findViewById(R.id.et_old_password);
        mNewPassword = findViewById(R.id.et_new_password);
        mRepeatPassword = findViewById(R.id.et_repeat_password);
        findViewById(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forgot-password screen on top; this screen stays in the back stack
                // beneath it.
                startActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
            }
        });
    }

    /**
     * peekDecorView returns null before the window has a decor view. Then there is no window
     * token, and nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Stops at the first empty field; sends only when both new entries match.
     */
    private void submit() {
        String oldPassword = mOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入原密码");
            return;
        }
        // Trimmed like the other fields, so "ab12 " and "ab12" count as the same new password, and
        // the trimmed value is the one sent.
        String newPassword = mNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入新密码");
            return;
        }
        String repeatPassword = mRepeatPassword.getText().toString().trim();
        if (TextUtils.isEmpty(repeatPassword)) {
            hideInput();
            DialogTool.showToastDialog(this, "请重复输入密码");
            return;
        }
        // The trimmed values are compared, so "abc" against "abc " passes.
        if (!newPassword.equals(repeatPassword)) {
            DialogTool.showToastDialog(this, "密码输入不同，请重新输入！！！");
            return;
        }
        // Only oldPassword and password are sent. The repeated entry serves just the local match
        // check.
        OkGo.post(InfoUtils.getURL() + "app/updateUserInfo")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("oldPassword", oldPassword)
                .params("password", newPassword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LoginInfor info = new Gson().fromJson(s, LoginInfor.class);
                        // 200: changed, the screen closes; otherwise it stays with the message.
                        if (info.getCode() == 200) {
                            finish();
                        } else {
                            hideInput();
                        }
                        DialogTool.showToastDialog(ModifyPasswordActivity.this, info.getMsg());
                    }
                });
    }
}
