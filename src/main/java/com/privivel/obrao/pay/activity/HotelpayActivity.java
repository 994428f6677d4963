/*
 * Runs the payment screen for a hotel order: it reads the order id, stay dates, hotel and
 * room-type ids and four candidate prices from the launching Intent, then lets the user pick one
 * of six payment options. Each pick shows its own price in the total fields, and the pay button
 * sends the order through WeChat or Alipay, opens a card balance or integral screen, or asks for a
 * card number in a popup that is checked with the server first. A price list for the stay is
 * fetched once and feeds a per-night breakdown popup. The back key and the back icon both open a
 * confirmation popup instead of closing directly. Alipay's blocking call runs on a worker thread
 * and reports back through a main-thread Handler.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.AliPayEnity;
import com.privivel.obrao.pay.entity.BalanceAndIntegralQueryBean;
import com.privivel.obrao.pay.entity.PayResult;
import com.privivel.obrao.pay.entity.Pricebean;
import com.privivel.obrao.pay.entity.WeChatEnity;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.Utils;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HotelpayActivity extends BaseActivity {
    private TextView mTvAmt;
    /**
     * Price shown and charged for the WeChat and Alipay options; read from the "amt" extra and
     * zero when that extra is missing.
     */
    private double amt;
    /**
     * Price shown when the card-integral option is chosen.
     */
    private double NTEGRAL_PRICE;
    /**
     * Price shown for both the card-balance option and the rb_card option.
     */
    private double MEMBER_PRICE;
    /**
     * Price shown for the rb_card1 option.
     */
    private double ZYMERCHANTS_AMOUNT;
    /**
     * The listeners in initView keep at most one of these six buttons checked by unchecking the
     * other five whenever one is chosen, so pay() and the breakdown popup can test them one after
     * another.
     */
    private RadioButton rb_card_integral, rb_card_balance, rb_wechat, rb_alipay,rb_card,rb_card1;
    /**
     * Clickable rows that wrap the radio buttons; tapping a row does the same as tapping its
     * button.
     */
    RelativeLayout pay_card_balance, pay_wechat, pay_alipay, pay_card_integral,pay_card,pay_card1;
    private ImageView mBack;
    private TextView zongjia;
    /**
     * Order id; sent to both third-party pay requests, the card screens and the success screen.
     */
    String id;
    LinearLayout bottom;
    String starttime;
    String endtime;
    private TextView mingxi;
    /**
     * Stay length read from the "tianshu" extra, zero when absent.
     */
    int tianshu;
    private TextView wenxin;
    String name;
    String START_DATE;

    /**
     * 酒店的id
     */
    String HOTEL_ID;

    /**
     * Room-type id; sent as PARENT_ID when the nightly price list is requested.
     */
    String ROOMTYPE_ID;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotelpay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each getDoubleExtra and getIntExtra falls back to 0 and each getStringExtra gives null
        // when the caller did not put that key.
        amt = getIntent().getDoubleExtra("amt", 0);
        NTEGRAL_PRICE = getIntent().getDoubleExtra("NTEGRAL_PRICE", 0);
        MEMBER_PRICE = getIntent().getDoubleExtra("MEMBER_PRICE", 0);
        ZYMERCHANTS_AMOUNT = getIntent().getDoubleExtra("ZYMERCHANTS_AMOUNT", 0);
        id = getIntent().getStringExtra("id");
        starttime = getIntent().getStringExtra("starttime");
        endtime = getIntent().getStringExtra("endtime");
        tianshu = getIntent().getIntExtra("tianshu", 0);
        name = getIntent().getStringExtra("name");
         START_DATE=getIntent().getStringExtra("START_DATE");

        /**
         * 酒店的id
         */
         HOTEL_ID=getIntent().getStringExtra("HOTEL_ID");

         ROOMTYPE_ID=getIntent().getStringExtra("ROOMTYPE_ID");
        // Binds the views and listeners after the extras are stored, so every handler reads filled
        // fields.
        initView();

    }




    @Override
    protected void initData() {
        // Starts the request for the nightly price list that the breakdown popup shows.
        getData();
    }

    /**
     * Picks the action from whichever option is checked, tested in a fixed order; the first
     * checked one wins, and with none checked it only shows a toast asking the user to choose a
     * payment method.
     */
    private void pay() {
        if (rb_wechat.isChecked()) {
            getWechatOrderInfo();
        } else if (rb_alipay.isChecked()) {
            getAliOrderInfo();
        } else if (rb_card_balance.isChecked()) {

            // The balance screen gets both stay dates, while the integral branch below passes
            // starttime but no endtime.
            Intent intent=new Intent(this, HotelPayCardBalanceActivity.class);
            intent.putExtra("orderId",id);
            intent.putExtra("starttime", starttime);
            intent.putExtra("endtime", endtime);
            intent.putExtra("START_DATE",START_DATE);
            intent.putExtra("HOTEL_ID",HOTEL_ID);
            intent.putExtra("ROOMTYPE_ID",ROOMTYPE_ID);
            // The amount is passed as the displayed text, not the double, so a price of 128
            // arrives as "128.0".
            intent.putExtra("amt",mTvAmt.getText().toString());
            startActivity(intent);

        } else if (rb_card_integral.isChecked()) {

            Intent intent=new Intent(this,HotelPayCardIntegralActivity.class);
            intent.putExtra("orderId",id);
            intent.putExtra("starttime", starttime);
            intent.putExtra("START_DATE",START_DATE);
            intent.putExtra("HOTEL_ID",HOTEL_ID);
            intent.putExtra("ROOMTYPE_ID",ROOMTYPE_ID);
            intent.putExtra("amt",mTvAmt.getText().toString());
            startActivity(intent);

        }else if (rb_card.isChecked()){

            // The member-card branch first asks for a card number; only a card of an accepted type
            // moves on to HotelPayCard.
            new XPopup.Builder(HotelpayActivity.this)
                    .asCustom(new HotelpayActivity.submitPopup(HotelpayActivity.this))
                    .show();

        }else if (rb_card1.isChecked()) {

            // Same flow as the branch above, but through the popup that accepts only the
            // direct-store card type.
            new XPopup.Builder(HotelpayActivity.this)
                    .asCustom(new HotelpayActivity.submitPopup2(HotelpayActivity.this))
                    .show();

        }else {
            Toast.makeText(HotelpayActivity.this,"请选择支付方式",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Created anew on each successful WeChat order response, using the app id returned by the
     * server.
     */
    private IWXAPI mWeChatApi;
    /**
     * Time of the last accepted pay-button press, in epoch milliseconds; zero lets the first press
     * through.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 3000; // 两次点击按钮之间的点击间隔不能少于3000毫秒
    /**
     * Asks the server for WeChat prepay data for this order and, on code 200, hands a signed
     * PayReq to the WeChat SDK; any other code shows the server's message.
     */
    private void getWechatOrderInfo() {
        Log.e("json", "pppppp");
        // WeChat and Alipay share this endpoint and differ only by paytype: 2 here, 3 in
        // getAliOrderInfo.
        OkGo.get(InfoUtils.getURL() + "app/hotelPayWechantAndZfb")
                .params("ORDER_ID", id)
                .params("paytype", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                        Log.e("json", body);
                        WeChatEnity weChatEnity = new Gson().fromJson(body, WeChatEnity.class);

                        if (weChatEnity.getCode() != 200) {
                            Toast.makeText(HotelpayActivity.this, weChatEnity.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // The app id from the response is written to the shared static
                            // Utils.AppId before the API is created and registered, so any other
                            // code reading that field sees this value.
                            Utils.AppId = weChatEnity.getData().getAppid();
                            mWeChatApi = WXAPIFactory.createWXAPI(getApplicationContext(), Utils.AppId, true);
                            mWeChatApi.registerApp(Utils.AppId);
                            PayReq req = new PayReq();
                            req.appId = Utils.AppId;//微信appid
                            req.partnerId = weChatEnity.getData().getPartnerid();//商户号
                            req.prepayId = weChatEnity.getData().getPrepayid();//预支付交易会话ID
                            req.packageValue = weChatEnity.getData().getWxpackage();//扩展字段
                            req.nonceStr = weChatEnity.getData().getNoncestr();
                            // PayReq wants the timestamp as a string, so the numeric value is
                            // converted here.
                            req.timeStamp = String.valueOf(weChatEnity.getData().getTimestamp());//时间戳
                            req.sign = weChatEnity.getData().getSign();//签名
                            // Joins a fixed "hotel" tag, the order id and the shown amount with
                            // commas, for example "hotel,A1,128.0".
                            req.extData = "hotel," + id + "," + mTvAmt.getText().toString();// optional
                            // 调起微信订单支付
                            mWeChatApi.sendReq(req);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any request failure gets the same network-check toast, whatever the
                        // cause.
                        Toast.makeText(HotelpayActivity.this, "请检查网络是否可用", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Gets Alipay order text for this order from the server and, on code 200, passes it to the
     * Alipay SDK on a new thread; the outcome comes back through mHandler.
     */
    private void getAliOrderInfo() {

        OkGo.get(InfoUtils.getURL() + "app/hotelPayWechantAndZfb")
                .params("ORDER_ID", id)
                .params("paytype", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("json", body);
                        AliPayEnity aliPayEnity = new Gson().fromJson(body, AliPayEnity.class);
                        if (aliPayEnity.getCode() != 200) {
                            Toast.makeText(HotelpayActivity.this, aliPayEnity.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // payV2 blocks until the user leaves the Alipay flow, so it cannot run
                            // on the main thread; the true argument lets the SDK show its loading
                            // view.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(HotelpayActivity.this);
                                    Map<String, String> result = alipay.payV2(aliPayEnity.getData(), true);
                                    // what = 0 is the only case mHandler acts on; msg.obj carries
                                    // the SDK's result map.
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);

                                    Log.e("alipay", result.toString() + "");
                                }
                            };
                            // 在子线程中调起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(HotelpayActivity.this, "请检查网络是否可用", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Built during field setup on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage may touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 支付宝返回此次支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("resultStatus", resultStatus);
                    // Only status "9000" opens the success screen with the shown amount and order
                    // id; every other status shows a failure toast and leaves the user on this
                    // screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(HotelpayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(HotelpayActivity.this, HotelSuccessActivity.class);
                        intent.putExtra("amt", mTvAmt.getText().toString());
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else {
                        Toast.makeText(HotelpayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    TextView line2;
    TextView line3;

    /**
     * Finds all views and attaches the click and checked-change listeners that keep the option
     * buttons exclusive and the price fields in sync.
     */
    private void initView() {
        bottom = findViewById(R.id.bottom);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        wenxin = findViewById(R.id.wenxin);
        rb_card_balance = findViewById(R.id.rb_card_balance);
        rb_card_integral = findViewById(R.id.rb_card_integral);
        rb_card = findViewById(R.id.rb_card);
        rb_card1 = findViewById(R.id.rb_card1);
        pay_card = findViewById(R.id.pay_card);
        pay_card1 = findViewById(R.id.pay_card1);
        rb_wechat = findViewById(R.id.rb_wechat);
        rb_alipay = findViewById(R.id.rb_alipay);
        mTvAmt = findViewById(R.id.mTvAmt);
        zongjia = findViewById(R.id.zongjia);
        pay_card_balance = findViewById(R.id.pay_card_balance);
        pay_card_integral = findViewById(R.id.pay_card_integral);
        pay_wechat = findViewById(R.id.pay_wechat);
        mingxi = findViewById(R.id.mingxi);
        // Ignores presses closer than TIME_INTERVAL apart: a press at 10000 ms after one at 8000
        // ms gives 2000, not over 3000, so only a toast shows; at 11001 ms the gap is 3001 and
        // pay() runs.
        findViewById(R.id.button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                long currentTime = System.currentTimeMillis();
                if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    pay();
                } else {
                    Toast.makeText(HotelpayActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
                // 处理快速点击事件
            }
        });
        // The back icon does not close the screen; it opens the same confirmation popup as the
        // back key.
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(HotelpayActivity.this)
                        .asCustom(new HotelpayActivity.TuiKuanPopup(HotelpayActivity.this))
                        .show();
            }
        });

        // Every option starts unchecked, so the price fields keep their layout text until the user
        // makes a choice.
        rb_card_integral.setChecked(false);
        rb_card_balance.setChecked(false);
        rb_wechat.setChecked(false);
        rb_alipay.setChecked(false);
        rb_card.setChecked(false);
        rb_card1.setChecked(false);

        // rb_card1 has only a click listener, so this handler both sets its price and unchecks the
        // rest.
        rb_card1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating a double with "" gives Java's double text, so 99.5 shows as "99.5"
                // and 100 as "100.0".
                mTvAmt.setText(ZYMERCHANTS_AMOUNT + "");
                zongjia.setText(ZYMERCHANTS_AMOUNT + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
                rb_card1.setChecked(true);
            }
        });

        pay_card1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(ZYMERCHANTS_AMOUNT + "");
                zongjia.setText(ZYMERCHANTS_AMOUNT + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
                rb_card1.setChecked(true);
            }
        });

        // Like rb_card1, rb_card has no checked-change listener; its price changes only when it or
        // its row is tapped.
        rb_card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(MEMBER_PRICE + "");
                zongjia.setText(MEMBER_PRICE + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(true);
                rb_card1.setChecked(false);
            }
        });

        pay_card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(MEMBER_PRICE + "");
                zongjia.setText(MEMBER_PRICE + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(true);
                rb_card1.setChecked(false);
            }
        });

        // Checking rb_card_balance here also fires its checked-change listener below, which sets
        // the same price again and unchecks the same buttons.
        pay_card_balance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(MEMBER_PRICE + "");
                zongjia.setText(MEMBER_PRICE + "");
                rb_card_balance.setChecked(true);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
                rb_card1.setChecked(false);
            }
        });
        // Acts only when the button becomes checked; the setChecked(false) calls it makes fire the
        // other listeners with false, which they ignore, so the calls do not loop.
        rb_card_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAmt.setText(MEMBER_PRICE + "");
                    zongjia.setText(MEMBER_PRICE + "");
                    rb_card_integral.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_card.setChecked(false);
                    rb_card1.setChecked(false);
                }
            }
        });
        // The integral button is checked before the text is set; its own listener has already
        // written the same price by the time these lines run.
        pay_card_integral.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_card_integral.setChecked(true);
                mTvAmt.setText(NTEGRAL_PRICE + "");
                zongjia.setText(NTEGRAL_PRICE + "");
                rb_card_balance.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
                rb_card1.setChecked(false);
            }
        });

        rb_card_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAmt.setText(NTEGRAL_PRICE + "");
                    zongjia.setText(NTEGRAL_PRICE + "");
                    rb_card_balance.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_card.setChecked(false);
                    rb_card1.setChecked(false);
                }
            }
        });

        // WeChat and Alipay both show the plain amt price.
        pay_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(amt + "");
                zongjia.setText(amt + "");
                rb_wechat.setChecked(true);
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
                rb_card1.setChecked(false);
            }
        });
        rb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAmt.setText(amt + "");
                    zongjia.setText(amt + "");
                    rb_card_balance.setChecked(false);
                    rb_card_integral.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_card.setChecked(false);
                    rb_card1.setChecked(false);
                }

            }
        });

        // pay_alipay is looked up here rather than with the other rows, but before its listener is
        // set.
        pay_alipay = findViewById(R.id.pay_alipay);
        pay_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_alipay.setChecked(true);
                mTvAmt.setText(amt + "");
                zongjia.setText(amt + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_card.setChecked(false);
                rb_card1.setChecked(false);
            }
        });
        rb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAmt.setText(amt + "");
                    zongjia.setText(amt + "");
                    rb_card_balance.setChecked(false);
                    rb_card_integral.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_card.setChecked(false);
                    rb_card1.setChecked(false);
                }
            }
        });

        // Opens the informational popup that has only a close button.
        wenxin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(HotelpayActivity.this)
                        .asCustom(new HotelpayActivity.tishiPopup(HotelpayActivity.this))
                        .show();
            }
        });

        // Shows the per-night breakdown under the bottom bar, with the price column chosen by the
        // checked option: WeChat and Alipay use flag 2, balance and rb_card flag 1, integral flag
        // 0 and rb_card1 flag 3.
        mingxi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rb_wechat.isChecked()) {
                    new XPopup.Builder(HotelpayActivity.this)
                            .atView(bottom)
                            .asCustom(new GoodsPopup(HotelpayActivity.this, list, 2, name))
                            .show();

                }else if (rb_alipay.isChecked()){
                    new XPopup.Builder(HotelpayActivity.this)
                            .atView(bottom)
                            .asCustom(new GoodsPopup(HotelpayActivity.this, list, 2, name))
                            .show();
                }
                else if (rb_card_balance.isChecked()){

                    new XPopup.Builder(HotelpayActivity.this)
                            .atView(bottom)
                            .asCustom(new GoodsPopup(HotelpayActivity.this, list, 1, name))
                            .show();

                }else if (rb_card_integral.isChecked()){

                    new XPopup.Builder(HotelpayActivity.this)
                            .atView(bottom)
                            .asCustom(new GoodsPopup(HotelpayActivity.this, list, 0, name))
                            .show();

                }else if (rb_card.isChecked()){

                    new XPopup.Builder(HotelpayActivity.this)
                            .atView(bottom)
                            .asCustom(new GoodsPopup(HotelpayActivity.this, list, 1, name))
                            .show();

                }else if (rb_card1.isChecked()){

                    new XPopup.Builder(HotelpayActivity.this)
                            .atView(bottom)
                            .asCustom(new GoodsPopup(HotelpayActivity.this, list, 3, name))
                            .show();

                }else {
                    ToastUtils.showShort("请先选择支付方式");
                }
            }
        });

    }
    /**
     * Nightly price rows from getData; null until that response arrives, and passed to GoodsPopup
     * as it is at the moment of the tap.
     */
    List<Pricebean.VarList> list;

    /**
     * Replaces the default back action with the leave-confirmation popup.
     */
    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
        new XPopup.Builder(HotelpayActivity.this)
                .asCustom(new HotelpayActivity.TuiKuanPopup(HotelpayActivity.this))
                .show();
    }

    //按下返回键时弹出确认框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this shows the popup and returns false without calling super, so the
        // superclass's back handling is skipped; other keys go to super as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD", "PPPPPPP");
            new XPopup.Builder(HotelpayActivity.this)
                    .asCustom(new HotelpayActivity.TuiKuanPopup(HotelpayActivity.this))
                    .show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the nightly price rows for the stay dates, room type and hotel, and stores them in
     * list for the breakdown popup.
     */
    @Override
    protected void getData() {
        super.getData();
        // starttime and endtime are sent as DATE_CONF1 and DATE_CONF2, and ROOMTYPE_ID is sent as
        // PARENT_ID.
        OkGo.get(InfoUtils.getURL() + "app/roomDaysConfListAll")
                .params("DATE_CONF1", starttime)
                .params("DATE_CONF2", endtime)
                .params("PARENT_ID", ROOMTYPE_ID)
                .params("HOTEL_ID", HOTEL_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("json", body);
                        Pricebean pricebean = new Gson().fromJson(body, Pricebean.class);

                        // Each successful response replaces the whole list; on error list keeps
                        // its previous value.
                        list = pricebean.getVarList();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * Card-number popup for the rb_card option; it accepts only cards whose type is "6" or "c" and
     * then opens HotelPayCard.
     */
    public class submitPopup extends CenterPopupView {
        Context context;
        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000; // 两次点击按钮之间的点击间隔不能少于3000毫秒

        public submitPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.kahaopop1;
        }

        //最大高度
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            // Returns zero instead of a size for the width, while the overrides that call super
            // keep the library defaults.
            return 0;
        }
        //最大宽度
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        //弹窗高度
        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            // The entered card number; it is read trimmed for both the emptiness check and the
            // request.
            EditText baozhengjin = findViewById(R.id.kahao);


            // The first button only closes the popup.
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    submitPopup.this.dismiss();
                }
            });

            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A blank or all-space entry never reaches the server; it only shows a toast
                    // asking for a card number.
                    if (!baozhengjin.getText().toString().trim().isEmpty()) {
                        OkGo.post(InfoUtils.getURL() + "wx/queryObjCardMsg")
                                .params("CARD_NUMBER", baozhengjin.getText().toString().trim())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        try {
                                            Log.e("s", body);
                                            // Parsing happens inside the try, so a malformed body
                                            // lands in the catch block and shows the not-found
                                            // toast.
                                            BalanceAndIntegralQueryBean balanceAndIntegralQueryBean = new Gson().fromJson(body, BalanceAndIntegralQueryBean.class);
                                            // If no card data was parsed, calling equals on it
                                            // throws and the catch block shows the not-found
                                            // toast; a present object gives false for equals(null)
                                            // under the usual contract and continues.
                                            if (!balanceAndIntegralQueryBean.getCardData().equals(null)) {

                                                // Any other card type clears the input and keeps the
                                                // popup open with a message that this card cannot
                                                // pay by this method.
                                                if (balanceAndIntegralQueryBean.getCardData().getCARD_TYPE().equals("6") || balanceAndIntegralQueryBean.getCardData().getCARD_TYPE().equals("c")) {

                                                    // A type of zero sends no "type" extra; any other
                                                    // value is passed on as "type".
                                                    if (HotelpayActivity.this.type == 0) {
                                                        Intent intent = new Intent(HotelpayActivity.this, HotelPayCard.class);

                                                        intent.putExtra("orderId", id);
                                                        intent.putExtra("amt", mTvAmt.getText().toString());
                                                        intent.putExtra("kahao", baozhengjin.getText().toString().trim());

                                                        HotelpayActivity.this.startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(HotelpayActivity.this, HotelPayCard.class);

                                                        intent.putExtra("orderId", id);
                                                        intent.putExtra("amt", mTvAmt.getText().toString());
                                                        intent.putExtra("type", HotelpayActivity.this.type);
                                                        intent.putExtra("kahao", baozhengjin.getText().toString().trim());

                                                        HotelpayActivity.this.startActivity(intent);
                                                    }


                                                    // The popup closes only after a valid card has
                                                    // opened the payment screen.
                                                    submitPopup.this.dismiss();

                                                } else {
                                                    Toast.makeText(HotelpayActivity.this, "该支付方式不支持该卡支付", Toast.LENGTH_LONG).show();
                                                    baozhengjin.setText("");
                                                }
                                            } else {
                                                Toast.makeText(HotelpayActivity.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                                baozhengjin.setText("");
                                            }

                                        } catch (Exception e) {

                                            // Covers every exception thrown while parsing or
                                            // checking the card, treating it as an unknown card
                                            // and clearing the input.
                                            Toast.makeText(HotelpayActivity.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                            baozhengjin.setText("");
                                        }


                                    }

                                    // 该方法执行在主线程中
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // Only a socket timeout shows a toast; every other failure
                                        // is just logged.
                                        super.onError(call, response, e);
                                        Log.e("SSSS", e.toString() + "");
                                        if (e instanceof SocketTimeoutException) {
                                            Toast.makeText(HotelpayActivity.this, "请检查网络是否可用", Toast.LENGTH_LONG).show();
                                            Log.e("SSSSSSSSS", "KKKKK");
                                        }

                                    }
                                });


                    } else {
                        Toast.makeText(HotelpayActivity.this, "请输入卡号", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    /**
     * Card-number popup for the rb_card1 option, using the same layout and flow as submitPopup but
     * accepting only card type "d".
     */
    public class submitPopup2 extends CenterPopupView {
        Context context;
        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000; // 两次点击按钮之间的点击间隔不能少于3000毫秒

        public submitPopup2(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.kahaopop1;
        }

        //最大高度
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
        //最大宽度
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        //弹窗高度
        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            EditText baozhengjin = findViewById(R.id.kahao);


            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    submitPopup2.this.dismiss();
                }
            });

            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!baozhengjin.getText().toString().trim().isEmpty()) {
                        OkGo.post(InfoUtils.getURL() + "wx/queryObjCardMsg")
                                .params("CARD_NUMBER", baozhengjin.getText().toString().trim())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        try {
                                            Log.e("s", body);
                                            BalanceAndIntegralQueryBean balanceAndIntegralQueryBean = new Gson().fromJson(body, BalanceAndIntegralQueryBean.class);
                                            if (!balanceAndIntegralQueryBean.getCardData().equals(null)) {

                                                // Only type "d" goes on to HotelPayCard; any other
                                                // type clears the input with a message that this
                                                // option takes only the direct-store card.
                                                if (balanceAndIntegralQueryBean.getCardData().getCARD_TYPE().equals("d")) {

                                                    if (HotelpayActivity.this.type == 0) {
                                                        Intent intent = new Intent(HotelpayActivity.this, HotelPayCard.class);

                                                        intent.putExtra("orderId", id);
                                                        intent.putExtra("amt", mTvAmt.getText().toString());
                                                        intent.putExtra("kahao", baozhengjin.getText().toString().trim());

                                                        HotelpayActivity.this.startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(HotelpayActivity.this, HotelPayCard.class);

                                                        intent.putExtra("orderId", id);
                                                        intent.putExtra("amt", mTvAmt.getText().toString());
                                                        intent.putExtra("type", HotelpayActivity.this.type);
                                                        intent.putExtra("kahao", baozhengjin.getText().toString().trim());

                                                        HotelpayActivity.this.startActivity(intent);
                                                    }


                                                    // Closed only on success, as in submitPopup.
                                                    submitPopup2.this.dismiss();

                                                } else {
                                                    Toast.makeText(HotelpayActivity.this, "该支付方式仅支持直营店通用卡支付", Toast.LENGTH_LONG).show();
                                                    baozhengjin.setText("");
                                                }
                                            } else {
                                                Toast.makeText(HotelpayActivity.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                                baozhengjin.setText("");
                                            }

                                        } catch (Exception e) {

                                            // Parsing errors and a missing card both end here with
                                            // the not-found toast.
                                            Toast.makeText(HotelpayActivity.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                            baozhengjin.setText("");
                                        }


                                    }

                                    // 该方法执行在主线程中
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        Log.e("SSSS", e.toString() + "");
                                        // A timeout is the only failure that is shown to the user.
                                        if (e instanceof SocketTimeoutException) {
                                            Toast.makeText(HotelpayActivity.this, "请检查网络是否可用", Toast.LENGTH_LONG).show();
                                            Log.e("SSSSSSSSS", "KKKKK");
                                        }

                                    }
                                });


                    } else {
                        Toast.makeText(HotelpayActivity.this, "请输入卡号", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    /**
     * Informational popup opened from the wenxin text; its second button closes it.
     */
    public class tishiPopup extends CenterPopupView {
        Context context;
        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000; // 两次点击按钮之间的点击间隔不能少于3000毫秒

        public tishiPopup(@NonNull Context context) {
            super(context);
            this.context = context;


        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tishipop1;
        }

        //最大高度
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        //最大宽度
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        //弹窗高度
        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing is this popup's only action.
                    tishiPopup.this.dismiss();

                }
            });
        }


    }
    /**
     * Drop-down panel under the bottom bar that lists one row per night with a date and the price
     * column picked by flag.
     */
    public class GoodsPopup extends PartShadowPopupView {
        List<Pricebean.VarList> list;
        int flag;
        String name1;

        /**
         * Stores the list reference it is given, so a list that was still null when the popup was
         * created stays null here.
         */
        public GoodsPopup(@NonNull Context context, List<Pricebean.VarList> list, int flag, String name1) {
            super(context);
            this.list = list;
            this.flag = flag;
            this.name1 = name1;
        }

        TextView name;
        ImageView im;

        @Override
        protected void onCreate() {
            super.onCreate();

            mRecyclerView = findViewById(R.id.mRecyclerView);
            name = findViewById(R.id.name);
            im = findViewById(R.id.im);

            im.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Shows the name passed in from the activity as the panel title.
            name.setText(name1);
            setAdapter();
        }

        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<Pricebean.VarList> mAdapter;

        /**
         * Builds the adapter, attaches it through RecyclerManager and loads the stored rows.
         */
        private void setAdapter() {
            // 1.创建适配器
            mAdapter = new CommonRecyclerAdapter<Pricebean.VarList>() {

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, Pricebean.VarList item) {


                    // Parses DATE_CONF through DateUtil.fomatDate2, formats it with date2Str2 and
                    // appends "(一间)", which means one room.
                    holder.setText(R.id.riqi, "" + DateUtil.date2Str2(DateUtil.fomatDate2(String.valueOf(item.getDATE_CONF()))) + "(一间)");

                    // flag 决定显示的价格：0 积分价，1 会员价，2 市场价，3 直营店通用卡价
                    if (flag == 0) {
                        holder.setText(R.id.jiage, item.getJF_PRICE() + "");
                    } else if (flag == 1) {
                        holder.setText(R.id.jiage, item.getAMOUNT_PRICE() + "");
                    } else if (flag == 2) {
                        holder.setText(R.id.jiage, item.getMARKET_PRICE() + "");
                    } else if (flag == 3) {
                        // Any flag outside 0 to 3 leaves the price cell with whatever text the
                        // layout or a reused holder already had.
                        holder.setText(R.id.jiage, item.getZYMERCHANTSCARD_PRICE() + "");
                    }
                }

                @Override
                public int setLayoutId(int itemType) {
                    return R.layout.item_mingxi;
                }
            };

            // 设置布局管理器和适配器
            RecyclerManager.LinearLayoutManager(HotelpayActivity.this, mRecyclerView, 1);
            mRecyclerView.setAdapter(mAdapter);
            // Touch-mode focus is turned off on the list.
            mRecyclerView.setFocusableInTouchMode(false);

            // Rows are loaded only once, when the popup is created; later changes to the
            // activity's list do not reach an open panel.
            mAdapter.setNewData(list);
        }


        @Override
        protected void onShow() {
            super.onShow();
            Log.e("tag", "CustomPartShadowPopupView onShow");
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            Log.e("tag", "CustomPartShadowPopupView onDismiss");
        }

        // 返回自定义弹窗的布局
        @Override
        protected int getImplLayoutId() {
            return R.layout.feiyongmingxipop;
        }
    }
    /**
     * Leave-confirmation popup shown by the back icon, onBackPressed and the back key.
     */
    public class TuiKuanPopup extends CenterPopupView {
        Context context;
        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000; // 两次点击按钮之间的点击间隔不能少于3000毫秒

        public TuiKuanPopup(@NonNull Context context) {
            super(context);
            this.context = context;


        }

        @Override
        protected int getImplLayoutId() {
            // The same popup class serves all three back paths, so changing this layout affects
            // each of them.
            return R.layout.shouyintaipop1;
        }

        //最大高度
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        //最大宽度
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        //弹窗高度
        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming opens the hotel order list and finishes this payment screen, so
                    // the unpaid order is left to that list.
                    startActivity(HotelOrderListActivity.class);
                    finish();
                }
            });

            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The second button keeps the user on the payment screen by closing only the
                    // popup.
                    TuiKuanPopup.this.dismiss();

                }
            });
        }


    }


}
