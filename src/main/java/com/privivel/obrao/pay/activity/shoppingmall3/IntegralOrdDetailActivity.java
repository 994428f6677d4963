/*
 * Shows one points-mall order and lets the user act on it according to the "type" extra: 1 pending
 * payment with a countdown, 2 awaiting shipment, 3 awaiting receipt, 4 completed. initView reads
 * the order, the total and the store name from the intent. It switches section visibility and
 * labels by type, fills the address and the goods list, and wires the buttons. Payment opens
 * IntegralShopingPayActivity; confirming receipt or cancelling posts a new ORDER_STATE. On
 * success, like the type-1 timer running out, it returns RESULT_OK with "yyy" = 1 and finishes.
 * onDestroy cancels the timer.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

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
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.OrderBean;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.MapUtil;
import com.privivel.obrao.pay.utils.RefreshListener;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.view.ColourLineView;
import com.privivel.obrao.pay.utils.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralOrdDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.daojishi)
    RelativeLayout daojishi;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.mTvbianhao)
    TextView mTvbianhao;
    @BindView(R.id.mTvMoney)
    TextView mTvMoney;
    @BindView(R.id.paytime)
    TextView paytime;
    @BindView(R.id.mBtnPay)
    Button mBtnPay;
    @BindView(R.id.mListView)
    MyListView mListView;
    @BindView(R.id.quxiao)
    Button quxiao;
    @BindView(R.id.dd)
    TextView dd;
    @BindView(R.id.fukuan)
    TextView fukuan;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.re0)
    RelativeLayout re0;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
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
    @BindView(R.id.rl_layout1)
    ConstraintLayout rl_layout1;
    @BindView(R.id.line1)
    ColourLineView line1;
    /**
     * Adapter over GoodsBean, the order's goods rebuilt as shopping-cart beans so
     * ShopCarGoodAdapter3 can display them.
     */
    ShopCarGoodAdapter3 adapter;
    List<ShopCarBean.VarListBean.GoodsBean> GoodsBean;
    /**
     * Order stage from the "type" extra; 0 when missing, which matches none of the branches below,
     * so only the shared fields are filled.
     */
    int type;
    OrderBean.VarList varList;
    Double order_total_amount;
    String StroresName;
    /**
     * Created only for type 1, so it stays null for the other stages.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // varList must be present, because almost every line below dereferences it.
        varList = (OrderBean.VarList) getIntent().getSerializableExtra("VarList");
        type = getIntent().getIntExtra("type", 0);
        // The default is 0, which is shown as "0.0" in both amount fields.
        order_total_amount = getIntent().getDoubleExtra("order_total_amount", 0);
        StroresName = getIntent().getStringExtra("StroresName");
        if (type == 1) {
            dd.setVisibility(View.VISIBLE);
            pay1.setVisibility(View.GONE);
            pay2.setVisibility(View.GONE);
            // The payment window is one hour (3,600,000 ms), less the value DateUtil.minDate
            // returns for the order's placing date.
            Long day = 60 * 60 * 1000L;
            Long aLong = day - DateUtil.minDate(varList.getPLACE_ORDER_DATE());
            Log.e("TI", aLong + "");
            countDownTimer = new CountDownTimer(aLong, 1 * 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!IntegralOrdDetailActivity.this.isFinishing()) {
                        // millisUntilFinished is split into 86,400,000 ms and 3,600,000 ms units
                        // and then minutes and seconds; only minutes and seconds are shown.
                        // Example: 1,234,000 ms gives 0 and 0 for the first two, then 20 minutes
                        // and 34 seconds, shown as "剩余时间:20分钟34秒".
                        long minute1 = millisUntilFinished / 86400000;
                        long surplus = millisUntilFinished - (minute1 * 86400000);
                        long hour1 = surplus / 3600000;
                        surplus = surplus - (hour1 * 3600000);
                        long minute = surplus / 60000;
                        surplus = surplus - (minute * 60000);
                        long second = surplus / 1000;
                        dd.setText("剩余时间:" + minute + "分钟" + second + "秒");
                    }
                }

                @Override
                public void onFinish() {//计时完毕时触发
                    // When the window runs out the caller receives RESULT_OK with "yyy" = 1, and
                    // this screen closes.
                    Intent intent = getIntent();
                    intent.putExtra("yyy", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        } else if (type == 2) {
            fukuan.setText("消费积分");
            re.setVisibility(View.VISIBLE);
            pay1.setVisibility(View.VISIBLE);
            dd.setVisibility(View.GONE);
            pay2.setVisibility(View.GONE);
            paytime.setText(varList.getPAY_DATE());
            zhuangtai.setText("待发货");
            mBtnPay.setVisibility(View.GONE);
            quxiao.setVisibility(View.GONE);
        } else if (type == 3) {
            fukuan.setText("消费积分");
            paytime.setText(varList.getPAY_DATE());
            paytime1.setText(varList.getDELIVERY_DATE());
            // IS_NOT_COUPONS of the first item decides whether courier details are shown, so
            // shopMsg must hold at least one entry. When it is "1", the courier name and tracking
            // number are shown; otherwise the whole delivery block is hidden.
            if (varList.getShopMsg().get(0).getIS_NOT_COUPONS().equals("1")) {
                kauidi.setText(varList.getMETHOD_NAME() + varList.getMETHOD_NUMBER());
            } else {
                kauidi.setVisibility(View.GONE);
                re0.setVisibility(View.GONE);
                rl_layout1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
            // Tapping the courier line copies only the tracking number to the clipboard, and only
            // when the same flag is "1".
            kauidi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (varList.getShopMsg().get(0).getIS_NOT_COUPONS().equals("1")) {
                        copy(varList.getMETHOD_NUMBER());
                        ToastUtils.showShort("复制成功");
                    }
                }
            });
            re.setVisibility(View.VISIBLE);
            pay2.setVisibility(View.VISIBLE);
            dd.setVisibility(View.GONE);
            pay1.setVisibility(View.VISIBLE);
            zhuangtai.setText("待收货");
            quxiao.setVisibility(View.GONE);
            mBtnPay.setText("确认收货");
        } else if (type == 4) {
            fukuan.setText("消费积分");
            re.setVisibility(View.VISIBLE);
            pay3.setVisibility(View.VISIBLE);
            paytime3.setText(varList.getENTER_DATE());
            paytime.setText(varList.getPAY_DATE());
            paytime1.setText(varList.getDELIVERY_DATE());
            if (varList.getShopMsg().get(0).getIS_NOT_COUPONS().equals("1")) {
                kauidi.setText(varList.getMETHOD_NAME() + varList.getMETHOD_NUMBER());
                pay2.setVisibility(View.VISIBLE);
            } else {
                kauidi.setVisibility(View.GONE);
                re0.setVisibility(View.GONE);
                pay2.setVisibility(View.GONE);
                rl_layout1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
            kauidi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (varList.getShopMsg().get(0).getIS_NOT_COUPONS().equals("1")) {
                        copy(varList.getMETHOD_NUMBER());
                        ToastUtils.showShort("复制成功");
                    }
                }
            });
            dd.setVisibility(View.GONE);
            pay1.setVisibility(View.VISIBLE);
            zhuangtai.setText("已完成");
            quxiao.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
        }
        // The address, consignee and masked phone are filled only for orders whose first item has
        // IS_NOT_COUPONS "1"; otherwise the views keep their layout text.
        if (varList.getShopMsg().get(0).getIS_NOT_COUPONS().equals("1")) {
            tv_address.setText(varList.getADDRESS());
            tv_name.setText(varList.getCONSIGNEE_NAME());
            tv_phone.setText(MapUtil.replaceString(varList.getPHONE()));
        }
        mTvMoney.setText(order_total_amount + "");
        jine.setText(order_total_amount + "");
        mTvbianhao.setText(varList.getCODING());
        time.setText(varList.getPLACE_ORDER_DATE());
        GoodsBean = new ArrayList<>();
        // Each shopMsg entry is copied field by field into a new cart bean; the order of entries
        // is kept.
        for (int i = 0; i < varList.getShopMsg().size(); i++) {
            ShopCarBean.VarListBean.GoodsBean goodsBean = new ShopCarBean.VarListBean.GoodsBean();
            goodsBean.setGoodsName(varList.getShopMsg().get(i).getGoodsName());
            goodsBean.setGoodsName1(varList.getShopMsg().get(i).getSPECIF_NAME());
            goodsBean.setGOODS_IMAGE(varList.getShopMsg().get(i).getGoodsImages());
            goodsBean.setSHOPPING_NUMBER(varList.getShopMsg().get(i).getSHOP_NUMBER());
            goodsBean.setSCORE_PRICE(varList.getShopMsg().get(i).getSCORE_PRICE());
            GoodsBean.add(goodsBean);
            Log.e("yyyy", varList.getShopMsg().get(i).getSCORE_PRICE());
        }
        Log.e("kkkkk", varList.getSHOP_STATE() + "");
        adapter = new ShopCarGoodAdapter3(GoodsBean, this, false, StroresName, varList.getSHOP_STATE());
        // The adapter's refresh callback is given an empty listener, so nothing is reloaded when
        // it fires.
        adapter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        mListView.setAdapter(adapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For type 1, opens payment with only the order ID set on the booking bean and the order's
        // total score price as "amt". For type 3, posts ORDER_STATE 4. Other types do nothing.
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    BookingOrderBean bookingOrderBean = new BookingOrderBean();
                    bookingOrderBean.setID(varList.getID());
                    Intent intent = new Intent(IntegralOrdDetailActivity.this, IntegralShopingPayActivity.class);
                    intent.putExtra("bookingOrderBean", bookingOrderBean);
                    intent.putExtra("type", 1);
                    intent.putExtra("amt", String.valueOf(varList.getsCORE_HJPRICE()));
                    startActivity(intent);
                } else if (type == 3) {
                    ((PostRequest) OkGo.post(InfoUtils.getURL() + "wx/updateOrderState").
                            params("ID", varList.getID())
                            .params("ORDER_STATE", "4"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // Only a "result" equal to "success" closes the screen;
                                        // optString returns an empty string when the key is
                                        // missing, which counts as a failure.
                                        if (jsonObject.optString("result").equals("success")) {
                                            Intent intent = getIntent();
                                            intent.putExtra("yyy", 1);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                            ToastUtils.showShort("确认收货成功");
                                        } else {
                                            ToastUtils.showShort("确认收货失败");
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
                }


            }
        });
        // Cancelling is only sent for type 1, as ORDER_STATE 3. Any other type shows a "don't
        // click repeatedly" toast instead, although types 2, 3 and 4 hide this button.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    ((PostRequest) OkGo.post(InfoUtils.getURL() + "wx/updateOrderState").
                            params("ID", varList.getID())
                            .params("ORDER_STATE", "3"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s", s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        if (jsonObject.optString("result").equals("success")) {
                                            Intent intent = getIntent();
                                            intent.putExtra("yyy", 1);
                                            setResult(RESULT_OK, intent);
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
                } else {
                    Toast.makeText(IntegralOrdDetailActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 3000L;

    /**
     * Places the string on the system clipboard as plain text with a null label.
     */
    private void copy(String s) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, s);
        cm.setPrimaryClip(mClipData);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_integral_ord_detail;
    }

    /**
     * Cancelling stops onTick and onFinish from running after the activity is destroyed; the null
     * check covers every type except 1, where no timer was created.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
