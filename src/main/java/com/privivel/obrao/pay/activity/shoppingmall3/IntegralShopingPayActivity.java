/*
 * Pays for a points-mall order from the user's points balance. initView reads the order, amount
 * and type from the launching Intent, binds the views, shows the amount, then initData fetches the
 * balance in the background into lINTEGAR and the balance label. A tap on the pay button, accepted
 * at most once per TIME_INTERVAL, runs pay(). pay() waits for the balance, checks that it covers
 * the amount, and then calls one of two pay endpoints chosen by type; a reply flag of "0" opens
 * IntegralPaySuccessActivity with the amount. The back key, the back press and the back icon all
 * open TuiKuanPopup instead of leaving directly.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.InforBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralShopingPayActivity extends BaseActivity {


    private RadioButton rb_card_balance;

    /**
     * Order passed in as the Serializable extra "bookingOrderBean"; its ID goes to both pay
     * endpoints, and initView dereferences it at once, so callers must always supply it.
     */
    private BookingOrderBean bookingOrderBean;
    /**
     * Points balance as the server's string, or null until initData's callback sets it; pay()
     * reads null as "not loaded yet".
     */
    private String lINTEGAR;
    /**
     * Amount from the "amt" extra; it is shown in both amount views and passed on to the success
     * screen.
     */
    private String amt;
    private TextView mTvAmt;
    private TextView mTvPrice;
    private ImageView mBack;
    private TextView text;
    /**
     * 0 (also the default when the extra is absent) selects wx/andoroidmallpay; any other value
     * selects app/andoroidOrderpay.
     */
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        bookingOrderBean = (BookingOrderBean) getIntent().getSerializableExtra("bookingOrderBean");
        Log.e("ID", bookingOrderBean.getID());
        amt = getIntent().getStringExtra("amt");
        type = getIntent().getIntExtra("type",0);
        // The view fields must be bound here before the setText calls below, or mTvAmt and
        // mTvPrice would still be null.
        initView();
        mTvAmt.setText(amt);
        mTvPrice.setText(amt);
        initData();
    }

    @Override
    protected void initData() {
        // The stored token doubles as the user ID sent to the lookup endpoint.
        String uId = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.post(InfoUtils.getURL() + "wx/findByUserNameAndMessage")
                .params("ID", uId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        InforBean inforBean = new Gson().fromJson(s, InforBean.class);
                        // When the reply has no userX, lINTEGAR stays null, so each pay tap shows
                        // the waiting toast and requests the balance again.
                        if (inforBean.getUserX() == null) return;
                        lINTEGAR = inforBean.getUserX().getlINTEGAR();
                        text.setText("消费积分余额("+inforBean.getUserX().getlINTEGAR()+")");

                    }
                });
    }


    private void pay() {
        Log.e("SFDSFSF", mTvAmt.getText().toString());
        // Checks run in order: balance loaded, balance sufficient, then endpoint by type.
        if (lINTEGAR == null) {
            ToastUtils.showShort("积分余额获取中，请稍后再试");
            // Re-requests the balance so that a later tap can go through.
            initData();
            return;
        }
        // Compared as doubles and rejected only when strictly smaller: a balance of "120" against
        // "150" fails, while "150" against "150" passes.
        if (Double.valueOf(lINTEGAR) < Double.valueOf(mTvAmt.getText().toString())) {
            ToastUtils.showShort("积分不足");
            return;
        }
        if (type==0) {
            andoroidmallpay();
        }else {
            andoroidmall1pay();
        }
    }

    /**
     * GET app/andoroidOrderpay with the token as header and MEMBER_ID, the order ID, payState "4"
     * and MALL_TYPE "1"; apart from the path it matches andoroidmallpay.
     */
    private void andoroidmall1pay() {
        Log.e("ID", bookingOrderBean.getID());
        OkGo.get(InfoUtils.getURL() + "app/andoroidOrderpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", bookingOrderBean.getID())
                .params("payState", "4")
                .params("MALL_TYPE", "1")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        BookingOrderBean orderBean = new Gson().fromJson(s, BookingOrderBean.class);
                        // Flag "0" means paid; any other flag shows the server's msg and leaves
                        // the user on this screen.
                        if ("0".equals(orderBean.getFlag())) {
                            Intent intent = new Intent(IntegralShopingPayActivity.this, IntegralPaySuccessActivity.class);
                            intent.putExtra("amt", amt);
                            startActivity(intent);
                        } else {
                            Toast.makeText(IntegralShopingPayActivity.this, orderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(IntegralShopingPayActivity.this, "支付请求失败，请稍后查看订单状态", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same request and reply handling as andoroidmall1pay, sent to wx/andoroidmallpay; used when
     * type is 0.
     */
    private void andoroidmallpay() {
        Log.e("ID", bookingOrderBean.getID());
        OkGo.get(InfoUtils.getURL() + "wx/andoroidmallpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", bookingOrderBean.getID())
                .params("payState", "4")
                .params("MALL_TYPE", "1")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        BookingOrderBean orderBean = new Gson().fromJson(s, BookingOrderBean.class);
                        if ("0".equals(orderBean.getFlag())) {
                            Intent intent = new Intent(IntegralShopingPayActivity.this, IntegralPaySuccessActivity.class);
                            intent.putExtra("amt", amt);
                            startActivity(intent);
                        } else {
                            Toast.makeText(IntegralShopingPayActivity.this, orderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(IntegralShopingPayActivity.this, "支付请求失败，请稍后查看订单状态", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initView() {
        rb_card_balance = (RadioButton) findViewById(R.id.rb_card_balance);
        mTvAmt = (TextView) findViewById(R.id.mTvAmt);
        text = (TextView) findViewById(R.id.text);
        mTvPrice = (TextView) findViewById(R.id.mTvPrice);
        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Throttles pay taps: with taps at 0 ms and 2000 ms the second is rejected (2000
                // is not > 3000), while a tap at 3500 ms is accepted; only accepted taps move
                // mLastClickTime.
                long currentTime = System.currentTimeMillis();
                if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    pay();
                } else {
                    Toast.makeText(IntegralShopingPayActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBack = (ImageView)findViewById(R.id.iv_back);
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back icon asks for confirmation through the popup instead of closing the
                    // screen.
                    new XPopup.Builder(IntegralShopingPayActivity.this)
                            .asCustom(new TuiKuanPopup(IntegralShopingPayActivity.this))
                            .show();

                }
            });

    }
    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
        //拦截事件
        new XPopup.Builder(this)
                .asCustom(new TuiKuanPopup(IntegralShopingPayActivity.this))
                .show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the popup and skips the superclass handling; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            new XPopup.Builder(IntegralShopingPayActivity.this)
                    .asCustom(new TuiKuanPopup(IntegralShopingPayActivity.this))
                    .show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Time of the last accepted pay tap; it starts at 0, so the first tap always passes.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 3000L; // # milliseconds, desired time passed between two consecutive clicks

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shoping_payin;
    }
    /**
     * Centered XPopup on layout shouyingtaipop: button leaves for the points order list and closes
     * the pay screen, and button2 only dismisses the popup.
     */
    public class TuiKuanPopup extends CenterPopupView {
        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000L; // # milliseconds, desired time passed between two consecutive clicks
        public TuiKuanPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }
        Context context;
        @Override
        protected void onCreate() {
            super.onCreate();

            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity and finish here resolve to the enclosing activity, so the pay
                    // screen closes after the order list opens.
                    startActivity(IntegralOrderListActivity.class);
                    finish();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TuiKuanPopup.this.dismiss();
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }


    }
}
