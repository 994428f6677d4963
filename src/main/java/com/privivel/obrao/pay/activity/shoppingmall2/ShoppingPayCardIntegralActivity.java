/*
 * Pays a mall order with the points on one of the user's bound cards. On each resume it fetches
 * the user's cards, keeps those whose START is "0" and shows them in a list. The pay button checks
 * the selected card's INTEGRAL against the displayed amount and asks for the card password in a
 * bottom dialog. The password is verified by the server, and only then is the payment posted to
 * one of two endpoints, chosen by the type extra. The order id, amount, type and IS_NOT_PACKAGE
 * come from the launching Intent, and a successful payment opens PaySuccessActivity with the
 * amount and IS_NOT_PACKAGE.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.adapter.IntegralCardAdapter;
import com.privivel.obrao.pay.dialog.PwDialog;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Desc  电商支付
 */

public class ShoppingPayCardIntegralActivity extends BaseActivity {
    /**
     * Minimum gap in milliseconds between two accepted password submissions; a second submission
     * within 3000 ms of the last accepted one only produces a toast.
     */
    public static final long TIME_INTERVAL = 3000; // 3 秒
    private ListView card_list;
    private ImageView mBack;
    LinearLayout cardBindLayout;
    /**
     * Generated in initView and sent as HD with the payment request; a failed payment request sets
     * it to null, after which the pay button shows an error toast instead of calling pay().
     */
    String uuid;
    private TextView tv_amount;
    private String orderId = ""; //订单ID
    private String amt = "";//金额
    /**
     * Picks the payment endpoint once the password check passes: 0, which is also the default when
     * the extra is missing, calls andoroidmallpay, and any other value calls andoroidmall1pay.
     */
    private int type;
    /**
     * Last password submitted in the dialog, kept so the payment request can resend it after
     * checkPw succeeds.
     */
    private String password;
    private PwDialog dialog;
    private TextView mTvPrice;
    private IntegralCardAdapter adapter1;
    /**
     * Progress dialog built only when the password check passes; both payment callbacks dismiss
     * it, so a payment request must not start before it exists.
     */
    ZLoadingDialog dialog1;
    int position;
    /**
     * Passed through unchanged from the launching Intent to PaySuccessActivity.
     */
    String IS_NOT_PACKAGE;
    /**
     * Time of the last accepted password submission; starting at 0 lets the first submission pass
     * the interval check.
     */
    private long mLastClickTime = 0L;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
        uuid = BaseApplication.get32UUID();
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");
        amt = getIntent().getStringExtra("amt");
        IS_NOT_PACKAGE =getIntent().getStringExtra("IS_NOT_PACKAGE");
        tv_amount.setText(amt);
        mTvPrice.setText(amt);
    }

    @Override
    protected void onResume() {
        // The card list is reloaded on every resume, so a card bound in BindingCardActivity shows
        // up when the user comes back.
        super.onResume();
        mallListAll();
    }

    private void initView() {
        card_list = (ListView) findViewById(R.id.card_list);
        cardBindLayout = (LinearLayout) findViewById(R.id.ll);

        cardBindLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the binding screen with type 1; the new card appears through the onResume
                // reload.
                Intent intent = new Intent(ShoppingPayCardIntegralActivity.this, BindingCardActivity.class);
                intent.putExtra("type", 1);
                ShoppingPayCardIntegralActivity.this.startActivity(intent);


            }
        });
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        mTvPrice = (TextView) findViewById(R.id.mTvPrice);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // uuid is null only after a payment request has failed, so this blocks further
                // payment attempts.
                if (uuid == null) {
                    Toast.makeText(ShoppingPayCardIntegralActivity.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
                } else {
                    pay();
                }
            }
        });
    }



    /**
     * Refuses to pay when no cards are listed; list stays null until the first card list response
     * arrives. Otherwise it compares the selected card's points with the amount and opens the
     * password dialog only when they suffice.
     */
    private void pay() {
        if (list == null || list.size() == 0) {
            Toast.makeText(ShoppingPayCardIntegralActivity.this, "暂无卡片", Toast.LENGTH_SHORT).show();

        } else {
            // Both sides are parsed as doubles; e.g. INTEGRAL "80" against an amount of "100.5"
            // gives 80 < 100.5 and shows the insufficient-points toast, while "150" goes on to the
            // password dialog.
            if (Double.valueOf(list.get(adapter1.getCheckPosition()).getINTEGRAL()) < Double.valueOf(tv_amount.getText().toString())) {
                ToastUtils.showShort("卡内积分不足,请换卡支付");

            } else {
                // Each accepted submission stores the password and starts the server check; a
                // submission within TIME_INTERVAL of the previous accepted one is rejected, so a
                // double tap sends only one check.
                dialog = new PwDialog(this, new PwDialog.OnClickBtn() {
                    @Override
                    public void onClick(String password) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - mLastClickTime > TIME_INTERVAL) {
                            mLastClickTime = currentTime;
                            ShoppingPayCardIntegralActivity.this.password = password;
                            checkPw(password);
                        } else {
                            Toast.makeText(ShoppingPayCardIntegralActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                // The window is styled after the dialog is constructed and before show(): full
                // screen width, height wrapped to content, pinned to the bottom, white background.
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setBackgroundColor(Color.WHITE);
                dialog.show();
            }
        }

    }



    /**
     * Sends the selected card number and the password for checking. Only a flag of "0" closes the
     * password dialog, shows the progress dialog and starts the payment. Any other flag shows the
     * server's msg and leaves the dialog open for another try.
     */
    private void checkPw(String password) {
        OkGo.<String>post(InfoUtils.getURL() + "wx/checkCardPassWord")
                .params("CARD_NUMBER",
                        list.get(adapter1.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", password)
                .params("MALL_TYPE", "0")

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                                Log.e("json",body);
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(body, CommonBean.class);
                        if ("0".equals(commonBean.getFlag())) {
                            dialog.dismiss();
                            dialog1 = new ZLoadingDialog(ShoppingPayCardIntegralActivity.this);
                            dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                                    .setLoadingColor(Color.RED)
                                    .setCanceledOnTouchOutside(false)
                                    .setHintText("正在支付中...")
                                    .setHintTextSize(16)//设置字体大小 dp
                                    .setHintTextColor(Color.WHITE)//设置字体颜色
                                    .setDurationTime(0.5)//设置动画时间百分比 - 0.5倍
                                    .setDialogBackgroundColor(Color.parseColor("#ffffff")) //设置背景色
                                    .show();
                            // type was read once from the Intent in initView and does not change
                            // afterwards.
                            if (type == 0) {

                                andoroidmallpay();
                            } else {
                                andoroidmall1pay();


                            }
                        } else {
                            Toast.makeText(ShoppingPayCardIntegralActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ShoppingPayCardIntegralActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the payment for a non-zero type. It sends the order ID, payState "3", the currently
     * selected card number, the stored password, uuid as HD and tm set to the current time in
     * milliseconds. Flag "0" opens PaySuccessActivity; any other flag shows the server's msg.
     */
    private void andoroidmall1pay() {
        OkGo.<String>post(InfoUtils.getURL() + "app/andoroidOrderpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("payState", "3")
                .params("CARD_NUMBER", list.get(adapter1.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", password)
                .params("HD", uuid)
                .params("MALL_TYPE", "0")
                .params("tm", new Date().getTime())


                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        dialog1.dismiss();
                                Log.e("json",body);
                        Gson gson = new Gson();
                        BookingOrderBean getOrderBean = gson.fromJson(body, BookingOrderBean.class);
                        if ("0".equals(getOrderBean.getFlag())) {
                            Intent intent = new Intent(ShoppingPayCardIntegralActivity.this, PaySuccessActivity.class);
                            intent.putExtra("amt",amt);
                            intent.putExtra("IS_NOT_PACKAGE",IS_NOT_PACKAGE);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ShoppingPayCardIntegralActivity.this, getOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a network failure clears uuid; a reply with a non-"0" flag leaves
                        // it set, so the user can still retry from the pay button.
                        uuid = null;
                        dialog1.dismiss();
                    }
                });
    }

    /**
     * Same parameters and response handling as andoroidmall1pay but a different endpoint; used
     * when type is 0.
     */
    private void andoroidmallpay() {
        OkGo.<String>post(InfoUtils.getURL() + "wx/andoroidmallpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("HD", uuid)
                .params("payState", "3")
                .params("CARD_NUMBER", list.get(adapter1.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", password)
                .params("MALL_TYPE", "0")
                .params("tm", new Date().getTime())

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        dialog1.dismiss();
                                Log.e("json",body);
                        Gson gson = new Gson();
                        BookingOrderBean getOrderBean = gson.fromJson(body, BookingOrderBean.class);
                        if ("0".equals(getOrderBean.getFlag())) {
                            Intent intent = new Intent(ShoppingPayCardIntegralActivity.this, PaySuccessActivity.class);
                            intent.putExtra("amt",amt);
                            intent.putExtra("IS_NOT_PACKAGE",IS_NOT_PACKAGE);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ShoppingPayCardIntegralActivity.this, getOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        uuid = null;
                        dialog1.dismiss();
                    }
                });
    }

    /**
     * Fetches the cards tied to the stored token, sent as PARENT_ID with IS_NOT_JF_PAY "0". list
     * is rebuilt from scratch on each response, keeping only entries whose START equals "0"; e.g.
     * three returned cards with START "0", "1" and "0" leave two in the list.
     */
    private void mallListAll() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("IS_NOT_JF_PAY", "0")

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                                Log.e("json",body);
                        Gson gson = new Gson();
                        UserIntegralAndBalanceInfor1 userCardBean = gson.fromJson(body, UserIntegralAndBalanceInfor1.class);


                        list = new ArrayList<>();
                        for(int i=0;i<userCardBean.getListAll().size();i++){

                            if(userCardBean.getListAll().get(i).getSTART().equals("0")){
                                list.add(userCardBean.getListAll().get(i));
                            }
                        }

                        if (list == null||list.size()==0) {
                            // The adapter from an earlier load stays on the ListView, but list now
                            // points to the new empty list, so pay() reports no cards.
                            DialogTool.showToastDialog(ShoppingPayCardIntegralActivity.this, "未绑卡");

                        } else {
                            // A fresh adapter replaces any earlier one, and
                            // adapter1.getCheckPosition() is what pay and the payment requests use
                            // as the index into list.
                            adapter1 = new IntegralCardAdapter(list, ShoppingPayCardIntegralActivity.this);
                            card_list.setAdapter(adapter1);

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ShoppingPayCardIntegralActivity.this, "卡片加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Cards usable for payment, replaced on every successful list response and null before the
     * first one.
     */
    ArrayList<UserIntegralAndBalanceInfor1.ListAll> list;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shopping_pay_card_integral;
    }

}
