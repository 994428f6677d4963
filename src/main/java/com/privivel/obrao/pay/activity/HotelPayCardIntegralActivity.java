/*
 * Pays a hotel order with points from one of the user's cards. The order id and amount arrive as
 * intent extras, and every onResume reloads the card list from the server, keeping only entries
 * whose START is "0" and showing them through a new IntegralCardAdapter. The pay button checks the
 * selected card's INTEGRAL against the amount, then opens a password dialog at the bottom of the
 * screen. Confirming it shows a loading dialog and posts the payment. A flag of "0" opens
 * HotelSuccessActivity, and any other flag shows the server's message. The list and adapter are
 * set by the card load and read later by pay() and the payment request, through the adapter's
 * check position.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.adapter.IntegralCardAdapter;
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

import okhttp3.Call;
import okhttp3.Response;

public class HotelPayCardIntegralActivity extends BaseActivity {
    /**
     * Minimum gap in milliseconds between accepted taps, shared by the pay button and the password
     * confirm. For example, taps at 1000 and 3500 ms are 2500 apart, which is not over 3000, so
     * the second tap only shows the repeat-click toast.
     */
    public static final long TIME_INTERVAL = 3000;
    private ListView card_list;
    String HOTEL_ID;
    String ROOMTYPE_ID;
    String START_DATE;
    private TextView tv_amount;
    private String orderId = "";
    private String amt = "";
    private ImageView mBack;
    private TextView mTvPrice;
    private IntegralCardAdapter adapter;
    private String password;
    private PwDialog1 dialog;
    /**
     * Cards kept from the last successful load. It is null until the first response arrives, and
     * each response replaces it with a new list.
     */
    ArrayList<UserIntegralAndBalanceInfor1.ListAll> list;

    LinearLayout ll;
    ZLoadingDialog dialog1;
    String starttime;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The views must be bound first, because the amount is written into tv_amount and mTvPrice
        // below.
        initView();

        orderId = getIntent().getStringExtra("orderId");
        amt = getIntent().getStringExtra("amt");
        START_DATE=getIntent().getStringExtra("START_DATE");
        HOTEL_ID=getIntent().getStringExtra("HOTEL_ID");
        ROOMTYPE_ID=getIntent().getStringExtra("ROOMTYPE_ID");
        starttime=getIntent().getStringExtra("starttime");



        // pay() later parses tv_amount's text as a double, so the amt extra must be a numeric
        // string.
        tv_amount.setText(amt);
        mTvPrice.setText(amt);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here, not once in initView, refreshes card points whenever the screen returns to
        // the front.
        mallListAll();

    }

    private void initView() {
        card_list = (ListView) findViewById(R.id.card_list);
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
            public void onClick(View v) {

                long nowTime = System.currentTimeMillis();
                // mLastClickTime1 starts at 0, so the first tap always passes. A rejected tap does
                // not move the timestamp, so the window keeps counting from the last accepted tap.
                if (nowTime - mLastClickTime1 > TIME_INTERVAL) {
                    mLastClickTime1 = nowTime;
                    pay();
                } else {
                    Toast.makeText(HotelPayCardIntegralActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    private void pay() {

        // Covers both cases: no load has finished yet (null), or a load kept no cards.
        if (list == null || list.size() == 0) {
            Toast.makeText(this, "暂无卡片",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Both values are compared as doubles. For example, a card holding 80 points against an
        // amount of 100 stops here with the insufficient-points toast.
        if (Double.valueOf(list.get(adapter.getCheckPosition()).getINTEGRAL())
                < Double.valueOf(tv_amount.getText().toString())) {
            ToastUtils.showShort("卡内积分不足,请换卡支付");
            return;
        }

        // The confirm uses its own timestamp, mLastClickTime, so a quick confirm right after the
        // pay tap is not blocked by the pay button's window.
        dialog = new PwDialog1(this, new PwDialog.OnClickBtn() {
            @Override
            public void onClick(String pwd) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    password = pwd;
                    checkPw(pwd);
                } else {
                    Toast.makeText(HotelPayCardIntegralActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //设置对话框布局
        Window window = dialog.getWindow();
        // Clearing the decor padding and setting a MATCH_PARENT width let the dialog span the full
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView()
                .setBackgroundColor(Color.WHITE);
        dialog.show();
    }
    private void checkPw(String pwd) {
        // The password dialog closes before the loading dialog opens. dialog1 then stays up until
        // the request's success or error callback dismisses it.
        dialog.dismiss();


        dialog1 = new ZLoadingDialog(HotelPayCardIntegralActivity.this);
        dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setCanceledOnTouchOutside(false)//点击外部不可取消
                .setHintText("正在支付中...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.WHITE)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();


        andoroidmallpay(pwd);
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel_pay_card_integral;
    }

    @Override
    protected void initData() {

    }

    //支付 api调用
    private void andoroidmallpay(String pwd) {
        // The card number is read from the adapter's check position when the request is built. If
        // the user changed the selection after pay(), the newly selected card is charged.
        String url = InfoUtils.getURL() + "app/payObraoHotel";

        PostRequest request = OkGo.post(url)
                .params("ID",orderId)
                .params("typeDetail","85")
                .params("paytype","1")
                .params("CARD_NUMBER",list.get(adapter.getCheckPosition()).getCARD_NUMBER())
                .params("PASSWORD",pwd);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // Dismissed first in both callbacks, so the loading dialog ends with the request
                // whatever the result.
                dialog1.dismiss();

                Log.e("json", s);
                Gson m = new Gson();
                BookingOrderBean mallpay = m.fromJson(s,BookingOrderBean.class);
                // This activity is not finished on success. HotelSuccessActivity closes it later
                // through ActivityManager. On failure the user stays here and can try again.
                if ("0".equals(mallpay.getFlag())) {

                    Intent intent=new Intent(HotelPayCardIntegralActivity.this,HotelSuccessActivity.class);
                    intent.putExtra("amt",amt);
                    intent.putExtra("id",orderId);
                    startActivity(intent);
                } else {
                    Toast.makeText(HotelPayCardIntegralActivity.this, mallpay.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialog1.dismiss();
                Toast.makeText(HotelPayCardIntegralActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void mallListAll() {
        // PARENT_ID carries the token stored by SPUtil under SP_KEY_TOKEN.
        String url = InfoUtils.getURL() + "wx/obraoCardList";
        GetRequest request = OkGo.get(url)
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("IS_NOT_JF_PAY", "0");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                Gson mGson = new Gson();
                UserIntegralAndBalanceInfor1 mallListCard = mGson.fromJson(s,UserIntegralAndBalanceInfor1.class);
                // A fresh list is built for each response, so cards no longer returned, or whose
                // START is no longer "0", drop out.
                list = new ArrayList<>();
                for(int i=0;i<mallListCard.getListAll().size();i++){
                    if(mallListCard.getListAll().get(i).getSTART().equals("0")){
                        list.add(mallListCard.getListAll().get(i));
                    }
                }

                // With no kept cards, the no-bound-card dialog shows and the old adapter stays on
                // the ListView. The list is empty, though, so pay() stops at its first check.
                if (list == null || list.size() == 0) {
                    DialogTool.showToastDialog(HotelPayCardIntegralActivity.this, "未绑卡");
                } else {
                    adapter = new IntegralCardAdapter(list, HotelPayCardIntegralActivity.this);
                    card_list.setAdapter(adapter);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failure is only passed to the superclass, so list and adapter keep their
                // previous values.
                super.onError(call, response, e);
                //请求失败
            }
        });
    }
    /**
     * Time of the last accepted password confirm. mLastClickTime1 below does the same job for the
     * pay button.
     */
    private long mLastClickTime = 0;
    private long mLastClickTime1 = 0;
}
