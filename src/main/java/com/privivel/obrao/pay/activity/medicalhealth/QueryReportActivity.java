/*
 * Lets a user look up a medical report in three stages: the screen shows an identity number and a
 * serial passed in with the starting Intent, requests a verification code, then checks the code
 * with the server before opening the report page. Tapping the get-code link starts a 60-second
 * countdown and a sendCode request. Tapping the confirm button runs submit, whose checks stop at
 * the first failure. Submit then calls codecheck, and only a state of "0" leads to queryMedical.
 * The countdown timer is created in initView, driven by yanzheng and cancelled in onDestroy.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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
import com.privivel.obrao.pay.activity.UrlActivity;
import com.privivel.obrao.pay.entity.CheckCodeBean;
import com.privivel.obrao.pay.entity.SendCodeBean;
import com.privivel.obrao.pay.utils.AESUtil;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import okhttp3.Call;
import okhttp3.Response;

public class QueryReportActivity extends AppCompatActivity  implements View.OnClickListener{

    private ImageView mBack;
    private EditText mName;
    private EditText mPhone;
    private EditText mCode;
    private Button mSure;
    private TextView mGetCode,mId,bianhao1;
    /**
     * Created once in initView and used by every get-code tap, so all countdowns update the same
     * link.
     */
    private TimeCount mTime;
    /**
     * Extras "data" and "bianhao" from the starting Intent. data fills the mId field that submit
     * reads as the identity number, so a missing extra leaves it empty and submit stops at that
     * check.
     */
    String data,bianhao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_report);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        data = getIntent().getStringExtra("data");
        bianhao = getIntent().getStringExtra("bianhao");
        initView();

    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bianhao1 = (TextView) findViewById(R.id.bianhao);
        mName = (EditText) findViewById(R.id.et_name);
        mId = (TextView) findViewById(R.id.et_id);
        mPhone = (EditText) findViewById(R.id.et_phone);
        mCode = (EditText) findViewById(R.id.et_code);
        mSure = (Button) findViewById(R.id.bt_sure);
        mSure.setOnClickListener(this);

        // 60000 ms total with 1000 ms ticks gives one label update per second for a minute.
        mTime = new TimeCount(60000, 1000);
        mGetCode = (TextView) findViewById(R.id.tv_get_code);

        mId.setText(data);
        bianhao1.setText(bianhao);
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送验证码给手机
                yanzheng();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is routed through this listener; the back and get-code views
        // have their own anonymous listeners.
        switch (v.getId()) {
            case R.id.bt_sure:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep changing
        // mGetCode after the screen is destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor view exists; in that case there is
        // no window token and the keyboard is left alone.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //获取验证码倒计时
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);
            // Integer division floors the remaining time, so 59400 ms shows 59秒. The link stays
            // disabled while the countdown runs, so taps on it do not start new requests.
            mGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enabled only after the full minute, so another code can then be requested.
            mGetCode.setEnabled(true);
            mGetCode.setText("重新获取");
        }
    }

    //发送验证码
    private void yanzheng() {
        // Takes mCode's text as the number and accepts it only when it has exactly 11 characters;
        // that value is sent as USERNAME.
        String inviteTel = mCode.getText().toString().trim();
        if (!TextUtils.isEmpty(inviteTel)&& inviteTel.length() == 11) {
            // The countdown starts before the request is sent, so it runs whether or not the
            // request succeeds.
            mTime.start();
            OkGo.get(InfoUtils.getURL() + "wx/sendCode")//
                    .params("USERNAME", inviteTel)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            SendCodeBean bean = new Gson().fromJson(s, SendCodeBean.class);
                        }
                    });
        } else {
            DialogTool.showToastDialog(QueryReportActivity.this, "手机号输入有误");
        }
    }
    //提交功能
    private void submit() {
        // validate
        String name = mName.getText().toString().trim();
        // Each failed check hides the soft keyboard, shows a dialog and returns, so later fields
        // and the network call are reached only when every earlier check passes.
        if (TextUtils.isEmpty(name)) {
            hideInput();
            DialogTool.showToastDialog(QueryReportActivity.this, "请输入真实姓名");
            return;
        }

        // The identity number is read from the display field filled from the "data" extra, not
        // typed by the user.
        String id =  mId.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            hideInput();
            DialogTool.showToastDialog(QueryReportActivity.this, "请输入真实的身份证号码");
            return;
        }

        // mCode's text is used as the number here, as in yanzheng, and mPhone's text below is what
        // gets sent as CODE.
        String phone =  mCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)||phone.length()!=11) {
            hideInput();
            DialogTool.showToastDialog(QueryReportActivity.this, "请输入正确的手机号码");
            return;
        }

        String code = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            hideInput();
            DialogTool.showToastDialog(QueryReportActivity.this, "请输入验证码");
            return;
        }
        // The code is checked with the app's server first, as the appointment forms check theirs.
        OkGo.<String>get(InfoUtils.getURL() + "wx/codecheck")
                .params("USERNAME", phone)
                .params("CODE", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CheckCodeBean bean = new Gson().fromJson(s, CheckCodeBean.class);
                        // Only a state of exactly "0" proceeds. Any other state shows the server's
                        // msg and stops.
                        if ("0".equals(bean.getState())) {
                            // All three validated values are passed, but queryMedical uses only
                            // id.
                            queryMedical(phone,id,name);
                        } else {
                            DialogTool.showToastDialog(QueryReportActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Encrypts the identity number with AESUtil.aesEncrypt1 and sends it as idc to the report
     * lookup. The response body is not read: on success, the full request URL, including the
     * encrypted parameter, is handed to UrlActivity as "data". Any exception from encryption or
     * request setup is printed and the method returns with no message to the user.
     */
    private void queryMedical(String phone,String id,String name) {
        try {
            // Logs the encrypted value under the tag "str"; the request below encrypts the id a
            // second time.
            Log.e("str", AESUtil.aesEncrypt1(id));
            OkGo.<String>get(InfoUtils.server("http://reports.example:21088/") + "api/wxyyApi/report/findWebReportByIdc")
                    .params("idc",AESUtil.aesEncrypt1(id))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            call.request().url().toString();
                            Log.e("cfgd", call.request().url().toString());
                            Intent intent= new Intent(QueryReportActivity.this, UrlActivity.class);
                            intent.putExtra("data",call.request().url().toString());
                            startActivity(intent);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
