/*
 * Moves a binding from an old card to a new one. The old card number and password come from the
 * cnumber and password intent extras, and the user types the new card's number and password.
 * Submitting first posts the new card's details to wx/checkCardPassWord. Only when its flag is "0"
 * does it post app/appParentCard with the token plus old and new card data. On code 200 it closes
 * any tracked CardBagDetailActivity and finishes itself; otherwise the server message is shown.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.EditTextInputFilter;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeCardBindingActivity extends AppCompatActivity {
    private ImageView mBack;
    private Button mSure;
    private EditText mCardNumber, mCardPassword;
    /**
     * Old card number from the launching intent; the local cnumber in submit holds the new one.
     */
    private String cnumber;
    /**
     * Old card password from the launching intent, sent as cpassword.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the binding-card layout, so the view ids below come from that layout.
        setContentView(R.layout.activity_binding_card);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        Intent intent = getIntent();
        // Read after initView; either extra is null if the caller did not set it.
        cnumber = intent.getStringExtra("cnumber");
        password=intent.getStringExtra("password");
    }

    private void initView() {
        mSure = (Button) findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mCardNumber = (EditText) findViewById(R.id.et_card_number);
        mCardPassword = (EditText) findViewById(R.id.et_card_password);
        mBack = (ImageView) findViewById(R.id.iv_back);

        //设置禁止输入emoji表情
        EditTextInputFilter editTextInputFilter = new EditTextInputFilter();
        editTextInputFilter.setEditTextInhibitInputSpeChat(mCardNumber);
        editTextInputFilter.setEditTextInhibitInputSpeChat(mCardPassword);

        mCardPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Scans the text after each edit and deletes any char from 0x4E00 to 0x9FFF.
                // Deleting inside afterTextChanged fires this watcher again for the shortened
                // text. Example: "12中" becomes "12".
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {//unicode编码中，汉字范围
                            editable.delete(i, i + 1);//删除非法字符
                        }
                    }
                }
            }
        });

        mCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same character filter as the password field, applied to the card number.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {//unicode编码中，汉字范围
                            editable.delete(i, i + 1);//删除非法字符
                        }
                    }
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeCardBindingActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from ActivityManager when it is destroyed.
        ActivityManager.getInstance().removeActivity(this);
    }

    private void submit() {
        // This local shadows the field and holds the new card number typed by the user. It is
        // trimmed, so input made only of spaces counts as empty.
        String cnumber = mCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cnumber)) {
            DialogTool.showToastDialog(this, "请输入卡号");
            return;
        }

        // Also shadows the field; this is the new card's password, trimmed the same way.
        String password = mCardPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            DialogTool.showToastDialog(this, "请输入卡背面初始密码");
            return;
        }
        // Step one checks the new card number and password with the server before any binding
        // change is sent.
        PostRequest getRequest = OkGo.post(InfoUtils.getURL() + "wx/checkCardPassWord");
        getRequest = (PostRequest) getRequest.params("CARD_NUMBER", cnumber);
        getRequest = (PostRequest) getRequest.params("PASSWORD", password);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(s, CommonBean.class);
                String flag = commonBean.getFlag();
                // A flag of "0" lets the change request follow; any other flag shows the reply's
                // msg in a toast.
                if ("0".equals(flag)) {
                    getSharedPreferences("user", MODE_PRIVATE);
                    String token = SPUtil.getString("SP_KEY_TOKEN");
                    PostRequest getRequest = OkGo.post(InfoUtils.getURL() + "app/appParentCard");
                    PostRequest getRequest1 = (PostRequest) getRequest.params("uptype", 5);
                    PostRequest getRequest2 = (PostRequest) getRequest1.params("token", token);
                    // Old card values come from the fields through ChangeCardBindingActivity.this,
                    // and new ones from the locals captured from submit. cnumber/cpassword carry
                    // the old card and ncnumber/ncpassword the new one; uptype is sent as 5.
                    PostRequest getRequest3 = (PostRequest) getRequest2.params("cnumber", ChangeCardBindingActivity.this.cnumber);
                    PostRequest getRequest4 = (PostRequest) getRequest3.params("cpassword", ChangeCardBindingActivity.this.password);
                    PostRequest getRequest5 = (PostRequest) getRequest4.params("ncnumber", cnumber);
                    PostRequest getRequest6 = getRequest5.params("ncpassword", password);
                    getRequest6.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            UserIntegralAndBalanceInfor user = gson.fromJson(s, UserIntegralAndBalanceInfor.class);
                            String msg = user.getMsg();
                            int code = user.getCode();
                            // Only 200 counts as success; any other code shows msg and leaves this
                            // screen open for another try.
                            if (code == 200) {
                                //执行绑卡后
                                //如当前页面在卡信息页面，关闭页面；
                                Activity thisActivity = ActivityManager.getInstance().isThisActivity(CardBagDetailActivity.class);
                                // isThisActivity gives null when no CardBagDetailActivity is
                                // tracked, so the detail screen is closed only if it is
                                // registered.
                                if (thisActivity != null) {
                                    thisActivity.finish();
                                }
                                ChangeCardBindingActivity.this.finish();
                            } else {
                                DialogTool.showToastDialog(ChangeCardBindingActivity.this, msg);
                            }

                        }
                    });
                } else {
                    //卡号或密码错误，请重新输入
                    Toast.makeText(ChangeCardBindingActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure of the check request shows a fixed toast; the fields keep
                // their text for a retry.
                Toast.makeText(ChangeCardBindingActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        getRequest.execute(stringCallback);

    }
}
