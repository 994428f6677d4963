/*
 * Builds the confirmation screen for a points-mall order. The shop groups passed as "data" are
 * flattened into one goods list and shown in a ListView, and the totals are recomputed on each
 * adapter refresh. The delivery address comes from wx/queryAddress on resume, from
 * HarvestAddressActivity (request 99), or from NewHarvestAddressActivity opened by the popup
 * (request 88). The pay button accepts one tap per three seconds. With no address shown it opens
 * the popup; otherwise it posts the groups and address to wx/cardMappCreateBooking and hands the
 * booking and totals to IntegralShopingPayActivity.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.HarvestAddressActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.NewHarvestAddressActivity;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.AllAddressBean;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.MallBookOrder;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.RefreshListener;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralFillTheOrderForm2Activity extends BaseActivity {
    /**
     * Minimum gap, in milliseconds, between two accepted pay taps.
     */
    public static final long TIME_INTERVAL = 3000;
    ListView mListView;
    AddressBean addressBean;
    /**
     * Goods of every group in list, in group order; the adapter is built on this list.
     */
    List<ShopCarBean.VarListBean.GoodsBean> GoodsBean;
    /**
     * NTEGRAL_PRICE and MEMBER_PRICE are sums of quantity times unit price, recomputed by total
     * and passed to the pay screen.
     */
    double NTEGRAL_PRICE;
    double MEMBER_PRICE;
    /**
     * Groups as received in the intent; these, not the flattened goods, are serialized into the
     * ORDER parameter.
     */
    List<ShopCarBean.VarListBean> list;
    MallBookOrder mallBookOrder;
    ShopCarGoodAdapter2 adapter;
    private ImageView mBack;
    private TextView mTvAddress;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView tv_amount;
    private TextView tv_pay_price;
    private ConstraintLayout mAddress;
    private TextView mTvNum;
    private TextView mTvMoney;
    /**
     * Time of the last accepted pay tap; it starts at 0, so the first tap passes the interval
     * check.
     */
    private long mLastClickTime = 0;
    /**
     * Set once an address comes back from the address list, which stops onResume from overwriting
     * it with the default address.
     */
    private boolean addressPicked = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must supply a serializable List of VarListBean under "data"; size()
        // is called on it directly.
        list = (List<ShopCarBean.VarListBean>) getIntent().getSerializableExtra("data");
        mallBookOrder = new MallBookOrder();
        GoodsBean = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GoodsBean.addAll(list.get(i).getGoods());
        }

        // Taps within TIME_INTERVAL of the last accepted one only show a toast. For example, a tap
        // 1000 ms later is rejected, while one 3001 ms later calls pay.
        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {//防重复点击
            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    pay();
                } else {
                    Toast.makeText(IntegralFillTheOrderForm2Activity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mTvNum = (TextView) findViewById(R.id.mTvNum);

        mTvAddress = (TextView) findViewById(R.id.tv_address);

        mTvName = (TextView) findViewById(R.id.tv_name);

        mTvPhone = (TextView) findViewById(R.id.tv_phone);

        mListView = (ListView) findViewById(R.id.mListView);
        // Wires the back button and the address row; this no-argument overload is separate from
        // the lifecycle initView.
        initView();

        tv_amount = (TextView) findViewById(R.id.tv_amount);

        mTvMoney = (TextView) findViewById(R.id.mTvMoney);

        tv_pay_price = (TextView) findViewById(R.id.tv_pay_price);

        adapter = new ShopCarGoodAdapter2(GoodsBean, this, false);

        // Each refresh the adapter reports recomputes the totals, so the price labels follow
        // changes made in the list.
        adapter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                total();
            }
        });
        mListView.setAdapter(adapter);

        // Initial totals. The labels it writes must already be looked up, so this call stays after
        // the findViewById lines.
        total();

    }

    /**
     * Sums quantity times price over the adapter's current list. SCORE_PRICE gives the displayed
     * amount; the NTEGRAL_PRICE and MEMBER_PRICE sums are kept in fields for the pay screen.
     * Example: quantities 2 and 1 with SCORE_PRICE 50 and 30 give 130.0 in all three labels.
     */
    private void total() {
        double PRICE = 0;
        NTEGRAL_PRICE = 0;
        MEMBER_PRICE = 0;
        List<ShopCarBean.VarListBean.GoodsBean> list = adapter.getList();
        for (ShopCarBean.VarListBean.GoodsBean goodsBean : list) {
            // SHOPPING_NUMBER is a string and must parse as an int, or a NumberFormatException
            // propagates out of total.
            double i = Integer.parseInt(goodsBean.getSHOPPING_NUMBER());
            PRICE += i * Double.valueOf(goodsBean.getSCORE_PRICE());
            NTEGRAL_PRICE += i * goodsBean.getNTEGRAL_PRICE();
            MEMBER_PRICE += i * goodsBean.getMEMBER_PRICE();
        }

        // Concatenating a double keeps its decimal form, so 130 is shown as "130.0".
        tv_amount.setText(PRICE + "");
        mTvMoney.setText(PRICE + "");
        tv_pay_price.setText(PRICE + "");
    }


    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAddress = (ConstraintLayout) findViewById(R.id.rl_layout1);
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 99 is matched in onActivityResult, together with result code 99.
                startActivityForResult(new Intent(getApplicationContext(), HarvestAddressActivity.class), 99);
            }
        });

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_fill_the_order_form2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume unless an address was picked from the address list, and the
        // response rewrites the address fields.
        if (!addressPicked) {
            getAddress();
        }
    }

    private void getAddress() {
        // The same stored token is sent as MEMBER_ID here and in createBookingOrder.
        GetRequest getRequest = (GetRequest) OkGo.get(InfoUtils.getURL() + "wx/queryAddress")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("DEFAULT_ADDRESS", "0");
        getRequest.execute(new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                addressBean = new Gson().fromJson(s, AddressBean.class);
                if ("success".equals(addressBean.getResult())) {
                    // A success with no pd means there is no default address.
                    if (addressBean.getPd() != null) {

                        mTvAddress.setVisibility(View.VISIBLE);
                        mTvName.setVisibility(View.VISIBLE);
                        mTvPhone.setVisibility(View.VISIBLE);

                        mTvAddress.setText(addressBean.getPd().getADDRESS());
                        mTvName.setText(addressBean.getPd().getNAME());
                        mTvPhone.setText(addressBean.getPd().getPHONE());
                    } else {
                        mTvAddress.setVisibility(View.GONE);
                        mTvName.setText("暂无默认地址");
                        mTvPhone.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(IntegralFillTheOrderForm2Activity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }

        });
    }


    @Override
    protected void initData() {

    }

    private void pay() {
        // Compares against the exact placeholder that getAddress writes; any other name text lets
        // the order go ahead.
        if (mTvName.getText().equals("暂无默认地址")) {
            // The popup offers to add an address, and the result comes back through request code
            // 88.
            new XPopup.Builder(this)
                    .asCustom(new CustomPopup(this))
                    .show();
            return;
        }
        createBookingOrder();
    }

    private void createBookingOrder() {
        // The token goes both in a header and as MEMBER_ID. The address fields are read from the
        // labels at this moment, so whichever source last wrote them is used.
        PostRequest postRequest = (PostRequest) OkGo.post(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(list))
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("PHONE", mTvPhone.getText().toString())
                .params("ADDRESS", mTvAddress.getText().toString())
                .params("CONSIGNEE_NAME", mTvName.getText().toString())
                .params("MALL_TYPE", "1");
        postRequest.execute(new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                BookingOrderBean bookingOrderBean = new Gson().fromJson(s, BookingOrderBean.class);
                // Flag "0" means the booking was created; "1" carries a server message to show;
                // any other value gets a generic error.
                if ("0".equals(bookingOrderBean.getFlag())) {
                    Intent intent = new Intent(getApplicationContext(), IntegralShopingPayActivity.class);
                    intent.putExtra("bookingOrderBean", bookingOrderBean);
                    // amt is the displayed total text, such as "130.0", while the two price sums
                    // go as doubles.
                    intent.putExtra("amt", tv_pay_price.getText().toString());
                    intent.putExtra("NTEGRAL_PRICE", NTEGRAL_PRICE);
                    intent.putExtra("MEMBER_PRICE", MEMBER_PRICE);
                    startActivity(intent);
                    // finish removes this form, so going back from the pay screen does not return
                    // to it.
                    finish();
                } else if ("1".equals(bookingOrderBean.getFlag())) {
                    Toast.makeText(IntegralFillTheOrderForm2Activity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(IntegralFillTheOrderForm2Activity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(IntegralFillTheOrderForm2Activity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other pair leaves the labels
        // unchanged.
        if (requestCode == 99 && resultCode == 99) {
            // data is used without a null check, so the address list must return an Intent with a
            // serializable DefaultBean under "data".
            AllAddressBean.DefaultBean defaultBean = (AllAddressBean.DefaultBean) data.getSerializableExtra("data");
            // Marks the pick so that the onResume following this callback does not replace it with
            // the default address.
            addressPicked = true;
            mTvAddress.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.VISIBLE);
            mTvAddress.setText(defaultBean.getADDRESS());
            mTvName.setText(defaultBean.getNAME());
            mTvPhone.setText(defaultBean.getPHONE());
        } else if (requestCode == 88 && resultCode == 88) {
            mTvAddress.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mTvAddress.setText(data.getStringExtra("ADDRESS"));
            mTvName.setText(data.getStringExtra("NAME"));
            mTvPhone.setText(data.getStringExtra("PHONE"));
        }
    }

    /**
     * Centered popup that pay shows when no address is set. Its button closes the popup and opens
     * NewHarvestAddressActivity with flag 1 under request code 88.
     */
    public class CustomPopup extends CenterPopupView {
        Context context;

        public CustomPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    Intent intent = new Intent(context, NewHarvestAddressActivity.class);
                    intent.putExtra("flag", 1);
                    // Resolves to the enclosing activity's startActivityForResult, so the result
                    // arrives in its onActivityResult.
                    startActivityForResult(intent, 88);
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.custom_popup;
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

        /**
         * Returns 0 rather than a measured size; the XPopup base class decides how that value is
         * applied.
         */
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
