/*
 * Collects a card password and, once the server accepts it, pays the amount passed in the
 * launching Intent. initView reads the store id, amount, card number and cptype from the Intent,
 * shows the amount, and starts query() to fetch the card's parent id into PARENT_ID. Tapping
 * confirm hides the keyboard and calls checkCardPassWord(); a "0" flag from that check calls
 * pay(), which posts to one of two endpoints chosen by cptype and opens PaySuccessActivity on a
 * "0" merchant flag. PARENT_ID is shared between the query callback and pay(), so pay() sends an
 * empty memberId if the query has not returned.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.PaySuccessActivity;
import com.privivel.obrao.pay.entity.BalanceAndIntegralQueryBean;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.entity.PayResultBean;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import okhttp3.Call;
import okhttp3.Response;

public class PayPasswordActivity extends BaseActivity {

    @BindView(R.id.paypassword_password)
    EditText paypasswordPassword;
    @BindView(R.id.paypassword_money)
    TextView paypasswordMoney;
    @BindView(R.id.paypassword_zhifutext)
    TextView paypassword_zhifutext;
    @BindView(R.id.paypassword_sure)
    Button paypasswordSure;
    /**
     * Card number from the Intent, sent as CARD_NUMBER by query(), checkCardPassWord() and both
     * pay() requests.
     */
    private String cardNum;

    /**
     * Store id from the Intent, sent by pay() both as the "token" header and as the storesId
     * parameter.
     */
    String STORES_ID;
    /**
     * Amount string exactly as received: shown after a yuan sign, sent as "amount", and forwarded
     * to the success screen as "amt".
     */
    private String money;
    /**
     * Filled only by query()'s callback; it stays null if that request fails or its response
     * cannot be read, and pay() then sends "" instead.
     */
    String PARENT_ID;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pay_password;
    }


    @Override
    protected void initData() {

    }

    /**
     * Intent extra that defaults to 0; 1 selects the paypassword_two text and the first request
     * branch in pay(), and any other value selects the second.
     */
    private int cptype;
    @Override
    protected void initView(Bundle savedInstanceState) {
        STORES_ID = getIntent().getStringExtra("STORES_ID");
        money = getIntent().getStringExtra("money");
        cardNum = getIntent().getStringExtra("cardNum");
        cptype = getIntent().getIntExtra("cptype", 0);
        // Looks up the same ids named in the @BindView annotations, so these fields point at the
        // layout's views either way.
        paypasswordSure = findViewById(R.id.paypassword_sure);
        paypasswordPassword = findViewById(R.id.paypassword_password);
        paypasswordMoney = findViewById(R.id.paypassword_money);
        paypasswordMoney.setText("\u00a5" + money);
        paypassword_zhifutext = findViewById(R.id.paypassword_zhifutext);
        if (cptype == 1) {
            paypassword_zhifutext.setText(R.string.paypassword_two);
        } else {
            paypassword_zhifutext.setText(R.string.paypassword_sex);
        }
        // An empty password only shows a toast; nothing is sent until the field has text.
        findViewById(R.id.paypassword_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                if (!TextUtils.isEmpty(paypasswordPassword.getText().toString())){
                    checkCardPassWord();
                }else {
                    ToastUtils.showShort("输入卡密码");
                }
            }
        });
        // Runs once per creation and returns asynchronously, so the user can confirm before
        // PARENT_ID is set.
        query();
        paypasswordPassword.requestFocus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        // Closes the screen without sending any request.
        finish();
    }


    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 支付购买充值支付
     */
    private boolean loading = false;
    ZLoadingDialog dialog1;
    /**
     * Each call starts one payment request; a second call within five seconds of the last one only
     * shows a toast and returns.
     */
    private void pay() {
        if (this.loading) {
            ToastUtils.showShort("请勿频繁操作");
            return;
        }
        this.loading = true;
        // Clears the repeat guard 5000 ms later, whether or not the payment response has arrived
        // by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loading = false;
            }
        }, 5000);
        // Disabled here and re-enabled in every callback path, including a parse failure, because
        // each path sets it back before doing anything else.
        paypasswordSure.setEnabled(false);
        // A new dialog is created on each call and kept in dialog1 so the callbacks can dismiss
        // it; touches outside it do not cancel it.
        dialog1 = new ZLoadingDialog(PayPasswordActivity.this);
        dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在支付中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.WHITE)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();


        if (cptype == 1) {
            // memberId falls back to "" when query() has not filled PARENT_ID.
            OkGo.<String>post(InfoUtils.getURL() + "app/userPaySysObraoCode")
                    .headers("token", STORES_ID)
                    .params("memberId", PARENT_ID == null ? "": PARENT_ID)
                    .params("CARD_NUMBER", cardNum)
                    .params("amount", money)
                    .params("storesId", STORES_ID)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {

                            try {
                                paypasswordSure.setEnabled(true);
                                PayResultBean payResultBean = new Gson().fromJson(response, PayResultBean.class);
                                // Only a merchant flag of exactly "0" counts as paid; a response
                                // with no merchant object throws and lands in the catch below.
                                if ("0".equals(payResultBean.getMerchant().getFlag())) {
                                    // Opens the success screen with type 1 and the amount, then
                                    // finishes this screen so back does not return to the password
                                    // form.
                                    Intent intent = new Intent(PayPasswordActivity.this, PaySuccessActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("amt", money);
                                    startActivity(intent);
                                    finish();
                                    dialog1.dismiss();
                                } else {
                                    // Shows the server's message for any non-"0" flag and leaves
                                    // this screen open for another try.
                                    Toast.makeText(PayPasswordActivity.this, payResultBean.getMerchant().getMsg(), Toast.LENGTH_SHORT).show();

                                    dialog1.dismiss();
                                }
                            } catch (Exception e) {
                                // Covers JSON that Gson cannot map and missing nested objects; the
                                // dialog is still dismissed.
                                Toast.makeText(PayPasswordActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                                dialog1.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            paypasswordSure.setEnabled(true);
                            dialog1.dismiss();
                            Toast.makeText(PayPasswordActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Same parameters and handling as the branch above; only the endpoint differs.
            OkGo.<String>post(InfoUtils.getURL() + "app/userPaySysIntegerObraoCode")
                    .headers("token", STORES_ID)
                    .params("memberId", PARENT_ID == null ? "": PARENT_ID)
                    .params("CARD_NUMBER", cardNum)
                    .params("amount", money)
                    .params("storesId", STORES_ID)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {

                            try {
                                paypasswordSure.setEnabled(true);
                                PayResultBean payResultBean = new Gson().fromJson(response, PayResultBean.class);
                                if ("0".equals(payResultBean.getMerchant().getFlag())) {
                                    Intent intent = new Intent(PayPasswordActivity.this, PaySuccessActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("amt", money);
                                    startActivity(intent);
                                    finish();
                                    dialog1.dismiss();
                                } else {
                                    Toast.makeText(PayPasswordActivity.this, payResultBean.getMerchant().getMsg(), Toast.LENGTH_SHORT).show();
                                    dialog1.dismiss();
                                }
                            } catch (Exception e) {
                                Toast.makeText(PayPasswordActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                                dialog1.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            paypasswordSure.setEnabled(true);
                            dialog1.dismiss();
                            Toast.makeText(PayPasswordActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }




    /**
     * Fetches the card's record only to copy its PARENT_ID; there is no error callback, so a
     * failed request leaves PARENT_ID null without telling the user.
     */
    private void query() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/queryObjCardMsg")
                .params("CARD_NUMBER", cardNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        try {

                            BalanceAndIntegralQueryBean commonBean = new Gson().fromJson(response, BalanceAndIntegralQueryBean.class);
                            //parentId
                            PARENT_ID = commonBean.getCardData().getPARENT_ID();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Checks the typed password against the card; a "0" flag continues into pay(), any other flag
     * shows the server message, and no request is retried.
     */
    private void checkCardPassWord() {
        OkGo.<String>post(InfoUtils.getURL() + "wx/checkCardPassWord")
                .params("CARD_NUMBER", cardNum)
                .params("PASSWORD", paypasswordPassword.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {

                        try {

                            CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
                            if ("0".equals(commonBean.getFlag())) {
                                pay();
                            } else {
                                Toast.makeText(PayPasswordActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PayPasswordActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
