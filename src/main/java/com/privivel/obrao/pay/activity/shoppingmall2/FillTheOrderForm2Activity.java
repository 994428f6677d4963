/*
 * Builds an order from the cart groups passed in the launching intent, shows their combined
 * member-price total and a delivery address, and submits the order to the server. initView(Bundle)
 * flattens the groups into one goods list for ShopCarGoodAdapter1, recomputes the totals through
 * total() whenever the adapter signals a refresh, and loads the default address with getAddress().
 * The address can be replaced through HarvestAddressActivity or NewHarvestAddressActivity, whose
 * results arrive in onActivityResult. Tapping pay runs pay(), which either asks for an address or
 * calls createBookingOrder() and, on success, hands the booking and totals to ShopingPayActivity.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.adapter.ShopCarGoodAdapter1;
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

public class FillTheOrderForm2Activity extends BaseActivity {


    private ImageView mBack;
    private ConstraintLayout mAddress;
    private TextView mTvNum;

    /**
     * tv_pay_price, tv_amount and mTvMoney all receive the same MEMBER_PRICE string from total().
     */
    private TextView tv_pay_price;

    private TextView tv_amount;

    private TextView mTvMoney;

    /**
     * createBookingOrder() reads the consignee data back out of these three views, so whatever
     * text they hold is the address that gets ordered.
     */
    private TextView mTvAddress;
    private TextView mTvName;
    private TextView mTvPhone;
    RelativeLayout re;

    /**
     * Totals rebuilt from zero on each total() call; only MEMBER_PRICE is displayed, while all
     * three are forwarded to ShopingPayActivity after a successful booking.
     */
    double amt, NTEGRAL_PRICE, MEMBER_PRICE;
    ShopCarGoodAdapter1 adapter;
    /**
     * Time of the last accepted pay click; starting at 0 lets the first click pass the 3000 ms
     * check.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 3000L;

    ListView mListView;
    /**
     * Last parsed default-address response, overwritten by each successful getAddress() call.
     */
    AddressBean addressBean;

    /**
     * Token sent as HD with the booking request; assigned in initView(Bundle), so retries from the
     * same screen reuse it, and set to null by a failed booking request, after which pay() refuses
     * to submit.
     */
    String uuid;

    /**
     * Cart groups from the intent extra "data"; serialized as-is into the ORDER parameter.
     */
    List<ShopCarBean.VarListBean> list;

    /**
     * Goods of every group merged into one list for the adapter; it holds the same item objects as
     * list, since addAll copies references.
     */
    List<ShopCarBean.VarListBean.GoodsBean> GoodsBean;

    MallBookOrder mallBookOrder;

    /**
     * Layout resource id handed to the BaseActivity hook.
     */
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_fill_the_order_form2;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //幂等性  防重复提交
        uuid = BaseApplication.get32UUID();
        // Precondition: the launching intent must carry a serializable list under "data"; without
        // it list is null and list.size() below throws NullPointerException.
        list = (List<ShopCarBean.VarListBean>) getIntent().getSerializableExtra("data");




       mallBookOrder   = new MallBookOrder();
        GoodsBean = new ArrayList<>();

        // Flattens the groups in order, e.g. two groups with 2 and 3 goods give a five-row list.
        for (int i = 0; i < list.size(); i++) {

            GoodsBean.addAll(list.get(i).getGoods());

        }


        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long thisClickTime = System.currentTimeMillis();
                // Example: an accepted click at 10000 ms sets mLastClickTime; a click at 12000
                // (difference 2000) only shows the toast, while one at 13001 (difference 3001)
                // calls pay() again.
                if (thisClickTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = thisClickTime;

                    pay();
                } else {
                    Toast.makeText(FillTheOrderForm2Activity.this, "不要重复点击", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
        mTvNum = (TextView) findViewById(R.id.mTvNum);
        mTvAddress = findViewById(R.id.tv_address);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);

        mListView = findViewById(R.id.mListView);

        // Runs after the address views are bound, because getAddress() inside it writes to them
        // from its callback.
        initView();

        tv_amount = findViewById(R.id.tv_amount);
        mTvMoney = findViewById(R.id.mTvMoney);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        adapter = new ShopCarGoodAdapter1(GoodsBean, this, false);
        // Totals are recomputed whenever the adapter signals a refresh, so the displayed price
        // follows the adapter's current list.
        adapter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                total();
            }
        });
        mListView.setAdapter(adapter);
        // Initial totals; must come after tv_amount, mTvMoney and tv_pay_price are bound, since
        // total() writes to all three.
        total();
    }

    /**
     * Sums each price field times the parsed SHOPPING_NUMBER over the adapter's list. Example:
     * member prices 10.0 with number "2" and 5.5 with "1" give MEMBER_PRICE 25.5. An empty list
     * yields 0.0; a non-numeric SHOPPING_NUMBER makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void total() {
        amt = 0;
        NTEGRAL_PRICE = 0;
        MEMBER_PRICE = 0;
        List<ShopCarBean.VarListBean.GoodsBean> lstData = adapter.getList();
        for (ShopCarBean.VarListBean.GoodsBean item : lstData) {
            int num = Integer.parseInt(item.getSHOPPING_NUMBER());
            amt += item.getMARKET_PRICE() * num;
            NTEGRAL_PRICE += item.getNTEGRAL_PRICE() * num;
            MEMBER_PRICE += item.getMEMBER_PRICE() * num;
        }


        // Uses Double's default string form with no rounding, so for example 0.1 times 3 is shown
        // as 0.30000000000000004.
        tv_amount.setText(MEMBER_PRICE + "");

        mTvMoney.setText(MEMBER_PRICE + "");
        tv_pay_price.setText(MEMBER_PRICE + "");
    }

    /**
     * Wires the back button and the address row, then starts the default-address request.
     */
    private void initView() {
        mBack = findViewById(R.id.iv_back);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAddress = findViewById(R.id.rl_layout1);
        re = findViewById(R.id.re);

        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 99 is matched with result code 99 in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), HarvestAddressActivity.class), 99);
            }
        });
        getAddress();
    }

    /**
     * Requests the default address (DEFAULT_ADDRESS "0") for the member identified by the stored
     * token and fills the address views from the response.
     */
    private void getAddress() {
        OkGo.get(InfoUtils.getURL() + "wx/queryAddress")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("DEFAULT_ADDRESS", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        addressBean = gson.fromJson(s, AddressBean.class);
                        if ("success".equals(addressBean.getResult())) {
                            if (addressBean.getPd() != null) {
                                mTvAddress.setVisibility(View.VISIBLE);
                                mTvName.setVisibility(View.VISIBLE);
                                mTvAddress.setText(addressBean.getPd().getADDRESS());
                                mTvName.setText(addressBean.getPd().getNAME());
                                mTvPhone.setText(addressBean.getPd().getPHONE());
                            } else {
                                mTvAddress.setVisibility(View.GONE);
                                mTvName.setText("暂无默认地址");
                                mTvPhone.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-success result leaves the address views as they were.
                            Toast.makeText(FillTheOrderForm2Activity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure is handled the same way as having no default address.
                        mTvAddress.setVisibility(View.GONE);
                        mTvName.setText("暂无默认地址");
                        mTvPhone.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * First compares the displayed name with the no-address marker; then requires a non-null uuid,
     * which stays null after a failed booking request until the screen is reopened.
     */
    private void pay() {
        if (mTvName.getText().equals("暂无默认地址")) {
            XPopup.Builder builder = new XPopup.Builder(this);
            // Shows the prompt that leads to creating a new address instead of submitting.
            builder.asCustom(new CustomPopup(this)).show();
        } else {
            if (uuid == null) {
                Toast.makeText(this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
                return;
            }
            createBookingOrder();
        }

    }

    /**
     * Centered XPopup dialog whose button dismisses it and opens NewHarvestAddressActivity.
     */
    public class CustomPopup extends CenterPopupView {
        Context context;

        public CustomPopup(@NonNull Context context) {
            super(context);
            this.context = context;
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
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // flag 1 is passed to NewHarvestAddressActivity; its result comes back under
                    // request code 88.
                    Intent intent = new Intent(context, NewHarvestAddressActivity.class);
                    intent.putExtra("flag", 1);
                    FillTheOrderForm2Activity.this.startActivityForResult(intent, 88);

                }
            });

        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }

    /**
     * Booking request without consignee, card or package parameters; unlike createBookingOrder()
     * it shows the server's msg when flag is "1".
     */
    private void createBookingOrder1() {
        Log.e("SSSS", GsonUtil.GsonString(list));
        OkGo.post(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(list))
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "0")
                .params("HD", uuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        BookingOrderBean bookingOrderBean = gson.fromJson(s, BookingOrderBean.class);
                        if ("0".equals(bookingOrderBean.getFlag())) {
                            Intent intent = new Intent(getApplicationContext(), ShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean", bookingOrderBean);
                            intent.putExtra("amt", amt);
                            intent.putExtra("NTEGRAL_PRICE", NTEGRAL_PRICE);
                            intent.putExtra("MEMBER_PRICE", MEMBER_PRICE);
                            startActivity(intent);
                            finish();
                        } else if ("1".equals(bookingOrderBean.getFlag())) {
                            Toast.makeText(FillTheOrderForm2Activity.this, bookingOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FillTheOrderForm2Activity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        uuid = null;
                    }
                });
    }

    /**
     * Posts the grouped cart as JSON together with the consignee data taken from the text views,
     * with uuid carried in HD.
     */
    private void createBookingOrder() {
        Log.e("SSSS", GsonUtil.GsonString(list));
        OkGo.post(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(list))
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("PHONE", mTvPhone.getText().toString())
                .params("ADDRESS", mTvAddress.getText().toString())
                .params("CONSIGNEE_NAME", mTvName.getText().toString())
                .params("MALL_TYPE", "0")
                .params("IS_NOT_CARD", "1")
                .params("IS_NOT_TJ", "1")
                .params("HD", uuid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        BookingOrderBean bookingOrderBean = gson.fromJson(s, BookingOrderBean.class);
                        // Flag "0" means the booking was created: booking, totals and type markers
                        // are passed on, and finish() removes this form from the back stack.
                        if ("0".equals(bookingOrderBean.getFlag())) {
                            Intent intent = new Intent(getApplicationContext(), ShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean", bookingOrderBean);
                            intent.putExtra("amt", amt);
                            intent.putExtra("type1", 0);
                            intent.putExtra("NTEGRAL_PRICE", NTEGRAL_PRICE);
                            intent.putExtra("MEMBER_PRICE", MEMBER_PRICE);
                            intent.putExtra("IS_NOT_PACKAGE", "1");
                            startActivity(intent);
                            finish();
                        } else {
                            // Any flag other than "0", including a missing one, only shows a
                            // failure toast and keeps uuid, so pay can be retried with the same
                            // token.
                            Toast.makeText(FillTheOrderForm2Activity.this, "创建订单失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clearing uuid makes every later pay() call stop at the null check until
                        // the screen is reopened.
                        uuid = null;
                    }
                });
    }

    /**
     * Applies an address chosen in HarvestAddressActivity (99/99, a DefaultBean under "data") or
     * created in NewHarvestAddressActivity (88/88, string extras); any other code pair, including
     * a cancelled result, leaves the views untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99) {
            AllAddressBean.DefaultBean bean = (AllAddressBean.DefaultBean) data.getSerializableExtra("data");
            mTvAddress.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.VISIBLE);
            mTvAddress.setText(bean.getADDRESS());
            // Overwriting the name also replaces the no-address marker, which lets pay() go on to
            // submit.
            mTvName.setText(bean.getNAME());
            mTvPhone.setText(bean.getPHONE());
        } else if (requestCode == 88 && resultCode == 88) {
            mTvAddress.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.VISIBLE);
            mTvAddress.setText(data.getStringExtra("ADDRESS"));
            mTvName.setText(data.getStringExtra("NAME"));
            mTvPhone.setText(data.getStringExtra("PHONE"));

        }
    }
}
