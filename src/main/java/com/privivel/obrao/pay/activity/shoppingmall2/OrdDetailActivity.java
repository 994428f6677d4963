/*
 * Shows one shop order's details and lets the user act on it according to the status code passed
 * in the launching intent. initView reads the serialized order, the type, the total amount and the
 * store name from the intent, toggles the status-specific panels, then fills the shared address,
 * amount and goods-list views. Both buttons dispatch on the same type field: the pay button opens
 * ShopingPayActivity or confirms receipt, and the other button cancels or requests a refund
 * through OkGo POSTs. Each successful change, and the end of the unpaid countdown, returns
 * RESULT_OK with extra "yyy" = 1 and finishes, while onDestroy cancels the countdown timer so it
 * stops with the screen.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.adapter.ShopCarGoodAdapter2;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.OrderBean;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.MapUtil;
import com.privivel.obrao.pay.utils.RefreshListener;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.view.ColourLineView;
import com.privivel.obrao.pay.utils.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrdDetailActivity extends BaseActivity {




    /**
     * Adapter over GoodsBean, built once at the end of initView; its refresh listener is left
     * empty, so nothing here reacts to its refreshes.
     */
    ShopCarGoodAdapter2 adapter;
    /**
     * Goods rows converted from varList's shop messages into the cart bean type that
     * ShopCarGoodAdapter2 takes.
     */
    List<ShopCarBean.VarListBean.GoodsBean> GoodsBean;
    //1待付款  2待发货，3待收货，4已完成
    int type;
    /**
     * Order total from the intent; 0.0 when the extra is absent. Written to both mTvMoney and jine
     * through String.valueOf, so 12.5 shows as "12.5".
     */
    Double order_total_amount;

    /**
     * Store name from the intent, passed through to the adapter only; null if the extra is
     * missing.
     */
    String StroresName;

    /**
     * The order shown. It must be present: initView dereferences it unconditionally after the
     * status branches, so a missing "VarList" extra throws a NullPointerException.
     */
    OrderBean.VarList varList;
    /**
     * View fields are assigned by ButterKnife.bind in initView through
     * OrdDetailActivity_ViewBinding and must not be used before that call.
     */
    @BindView(R.id.mListView)
    MyListView mListView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.mTvMoney)
    TextView mTvMoney;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.mTvbianhao)
    TextView mTvbianhao;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.quxiao)
    Button quxiao;
    @BindView(R.id.mBtnPay)
    Button mBtnPay;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.dd)
    TextView dd;
    @BindView(R.id.daojishi)
    RelativeLayout daojishi;

    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.fukuan)
    TextView fukuan;
    @BindView(R.id.paytime)
    TextView paytime;
    @BindView(R.id.pay1)
    LinearLayout pay1;
    @BindView(R.id.pay2)
    LinearLayout pay2;
    @BindView(R.id.pay3)
    LinearLayout pay3;
    @BindView(R.id.paytime1)
    TextView paytime1;
    @BindView(R.id.paytime3)
    TextView paytime3;
    @BindView(R.id.kauidi)
    TextView kauidi;
    @BindView(R.id.xiadan)
    TextView xiadan;
    @BindView(R.id.rl_layout1)
    ConstraintLayout rl_layout1;
    @BindView(R.id.line1)
    ColourLineView line1;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    protected int setLayoutContent() {
        // Layout that holds every view bound below; each bound id must exist in it or binding
        // fails.
        return R.layout.activity_ord_detail;
    }

    /**
     * Nothing is loaded here; all order data comes from intent extras read in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any view field is touched, since it fills every @BindView field from the
        // layout.
        ButterKnife.bind(this);

        varList = (OrderBean.VarList) getIntent().getSerializableExtra("VarList");

        // Defaults to 0 when missing, which matches no status branch below, so only the shared
        // views get filled.
        type = getIntent().getIntExtra("type", 0);
        order_total_amount = getIntent().getDoubleExtra("order_total_amount", 0.0);
        StroresName = getIntent().getStringExtra("StroresName");

        // Unpaid order: shows the countdown text dd, hides pay1 and pay2 and starts a timer that
        // closes the screen when it runs out.
        if (type == 1) {
            Log.e("sss", varList.getPLACE_ORDER_DATE());
            dd.setVisibility(View.VISIBLE);
            pay1.setVisibility(View.GONE);
            pay2.setVisibility(View.GONE);

            // Timer length is one hour in milliseconds (3,600,000) minus what DateUtil.minDate
            // returns for the order date; for example a result of 600,000 gives a 3,000,000 ms
            // timer ticking once a second.
            Long l = 1000L * 60 * 60 - DateUtil.minDate(varList.getPLACE_ORDER_DATE());
            Log.e("TI", l + "");
            countDownTimer = new CountDownTimer(l, 1000) {
                @Override
                //millisUntilFinished毫秒数
                public void onTick(long millisUntilFinished) {
                    // Skips text updates once the activity is finishing, so nothing is written to
                    // a closing screen.
                    if (!isFinishing()) {
                        // Splits the remaining time by subtracting each larger unit before
                        // dividing; for example 754,321 ms gives 0 days, 0 hours, 12 min (754,321
                        // / 60,000) and 34 s ((754,321 − 720,000) / 1000).
                        long days = millisUntilFinished / (24 * 60 * 60 * 1000);//天数
                        long hours = (millisUntilFinished - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//小时
                        long min = (millisUntilFinished - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);//分钟
                        long s = (millisUntilFinished - (days * (24 * 60 * 60 * 1000) + hours * (60 * 60 * 1000) + min * (60 * 1000))) / 1000;
                        // Only minutes and seconds go into the text; the example above reads
                        // 剩余时间:12分钟34秒.
                        dd.setText("剩余时间:" + min + "分钟" + s + "秒");
                    }

                }
                //倒计时走完回调

                @Override
                public void onFinish() {
                    // Reuses the launch intent as result data with "yyy" = 1, the same result
                    // shape the successful network actions below return.
                    Intent mIntent = getIntent();
                    mIntent.putExtra("yyy", 1);
                    OrdDetailActivity.this.setResult(RESULT_OK, mIntent);
                    finish();

                }
            }.start();
        } else if (type == 2) {
            // Awaiting shipment. SHOP_STATE codes "0" to "3" map to the four payment-method
            // labels; any other code leaves fukuan with its layout text.
            if (varList.getSHOP_STATE().equals("0")) {
                fukuan.setText("微信");
            } else if (varList.getSHOP_STATE().equals("1")) {
                fukuan.setText("支付宝");
            } else if (varList.getSHOP_STATE().equals("2")) {
                fukuan.setText("一卡通余额");
            } else if (varList.getSHOP_STATE().equals("3")) {
                fukuan.setText("一卡通积分");
            }

            // IS_NOT_TJ "0" hides daojishi; any other value shows re and pay1 and hides dd and
            // pay2.
            if (varList.getIS_NOT_TJ().equals("0")) {
                daojishi.setVisibility(View.GONE);
            } else {
                re.setVisibility(View.VISIBLE);
                pay1.setVisibility(View.VISIBLE);
                dd.setVisibility(View.GONE);
                pay2.setVisibility(View.GONE);
            }

            paytime.setText(varList.getPAY_DATE());
            zhuangtai.setText("待发货");
            // In this state the pay button is hidden and the cancel button becomes the refund
            // button handled in the quxiao listener.
            mBtnPay.setVisibility(View.GONE);
            quxiao.setText("申请退款");

        } else if (type == 3) {
            // Awaiting receipt: same payment-label mapping as above.
            if (varList.getSHOP_STATE().equals("0")) {
                fukuan.setText("微信");
            } else if (varList.getSHOP_STATE().equals("1")) {
                fukuan.setText("支付宝");
            } else if (varList.getSHOP_STATE().equals("2")) {
                fukuan.setText("一卡通余额");
            } else if (varList.getSHOP_STATE().equals("3")) {
                fukuan.setText("一卡通积分");
            }

            paytime.setText(varList.getPAY_DATE());
            paytime1.setText(varList.getDELIVERY_DATE());
            // Courier name and number are joined with no separator; tapping the text copies only
            // the number.
            kauidi.setText(varList.getMETHOD_NAME()+varList.getMETHOD_NUMBER());
            kauidi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(varList.getMETHOD_NUMBER());
                    ToastUtils.showShort("复制成功");
                }
            });
            // Both pay rows are shown here unless IS_NOT_TJ is "0"; the address check further down
            // can still hide pay2.
            if (varList.getIS_NOT_TJ().equals("0")) {
                daojishi.setVisibility(View.GONE);
            } else {
                re.setVisibility(View.VISIBLE);
                pay2.setVisibility(View.VISIBLE);
                dd.setVisibility(View.GONE);
                pay1.setVisibility(View.VISIBLE);
            }
            zhuangtai.setText("待收货");
            quxiao.setVisibility(View.GONE);
            // Relabels the pay button; its click for type 3 posts the confirm-receipt request.
            mBtnPay.setText("确认收货");
        } else if (type == 4) {
            // Completed: same payment-label mapping as above.
            if (varList.getSHOP_STATE().equals("0")) {
                fukuan.setText("微信");
            } else if (varList.getSHOP_STATE().equals("1")) {
                fukuan.setText("支付宝");
            } else if (varList.getSHOP_STATE().equals("2")) {
                fukuan.setText("一卡通余额");
            } else if (varList.getSHOP_STATE().equals("3")) {
                fukuan.setText("一卡通积分");
            }

            // IS_NOT_TJ "0" hides daojishi; any other value makes re and pay3 visible.
            if (varList.getIS_NOT_TJ().equals("0")) {

                daojishi.setVisibility(View.GONE);
            } else {

                re.setVisibility(View.VISIBLE);

                pay3.setVisibility(View.VISIBLE);
            }
            paytime3.setText(varList.getENTER_DATE());
            paytime.setText(varList.getPAY_DATE());
            paytime1.setText(varList.getDELIVERY_DATE());
            kauidi.setText(varList.getMETHOD_NAME()+varList.getMETHOD_NUMBER());
            kauidi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(varList.getMETHOD_NUMBER());
                    ToastUtils.showShort("复制成功");
                }
            });
            // Here pay1 and pay2 are shown whatever IS_NOT_TJ holds, and both action buttons are
            // hidden, so a completed order offers no action.
            dd.setVisibility(View.GONE);
            pay2.setVisibility(View.VISIBLE);
            pay1.setVisibility(View.VISIBLE);
            zhuangtai.setText("已完成");

            quxiao.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);

        }

        // Compares with the literal text "null", not a null reference. On a match the address
        // block, its divider and pay2 are hidden; this runs after the status branches, so it
        // overrides any pay2 shown there.
        if (varList.getADDRESS().equals("null")) {
            rl_layout1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            re1.setVisibility(View.GONE);
            pay2.setVisibility(View.GONE);
        } else {
            tv_address.setText(varList.getADDRESS());
            tv_name.setText(varList.getCONSIGNEE_NAME());
            // The phone number is passed through MapUtil.replaceString before display.
            tv_phone.setText(MapUtil.replaceString(varList.getPHONE()));
        }
        mTvMoney.setText(String.valueOf(order_total_amount));
        jine.setText(String.valueOf(order_total_amount));
        // Shown for every status: order code and placement date.
        mTvbianhao.setText(varList.getCODING());
        time.setText(varList.getPLACE_ORDER_DATE());


        // Rebuilt on each initView; an empty shop-message list leaves the adapter with no rows.
        GoodsBean=new ArrayList<>();
        for (int i = 0; i < varList.getShopMsg().size(); i++) {
            // Field mapping: SPECIF_NAME goes into GoodsName1, goodsImages into GOODS_IMAGE and
            // SHOP_NUMBER into SHOPPING_NUMBER; the name and the three prices copy across
            // directly.
            ShopCarBean.VarListBean.GoodsBean goodsBean = new ShopCarBean.VarListBean.GoodsBean();
            goodsBean.setGoodsName(varList.getShopMsg().get(i).getGoodsName());
            goodsBean.setGoodsName1(varList.getShopMsg().get(i).getSPECIF_NAME());


            goodsBean.setMARKET_PRICE(varList.getShopMsg().get(i).getMARKET_PRICE());

            goodsBean.setGOODS_IMAGE(varList.getShopMsg().get(i).getGoodsImages());
            goodsBean.setSHOPPING_NUMBER(varList.getShopMsg().get(i).getSHOP_NUMBER());
            goodsBean.setMEMBER_PRICE(varList.getShopMsg().get(i).getMEMBER_PRICE());
            goodsBean.setNTEGRAL_PRICE(varList.getShopMsg().get(i).getNTEGRAL_PRICE());
            GoodsBean.add(goodsBean);

        }
        Log.e("kkkkk", varList.getSHOP_STATE()+"");
        // Passes the store name and the SHOP_STATE payment code along with the rows.
        adapter = new ShopCarGoodAdapter2(GoodsBean, this, false, StroresName,varList.getSHOP_STATE());
        //设置刷新监听
        adapter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        //给ListView绑定adapter
        mListView.setAdapter(adapter);
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller gets RESULT_CANCELED and no
                // "yyy" flag.
                finish();
            }
        });


        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the payment screen and type 3 confirms receipt; clicks for other
                // types do nothing.
                if (type == 1) {
                    BookingOrderBean bookingOrderBean = new BookingOrderBean();
                    // Only the order ID is set on the booking bean handed to ShopingPayActivity.
                    bookingOrderBean.setID(varList.getID());
                    Intent intent = new Intent(OrdDetailActivity.this, ShopingPayActivity.class);
                    intent.putExtra("bookingOrderBean", bookingOrderBean);
                    intent.putExtra("type", 1);

                    // Order matters: when both flags are "0", the second put overwrites type1 with
                    // 1; when neither is "0", no type1 extra is sent.
                    if (varList.getIS_NOT_PACKAGE().equals("0")) {
                        intent.putExtra("type1", 0);
                    }
                    if (varList.getIS_NOT_TJ().equals("0")) {
                        intent.putExtra("type1", 1);
                    }
                    // Market, points and member totals of the order go to the payment screen as
                    // separate extras.
                    intent.putExtra("amt", varList.getMARKET_HJPRICE());

                    intent.putExtra("NTEGRAL_PRICE", varList.getNTEGRAL_HJPRICE());
                    intent.putExtra("MEMBER_PRICE", varList.getMEMBER_HJPRICE());


                    // This screen stays open after starting payment; it is not finished here.
                    OrdDetailActivity.this.startActivity(intent);
                } else if (type == 3) {
                    // Confirming receipt sends ORDER_STATE "4", the state the list shows as done.
                    OkGo.<String>post(InfoUtils.getURL() + "wx/updateOrderState")
                            .params("ID",varList.getID())
                            .params("ORDER_STATE", "4")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        // The body must be JSON with a "result" field; only
                                        // "success" returns the "yyy" result and closes the
                                        // screen, any other value shows a failure toast and keeps
                                        // it open.
                                        JSONObject jsonObject = new JSONObject(s);
                                        if (jsonObject.optString("result").equals("success")) {
                                            Intent mIntent = getIntent();
                                            mIntent.putExtra("yyy", 1);
                                            OrdDetailActivity.this.setResult(RESULT_OK, mIntent);
                                            finish();
                                            ToastUtils.showShort("确认收货成功");
                                        } else {
                                            ToastUtils.showShort("确认收货失败");

                                        }
                                    } catch (JSONException e) {
                                        // Malformed JSON is only logged, so the user sees no
                                        // toast.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Network errors go to the base callback only; no toast or
                                    // result is set here.
                                    super.onError(call, response, e);
                                }
                            });
                }

            }
        });

        /*
         *防止重复点击
         */
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 cancels the unpaid order and type 2 requests a refund; clicks for other
                // types do nothing.
                if (type == 1) {
                    // Cancelling uses the same endpoint with ORDER_STATE "3".
                    OkGo.<String>post(InfoUtils.getURL() + "wx/updateOrderState")
                            .params("ID", varList.getID())
                            .params("ORDER_STATE", "3")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // Same success check as confirm receipt: "success" returns
                                        // the "yyy" result and finishes.
                                        if (jsonObject.optString("result").equals("success")) {
                                            Intent mIntent = getIntent();
                                            mIntent.putExtra("yyy", 1);
                                            OrdDetailActivity.this.setResult(RESULT_OK, mIntent);
                                            finish();
                                            ToastUtils.showShort("取消订单成功");
                                        } else {
                                            ToastUtils.showShort("取消订单失败");

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                }
                            });

                } else if (type == 2) {
                    // A refund click goes through only if more than TIME_INTERVAL (3000 ms) has
                    // passed since the last sent request. With mLastClickTime starting at 0 the
                    // first click passes; clicks at t and t+2000 send once and toast on the
                    // second, and a click at t+3500 sends again.
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        // This endpoint sends the stored token as a header and names the order
                        // parameter ORDER_ID, unlike the state updates.
                        OkGo.<String>post(InfoUtils.getURL() + "app/mallrefundapplication")
                                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                                .params("ORDER_ID", varList.getID())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("s", s);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            if (jsonObject.optString("result").equals("success")) {
                                                Intent mIntent = getIntent();
                                                mIntent.putExtra("yyy", 1);
                                                OrdDetailActivity.this.setResult(RESULT_OK, mIntent);
                                                finish();
                                                ToastUtils.showShort("退款申请成功");
                                            } else {

                                                ToastUtils.showShort("退款申请失败");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                    }
                                });
                    } else {
                        Toast.makeText(OrdDetailActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });


    }
    /**
     * Puts text on the system clipboard as a plain-text clip with no label, replacing the current
     * primary clip.
     */
    private void copy(String text) {
        ClipboardManager smanager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mclipData = ClipData.newPlainText(null, text);
        smanager.setPrimaryClip(mclipData);
    }
    /**
     * Time of the last refund request sent, in epoch milliseconds; updated only when a request
     * actually goes out.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap between refund requests, in milliseconds.
     */
    public static final long TIME_INTERVAL = 3000L;

    /**
     * Created only for type 1 orders and null otherwise, hence the null check in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling setResult and finish on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
