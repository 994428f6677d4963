/*
 * Pays a hotel order with one of the user's stored cards. Each resume fetches the cards from
 * wx/obraoCardList, keeps those whose START is "0" and lists them. The pay button compares the
 * checked card's balance with the displayed amount, opens a bottom password dialog, and then posts
 * the order id, card number and password to app/payObraoHotel. The list and the adapter's checked
 * position are shared by the fetch and the payment, so paying depends on an earlier successful
 * fetch. The pay button and the password submit each have their own three-second click guard, and
 * a reply flag of "0" opens HotelSuccessActivity.
 */
package com.privivel.obrao.pay.activity;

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
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.adapter.BalanceCardAdapter;
import com.privivel.obrao.pay.dialog.PwDialog;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.PwDialog1;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotelPayCardBalanceActivity extends BaseActivity {
    ZLoadingDialog dialog1;
    private TextView tv_amount;
    private TextView mTvPrice;
    private ImageView mBack;
    private String orderId = "";
    private String amt = "";
    /**
     * Replaced as a whole by each successful fetch; it holds only the filtered cards and stays
     * null until the first fetch succeeds.
     */
    private List<UserIntegralAndBalanceInfor1.ListAll> list;
    /**
     * Rebuilt only when a fetch returns at least one card; getCheckPosition() is used as an index
     * into list.
     */
    private BalanceCardAdapter adapter;
    private ListView card_list;
    private PwDialog1 dialog;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel_pay_card_balance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The views must be looked up before the intent extras are written into them below.
        initView();

        orderId = getIntent().getStringExtra("orderId");
        amt = getIntent().getStringExtra("amt");
        START_DATE = getIntent().getStringExtra("START_DATE");
        HOTEL_ID = getIntent().getStringExtra("HOTEL_ID");
        ROOMTYPE_ID = getIntent().getStringExtra("ROOMTYPE_ID");
        starttime = getIntent().getStringExtra("starttime");
        endtime = getIntent().getStringExtra("endtime");
        tv_amount.setText(amt);
        mTvPrice.setText(amt);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes a card bound in BindingCardActivity, opened from ll,
        // appear when the user comes back.
        mallListAll();

    }

    LinearLayout ll;

    private void initView() {
        card_list = (ListView) findViewById(R.id.card_list);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HotelPayCardBalanceActivity.this, BindingCardActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        tv_amount = (TextView) findViewById
                (R.id.tv_amount);
        mTvPrice = (TextView) findViewById
                (R.id.mTvPrice);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mBtnPay2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = System.currentTimeMillis();
                // This guard uses mLastClickTime1, separate from the password submit's
                // mLastClickTime, so a tap on one does not block the other.
                if (time - mLastClickTime1 > TIME_INTERVAL) {
                    mLastClickTime1 = time;
                    pay();
                } else {
                    Toast.makeText(HotelPayCardBalanceActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void pay() {
        if (list == null || list.size() == 0) {
            Toast.makeText(this, "暂无卡片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both strings are parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException. For example, a balance of "50.00" against an amount of "88" gives
        // 50.0 < 88.0, which stops payment with the insufficient-balance toast.
        if (Double.valueOf(list.get(adapter.getCheckPosition()).getBALANCE()) < Double.valueOf(tv_amount.getText().toString())) {
            ToastUtils.showShort("卡内余额不足,请换卡支付");
            return;
        }
        // The dialog hands back the entered password, and the second click guard throttles submits
        // before checkPw runs.
        dialog = new PwDialog1(this, new PwDialog.OnClickBtn() {
            @Override
            public void onClick(String pw) {
                long time = System.currentTimeMillis();
                if (time - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = time;
                    checkPw(pw);
                } else {
                    Toast.makeText(HotelPayCardBalanceActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The window is styled before show(): zero padding, full width, height fitted to the
        // content, anchored to the bottom, with a white background.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);
        dialog.show();
    }

    /* 记录上次点击的时间 */
    private long mLastClickTime = 0;
    /**
     * Shared by both click guards, which each keep their own last-tap time.
     */
    public static final long TIME_INTERVAL = 3000;
    private void checkPw(String pw) {
        // The password dialog closes before the loading dialog opens, so the two are never shown
        // together.
        dialog.dismiss();
        dialog1 = new ZLoadingDialog(this);
        dialog1
                .setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在支付中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)// 设置字体大小
                .setHintTextColor(Color.WHITE)// 设置字体颜色
                .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();
        andoroidmallpay(pw);
    }

    private String password;

    private void andoroidmallpay(String password) {
        // The card number is taken from the adapter's checked position when the request is built,
        // so it matches the card whose balance pay() checked.
        OkGo.<String>post(InfoUtils.getURL() + "app/payObraoHotel")
                .params("ID", orderId)
                .params("typeDetail", "84")
                .params("paytype", "0")
                .params("CARD_NUMBER", list.get(adapter.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dialog1.dismiss();
                        Log.e("json", s);
                        BookingOrderBean bookingOrderBean = new Gson().fromJson(s, BookingOrderBean.class);
                        // Any flag other than "0" shows the server's msg and leaves the user on
                        // the card list to try again.
                        if ("0".equals(bookingOrderBean.getFlag())) {
                            Intent intent = new Intent(HotelPayCardBalanceActivity.this, HotelSuccessActivity.class);
                            intent.putExtra("amt", amt);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(HotelPayCardBalanceActivity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dialog1.dismiss();
                        ToastUtils.showShort("支付失败,请稍后重试");
                    }
                });
    }

    private void mallListAll() {
        // The stored token is sent as PARENT_ID.
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("IS_NOT_YE_PAY", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        UserIntegralAndBalanceInfor1 userIntegralAndBalanceInfor = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class);

                        // A fresh list is built on each fetch, so cards whose START is no longer
                        // "0" drop out.
                        list = new ArrayList<>();
                        for (int i = 0; i < userIntegralAndBalanceInfor.getListAll().size(); i++) {
                            if (userIntegralAndBalanceInfor.getListAll().get(i).getSTART().equals("0")) {
                                list.add(userIntegralAndBalanceInfor.getListAll().get(i));
                            }
                        }
                        // list is never null here. When it is empty, the old adapter stays
                        // attached but pay() sees the empty list and stops with "暂无卡片".
                        if (list == null || list.size() == 0) {
                            DialogTool.showToastDialog(HotelPayCardBalanceActivity.this, "未绑卡");
                        } else {
                            adapter = new BalanceCardAdapter(list, HotelPayCardBalanceActivity.this);
                            card_list.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed fetch leaves list and adapter from the previous fetch
                        // unchanged.
                        ToastUtils.showShort("获取卡片失败,请稍后重试");
                    }
                });
    }

    String HOTEL_ID;
    String ROOMTYPE_ID;
    String START_DATE;
    /**
     * Last accepted tap time on the pay button, used only by its own guard.
     */
    private long mLastClickTime1 = 0;

    @Override
    protected void initData() {

    }

    String starttime;
    String endtime;
}
