/*
 * Shows the user's bank card: the bank name, card number and cardholder name. onCreate binds the
 * views first, and then initnet sends a GET to the base address plus app/getBankMessage, carrying
 * the stored token. The JSON reply is parsed into a BankBean. Code 200 fills the three labels, and
 * any field that is null gets the placeholder 暂无. Any other code, or any exception while handling
 * the reply, shows a toast and puts placeholders in all three labels.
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
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.BankBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BankCardActivity extends AppCompatActivity {

    // 返回按钮
    private ImageView mBack;
    // 开户行
    private TextView mBankOfDeposit;
    // 银行卡账号
    private TextView mBankCardAccounts;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must run first, because the request callback writes to the TextViews that
        // initView looks up.
        initView();
        initnet();
    }

    private void initnet() {
        // After an account cancellation this is the empty string, and it is sent as is.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        DialogTool.showLoading(BankCardActivity.this);
        OkGo.get(InfoUtils.getURL() + "app/getBankMessage").params("token",token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // The loading dialog is dismissed before parsing, so it closes on every path
                    // through the success handler.
                    DialogTool.dismiss();
                    Gson gson = new Gson();
                    BankBean bankBean = gson.fromJson(s, BankBean.class);
                    // For example, {"code":200,"data":{"BANK_NAME":null,...}} shows 开户行:暂无 while
                    // the other two fields still show their values. Each field falls back on its
                    // own.
                    if (bankBean.getCode()==200){
                        String bank_CARD_NUMBER = bankBean.getData().getBANK_CARD_NUMBER();
                        String bank_NAME = bankBean.getData().getBANK_NAME();
                        if (bank_NAME != null){
                        mBankOfDeposit.setText("开户行:"+bank_NAME);}else{
                            mBankOfDeposit.setText("开户行:暂无");
                        }
                        if (bank_CARD_NUMBER != null){
                            mBankCardAccounts.setText("银行卡账号:"+bank_CARD_NUMBER);}else{
                            mBankCardAccounts.setText("银行卡账号:暂无");
                        }
                        if (bankBean.getData().getNAME_OF_CARDHOLDER() != null) {
                            name.setText("开户名:" + bankBean.getData().getNAME_OF_CARDHOLDER());
                        } else {
                            name.setText("开户名:暂无");
                        }
                    }else {
                        DialogTool.showToastDialog(getBaseContext(),bankBean.getMsg());
                        mBankOfDeposit.setText("开户行:暂无");
                        mBankCardAccounts.setText("银行卡账号:暂无");
                        name.setText("开户名:暂无");
                    }
                }catch (Exception e){
                    DialogTool.showToastDialog(BankCardActivity.this,"暂无银行卡信息");
                    mBankOfDeposit.setText("开户行:暂无");
                    mBankCardAccounts.setText("银行卡账号:暂无");
                    name.setText("开户名:暂无");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogTool.dismiss();
            }
        });
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBankOfDeposit = findViewById(R.id.tv_bank_of_deposit);
        mBankCardAccounts = findViewById(R.id.tv_bank_card_accounts);
        name = (TextView) findViewById(R.id.name);
    }

}
