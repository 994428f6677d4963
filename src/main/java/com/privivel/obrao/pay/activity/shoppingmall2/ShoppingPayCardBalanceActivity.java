/*
 * Lets a user pay an existing order from the balance of one of their bound cards. Each time the
 * screen resumes, it fetches the card list and keeps only cards whose START is "0". It shows them
 * through an adapter whose checked position picks the card for every later request. Pressing pay
 * compares that card's balance with the shown amount, then opens a password dialog and has the
 * server check the password. Only after that check passes does it send one of two payment
 * requests, chosen by the "type" extra, each carrying the uuid made at start.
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
import com.privivel.obrao.pay.adapter.BalanceCardAdapter;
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
 * A failed payment request clears uuid, after which the pay button only shows an error toast.
 */
public class ShoppingPayCardBalanceActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTvPrice;
    LinearLayout ll;
    private ListView card_list;
    /**
     * Filtered cards from the last successful load; null until then, and indexed by the adapter's
     * checked position in pay, checkPw and both payment calls.
     */
    ArrayList<UserIntegralAndBalanceInfor1.ListAll> list;
    private BalanceCardAdapter adapter;
    ZLoadingDialog loadingDialog;
    private PwDialog pwDialog;
    /**
     * Order id and amount arrive as intent extras; amt is displayed, compared against the card
     * balance and forwarded to the success screen.
     */
    private String orderId = "";
    private String amt = "";
    /**
     * Set from the dialog just before checkPw, so the payment request sends the same password that
     * was verified.
     */
    private String password;
    /**
     * 0 selects the wx/andoroidmallpay request; any other value selects app/andoroidOrderpay.
     */
    private int type;
    /**
     * Sent as HD with each payment request; set to null by a payment error, which blocks further
     * pay attempts until the screen is opened again.
     */
    String uuid;
    String IS_NOT_PACKAGE;
    /**
     * The check uses a strict greater-than, so a confirm exactly 3000 ms after the last accepted
     * one is still rejected.
     */
    public static final long TIME_INTERVAL = 3000; //两次点击按钮之间的点击间隔不能少于3000毫秒
    private long mLastClickTime = 0;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shopping_pay_card_balance;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
        uuid = BaseApplication.get32UUID();

        // A missing "type" extra defaults to 0, so the wx/andoroidmallpay path is used.
        type=getIntent().getIntExtra("type",0);
        orderId = getIntent().getStringExtra("orderId");
        amt = getIntent().getStringExtra("amt");
        IS_NOT_PACKAGE = getIntent().getStringExtra("IS_NOT_PACKAGE");
        // tv_amount's text is what pay() parses as the amount due, so amt must be a numeric
        // string.
        tv_amount.setText(amt);
        mTvPrice.setText(amt);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes cards bound in BindingCardActivity appear on return; each load
        // replaces list and, when cards exist, the adapter.
        mallListAll();
    }

    private TextView tv_amount;

    private void initView() {
        card_list = findViewById(R.id.card_list);
        ll = findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card binding screen with type 1.
                Intent intent = new Intent(ShoppingPayCardBalanceActivity.this, BindingCardActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        mTvPrice = (TextView) findViewById(R.id.mTvPrice);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uuid is null after a failed payment request, so the user is told to leave and
                // re-enter instead of retrying with it.
                if (uuid == null) {
                    Toast.makeText(ShoppingPayCardBalanceActivity.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
                } else {
                    pay();
                }
            }
        });
    }

    private void pay() {
        // list is null before the first load succeeds and empty when no card has START "0".
        if (list == null || list.size() == 0) {
            Toast.makeText(ShoppingPayCardBalanceActivity.this, "暂无卡片", Toast.LENGTH_SHORT).show();
        } else {
            // Compares as doubles, e.g. balance "50.00" against amount "49.9" gives 50.0 < 49.9,
            // false, so the password dialog opens.
            if (Double.valueOf(list.get(adapter.getCheckPosition()).getBALANCE()) < Double.valueOf(tv_amount.getText().toString())) {
                ToastUtils.showShort("卡内余额不足,请换卡支付");
            } else {
                //弹出支付密码
                pwDialog = new PwDialog(ShoppingPayCardBalanceActivity.this, new PwDialog.OnClickBtn() {
                    @Override
                    public void onClick(String pw) {
                        // Debounce: confirms at 10000 ms and 12000 ms give a difference of 2000,
                        // so the second is rejected; one at 13001 ms is accepted and becomes the
                        // new mLastClickTime.
                        long nowTime = System.currentTimeMillis();
                        if (nowTime - mLastClickTime > TIME_INTERVAL) {
                            mLastClickTime = nowTime;
                            password = pw;
                            checkPw(pw);
                        } else {
                            Toast.makeText(ShoppingPayCardBalanceActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                // Zero padding, full width, bottom gravity and a white background make the dialog
                // span the screen bottom.
                Window window = pwDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setBackgroundColor(Color.WHITE);
                pwDialog.show();
            }
        }
    }

    private void checkPw(final String pw) {
        // Asks the server to verify the card password with MALL_TYPE "0"; a flag of "0" in the
        // reply means it was accepted.
        OkGo.<String>post(InfoUtils.getURL() + "wx/checkCardPassWord")
                .params("CARD_NUMBER", list.get(adapter.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", pw)
                .params("MALL_TYPE","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                        if ("0".equals(commonBean.getFlag())) {
                            // The password dialog closes only on success, so on a wrong password
                            // it stays open for another try.
                            pwDialog.dismiss();
                            //加载动画
                            loadingDialog = new ZLoadingDialog(ShoppingPayCardBalanceActivity.this);
                            // This loading dialog is dismissed only in the payment request
                            // callbacks, on both success and error.
                            loadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                                    .setLoadingColor(Color.RED)//颜色
                                    .setHintText("正在支付中...")
                                    .setCanceledOnTouchOutside(false)
                                    .setHintTextSize(16) // 设置字体大小
                                    .setHintTextColor(Color.WHITE)  // 设置字体颜色
                                    .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                                    .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                                    .show();
                            // Same card, uuid and saved password go to one of two endpoints
                            // depending on type.
                            if (type == 0) {
                                andoroidmallpay();
                            } else {
                                andoroidmall1pay();
                            }
                        } else {
                            Toast.makeText(ShoppingPayCardBalanceActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ShoppingPayCardBalanceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void andoroidmall1pay() {
        // Pays the order with payState "2", the login token from SPUtil as header, and tm as the
        // current time in milliseconds.
        OkGo.<String>post(InfoUtils.getURL() + "app/andoroidOrderpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("payState", "2")
                .params("HD", uuid)
                .params("CARD_NUMBER", list.get(adapter.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", password)
                .params("MALL_TYPE","0")
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed first, so the spinner closes whatever the reply holds.
                        loadingDialog.dismiss();
                        Log.e("json", s);
                        BookingOrderBean bookingOrderBean = new Gson().fromJson(s, BookingOrderBean.class);
                        // On flag "0" the success screen opens with the amount and IS_NOT_PACKAGE;
                        // this activity stays in the back stack.
                        if ("0".equals(bookingOrderBean.getFlag())) {
                            Intent i = new Intent(ShoppingPayCardBalanceActivity.this, PaySuccessActivity.class);
                            i.putExtra("amt",amt);
                            i.putExtra("IS_NOT_PACKAGE",IS_NOT_PACKAGE);
                            startActivity(i);
                        } else {
                            // A non-zero flag shows the server's message and leaves uuid set, so
                            // the user can try again.
                            Toast.makeText(ShoppingPayCardBalanceActivity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a transport failure clears uuid, which disables the pay button's
                        // request path.
                        uuid = null;
                        loadingDialog.dismiss();
                        Toast.makeText(ShoppingPayCardBalanceActivity.this, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void andoroidmallpay() {
        // Same request fields and callback handling as andoroidmall1pay, posted to
        // wx/andoroidmallpay instead.
        OkGo.<String>post(InfoUtils.getURL() + "wx/andoroidmallpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("HD", uuid)
                .params("payState", "2")
                .params("CARD_NUMBER", list.get(adapter.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", password)
                .params("MALL_TYPE","0")
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Log.e("json", s);
                        BookingOrderBean bookingOrderBean = new Gson().fromJson(s, BookingOrderBean.class);
                        if ("0".equals(bookingOrderBean.getFlag())) {
                            Intent i = new Intent(ShoppingPayCardBalanceActivity.this, PaySuccessActivity.class);
                            i.putExtra("amt",amt);
                            i.putExtra("IS_NOT_PACKAGE",IS_NOT_PACKAGE);
                            startActivity(i);
                        } else {
                            Toast.makeText(ShoppingPayCardBalanceActivity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        uuid = null;
                        loadingDialog.dismiss();
                        Toast.makeText(ShoppingPayCardBalanceActivity.this, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void mallListAll() {
        // Fetches the user's cards, passing the stored token as PARENT_ID and IS_NOT_YE_PAY "0".
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("IS_NOT_YE_PAY", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        UserIntegralAndBalanceInfor1 myCardsBean = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class);
                        // Built fresh on each load, so cards whose START changed away from "0"
                        // drop out.
                        list = new ArrayList<>();
                        for (int i = 0; i < myCardsBean.getListAll().size(); i++) {
                            if (myCardsBean.getListAll().get(i).getSTART().equals("0")) {
                                list.add(myCardsBean.getListAll().get(i));
                            }
                        }
                        // With no usable cards the earlier adapter stays on the ListView, but list
                        // is now empty, so pay() reports no cards.
                        if (list != null && list.size() != 0) {
                            adapter = new BalanceCardAdapter(list, ShoppingPayCardBalanceActivity.this);
                            card_list.setAdapter(adapter);
                        } else {
                            DialogTool.showToastDialog(ShoppingPayCardBalanceActivity.this, "未绑卡");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure list keeps its previous value.
                        Toast.makeText(ShoppingPayCardBalanceActivity.this, "卡片加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
