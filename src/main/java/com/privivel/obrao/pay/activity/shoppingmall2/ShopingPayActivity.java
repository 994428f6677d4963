/*
 * Lets the user pay one booked mall order by WeChat, Alipay or one of three card routes, then
 * hands the order to the matching SDK or card page. initView(Bundle) copies the intent extras into
 * fields, and initView() wires the rows and radio buttons so that choosing one method clears the
 * others and sets the price labels. The pay button runs pay(), which branches on the checked
 * button and on type. WeChat and Alipay fetch signed order data from the server and launch their
 * SDKs, card balance and points open their own pages, and the card-number option opens submitPopup
 * to check the card first. Alipay results come back through mHandler, and every way of leaving the
 * page goes through TuiKuanPopup.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.AliPayEnity;
import com.privivel.obrao.pay.entity.BalanceAndIntegralQueryBean;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.PayResult;
import com.privivel.obrao.pay.entity.WeChatEnity;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.Utils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Payment method chooser for a mall order. WeChat and Alipay show amt, card points show
 * NTEGRAL_PRICE, the other card methods MEMBER_PRICE, and the page opens showing NTEGRAL_PRICE. The
 * chosen price is mirrored in mTvAmt and mTvPrice, and mTvAmt is what the card pages receive.
 */
public class ShopingPayActivity extends BaseActivity {
    /**
     * The five method buttons. The listeners in initView() keep at most one of them checked by
     * clearing the other four whenever one is chosen.
     */
    private RadioButton rb_wechat, rb_alipay, rb_card_balance, rb_card_integral, rb_card;
    /**
     * wenxin opens tishiPopup when tapped.
     */
    private TextView mTvAmt, mTvPrice, wenxin;
    private ImageView mBack;
    /**
     * Created and registered again on each successful WeChat order response, using the app id the
     * server returned.
     */
    private IWXAPI mWeChatApi;
    /**
     * Filled from the same-named intent extras and 0.0 when an extra is absent. The labels show
     * these values through string concatenation, so 10 shows as "10.0" and 12.5 as "12.5".
     */
    private double amt, NTEGRAL_PRICE, MEMBER_PRICE;
    /**
     * Arrives as a Serializable extra. Its ID is the order key in every server request and every
     * card page handoff.
     */
    private BookingOrderBean bookingOrderBean;
    /**
     * When 0, WeChat and Alipay use the wx/andoroidmallpay endpoint with GET. Any other value uses
     * app/andoroidOrderpay, with POST for Alipay, and is also forwarded as the "type" extra to the
     * card pages.
     */
    private int type;
    /**
     * Strings from intent extras, null when absent. IS_NOT_CARD equal to "0" hides the card rows
     * and starts on WeChat. IS_NOT_PACKAGE is forwarded to every next page and chooses the WeChat
     * extData tag.
     */
    String IS_NOT_CARD, IS_NOT_PACKAGE, IS_NOT_TJ;
    /**
     * Minimum gap in milliseconds between two accepted taps on the pay button.
     */
    public static final long TIME_INTERVAL = 3000L;
    /**
     * Time of the last accepted pay tap. Because it starts at 0 and the current epoch time is far
     * above 3000, the first tap always passes.
     */
    private long mLastClickTime = 0L;
    /**
     * Chooses the starting method. It is read in initView(Bundle) and applied at the end of
     * initView().
     */
    int type1;
    /**
     * Whole rows around each method. Tapping a row selects its button and sets the matching price.
     */
    RelativeLayout pay_wechat;
    RelativeLayout pay_alipay;
    RelativeLayout pay_card_balance;
    RelativeLayout pay_card_integral;
    RelativeLayout pay_card;

    /**
     * Nothing is loaded here; all setup happens in initView(Bundle) from the intent extras.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shoping_pay;
    }

    /**
     * Reads every extra before calling initView(), because the listener setup and the first
     * selection there read these fields. Missing numeric extras fall back to 0 and missing strings
     * to null.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        type1 = getIntent().getIntExtra("type1", 0);
        IS_NOT_CARD = getIntent().getStringExtra("IS_NOT_CARD");
        // Every payment path reads this bean's ID, whichever method is chosen.
        bookingOrderBean = (BookingOrderBean) getIntent().getSerializableExtra("bookingOrderBean");
        amt = getIntent().getDoubleExtra("amt", 0);
        NTEGRAL_PRICE = getIntent().getDoubleExtra("NTEGRAL_PRICE", 0);
        MEMBER_PRICE = getIntent().getDoubleExtra("MEMBER_PRICE", 0);
        IS_NOT_PACKAGE = getIntent().getStringExtra("IS_NOT_PACKAGE");
        IS_NOT_TJ = getIntent().getStringExtra("IS_NOT_TJ");
        type = getIntent().getIntExtra("type", 0);
        initView();
        Log.e("AMT", "" + amt);
    }

    /**
     * Divider views, hidden together with the card rows when IS_NOT_CARD is "0".
     */
    TextView line2, line3;

    /**
     * Acts on whichever button is checked. The two branches differ only in which server endpoints
     * the WeChat and Alipay calls use and in forwarding type to the card pages. If no button is
     * checked, a toast asks the user to choose a method. Card balance and points send mTvAmt's
     * current text, so the amount is whatever the last selection wrote there.
     */
    private void pay() {
        if (type == 0) {
            if (rb_wechat.isChecked()) {
                //微信
                getWechatOrderInfo();
            } else if (rb_alipay.isChecked()) {
                //支付宝
                getAliOrderInfo();

            } else if (rb_card_balance.isChecked()) {
                //卡余额
                Intent intent = new Intent(this, ShoppingPayCardBalanceActivity.class);
                // amt goes out as the label's string, such as "100.0", not as the double field.
                intent.putExtra("orderId", bookingOrderBean.getID());
                intent.putExtra("amt", mTvAmt.getText().toString());
                intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                startActivity(intent);
            } else if (rb_card_integral.isChecked()) {
                //卡积分
                Intent intent = new Intent(this, ShoppingPayCardIntegralActivity.class);
                intent.putExtra("orderId", bookingOrderBean.getID());
                intent.putExtra("amt", mTvAmt.getText().toString());
                intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                startActivity(intent);
            } else if (rb_card.isChecked()) {
                // The plain card method needs a card number first, so submitPopup checks it with
                // the server before any payment page opens.
                new XPopup.Builder(ShopingPayActivity.this).asCustom(new submitPopup(ShopingPayActivity.this)).show();
            } else {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
        } else {

            if (rb_wechat.isChecked()) {
                //微信
                getWechatOrder1Info();
            } else if (rb_alipay.isChecked()) {
                //支付宝
                getAliOrder1Info();
            } else if (rb_card_balance.isChecked()) {
                //卡余额
                Intent intent = new Intent(this, ShoppingPayCardBalanceActivity.class);
                intent.putExtra("orderId", bookingOrderBean.getID());
                intent.putExtra("amt", mTvAmt.getText().toString());
                // Only this branch adds the "type" extra. The type 0 branch above leaves it out.
                intent.putExtra("type", type);
                intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                startActivity(intent);
            } else if (rb_card_integral.isChecked()) {
                //卡积分
                Intent intent = new Intent(this, ShoppingPayCardIntegralActivity.class);
                intent.putExtra("orderId", bookingOrderBean.getID());
                intent.putExtra("amt", mTvAmt.getText().toString());
                intent.putExtra("type", type);
                intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                startActivity(intent);
            } else if (rb_card.isChecked()) {
                new XPopup.Builder(ShopingPayActivity.this).asCustom(new submitPopup(ShopingPayActivity.this)).show();
            } else {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }

        }

    }


    /**
     * Alipay for orders whose type is not 0. It POSTs the order ID with payState "1" to
     * app/andoroidOrderpay, and on a 200 code passes the returned order string to the Alipay SDK.
     * Other codes show the server message. The result reaches mHandler as message 0, the same path
     * getAliOrderInfo() uses, so both share the success handling.
     */
    private void getAliOrder1Info() {
        PostRequest aliPay = OkGo.post(InfoUtils.getURL() + "app/andoroidOrderpay");
        aliPay.headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("payState", "1")
                .params("ID", bookingOrderBean.getID())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        AliPayEnity aliPayEnity = gson.fromJson(s, AliPayEnity.class);
                        // Any code other than 200 stops here with the server's msg shown, and the
                        // SDK is not started.
                        if (aliPayEnity.getCode()!=200){
                            Toast.makeText(ShopingPayActivity.this, aliPayEnity.getMsg(), Toast.LENGTH_SHORT).show();
                        }else {

                            // payV2 waits for the Alipay flow to finish before it returns its
                            // result map. It therefore runs on a new thread, and the result is
                            // posted back rather than handled here.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ShopingPayActivity.this);
                                    //用后台返回的订单信息调起支付宝支付
                                    Map<String, String> result = alipay.payV2(aliPayEnity.getData(), true);
                                    //获得支付宝返回的信息，状态码
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = result;
                                    // mHandler belongs to the main thread, so the toast and the
                                    // activity start in handleMessage run there.
                                    mHandler.sendMessage(msg);

                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * WeChat for orders whose type is not 0. It GETs app/andoroidOrderpay with payState "0" and
     * builds a PayReq from the returned data. Apart from the endpoint, it matches
     * getWechatOrderInfo() step for step.
     */
    private void getWechatOrder1Info() {
        GetRequest weChatOrder = OkGo.get(InfoUtils.getURL() + "app/andoroidOrderpay");
        weChatOrder.headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("payState", "0")
                .params("ID", bookingOrderBean.getID())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        WeChatEnity weChatEnity = gson.fromJson(s, WeChatEnity.class);
                        // Any code other than 200 shows the server's msg, and no WeChat request is
                        // built.
                        if (weChatEnity.getCode() != 200) {
                            Toast.makeText(ShopingPayActivity.this, weChatEnity.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Utils.AppId is static, so the id stored here stays visible to other
                            // code after this call, and each later WeChat payment overwrites it.
                            Utils.AppId = weChatEnity.getData().getAppid();
                            // The API object is created and registered with the server's app id
                            // before sendReq, because the request is sent under that id.
                            mWeChatApi = WXAPIFactory.createWXAPI(getApplicationContext(), Utils.AppId, true);
                            mWeChatApi.registerApp(Utils.AppId);
                            PayReq request = new PayReq();
                            request.appId = Utils.AppId;
                            request.partnerId = weChatEnity.getData().getPartnerid();
                            request.prepayId = weChatEnity.getData().getPrepayid();
                            request.packageValue = weChatEnity.getData().getWxpackage();
                            request.nonceStr = weChatEnity.getData().getNoncestr();
                            // PayReq takes the timestamp as text, so the number from the response
                            // is converted.
                            request.timeStamp = String.valueOf(weChatEnity.getData().getTimestamp());
                            request.sign = weChatEnity.getData().getSign();
                            // extData travels with the request, and the WeChat SDK returns it with
                            // the payment response. It is "shop1" when IS_NOT_PACKAGE is "0" and
                            // "shop" otherwise.
                            if (IS_NOT_PACKAGE.equals("0")) {
                                request.extData = "shop1";
                            } else {
                                request.extData = "shop";
                            }
                            // No WeChat result comes back through mHandler. This method ends once
                            // the request is handed to the WeChat app.
                            mWeChatApi.sendReq(request);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * WeChat for type 0 orders. It builds the request the same way as getWechatOrder1Info(), but
     * against wx/andoroidmallpay.
     */
    private void getWechatOrderInfo() {
        Log.e("json", "pppppp");
        GetRequest weChatOrder = OkGo.get(InfoUtils.getURL() + "wx/andoroidmallpay");
        weChatOrder.headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("payState", "0")
                .params("ID", bookingOrderBean.getID())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        WeChatEnity weChatEnity = gson.fromJson(s, WeChatEnity.class);
                        if (weChatEnity.getCode() != 200) {
                            Toast.makeText(ShopingPayActivity.this, weChatEnity.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.AppId = weChatEnity.getData().getAppid();
                            mWeChatApi = WXAPIFactory.createWXAPI(getApplicationContext(), Utils.AppId, true);
                            mWeChatApi.registerApp(Utils.AppId);
                            PayReq request = new PayReq();
                            request.appId = Utils.AppId;
                            request.partnerId = weChatEnity.getData().getPartnerid();
                            request.prepayId = weChatEnity.getData().getPrepayid();
                            request.packageValue = weChatEnity.getData().getWxpackage();
                            request.nonceStr = weChatEnity.getData().getNoncestr();
                            request.timeStamp = String.valueOf(weChatEnity.getData().getTimestamp());
                            request.sign = weChatEnity.getData().getSign();
                            if (IS_NOT_PACKAGE.equals("0")) {
                                request.extData = "shop1";
                            } else {
                                request.extData = "shop";
                            }
                            mWeChatApi.sendReq(request);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Alipay for type 0 orders. Unlike getAliOrder1Info(), it uses GET on wx/andoroidmallpay and
     * also logs the result map after posting it.
     */
    private void getAliOrderInfo() {
        GetRequest aliPay = OkGo.get(InfoUtils.getURL() + "wx/andoroidmallpay");
        aliPay.headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("payState", "1")
                .params("ID", bookingOrderBean.getID())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        AliPayEnity aliPayEnity = gson.fromJson(s, AliPayEnity.class);
                        if (aliPayEnity.getCode() != 200) {
                            Toast.makeText(ShopingPayActivity.this, aliPayEnity.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {

                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(ShopingPayActivity.this);
                                    //用后台返回的订单信息调起支付宝支付
                                    Map<String, String> result = alipay.payV2(aliPayEnity.getData(), true);
                                    //获得支付宝返回的信息，状态码
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);

                                    Log.e("alipay", result.toString());
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Receives Alipay results from the worker threads. The no-argument constructor binds the
     * handler to the looper of the thread that creates it, which is the main thread because the
     * field is set while the activity is constructed. Only message 0 is handled. On success it
     * opens PaySuccessActivity; otherwise it shows a failure toast. This activity stays open
     * either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //把支付宝返回的信息转化为PayResult类
                PayResult resultstatus = new PayResult((Map<String, String>) msg.obj);

                resultstatus.getResult();
                //获得支付宝返回的状态码，成功失败等
                String resultStatus = resultstatus.getResultStatus();
                Log.e("resultStatus", resultStatus);
                //判断是否等于9000，表示成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    Toast.makeText(ShopingPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // PaySuccessActivity receives IS_NOT_PACKAGE, the same flag passed to every
                    // other next page.
                    Intent intent = new Intent(ShopingPayActivity.this, PaySuccessActivity.class);
                    intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                    startActivity(intent);

                } else {
                    Toast.makeText(ShopingPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }

        }
    };

    /**
     * Binds views, installs listeners and sets the first selection, and the order matters. The
     * first selection is made before the checked-change listeners exist, so its setChecked calls
     * fire no callbacks and the labels are written by hand. The type1 block at the end runs after
     * the listeners are attached.
     */
    private void initView() {
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        wenxin = findViewById(R.id.wenxin);
        rb_card_balance = findViewById(R.id.rb_card_balance);
        rb_card_integral = findViewById(R.id.rb_card_integral);
        rb_card = findViewById(R.id.rb_card);
        pay_card = findViewById(R.id.pay_card);
        rb_wechat = findViewById(R.id.rb_wechat);
        rb_alipay = findViewById(R.id.rb_alipay);
        mTvAmt = findViewById(R.id.mTvAmt);
        mTvPrice = findViewById(R.id.mTvPrice);
        pay_card_balance = findViewById(R.id.pay_card_balance);
        pay_card_integral = findViewById(R.id.pay_card_integral);
        pay_wechat = findViewById(R.id.pay_wechat);
        // Pay taps are debounced: a tap counts only if more than TIME_INTERVAL ms have passed
        // since the last accepted tap. Example: after a tap accepted at t, a tap at t+2000 gives
        // 2000 > 3000, which is false, so it shows the warning; a tap at t+3001 is accepted.
        // Rejected taps do not reset the clock.
        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    pay();
                } else {
                    Toast.makeText(ShopingPayActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mBack = findViewById(R.id.iv_back);
        // The back arrow does not finish the activity directly. It shows TuiKuanPopup, just as the
        // back key does.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ShopingPayActivity.this).asCustom(new TuiKuanPopup(ShopingPayActivity.this)).show();
            }
        });

        // Card points is the default selection. No checked-change listener is attached yet, so the
        // labels are set explicitly below.
        rb_card_integral.setChecked(true);

        mTvAmt.setText(NTEGRAL_PRICE + "");
        mTvPrice.setText(NTEGRAL_PRICE + "");

        rb_card_balance.setChecked(false);
        rb_wechat.setChecked(false);
        rb_alipay.setChecked(false);
        rb_card.setChecked(false);

        // When IS_NOT_CARD is "0", only third-party payment is offered. WeChat becomes the
        // selection at amt, and the three card rows and their dividers are hidden. A null
        // IS_NOT_CARD keeps the points default, like any value other than "0".
        if (IS_NOT_CARD != null && IS_NOT_CARD.equals("0")) {
            rb_wechat.setChecked(true);
            mTvAmt.setText(amt + "");
            mTvPrice.setText(amt + "");
            rb_card_integral.setChecked(false);
            rb_card_balance.setChecked(false);
            rb_alipay.setChecked(false);
            rb_card.setChecked(false);
            pay_card_integral.setVisibility(View.GONE);
            pay_card_balance.setVisibility(View.GONE);
            pay_card.setVisibility(View.GONE);

            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        // rb_card has only click listeners and no checked-change listener, so its price is set on
        // a tap here and on a tap of its row below.
        rb_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(MEMBER_PRICE + "");
                mTvPrice.setText(MEMBER_PRICE + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(true);
            }
        });

        // Has the same effect as tapping rb_card itself.
        pay_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(MEMBER_PRICE + "");
                mTvPrice.setText(MEMBER_PRICE + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(true);
            }
        });

        // Row tap for card balance. Checking rb_card_balance also fires its checked-change
        // listener below, which writes the same price and clears the same buttons.
        pay_card_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //会员
                mTvAmt.setText(MEMBER_PRICE + "");
                mTvPrice.setText(MEMBER_PRICE + "");
                rb_card_balance.setChecked(true);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
            }
        });


        // Acts only when the button turns on. Each setChecked(false) on another button fires that
        // button's listener with isChecked false, which does nothing, so the clearing does not
        // cascade.
        rb_card_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //会员
                    mTvAmt.setText(MEMBER_PRICE + "");
                    mTvPrice.setText(MEMBER_PRICE + "");
                    rb_card_integral.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_card.setChecked(false);
                }
            }
        });

        // Row tap for card points. If the button was off, setChecked(true) runs the points
        // listener, so the lines after it repeat what that listener did.
        pay_card_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分
                rb_card_integral.setChecked(true);
                mTvAmt.setText(NTEGRAL_PRICE + "");
                mTvPrice.setText(NTEGRAL_PRICE + "");
                rb_card_balance.setChecked(false);
                rb_wechat.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
            }
        });

        // Turning points on sets NTEGRAL_PRICE in both labels, and choosing card balance or plain
        // card afterwards switches them to MEMBER_PRICE. Example with NTEGRAL_PRICE 80 and
        // MEMBER_PRICE 100: choosing points shows "80.0", then tapping the balance row shows
        // "100.0".
        rb_card_integral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //积分
                    mTvAmt.setText(NTEGRAL_PRICE + "");
                    mTvPrice.setText(NTEGRAL_PRICE + "");
                    rb_card_balance.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_card.setChecked(false);
                }
            }
        });

        //点击微信方框
        pay_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvAmt.setText(amt + "");
                mTvPrice.setText(amt + "");
                rb_wechat.setChecked(true);
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_alipay.setChecked(false);
                rb_card.setChecked(false);
            }
        });

        // WeChat and Alipay both show amt, so switching between them changes only which button is
        // checked.
        rb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAmt.setText(amt + "");
                    mTvPrice.setText(amt + "");
                    rb_card_balance.setChecked(false);
                    rb_card_integral.setChecked(false);
                    rb_alipay.setChecked(false);
                    rb_card.setChecked(false);
                }
            }
        });


        // pay_alipay is looked up here rather than with the other rows. It only has to exist
        // before its listener is set just below.
        pay_alipay = findViewById(R.id.pay_alipay);
        //点击支付宝方框
        pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_alipay.setChecked(true);
                mTvAmt.setText(amt + "");
                mTvPrice.setText(amt + "");
                rb_card_balance.setChecked(false);
                rb_card_integral.setChecked(false);
                rb_wechat.setChecked(false);
                rb_card.setChecked(false);
            }
        });
        //支付宝选择框
        rb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAmt.setText(amt + "");
                    mTvPrice.setText(amt + "");
                    rb_card_balance.setChecked(false);
                    rb_card_integral.setChecked(false);
                    rb_wechat.setChecked(false);
                    rb_card.setChecked(false);
                }
            }
        });

        // The dialog it opens has a single button, which closes it.
        wenxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ShopingPayActivity.this).asCustom(new tishiPopup(ShopingPayActivity.this)).show();

            }
        });


        // type1 picks the starting method. 0, which is also the default when the extra is missing,
        // preselects card balance at MEMBER_PRICE unless IS_NOT_CARD hid the card rows. 1 hides the
        // balance and plain card rows. Any other value keeps the earlier selection. The listeners
        // are attached by now, so checking rb_card_balance also runs its listener.
        if (type1 == 0 && !"0".equals(IS_NOT_CARD)) {
            // This setChecked fires the balance listener, which already sets MEMBER_PRICE and
            // clears the others. The lines after it set the same state again.
            rb_card_balance.setChecked(true);
            mTvAmt.setText(MEMBER_PRICE + "");
            mTvPrice.setText(MEMBER_PRICE + "");
            rb_card_integral.setChecked(false);
            rb_wechat.setChecked(false);
            rb_alipay.setChecked(false);
            rb_card.setChecked(false);
        } else if (type1 == 1) {
            // Hiding rows changes no checked state, so card points stays selected from the
            // default, or WeChat if IS_NOT_CARD was "0". Example: type1 1 with IS_NOT_CARD "1"
            // leaves points at NTEGRAL_PRICE, with only the points, WeChat and Alipay rows
            // visible.
            pay_card_balance.setVisibility(View.GONE);
            pay_card.setVisibility(View.GONE);
        }

    }


    /**
     * Dialog shown on every back attempt: the back arrow, onBackPressed and onKeyDown. Its button
     * leaves for the order list, and button2 only closes the dialog and keeps the payment page
     * open.
     */
    public class TuiKuanPopup extends CenterPopupView {
        public static final long TIME_INTERVAL = 3000L;
        private long mLastClickTime = 0L;
        Context context;

        public TuiKuanPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            {
                                // Any OrderListActivity that ActivityManager finds is finished
                                // first and a new one is started, so the user lands on a fresh
                                // order list rather than an older instance. Then this payment page
                                // is finished.
                                Activity activity = ActivityManager.getInstance().isThisActivity(OrderListActivity.class);
                                if (activity != null) {
                                    activity.finish();
                                }
                                // startActivity(Class) and finish() here belong to the outer
                                // activity and are reached from the inner class.
                                startActivity(OrderListActivity.class);
                                finish();
                            }

                        }
                    });
            findViewById(R.id.button2).setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                        }
                    });

        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.shouyingtaipop;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }


    /**
     * Card-number dialog for the plain card method. It checks the entered number with the server
     * and opens ShoppingPayCard only when the card's type is one of three accepted codes.
     * Otherwise it clears the field and stays open for another try.
     */
    public class submitPopup extends CenterPopupView {
        public static final long TIME_INTERVAL = 3000L;
        private long mLastClickTime = 0L;
        Context context;

        public submitPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Field for the card number. Its trimmed text is both sent to the server and forwarded
            // as "kahao".
            EditText baozhengjin = findViewById(R.id.kahao);
            findViewById(R.id.button).setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 点击取消按钮的业务逻辑
                            dismiss();
                        }
                    });
            findViewById(R.id.button2).setOnClickListener(
                    new OnClickListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View view) {

                            // 点击确定按钮的业务逻辑
                            if (!baozhengjin.getText().toString().trim().isEmpty()) {
                                // Empty or whitespace-only input never reaches the server; the
                                // else branch shows a toast instead. The query carries only the
                                // trimmed card number, with no token header.
                                PostRequest removeScore = OkGo.post(InfoUtils.getURL() + "wx/queryObjCardMsg");
                                removeScore
                                        .params("CARD_NUMBER", baozhengjin.getText().toString().trim())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, okhttp3.Call call, Response response) {
                                                // Any exception while parsing or reading the
                                                // response, such as malformed JSON or missing card
                                                // data, falls into the catch. It is reported like an
                                                // unknown card, and the field is cleared.
                                                try {
                                                    Log.e("s", s);
                                                    Gson gson = new Gson();
                                                    BalanceAndIntegralQueryBean balanceAndIntegralQueryBean = gson.fromJson(s, BalanceAndIntegralQueryBean.class);
                                                    if (!balanceAndIntegralQueryBean.getCardData().equals(null)) {
                                                        // The card type is compared with exactly three
                                                        // codes. Any other type shows a toast saying this
                                                        // method does not accept the card.
                                                        if (balanceAndIntegralQueryBean.getCardData().getCARD_TYPE().equals("6") || balanceAndIntegralQueryBean.getCardData().getCARD_TYPE().equals("c") || balanceAndIntegralQueryBean.getCardData().getCARD_TYPE().equals("d")) {
                                                            if (type == 0) {
                                                                Intent intent = new Intent(ShopingPayActivity.this, ShoppingPayCard.class);
                                                                intent.putExtra("orderId", bookingOrderBean.getID());
                                                                // amt is mTvAmt's text, which selecting the plain
                                                                // card method set to MEMBER_PRICE.
                                                                intent.putExtra("amt", mTvAmt.getText().toString());
                                                                intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                                                                intent.putExtra("kahao", baozhengjin.getText().toString().trim());
                                                                startActivity(intent);
                                                            } else {
                                                                Intent intent = new Intent(ShopingPayActivity.this, ShoppingPayCard.class);
                                                                intent.putExtra("orderId", bookingOrderBean.getID());
                                                                intent.putExtra("amt", mTvAmt.getText().toString());
                                                                intent.putExtra("type", type);
                                                                intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                                                                intent.putExtra("kahao", baozhengjin.getText().toString().trim());
                                                                startActivity(intent);
                                                            }
                                                            // The dialog closes only after a page has been
                                                            // opened. Both failure paths keep it open with an
                                                            // empty field.
                                                            dismiss();
                                                        } else {
                                                            Toast.makeText(ShopingPayActivity.this, "该支付方式不支持该卡支付", Toast.LENGTH_LONG).show();
                                                            baozhengjin.setText("");
                                                        }
                                                    } else {
                                                        Toast.makeText(ShopingPayActivity.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                                        baozhengjin.setText("");
                                                    }
                                                } catch (Exception e) {
                                                    Toast.makeText(ShopingPayActivity.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                                    baozhengjin.setText("");
                                                }

                                            }

                                            @Override
                                            public void onError(okhttp3.Call call, Response response, Exception e) {

                                                super.onError(call, response, e);
                                                Log.e("SSSS", e.toString());
                                                // Only timeouts get a toast asking the user to check
                                                // the network; other errors are only logged.
                                                if (e instanceof SocketTimeoutException) {
                                                    Toast.makeText(ShopingPayActivity.this, "请检查网络是否可用", Toast.LENGTH_LONG).show();
                                                    Log.e("SSSSSSSSS", "KKKKK");
                                                }
                                            }
                                        });
                            } else {
                                Toast.makeText(ShopingPayActivity.this, "请输入卡号", Toast.LENGTH_LONG).show();

                            }

                        }
                    });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.kahaopop;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }


    /**
     * Notice dialog opened from the wenxin label. button2 closes it, and nothing else happens.
     */
    public class tishiPopup extends CenterPopupView {
        public static final long TIME_INTERVAL = 3000L;
        private long mLastClickTime = 0L;
        Context context;

        public tishiPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button2).setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                        }
                    });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tishipop;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }


    /**
     * The back gesture or button opens the same dialog as the back arrow instead of leaving. This
     * activity calls finish() only from that dialog's button.
     */
    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
        new XPopup.Builder(this).asCustom(new TuiKuanPopup(this)).show();

    }

    /**
     * Back key presses are caught here. They open the dialog and return false without calling
     * super. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Log.e("DDDDD", "PPPPPPP");
            new XPopup.Builder(this).asCustom(new TuiKuanPopup(this)).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
