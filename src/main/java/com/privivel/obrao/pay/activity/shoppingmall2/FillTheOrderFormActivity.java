/*
 * Shows a one-item order form for a product specification passed in the launching Intent, posts
 * the order to the wx/cardMappCreateBooking endpoint, and hands the server's booking result to
 * ShopingPayActivity. initView(Bundle) reads the extras, fills the goods and price views and
 * computes three price totals. The private initView() then wires the back button and the three
 * pickers and starts getAddress. The pickers return through onActivityResult under request codes
 * 99, 88 and 77, writing the address views or the lianxiren, dianhua and pickupAddress fields that
 * the order requests read later. pay() picks one of three request builders from the goods'
 * IS_NOT_PACKAGE and IS_NOT_TJ flags, and a failed request clears uuid, which blocks further
 * payment attempts in this instance.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.AllAddressBean;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Expects the extras mTvNum (a decimal integer string), type, pdBean, ListAllBean and
 * goodsDetailBean; ListAllBean, goodsDetailBean and mTvNum are dereferenced or parsed directly in
 * initView, so they must be present.
 */
public class FillTheOrderFormActivity extends BaseActivity {
    /**
     * Minimum gap in milliseconds between two accepted taps on the pay button; a tap within 5000
     * ms of the last accepted one only shows a toast.
     */
    public static final long TIME_INTERVAL = 5000L;
    private ImageView mBack;
    private RelativeLayout mAddress;
    private TextView mTvAddress, mTvName, mTvPhone;
    private TextView mTvNum;
    private TextView tv_name1,tv_name2, tv_phone1;
    private TextView genghuan;
    private TextView string1, string3, string4;
    private TextView tv_pay_price;
    /**
     * Time of the last accepted pay tap; starting at 0 lets the first tap pass, since the current
     * epoch time in milliseconds far exceeds 5000.
     */
    private long mLastClickTime = 0;
    private TextView dizhi;
    /**
     * Name and phone of the chosen consignee, sent as CONSIGNEE_NAME and PHONE by
     * createBookingOrder2. getAddress fills them with the first address-less entry, or the
     * request-88 result does; pay() withholds that branch while lianxiren is null.
     */
    String lianxiren = null;
    String dianhua = null;
    /**
     * Sent as ADDRESS by createBookingOrder2; it holds this default until a request-77 result
     * replaces it with the picked name.
     */
    String pickupAddress = "样例购物中心";
    RelativeLayout re;
    /**
     * Entries from the address list whose ADDRESS is empty, rebuilt on each successful getAddress
     * response.
     */
    List<AllAddressBean.DefaultBean> list;
    private TextView tihuodian;
/**
 * Totals for the chosen quantity at integral, member and market unit prices, computed in
 * initView(Bundle) and passed to ShopingPayActivity as NTEGRAL_PRICE, MEMBER_PRICE and amt.
 */
double NTEGRAL_PRICE;
    double MEMBER_PRICE;
    double amount;
RelativeLayout rl_layout1;
LinearLayout rl_layout3;
TextView tv_goods_price;
/**
 * 0 selects member pricing and 1 integral pricing for the displayed total; forwarded unchanged as
 * type1.
 */
int type;
GoodsDetailBean.ListAllBean listAllBean;
GoodsDetailBean goodsDetailBean;
/**
 * Round-tripped with the pickup-point picker: sent as the flag extra and replaced by the flag it
 * returns under request 77.
 */
int flag=0;
/**
 * Quantity string from the mTvNum extra; parsed with Integer.parseInt for each total and sent
 * unparsed as SHOPPING_NUMBER.
 */
String mTvNum1;
/**
 * Address supplied by the caller; in the delivery branch its fields fill the address views, which
 * createBookingOrder then sends.
 */
AddressBean.PdBean pdBean;
    /**
     * Sent as HD with each order request; set to null by any order request error.
     */
    String uuid;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_fill_the_order_form;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Generated once per activity instance, so repeated pay taps reuse the same HD value until
        // an error nulls it.
        uuid =BaseApplication.get32UUID();

        mTvNum1 =getIntent().getStringExtra("mTvNum");
        type =getIntent().getIntExtra("type",0);
        pdBean = (AddressBean.PdBean) getIntent().getSerializableExtra("pdBean");
         listAllBean = (GoodsDetailBean.ListAllBean) getIntent().getSerializableExtra("ListAllBean");
         goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("goodsDetailBean");

        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                // With TIME_INTERVAL 5000, after an accepted tap at 10000 ms a tap at 13000 gives
                // a gap of 3000 and only toasts, leaving mLastClickTime at 10000; a tap at 16000
                // gives 6000 and passes.
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    // The timestamp is stored before the uuid check, so a tap rejected for a null
                    // uuid still starts a new 5-second window.
                    mLastClickTime = currentTime;
                    if (uuid==null){
                        Toast.makeText(FillTheOrderFormActivity.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();

                    }else {
                        pay();
                    }


                } else {
                    Toast.makeText(FillTheOrderFormActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rl_layout1 = (RelativeLayout) findViewById(R.id.rl_layout1);
        tv_name1 = (TextView) findViewById(R.id.tv_name1);
        tv_name2 = (TextView) findViewById(R.id.tv_name2);
        dizhi = (TextView) findViewById(R.id.dizhi);
         tv_phone1 = (TextView) findViewById(R.id.tv_phone1);
         genghuan = (TextView) findViewById(R.id.genghuan);

        //选择联系人布局
        rl_layout3 =(LinearLayout) findViewById(R.id.rl_layout3);


        mTvNum = (TextView) findViewById(R.id.mTvNum);
        // Shows the quantity with an x prefix, e.g. 3 becomes x3.
        mTvNum.setText("x" + mTvNum1);
        //地址信息
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);

        //价格信息
        string1 = (TextView) findViewById(R.id.string1);
        string3 = (TextView) findViewById(R.id.string3);
        string4 = (TextView) findViewById(R.id.string4);
        tv_pay_price = (TextView) findViewById(R.id.tv_pay_price);
        ImageView imageView = (ImageView) findViewById(R.id.iv_goods_pic);
        TextView tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
         tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        TextView tv_goods_specifications = (TextView) findViewById(R.id.tv_goods_specifications);
        // The name comes from the goods detail, while the prices, image and specification label
        // come from the chosen ListAllBean.
        tv_goods_name.setText(goodsDetailBean.getDetails().getGOODS_NAME());
        tv_goods_price.setText("积分价："+listAllBean.getNTEGRAL_PRICE());
        string3.setText("会员价："+listAllBean.getMEMBER_PRICE());
        string4.setText("原价："+listAllBean.getMARKET_PRICE());
        tv_goods_specifications.setText(listAllBean.getGOODS_NAME());

        // Loads the specification image with memory and disk caching enabled and corners rounded
        // by a 20-pixel radius.
        Glide.with(this).load(listAllBean.getGOODS_IMAGE()).apply(new RequestOptions().skipMemoryCache(false) .onlyRetrieveFromCache(false).diskCacheStrategy(DiskCacheStrategy.ALL ).transforms(new RoundedCorners(20))).into(imageView);
       // Unit price string times quantity, e.g. an integral price of 12.5 and mTvNum 3 give 37.5;
       // a non-numeric price or quantity throws NumberFormatException here.
       NTEGRAL_PRICE =(Double.valueOf(listAllBean.getNTEGRAL_PRICE())*Integer.parseInt(mTvNum1));
        MEMBER_PRICE =(Double.valueOf(listAllBean.getMEMBER_PRICE())*Integer.parseInt(mTvNum1));
        amount =(Double.valueOf(listAllBean.getMARKET_PRICE())*Integer.parseInt(mTvNum1));
        // Runs after the goods views and totals are set; it reads mTvNum1 and listAllBean again
        // and starts the address request.
        initView();
    }
    private void initView() {
        tihuodian = (TextView) findViewById(R.id.tihuodian);


        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Same view as rl_layout1; tapping it opens HarvestAddressActivity under request code 99,
        // whose result overwrites the address views.
        mAddress = (RelativeLayout) findViewById(R.id.rl_layout1);
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getApplicationContext(), HarvestAddressActivity.class),99);
            }
        });
        genghuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择联系人界面
                startActivityForResult(new Intent(getApplicationContext(), HarvestLianXiRenActivity.class),88);
            }
        });
        //提货地址页面跳转
        tihuodian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current flag so the picker receives the value it last returned.
                Intent intent = new Intent(getApplicationContext(), HarvestTiHuoActivity.class);
                intent.putExtra("flag", flag);
                startActivityForResult(intent,77);
            }
        });
        // IS_NOT_PACKAGE 1 with IS_NOT_TJ 0 swaps the address row for the consignee picker;
        // IS_NOT_PACKAGE 1 with any other IS_NOT_TJ shows pdBean's address; IS_NOT_PACKAGE 0 hides
        // the address row. Any other IS_NOT_PACKAGE value changes no visibility here.
        if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("1")){
            if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("0")){
                rl_layout3.setVisibility(View.VISIBLE);
                rl_layout1.setVisibility(View.GONE);
                tv_name1.setText("请选择提货人");
                tv_phone1.setVisibility(View.GONE);
            }else {
                // pdBean must be non-null on this branch, because its getters are called directly.
                mTvAddress.setText(pdBean.getADDRESS());
                mTvName.setText(pdBean.getNAME());
                mTvPhone.setText(pdBean.getPHONE());
            }


        }else if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("0")){
            mAddress.setVisibility(View.GONE);

        }
        // The displayed total uses the member price for type 0 and the integral price for type 1,
        // e.g. 20 times 2 shows 40.0 because a double is concatenated; any other type leaves the
        // layout's text.
        if (type==0){
            tv_goods_price.setVisibility(View.GONE);
            string1.setVisibility(View.GONE);
            tv_pay_price.setText(""+Double.valueOf(listAllBean.getMEMBER_PRICE())*Integer.parseInt(mTvNum1));
        }else if (type==1){
            string3.setVisibility(View.GONE);
            tv_goods_price.setVisibility(View.VISIBLE);
            tv_pay_price.setText(""+Double.valueOf(listAllBean.getNTEGRAL_PRICE())*Integer.parseInt(mTvNum1));


        }
        // Runs in every branch, so the consignee fields may be filled even when the order will not
        // use them.
        getAddress();

    }
    /**
     * Wraps the single specification into one goods entry under one merchant, so ORDER always
     * serializes a one-element merchant list holding a one-element goods list.
     */
    private void pay() {
        Log.e("sdsadads", goodsDetailBean.toString());
        Log.e("bbbbb", listAllBean.toString());

        List<ShopCarBean.VarListBean.GoodsBean> goodsBeans = new ArrayList<>();
        List<ShopCarBean.VarListBean> varList = new ArrayList<>();
        ShopCarBean.VarListBean.GoodsBean goods = new ShopCarBean.VarListBean.GoodsBean();
        ShopCarBean.VarListBean merchant = new ShopCarBean.VarListBean();
        //购买数量
        goods.setSHOPPING_NUMBER(mTvNum1);
        //规格id
        goods.setSPECIF_ID(listAllBean.getID());
        goodsBeans.add(goods);

        //商家id
        merchant.setUSER_ID(goodsDetailBean.getDetails().getCREATE_BY());
        //商家名称
        merchant.setNAME(goodsDetailBean.getDetails().getMerchantsName());
        merchant.setGoods(goodsBeans);
        varList.add(merchant);
        Log.e("DSFSF", GsonUtil.GsonString(varList));
        // Same split as the layout: the consignee branch uses createBookingOrder2, the address
        // branch sends the address views via createBookingOrder, and any IS_NOT_PACKAGE other than
        // 1 uses createBookingOrder1 with no address fields.
        if (goodsDetailBean.getDetails().getIS_NOT_PACKAGE().equals("1")){
            if (goodsDetailBean.getDetails().getIS_NOT_TJ().equals("0")){
                // lianxiren stays null until getAddress finds an address-less entry or the
                // consignee picker returns, so the request is withheld until then.
                if (lianxiren==null){
                    ToastUtils.showShort("请选择提货人");
                }else {
                    // The stored token is passed as mid, so it is sent both as the token header
                    // and as MEMBER_ID.
                    createBookingOrder2(SPUtil.getString("SP_KEY_TOKEN"), varList);
                }


            }else {
                createBookingOrder(SPUtil.getString("SP_KEY_TOKEN"), varList);

            }
        }else {
            createBookingOrder1(SPUtil.getString("SP_KEY_TOKEN"), varList);
        }



    }

    /**
     * 提交购物车订单
     */


//会员提货没地址
    private void createBookingOrder2(String mid, List<ShopCarBean.VarListBean> varListBean) {
        // Sends the consignee name and phone with pickupAddress as ADDRESS; tm carries the current
        // time in milliseconds.
        OkGo.<String>post(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(varListBean))
                .params("MEMBER_ID", mid)
                .params("PHONE", dianhua)
                .params("ADDRESS",pickupAddress)
                .params("CONSIGNEE_NAME",lianxiren)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_CARD", goodsDetailBean.getDetails().getIS_NOT_CARD())
                .params("IS_NOT_TJ", goodsDetailBean.getDetails().getIS_NOT_TJ())
                .params("HD", uuid)
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                        Log.e("json", json);
                        BookingOrderBean bookingOrderBean = new Gson().fromJson(json, BookingOrderBean.class);
                        // A flag of 0 means the booking was created. The pay screen gets the
                        // booking bean, the three totals, type and both goods flags, and this form
                        // finishes so it leaves the back stack.
                        if ("0".equals(bookingOrderBean.getFlag())) {

                            Intent intent = new Intent(getApplicationContext(), ShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean", bookingOrderBean);
                            intent.putExtra("amt",amount);
                            intent.putExtra("type1", type);
                            intent.putExtra("NTEGRAL_PRICE", NTEGRAL_PRICE);
                            intent.putExtra("MEMBER_PRICE", MEMBER_PRICE);
                            intent.putExtra("IS_NOT_PACKAGE", goodsDetailBean.getDetails().getIS_NOT_PACKAGE());
                            intent.putExtra("IS_NOT_CARD", goodsDetailBean.getDetails().getIS_NOT_CARD());


                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(FillTheOrderFormActivity.this, "创建订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clearing uuid makes every later pay tap show the server-error toast, so
                        // a new order needs a fresh instance of this screen.
                        uuid=null;


                    }
                });
    }
    //买没地址

    private void createBookingOrder1(String mid, List<ShopCarBean.VarListBean> varListBean) {
        // Same request as createBookingOrder2 but with no PHONE, ADDRESS or CONSIGNEE_NAME, and
        // the same success and error handling.
        OkGo.<String>post(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(varListBean))
                .params("MEMBER_ID", mid)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_CARD", goodsDetailBean.getDetails().getIS_NOT_CARD())
                .params("IS_NOT_TJ", goodsDetailBean.getDetails().getIS_NOT_TJ())
                .params("HD", uuid)
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                        Log.e("json", json);
                        BookingOrderBean bookingOrderBean = new Gson().fromJson(json, BookingOrderBean.class);
                        if ("0".equals(bookingOrderBean.getFlag())) {

                            Intent intent = new Intent(getApplicationContext(), ShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean", bookingOrderBean);
                            intent.putExtra("amt",amount);
                            intent.putExtra("type1", type);
                            intent.putExtra("NTEGRAL_PRICE", NTEGRAL_PRICE);
                            intent.putExtra("MEMBER_PRICE", MEMBER_PRICE);
                            intent.putExtra("IS_NOT_PACKAGE", goodsDetailBean.getDetails().getIS_NOT_PACKAGE());
                            intent.putExtra("IS_NOT_CARD", goodsDetailBean.getDetails().getIS_NOT_CARD());


                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(FillTheOrderFormActivity.this, "创建订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        uuid=null;


                    }
                });
    }

    //购物车订单
    private void createBookingOrder(String mid, List<ShopCarBean.VarListBean> varListBean) {
        // Reads the consignee data from the address views at send time, so the text from pdBean or
        // from a later request-99 result is what gets sent.
        OkGo.<String>post(InfoUtils.getURL() + "wx/cardMappCreateBooking")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ORDER", GsonUtil.GsonString(varListBean))
                .params("MEMBER_ID", mid)
                .params("PHONE", mTvPhone.getText().toString())
                .params("ADDRESS", mTvAddress.getText().toString())
                .params("CONSIGNEE_NAME", mTvName.getText().toString())
                .params("MALL_TYPE", "0")
                .params("IS_NOT_CARD", goodsDetailBean.getDetails().getIS_NOT_CARD())
                .params("IS_NOT_TJ", goodsDetailBean.getDetails().getIS_NOT_TJ())
                .params("HD", uuid)
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                        Log.e("json", json);
                        BookingOrderBean bookingOrderBean = new Gson().fromJson(json, BookingOrderBean.class);
                        if ("0".equals(bookingOrderBean.getFlag())) {

                            Intent intent = new Intent(getApplicationContext(), ShopingPayActivity.class);
                            intent.putExtra("bookingOrderBean", bookingOrderBean);
                            intent.putExtra("amt",amount);
                            intent.putExtra("type1", type);
                            intent.putExtra("NTEGRAL_PRICE", NTEGRAL_PRICE);
                            intent.putExtra("MEMBER_PRICE", MEMBER_PRICE);
                            intent.putExtra("IS_NOT_PACKAGE", goodsDetailBean.getDetails().getIS_NOT_PACKAGE());
                            intent.putExtra("IS_NOT_CARD", goodsDetailBean.getDetails().getIS_NOT_CARD());


                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(FillTheOrderFormActivity.this, "创建订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        uuid=null;


                    }
                });
    }




    //购买数量的加减
    private void editNum(boolean oper) {
        int num = Integer.parseInt(mTvNum.getText().toString());
        if (oper) {
            if (num < 99) {
                num++;
            }
        } else if (num > 1) {
            num--;
        }

        mTvNum.setText("" + num);
        double price =Double.parseDouble(goodsDetailBean.getDetails().getMARKET_PRICE());
        NTEGRAL_PRICE=num*Double.parseDouble(goodsDetailBean.getDetails().getNTEGRAL_PRICE());
        MEMBER_PRICE=num*Double.parseDouble(goodsDetailBean.getDetails().getMEMBER_PRICE());
        tv_pay_price.setText(Double.toString(price * num));
    }

    /**
     * Each branch requires resultCode equal to requestCode; a canceled picker returns a different
     * code and is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99) {
            // A chosen address overwrites the three views that createBookingOrder later reads.
            AllAddressBean.DefaultBean pdBean = (AllAddressBean.DefaultBean) data.getSerializableExtra("data");
            String address = pdBean.getADDRESS();
            String name = pdBean.getNAME();
            String phone = pdBean.getPHONE();
            mTvAddress.setText(address);
            mTvName.setText(name);
            mTvPhone.setText(phone);
        }
        //选择联系人
        if (requestCode == 88 && resultCode == 88) {
            AllAddressBean.DefaultBean pdBean = (AllAddressBean.DefaultBean) data.getSerializableExtra("data");
            String name = pdBean.getNAME();
            String phone = pdBean.getPHONE();
            tv_name1.setText(name);
            tv_phone1.setVisibility(View.VISIBLE);
            tv_phone1.setText(phone);
            // Stores the choice so pay() can proceed on the consignee branch.
            lianxiren=name;
            dianhua=phone;

        }
        //选择提货点
        if (requestCode == 77 && resultCode == 77) {
            // The returned name becomes pickupAddress and is sent as ADDRESS, while the separate
            // dizhi extra is only displayed.
            String sname =data.getStringExtra("data");
            flag =data.getIntExtra("flag",0);
            pickupAddress =sname;
            //显示名字
            tv_name2.setText(sname);

            //显示地址
            String s =data.getStringExtra("dizhi");
            dizhi.setText(s);


        }
    }

    //获取所有收货地址

    private void getAddress() {
        // Fetches the member's saved addresses with the token as MEMBER_ID and takes the first
        // notdefault entry with an empty ADDRESS as the default consignee.
        OkGo.<String>get(InfoUtils.getURL() + "wx/addressList")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        AllAddressBean allAddressBean = new Gson().fromJson(json, AllAddressBean.class);
                        list = new ArrayList<>();
                        // Only the notdefault group is scanned, and entries with an address are
                        // skipped; e.g. three entries where only the second has an empty ADDRESS
                        // yield that one entry.
                        if (allAddressBean.getNotdefault() != null) {
                            for (AllAddressBean.DefaultBean bean : allAddressBean.getNotdefault()) {
                                    if (TextUtils.isEmpty(bean.getADDRESS())) {
                                        list.add(bean);
                                    }
                            }
                        }

                        // With no match the prompt text stays and lianxiren keeps any earlier
                        // value; otherwise the first match overwrites lianxiren and dianhua.
                        if (list.size() == 0) {


                            tv_name1.setText("请选择提货人");
                            tv_phone1.setVisibility(View.GONE);
                        } else {

                            tv_name1.setText(list.get(0).getNAME());
                            tv_phone1.setVisibility(View.VISIBLE);
                            tv_phone1.setText(list.get(0).getPHONE());
                            lianxiren = list.get(0).getNAME();
                            dianhua = list.get(0).getPHONE();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors go only to the superclass handler; the consignee fields keep
                        // their current values.
                        super.onError(call, response, e);
                    }
                });


    }
}
