/*
 * Resets the login password through phone verification. The user enters an 11-character phone
 * number to request a code, then submits that code with a new password typed twice. yanzheng
 * starts a 60-second TimeCount that disables the get-code text and shows the seconds left, and it
 * sends the send-code request at the same time. submit checks the fields in order and posts to
 * app/forgetPassword, closing the screen when the response code is 200. onDestroy cancels the
 * timer so its ticks stop once the screen is destroyed.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private EditText mPhoneNumber;
    private EditText mVerificationCode;
    private EditText mNewPassword;
    private EditText mRepeatPassword;
    private TextView mGetCode;
    private Button mSure;
    /**
     * One timer is reused for every code request: initView creates it, yanzheng starts it, and
     * onDestroy cancels it.
     */
    private TimeCount mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this.getWindow());
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhoneNumber = findViewById(R.id.et_phone_number);
        mVerificationCode = findViewById(R.id.et_verification_code);
        mNewPassword = findViewById(R.id.et_new_password);
        mRepeatPassword = findViewById(R.id.et_repeat_password);
        mGetCode = findViewById(R.id.tv_get_code);
        // 60000 ms in total, ticking every 1000 ms.
        mTime = new TimeCount(60000, 1000);
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               yanzheng();
            }
        });
        mSure = findViewById(R.id.bt_sure);
        mSure.setOnClickListener(this);

    }

    /**
     * Accepts only exactly 11 characters after trimming; a 10-character entry shows the error
     * toast without starting the timer or sending a request.
     */
    private void yanzheng() {
        String phone = mPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            DialogTool.showToastDialog(this, "手机号输入有误");
            return;
        }
        // The timer starts before the request goes out, so the get-code text is disabled even if
        // the request fails.
        mTime.start();
        OkGo.<String>get(InfoUtils.getURL() + "app/sendUserPhoneVercode")
                .params("phone", phone)
                .params("msgtype", 14)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        LoginInfor loginInfor = gson.fromJson(s, LoginInfor.class);
                        // Shows the server's msg whatever the result; this callback does not check
                        // the code.
                        DialogTool.showToastDialog(ForgetPasswordActivity.this,loginInfor.getMsg());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only bt_sure is routed through this listener; the back and get-code views have their own
        // anonymous listeners.
        switch (v.getId()) {
            case R.id.bt_sure:
                submit();
                break;
        }
    }

    /**
     * Hides the keyboard using the decor view's window token; when peekDecorView returns null
     * nothing is done.
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Checks phone, code, new password and repeated password in that order, stopping at the first
     * empty field with a toast. The reset is posted only when both passwords are exactly equal
     * after trimming.
     */
    private void submit() {
        // validate
        String phoneNumber = mPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入手机号");
            return;
        }

        String verificationCode = mVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入验证码");
            return;
        }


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
        if (newPassword.equals(repeatPassword)) {
            OkGo.<String>post(InfoUtils.getURL() + "app/forgetPassword")
                    .params("phone", phoneNumber)
                    .params("msgtype", 14)
                    .params("vercode", verificationCode)
                    .params("password", newPassword)
                    .params("mdtype", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            LoginInfor loginInfor = gson.fromJson(s, LoginInfor.class);
                            // Code 200 closes the screen and shows the message with this activity
                            // as context; any other code hides the keyboard and shows the server's
                            // msg.
                            if (loginInfor.getCode() == 200) {
                                finish();
                                DialogTool.showToastDialog(ForgetPasswordActivity.this, loginInfor.getMsg());
                            } else {
                                hideInput();
                                DialogTool.showToastDialog(ForgetPasswordActivity.this, loginInfor.getMsg());
                            }
                        }
                    });

        } else {
            DialogTool.showToastDialog(this, "密码输入不同，请重新输入！！！");
        }


    }

    /**
     * onTick shows whole seconds left by integer division, so 59400 ms displays "59秒", and keeps
     * the text disabled; onFinish enables it again with the retry label.
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetCode.setEnabled(true);
            mGetCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mGetCode.setEnabled(false);
            mGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
