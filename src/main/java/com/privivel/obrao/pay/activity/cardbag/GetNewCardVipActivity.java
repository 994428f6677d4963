/*
 * Collects the cardholder name, bank name and bank card number from a form, then posts them with
 * the stored login token to apply for a new card of type 1. onCreate sets the layout and a
 * transparent, light status bar, then calls initView, which wires the submit and back buttons.
 * submit checks the fields in order and sends the request. A response with code 200 opens
 * CardBagActivity; any other code shows the response message in a dialog.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.content.Intent;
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
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

import okhttp3.Call;
import okhttp3.Response;

public class GetNewCardVipActivity extends AppCompatActivity {

    private ImageView mBack; // 返回
    private EditText mUsername; // 持卡人姓名
    private EditText mPhone; // 手机号
    private EditText mId; //身份证号
    private EditText mBankName;//开户行名称
    private EditText mBankNumber;// 银行卡号
    private Button mSure;  //提交
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_new_card_vip);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this activity out of the shared ActivityManager list when it is destroyed.
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Finds the form fields and binds the submit button to submit() and the back icon to finish().
     */
    private void initView(){
        mUsername = (EditText)findViewById(R.id.et_username);
        mPhone = (EditText)findViewById(R.id.et_phone);
        mId = (EditText)findViewById(R.id.et_id);
        mBankName = (EditText)findViewById(R.id.et_bank_name);
        mBankNumber = (EditText)findViewById(R.id.et_bank_number);
        mSure = (Button)findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        //返回
        mBack = (ImageView)findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks the three required fields in order: holder name, bank name, then card number,
     * trimming each one first. The first empty field shows its prompt in a dialog and nothing is
     * sent. For example, a name of only spaces trims to empty and stops at the first check.
     */
    private void submit(){
        String username = mUsername.getText().toString().trim();
        if(TextUtils.isEmpty(username)){
            DialogTool.showToastDialog(this,"请输入持卡人姓名");
            return;
        }
        String bankName = mBankName.getText().toString().trim();
        if(TextUtils.isEmpty(bankName)){
            DialogTool.showToastDialog(this,"请输入开户行名称");
            return;
        }
        String bankNumber = mBankNumber.getText().toString().trim();
        if(TextUtils.isEmpty(bankNumber)){
            DialogTool.showToastDialog(this,"请输入银行卡号");
            return;
        }
        getSharedPreferences("user", MODE_PRIVATE);
        // The token and the phone number sent below both come from SPUtil, not from the form
        // fields.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // POST to app/applyForNewCard with cardtype 1. The stored phone goes out as USERNAME, and
        // the bank name as bankcardadd. As this is a POST, OkGo puts every param in the form body.
        OkGo.post(InfoUtils.getURL() + "app/applyForNewCard")
                .params("token", token)
                .params("cardtype", 1)
                .params("NAME_OF_CARDHOLDER", username)
                .params("bankcard", bankNumber)
                .params("bankcardadd", bankName)
                .params("USERNAME",SPUtil.getString("SP_KEY_PHONE"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed as UserIntegralAndBalanceInfor, and only its code and
                        // msg are read here.
                        UserIntegralAndBalanceInfor userIntegralAndBalanceInfor = new Gson().fromJson(s,UserIntegralAndBalanceInfor.class);
                        // Code 200 opens the card bag screen. This activity is not finished, so
                        // going back returns to the filled form.
                        if(userIntegralAndBalanceInfor.getCode()==200){
                            Intent intent = new Intent(GetNewCardVipActivity.this,CardBagActivity.class);
                            startActivity(intent);
                        }else {
                            String msg = userIntegralAndBalanceInfor.getMsg();
                            DialogTool.showToastDialog(GetNewCardVipActivity.this,msg);
                        }
                    }
                });
    }
}
