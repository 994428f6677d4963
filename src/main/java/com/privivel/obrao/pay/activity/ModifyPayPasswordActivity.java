/*
 * Lets the user change a payment password by entering the current password and the new one twice;
 * the check button posts them with the stored token to the server's resetPassword endpoint.
 * initView wires three click paths: back closes the screen, the forget link opens
 * ForgetPasswordActivity, and the check button goes through onClick to submit. submit validates
 * the fields in order and stops at the first empty one, and only a matching new/repeat pair
 * triggers the network call. The JSON reply is parsed into LoginInfor; a code of 200 closes the
 * screen, and any other code leaves it open with the server's message shown.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * The activity is its own click listener so the check button can share onClick, while the back and
 * forget views use separate anonymous listeners.
 */
public class ModifyPayPasswordActivity extends AppCompatActivity implements View.OnClickListener{
    private TextView mForget;
    private EditText mOldPassword,mNewPassword,mRepeatPassword;
    private ImageView mBack;
    private Button mCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_password);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        // initView must run after setContentView, because each findViewById in it looks up views
        // in that layout.
        initView();
    }
    private void initView() {

        mBack = findViewById(R.id.iv_back);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mOldPassword = findViewById(R.id.et_old_password);
        mNewPassword = findViewById(R.id.et_new_password);
        mRepeatPassword = findViewById(R.id.et_repeat_password);

        mCheck = findViewById(R.id.bt_check);
        // Only this button is routed through the activity's onClick.
        mCheck.setOnClickListener(this);

        mForget = findViewById(R.id.tv_forget);
        mForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),ForgetPasswordActivity.class));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only bt_check is handled here; any other view given this listener falls to default and
        // nothing happens.
        switch (view.getId()){
            case R.id.bt_check:
                submit();
                break;
            default:
                break;
        }
    }
    /**
     * Closes the soft keyboard before a dialog is shown. peekDecorView returns null when the
     * window has no decor view yet, and then there is no token to pass, so nothing is done.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    private void submit() {
        // Inputs are trimmed, so a field holding only spaces counts as empty. The checks run old,
        // then new, then repeat, and the first empty field shows its prompt and returns without
        // sending a request.
        String oldPassword = mOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入原支付密码");
            return;
        }
        String newPassword = mNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入新密码");
            return;
        }
        String newPassword1 = mRepeatPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword1)) {
            hideInput();
            DialogTool.showToastDialog(this, "请重复输入密码");
            return;
        }
        // The comparison uses the trimmed values, so "1234 " and "1234" match. The old password is
        // not compared with the new one here.
        if (newPassword.equals(newPassword1)){
            // The token is read from shared preferences under SP_KEY_TOKEN at submit time, not
            // cached when the screen opens.
            String token = SPUtil.getString("SP_KEY_TOKEN");
            OkGo.post(InfoUtils.getURL() + "app/resetPassword")
                    .params("token", token)
                    .params("oldPassword", oldPassword)
                    .params("newPassword", newPassword)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            LoginInfor passwordInfo = gson.fromJson(s, LoginInfor.class);
                            // 200 is the only success code checked; every other code keeps the
                            // screen open so the user can correct the input and retry.
                            if (passwordInfo.getCode() == 200) {
                                finish();
                                DialogTool.showToastDialog(ModifyPayPasswordActivity.this, passwordInfo.getMsg());
                            } else {
                                hideInput();
                                DialogTool.showToastDialog(ModifyPayPasswordActivity.this, passwordInfo.getMsg());
                            }
                        }
                    });
        }else {
            // Reached when both new fields are filled but differ; no request is sent.
            DialogTool.showToastDialog(this, "密码填写有误！！");
        }
    }
}
