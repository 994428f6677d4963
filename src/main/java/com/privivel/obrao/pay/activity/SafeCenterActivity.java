/*
 * Security settings screen: it shows the account's username in the phone-number row and links to
 * the screens for changing the phone number, the login password and the payment password. initView
 * must run before initnet, because the request callback writes into mShowPhoneNumber. The saved
 * token is sent under the parameter name "ID", and the user object in the response supplies the
 * value that is displayed.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.InforBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 作用:     安全中心界面
 */
public class SafeCenterActivity extends AppCompatActivity {

    private ImageView mBack;
    private RelativeLayout mPhoneNumber;
    private RelativeLayout mLoginPassword;
    private RelativeLayout mPayPassword;
    /**
     * Filled asynchronously by initnet; it keeps its layout text until a response that carries a
     * user object arrives.
     */
    private TextView mShowPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_center);
        WindowUtils.setStatusBarFullTransparent(this);//设置沉浸式
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        initnet();

    }

    private void initnet() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // The token is sent as the "ID" parameter, not as "token" as on the real-name screen.
        GetRequest request = OkGo.get(InfoUtils.getURL() + "wx/findByUserNameAndMessage")
                .params("ID", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Gson gson = new Gson();
                InforBean bean = gson.fromJson(body, InforBean.class);
                // A response without a user object returns early, so the row keeps its default
                // text instead of failing on getUSERNAME.
                if (bean.getUserX() == null) return;
                // USERNAME is the value this screen shows in the phone-number row.
                String username = bean.getUserX().getUSERNAME();
                mShowPhoneNumber.setText(username);
            }
        });
    }

    private void initView() {
        mShowPhoneNumber = (TextView) findViewById(R.id.tv_show_phone_number);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhoneNumber = (RelativeLayout) findViewById(R.id.rl_phone_number);
        mPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent uses the application context only to resolve the target class;
                // startActivity is called on this activity, so the new screen joins the current
                // task.
                startActivity(new Intent(getApplicationContext(), ModifyPhoneNumberActivity.class));
            }
        });
        mLoginPassword = (RelativeLayout) findViewById(R.id.rl_login_password);
        mLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ModifyPasswordActivity.class));
            }
        });
        mPayPassword = (RelativeLayout) findViewById(R.id.rl_pay_password);
        mPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ForgetPayPasswordActivity.class));
            }
        });
    }

}
