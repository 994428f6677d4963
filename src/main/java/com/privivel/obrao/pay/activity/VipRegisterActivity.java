/*
 * Registers a member account by phone number, SMS code and password. yanzheng checks the phone
 * number and opens a CaptchaDialog. Its confirm starts the 60-second TimeCount on the get-code
 * label and asks the server to send an SMS code with msgtype 13. submit checks that all four
 * fields are non-empty and shows a loading dialog. It then requires the agreement checkbox and
 * matching passwords before chaining two requests: verify the SMS code, then, only on response
 * code 2003, post the registration. dialog1 is shared by these nested callbacks, and every branch
 * that ends an attempt dismisses it.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.LoginInfor;
import com.privivel.obrao.pay.utils.CaptchaDialog;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import okhttp3.Call;
import okhttp3.Response;

public class VipRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mPhone;
    private EditText mVerificationCode;
    private EditText mPassword;
    private EditText mRepeatPassword;
    private CheckBox mCb;
    private Button mCheck;
    private TextView mGetCode;
    private ImageView mBack;
    private TextView tv_agreement;
    /**
     * Created in initView and cancelled in onDestroy, so onDestroy depends on initView having run
     * in onCreate.
     */
    private TimeCount mTime;
    /**
     * Reassigned on each submit and read inside the asynchronous callbacks to dismiss the loading
     * dialog.
     */
    ZLoadingDialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_register);
        //设置全透明状态栏
        WindowUtils.setStatusBarFullTransparent(this);
         //设置状态栏为浅色模式，即状态栏图标为暗色
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating mGetCode after the activity is gone.
        mTime.cancel();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhone = findViewById(R.id.et_phone);
        // The activity's onClick acts only on bt_check, so clicks on the text fields and the
        // checkbox fall to its default branch; the checkbox's state is read later in submit.
        mPhone.setOnClickListener(this);
        mVerificationCode = findViewById(R.id.et_verification_code);
        mVerificationCode.setOnClickListener(this);
        mPassword = findViewById(R.id.et_password);
        mPassword.setOnClickListener(this);
        mRepeatPassword = findViewById(R.id.et_repeat_password);
        mRepeatPassword.setOnClickListener(this);
        mCb = findViewById(R.id.cb);
        mCb.setOnClickListener(this);
        mCheck = findViewById(R.id.bt_check);
        mCheck.setOnClickListener(this);
        mGetCode = findViewById(R.id.tv_get_code);
        // Runs 60000 ms with a 1000 ms tick interval, so the label counts down in whole seconds
        // from about 60 to 0 before onFinish re-enables it.
        mTime = new TimeCount(60000, 1000);
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yanzheng();
            }
        });

        tv_agreement = findViewById(R.id.tv_agreement);
        // Two builders keep span offsets relative to each piece, so each builder's offsets start
        // at 0.
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        SpannableStringBuilder mBuilder1 = new SpannableStringBuilder();
        //创建要修改字体样式的字符串
        String str = "我已阅读并同意";
        mBuilder.append(str);
        String str1 = "《示例品牌一卡通用户协议》、";
        mBuilder.append(str1);
        String str2 = "《隐私政策》";
        mBuilder1.append(str2);
        String str3 = "并授权示例品牌使用该账号信息（如昵称、头像、收货地址）进行统一管理";
        mBuilder1.append(str3);
        //创建点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first clickable span opens UserAgreementActivity; the second opens
                // PrivacyPolicyActivity.
                Intent intent = new Intent(VipRegisterActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }

        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(VipRegisterActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

        };
        //设置部分文字点击事件
        mBuilder.setSpan(clickableSpan, 7, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字点击事件
        mBuilder1.setSpan(clickableSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //创建字体颜色改变的对象
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(
                Color.BLUE
        );
        ForegroundColorSpan mForegroundColorSpan1 = new ForegroundColorSpan(
                Color.BLUE
        );
        // In mBuilder, str is 7 characters, so index 7 is where str1 begins. str1 is 14
        // characters, so 7 to 20 colours the 13-character bracketed title and leaves out the
        // trailing "、".
        mBuilder.setSpan(mForegroundColorSpan, 7, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder1.setSpan(mForegroundColorSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // append adds to any text the layout already placed in tv_agreement, so the links follow
        // it.
        tv_agreement.append(mBuilder);
        tv_agreement.append(mBuilder1);
    }

    private void yanzheng() {
        final String phone = mPhone.getText().toString().trim();

        // The check is on length only after trimming. A 10-character entry is rejected, and so is
        // an empty one.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            DialogTool.showToastDialog(this, "手机号输入有误");
            return;
        }
        // The image captcha first: its confirm sends the SMS code.
        new CaptchaDialog(this, new CaptchaDialog.OnCaptchaConfirmListener() {
            @Override
            public void onConfirm(String captchaKey, String captchaCode, String captcha) {
                // The countdown starts before the request is sent, so the label stays disabled for
                // 60 seconds whatever the server answers.
                mTime.start();
                // msgtype 13 is the same value submit sends when verifying the code, so the two
                // requests refer to the same kind of SMS code.
                OkGo.<String>get(InfoUtils.getURL() + "app/sendUserPhoneVercode")
                        .params("phone", phone)
                        .params("msgtype", 13)
                        .params("captchaKey", captchaKey)
                        .params("captchaCode", captchaCode)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                // The server's message is shown as returned, whether it reports
                                // success or refusal.
                                LoginInfor loginInfor = new Gson().fromJson(body, LoginInfor.class);
                                DialogTool.showToastDialog(VipRegisterActivity.this, loginInfor.getMsg());

                            }
                        });
            }
        }).show();
    }

    @Override
    public void onClick(View view) {
        // Only the submit button has an action; every other registered view is ignored.
        switch (view.getId()) {
            case R.id.bt_check:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void submit() {
        // validate
        final String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入手机号");
            return;
        }
        final String code = mVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入验证码");
            return;
        }

        final String pass = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入登录密码");
            return;
        }

        final String repeatPass = mRepeatPassword.getText().toString().trim();
        if (TextUtils.isEmpty(repeatPass)) {
            hideInput();
            DialogTool.showToastDialog(this, "请重复输入密码");
            return;
        }
        // The loading dialog is shown before the checkbox and password-match checks, which is why
        // those failing branches below must dismiss it themselves.
        dialog1 = new ZLoadingDialog(this);
        dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在注册中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#ffffff"))//设置背景色
                .show();
        //注册
        if (mCb.isChecked()) {
            // Both values were trimmed first, so "abc " and "abc" count as equal; any other
            // difference, including case, fails.
            if (pass.equals(repeatPass)) {
                // Step one sends the phone and typed code to be verified. The registration request
                // is only sent from inside this callback, so registration never runs before
                // verification answers.
                OkGo.<String>get(InfoUtils.getURL() + "app/userPhoneVercode")
                        .params("phone", phone)
                        .params("vercode", code)
                        .params("msgtype", 13)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LoginInfor loginData = new Gson().fromJson(body, LoginInfor.class);
                                // Only a response code of 2003 moves on to registration; any other
                                // code shows the server's message and ends the attempt.
                                if (loginData.getCode() == 2003) {
                                    // The phone number doubles as the username, and the trimmed
                                    // password is sent as a POST parameter.
                                    OkGo.<String>post(InfoUtils.getURL() + "app/appRegister")
                                            .params("username", phone)
                                            .params("upassword", pass)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String body, Call call, Response response) {
                                                    LoginInfor loginData = new Gson().fromJson(body, LoginInfor.class);
                                                    // Code 200 closes the screen after the toast; any
                                                    // other code keeps the form open for another try.
                                                    if (loginData.getCode() == 200) {
                                                        dialog1.dismiss();
                                                        DialogTool.showToastDialog(VipRegisterActivity.this, "注册完成");
                                                        finish();
                                                    } else {
                                                        dialog1.dismiss();
                                                        DialogTool.showToastDialog(VipRegisterActivity.this, loginData.getMsg());
                                                    }

                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    // The superclass handler runs first, then the dialog
                                                    // is closed and a generic network-error toast
                                                    // replaces any server detail.
                                                    super.onError(call, response, e);
                                                    dialog1.dismiss();
                                                    DialogTool.showToastDialog(VipRegisterActivity.this, "网络异常，请稍后重试");
                                                }
                                            });
                                } else {
                                    DialogTool.showToastDialog(VipRegisterActivity.this, loginData.getMsg());

                                    dialog1.dismiss();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dialog1.dismiss();
                                DialogTool.showToastDialog(VipRegisterActivity.this, "网络异常，请稍后重试");
                            }
                        });

            } else {
                // A mismatch is caught locally before any request, so nothing is sent to the
                // server.
                dialog1.dismiss();
                DialogTool.showToastDialog(this, "密码输入不同，请重新输入！！！");
            }
        } else {
            // Agreement is checked before the password comparison, so an unchecked box is reported
            // even when the passwords differ.
            dialog1.dismiss();
            DialogTool.showToastDialog(this, "请点击同意条款");
        }
    }

    /**
     * An inner, non-static class so its callbacks can reach the activity's mGetCode directly.
     */
    class TimeCount extends CountDownTimer {

        //构造方法
        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        //计时完毕时触发

        @Override
        public void onFinish() {

            // Re-enabling here is the only thing that undoes the disabling done in onTick.
            mGetCode.setEnabled(true);

            mGetCode.setText("重新获取");

        }

        //计时过程显示

        @Override
        public void onTick(long millisUntilFinished) {

            mGetCode.setEnabled(false);

            // Integer division floors the remaining time, so 45300 ms shows as "45秒".
            mGetCode.setText(millisUntilFinished / 1000 + "秒");

        }

    }
}
