/*
 * Shows the signed-in user's verified real name and ID number. onCreate looks up the two text
 * views first and only then starts the request, because the callback writes straight into them.
 * The token saved under "SP_KEY_TOKEN" is sent as a query parameter, and the first entry of the
 * response data supplies both values.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 作用:     实名认证界面
 */
public class RealNameAuthenticationActivity extends AppCompatActivity {

    private ImageView mBack;
    private TextView mBankOfDeposit;
    private TextView mBankCardAccounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        WindowUtils.setStatusBarFullTransparent(this);//设置沉浸式
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        initnet();
    }

    private void initnet() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        GetRequest request = OkGo.get(InfoUtils.getURL()+"app/appUserOldCardPackage")
                .params("token",token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    UserIntegralAndBalanceInfor mBean = gson.fromJson(body, UserIntegralAndBalanceInfor.class);
                    // 200 is the success code; the real name goes into mBankOfDeposit and the ID
                    // number into mBankCardAccounts.
                    if (mBean.getCode() ==200){
                        // Each element is cast to DataBean before it is read; an empty data list
                        // throws IndexOutOfBoundsException here, and the catch below turns that
                        // into the not-verified dialog.
                        String idno =((UserIntegralAndBalanceInfor.DataBean) mBean.getData().get(0)).getIdentity();
                        String name = ((UserIntegralAndBalanceInfor.DataBean) mBean.getData().get(0)).getRealname();
                        mBankOfDeposit.setText(name);
                        mBankCardAccounts.setText(idno);

                    }else {
                        // Any other code writes the not-verified text into both fields.
                        mBankOfDeposit.setText("未完成实名认证");
                        mBankCardAccounts.setText("未完成实名认证");

                    }
                }catch (Exception e){
                    // A parse failure, a null parse result, an empty list or a failed cast all end
                    // here with a dialog instead of a crash, and the fields keep their layout
                    // text.
                    DialogTool.showToastDialog(RealNameAuthenticationActivity.this, "未完成实名认证");

                }

            }
        });
    }


    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBankOfDeposit = (TextView) findViewById(R.id.tv_bank_of_deposit);
        mBankCardAccounts = (TextView) findViewById(R.id.tv_bank_card_accounts);
    }


}
