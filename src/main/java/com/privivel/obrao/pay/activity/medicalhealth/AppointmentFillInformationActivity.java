/*
 * Collects a real name, ID number and phone number, verifies the phone with an SMS code, then
 * opens AppointmentChooseTimeActivity. It passes on those values plus the cardNumber and
 * saveUpdate extras it was started with. Tapping the get-code text runs yanzheng, which starts the
 * 60-second TimeCount and requests a code; the timer rewrites that text each second and re-enables
 * it at the end. The confirm button runs submit, which validates the fields in order and asks the
 * server to check the code before moving on. mTime is shared by the send callback, the timer and
 * onDestroy.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Context;
import android.content.Intent;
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
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.CheckCodeBean;
import com.privivel.obrao.pay.entity.SendCodeBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import okhttp3.Call;
import okhttp3.Response;

public class AppointmentFillInformationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBack;
    private EditText mName;
    private TimeCount mTime;
    private EditText mCode;
    private EditText mId;
    private EditText mPhone;
    private Button mSure;
    /**
     * Extras from the launching intent, read in initView and only passed on to the next screen.
     * Either is null when its extra is absent.
     */
    String cardNumber;
    String saveUpdate;
    private TextView mGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式属性
        setContentView(R.layout.activity_appointment_fill_information);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no later tick or finish callback updates mGetCode after the
        // activity is gone. mTime is assigned in initView during onCreate, so it is set by this
        // point.
        mTime.cancel();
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
        mName = findViewById(R.id.et_name);
        mCode = findViewById(R.id.et_code);
        mId = findViewById(R.id.et_id);
        mPhone = findViewById(R.id.et_phone);
        mSure = findViewById(R.id.bt_sure);
        mSure.setOnClickListener(this);
        cardNumber = getIntent().getStringExtra("cardNumber");
        saveUpdate = getIntent().getStringExtra("saveUpdate");
        // 60,000 ms in total with a tick every 1,000 ms, giving about sixty updates of the
        // get-code text.
        mTime=new TimeCount(60000,1000);
        mGetCode=findViewById(R.id.tv_get_code);
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yanzheng();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                submit();
                break;
        }
    }

    private void yanzheng() {
        final String phone = mPhone.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming; no other format check is made.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInformationActivity.this, "请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent. The button locks on the first tick,
        // and a refused send unlocks it.
        mTime.start();
        OkGo.get(InfoUtils.getURL() + "wx/sendCode")
                .params("USERNAME", phone, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SendCodeBean bean = new Gson().fromJson(s, SendCodeBean.class);
                        // A null bean or any state other than "0" means the code was not sent. The
                        // running countdown is stopped and the text restored at once, so the user
                        // can retry without waiting out the minute.
                        if (bean == null || !"0".equals(bean.getState())) {
                            mTime.cancel();
                            mGetCode.setEnabled(true);
                            mGetCode.setText("重新获取");
                            DialogTool.showToastDialog(AppointmentFillInformationActivity.this, bean != null ? bean.getMsg() : "验证码发送失败");
                        }
                    }


                });

    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInput() {
        InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void submit() {
        // validate
        final String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInformationActivity.this, "请输入真实姓名");
            return;
        }
        final String id = mId.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInformationActivity.this, "请输入真实的身份证号码");
            return;
        }
        final String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInformationActivity.this, "请输入正确的手机号码");
            return;
        }
        final String code = mCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInformationActivity.this, "请输入验证码");
            return;
        }

        //验证
        String fileURL = InfoUtils.getURL() + "wx/codecheck";
        // The server decides whether the code matches this phone; both go out as query parameters.
        GetRequest request = OkGo.get(fileURL)
                .params("USERNAME", phone, new boolean[0])
                .params("CODE", code, new boolean[0]);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CheckCodeBean bean = new Gson().fromJson(s, CheckCodeBean.class);
                //如果验证通过，跳转下一个页面
                if ("0".equals(bean.getState())) {
                    // The card extras are forwarded unchanged, so a null cardNumber or saveUpdate
                    // received here is passed on as null.
                    Intent intent = new Intent(AppointmentFillInformationActivity.this, AppointmentChooseTimeActivity.class);
                    intent.putExtra("cardNumber", cardNumber);
                    intent.putExtra("id", id);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name);
                    intent.putExtra("saveUpdate", saveUpdate);
                    startActivity(intent);
                } else {
                    //验证失败提示验证失败
                    DialogTool.showToastDialog(AppointmentFillInformationActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * Inner class so its callbacks can reach mGetCode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetCode.setEnabled (true);
            mGetCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabling on every tick keeps the text from being tapped again while the countdown
            // runs.
            mGetCode.setEnabled (false);
            // Integer division drops the fraction, so 42,700 ms remaining shows as 42 seconds.
            mGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
