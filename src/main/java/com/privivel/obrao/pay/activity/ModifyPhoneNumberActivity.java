/*
 * Sends a new phone number for the current user. The check button posts the trimmed number and the
 * stored token to updateUserInfo, and the JSON reply is read as LoginInfor. A 200 code shows the
 * server message and closes the screen; any other code shows the message and keeps the screen open
 * for another try. The back icon just finishes the activity.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPhoneNumberActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private Button mCheck;
    private EditText mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_number);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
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
        mPhoneNumber = findViewById(R.id.et_phone_number);
        mCheck = findViewById(R.id.bt_check);
        mCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_check:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String phone = mPhoneNumber.getText().toString().trim();
        // Only emptiness is checked; no format or length rule is applied, so any non-blank text is
        // sent to the server as userPhone.
        if (TextUtils.isEmpty(phone)) {
            DialogTool.showToastDialog(this, "请输入手机号");
            return;
        }
        // The token comes from shared preferences under SP_KEY_TOKEN and is sent as a form
        // parameter alongside userPhone.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.post(InfoUtils.getURL() + "app/updateUserInfo")
                .params("token", token)
                .params("userPhone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        LoginInfor passwordInfo = gson.fromJson(s, LoginInfor.class);
                        // The server's message is shown in both branches; only a 200 code also
                        // closes the screen.
                        if (passwordInfo.getCode() == 200) {
                            ToastUtils.showShort(passwordInfo.getMsg());
                            finish();
                        } else {
                            ToastUtils.showShort(passwordInfo.getMsg());
                        }
                    }
                });
    }
}
