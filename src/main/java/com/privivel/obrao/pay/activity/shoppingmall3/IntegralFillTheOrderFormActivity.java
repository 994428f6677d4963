/*
 * Shows the checkout form for a single mall item and creates a booking order for it on the server.
 * The product, its detail record, the starting quantity and, for items where IS_NOT_COUPONS is
 * "1", a delivery address all arrive as Intent extras in initView(Bundle). When IS_NOT_COUPONS is
 * "0", the address section is hidden and the order is sent without address fields. The quantity
 * string mTvNum1 is shared state: editNum changes it and redraws the totals, and pay() reads it
 * when building the order. A successful server reply hands the booking result and the displayed
 * amount to IntegralShopingPayActivity and closes this screen.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestAddressActivity;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.AllAddressBean;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.view.ColourLineView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralFillTheOrderFormActivity extends BaseActivity {

    /**
     * Minimum gap in milliseconds between accepted pay clicks; a click is accepted only when more
     * than this has passed since the last accepted one.
     */
    public static final long TIME_INTERVAL = 3000L;
    private ImageView mBack;
    private RelativeLayout mAddress;

    /**
     * Starts at 0, so the first click always passes, because the current epoch time far exceeds
     * 3000.
     */
    private long mLastClickTime = 0;
    private TextView tv_amount;
    private TextView mTvMoney;
    private TextView mTvNum;
    private TextView tv_pay_price;
    Button mBtnPay;

    private TextView mTvAddress;
    private TextView mTvName;
    private TextView mTvPhone;
    /**
     * Quantity kept as a decimal string; editNum and the total calculations parse it with
     * Integer.parseInt, so a non-numeric extra throws NumberFormatException.
     */
    String mTvNum1;
    GoodsDetailBean.ListAllBean listAllBean;
    GoodsDetailBean goodsDetailBean;

    /**
     * Only assigned when IS_NOT_COUPONS is "1"; otherwise it stays null and is never read.
     */
    AddressBean.PdBean pdBean;
    RelativeLayout rl_layout1;
    ColourLineView line1;
    RelativeLayout re;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //上个界面的参数
        mTvNum1 = getIntent().getStringExtra("mTvNum");
        listAllBean = (GoodsDetailBean.ListAllBean) getIntent().getSerializableExtra("ListAllBean");
        goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("goodsDetailBean");
        // Compared with equals on the getter result, so a null IS_NOT_COUPONS throws here before
        // any view is bound.
        if (goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("1")){
            pdBean = (AddressBean.PdBean) getIntent().getSerializableExtra("pdBean");
        }
        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curClickTime = System.currentTimeMillis();
                // Example: accepted click at t=10000, next at t=12500 gives 2500, not above 3000,
                // so the toast shows and mLastClickTime keeps 10000; a click at t=13001 is
                // accepted.
                if ((curClickTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = curClickTime;
                    pay();
                } else {
                    Toast.makeText(IntegralFillTheOrderFormActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.bt_add).setOnClickListener(v -> {
            editNum(false);
        });
        findViewById(R.id.bt_sub).setOnClickListener(v -> {
            editNum(true);
        });
        rl_layout1 = findViewById(R.id.rl_layout1);
        line1 = findViewById(R.id.line1);
        re = findViewById(R.id.re);

        mBtnPay = (Button) findViewById(R.id.mBtnPay);
        //积分商品
        if (goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("0")){
            rl_layout1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            re.setVisibility(View.GONE);
            mBtnPay.setText("立即兑换");
        }
        mTvNum = (TextView) findViewById(R.id.mTvNum);
        mTvNum.setText("x"+mTvNum1);

        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        mTvMoney = (TextView) findViewById(R.id.mTvMoney);
        tv_pay_price = (TextView) findViewById(R.id.tv_pay_price);
        ImageView iv_goods_pic = (ImageView) findViewById(R.id.iv_goods_pic);
        //商品名称
        TextView tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        TextView tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        TextView tv_goods_specifications = (TextView) findViewById(R.id.tv_goods_specifications);

        tv_goods_name.setText(listAllBean.getGOODS_NAME());
        tv_goods_price.setText(listAllBean.getSCORE_PRICE());
        tv_goods_specifications.setText(listAllBean.getGOODS_NAME());




        //图片
        Glide.with(this).load(listAllBean.getGOODS_IMAGE()).into(iv_goods_pic);
        //商品总金额
        tv_amount.setText(""+Double.valueOf(listAllBean.getSCORE_PRICE()) * Integer.parseInt(mTvNum1));
        // The three totals use the same product of SCORE_PRICE and quantity: "12.5" times "3"
        // shows "37.5", while "10" times "2" shows "20.0" because the product is a double.
        mTvMoney.setText(""+Double.valueOf(listAllBean.getSCORE_PRICE()) * Integer.parseInt(mTvNum1));
        tv_pay_price.setText(""+Double.valueOf(listAllBean.getSCORE_PRICE()) * Integer.parseInt(mTvNum1));
        //初始化控件
        initView();
    }



    /**
     * Must run after the TextViews are looked up in initView(Bundle), because it writes the pdBean
     * address into mTvAddress, mTvName and mTvPhone.
     */
    private void initView() {

        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAddress = (RelativeLayout) findViewById(R.id.rl_layout1);
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HarvestAddressActivity.class);
                // Request code 99 is matched in onActivityResult, which also requires result code
                // 99 before it reads the chosen address.
                startActivityForResult(intent, 99);
            }
        });

        if (goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("1")){
            mTvAddress.setText(pdBean.getADDRESS());
            mTvName.setText(pdBean.getNAME());
            mTvPhone.setText(pdBean.getPHONE());
        }

    }

    @Override
    protected void initData() {
    }
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_fill_the_order_form;
    }

    //立即支付
    private void pay() {
        Log.e("sdsadads", goodsDetailBean.toString());
        Log.e("bbbbb", listAllBean.toString());
        // The order is always one merchant entry holding one goods entry: the quantity string plus
        // listAllBean's ID as the specification id.
        List<   ShopCarBean.VarListBean.GoodsBean> listList = new ArrayList<>();
        List<ShopCarBean.VarListBean> VarListBean = new ArrayList<>();
        ShopCarBean.VarListBean.GoodsBean bean = new ShopCarBean.VarListBean.GoodsBean();
        ShopCarBean.VarListBean bean1 = new ShopCarBean.VarListBean();
        bean.setSHOPPING_NUMBER(mTvNum1);
        bean.setSPECIF_ID(listAllBean.getID());
        listList.add(bean);
        // The merchant entry carries the detail's CREATE_BY as USER_ID and merchantsName as NAME;
        // GsonUtil serialises the list into the ORDER parameter.
        bean1.setUSER_ID(goodsDetailBean.getDetails().getCREATE_BY());
        bean1.setNAME(goodsDetailBean.getDetails().getMerchantsName());
        bean1.setGoods(listList);
        VarListBean.add(bean1);
        Log.e("DSFSF",VarListBean.toString());
        // Items with "1" send the consignee fields shown on screen; every other value uses the
        // variant that omits them.
        if (goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("1")){
            createBookingOrder(SPUtil.getString("SP_KEY_TOKEN"),VarListBean);
        }else {
            createBookingOrder1(SPUtil.getString("SP_KEY_TOKEN"),VarListBean);
        }


    }

    /**
     * Sends a GET with the stored token as a header, the order JSON, MEMBER_ID and MALL_TYPE "1",
     * with no address fields.
     */
    private void createBookingOrder1(String SP_KEY_TOKEN, List<ShopCarBean.VarListBean> varListBean) {
        GetRequest getRequest = OkGo.get(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(varListBean))
                .params("MEMBER_ID", SP_KEY_TOKEN).params("MALL_TYPE", "1");
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                Gson gson = new Gson();
                BookingOrderBean bookingOrderBean = gson.fromJson(s, BookingOrderBean.class);
                // A flag of "0" means the order was created; any other flag shows the server's msg
                // and leaves the form open for another try.
                if ("0".equals(bookingOrderBean.getFlag())) {
                    //成功
                    Intent intent = new Intent(getApplicationContext(), IntegralShopingPayActivity.class);
                    intent.putExtra("bookingOrderBean", bookingOrderBean);
                    // The amount passed on is the on-screen total text, so it reflects the latest
                    // quantity change.
                    intent.putExtra("amt",tv_pay_price.getText().toString());
                    startActivity(intent);
                    // Closing the form after starting payment means the Back key does not return
                    // to an order that was already submitted.
                    finish();
                } else {
                    //失败
                    Toast.makeText(IntegralFillTheOrderFormActivity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the base callback runs, so no message is shown and the form stays as it
                // was.
                super.onError(call, response, e);
            }
        });
    }

    private void createBookingOrder(String SP_KEY_TOKEN, List<ShopCarBean.VarListBean> varListBean) {
        GetRequest getRequest = OkGo.get(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(varListBean))
                .params("MEMBER_ID", SP_KEY_TOKEN).params("PHONE", mTvPhone.getText().toString())
                .params("ADDRESS", mTvAddress.getText().toString()).params("CONSIGNEE_NAME", mTvName.getText().toString()).params("MALL_TYPE", "1");
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                Gson gson = new Gson();
                BookingOrderBean bookingOrderBean = gson.fromJson(s, BookingOrderBean.class);
                if ("0".equals(bookingOrderBean.getFlag())) {
                    //成功
                    Intent intent = new Intent(getApplicationContext(), IntegralShopingPayActivity.class);
                    intent.putExtra("bookingOrderBean", bookingOrderBean);
                    intent.putExtra("amt",tv_pay_price.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    //失败
                    Toast.makeText(IntegralFillTheOrderFormActivity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 数量
     *
     * @param isAdd true :+   false :-
     */
    private void editNum(boolean isAdd) {
        // Clamps the quantity to 1..99: at 99 the true branch leaves it at 99, at 1 the false
        // branch leaves it at 1, and the totals are recomputed either way.
        int num = Integer.parseInt(mTvNum1);
        if (isAdd) {
            if (num < 99) {
                num++;
            }
        } else {
            if (num > 1) {
                num--;
            }
        }
        mTvNum1 = "" + num;
        mTvNum.setText("x" + mTvNum1);

        // Same price-times-quantity product as on entry: "12.5" with num 4 gives 50.0, displayed
        // as "50.0".
        double v = (Double.parseDouble(listAllBean.getSCORE_PRICE()) * num);
        tv_amount.setText(Double.toString(v));
        mTvMoney.setText(Double.toString(v));

        tv_pay_price.setText(Double.toString(v));



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 99; any other result, such as backing out of the address list, leaves
        // the current address unchanged.
        if (requestCode==99&&resultCode==99){
            // The picker returns its address under the "data" extra as an
            // AllAddressBean.DefaultBean, which replaces the three address views.
            AllAddressBean.DefaultBean pd = (AllAddressBean.DefaultBean) data.getSerializableExtra("data");
            mTvAddress.setText(pd.getADDRESS());
            mTvName.setText(pd.getNAME());
            mTvPhone.setText(pd.getPHONE());
        }
    }
}
