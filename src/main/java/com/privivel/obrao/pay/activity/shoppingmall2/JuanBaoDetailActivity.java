/*
 * Shows one order passed from JuanBaoActivity: goods image and name, a price whose unit depends on
 * SHOP_STATE, the order code, an expiry one year after the order date, and a QR code built from
 * the order's IDs. initView does all of this from the intent extras and then requests the goods
 * details, whose HTML is rendered into the WebView; initData does nothing. The code reads the
 * order's first shop entry several times, so the order must carry at least one entry or get(0)
 * throws.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.entity.GouZaoBean;
import com.privivel.obrao.pay.entity.OrderBean;
import com.privivel.obrao.pay.entity.ShopCarBean;
import com.privivel.obrao.pay.utils.Utils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JuanBaoDetailActivity extends BaseActivity {
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.im_goods)
    ImageView im_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.daoqitime)
    TextView daoqitime;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Filled from intent extras in initView; the getDetail callback sets goodsDetailBean later.
     */
    OrderBean.VarList varList;
    Double order_total_amount;
    String COMMODITY;
    List<ShopCarBean.VarListBean.GoodsBean> GoodsBean;
    String StroresName;
    GoodsDetailBean goodsDetailBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are bound first because every line below writes into them.
        ButterKnife.bind(this);
        // The VarList extra must be present, because a missing one leaves varList null and the
        // next line throws.
        varList = (OrderBean.VarList) getIntent().getSerializableExtra("VarList");
        // Falls back to 0 when the extra is absent.
        order_total_amount = getIntent().getDoubleExtra("order_total_amount", 0);
        StroresName = getIntent().getStringExtra("StroresName");
        Glide.with(this).load(varList.getShopMsg().get(0).getGoodsImages()).apply(
                new RequestOptions().transforms(
                        new RoundedCorners(20))).into(im_goods);
        tv_goods_name.setText(varList.getShopMsg().get(0).getGoodsName());
        // The unit follows SHOP_STATE: "0" and "1" show 元, "2" shows 欧宝 and "3" shows 积分. An
        // amount of 12.5 with state "3" reads "12.5积分", and any other state leaves tv_jiage unset.
        if(varList.getSHOP_STATE().equals("0")){
            tv_jiage.setText(order_total_amount+"元");
        } else if(varList.getSHOP_STATE().equals("1")){
            tv_jiage.setText(order_total_amount+"元");
        } else if(varList.getSHOP_STATE().equals("2")){
            tv_jiage.setText(order_total_amount+"欧宝");
        } else if(varList.getSHOP_STATE().equals("3")){
            tv_jiage.setText(order_total_amount+"积分");
        }
        bianhao.setText("订单编号:" + varList.getCODING());
        daoqitime.setText(getDate(varList.getPLACE_ORDER_DATE()) + "到期");
        // The QR payload is this bean as JSON: A holds the order ID, B the goods ID, C the spec
        // name, D the amount as text (12.5 becomes "12.5") and E the SHOP_STATE.
        GouZaoBean gouZaoBean=new GouZaoBean();
        gouZaoBean.setB(varList.getShopMsg().get(0).getGOODS_ID());
        gouZaoBean.setC(varList.getShopMsg().get(0).getSPECIF_NAME());
        gouZaoBean.setD(String.valueOf(order_total_amount));
        gouZaoBean.setE(varList.getSHOP_STATE());
        gouZaoBean.setA(varList.getID());
        BitmapFactory.decodeResource(this.getResources(),R.mipmap.fukuanma_logo);
        Bitmap bm=Utils.createQRImage(this, GsonUtil.GsonString(gouZaoBean), null, 1200);
        im.setImageBitmap(bm);
        Log.e("kkkkk",varList.getSHOP_STATE()+"");
        COMMODITY=varList.getShopMsg().get(0).getCOMMODITY();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Details are requested for the first shop entry's goods ID.
        getDetail(varList.getShopMsg().get(0).getGOODS_ID());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_juan_bao_detail;
    }

    // Returns the given date one year later, in the same format
    public static String getDate(String string) {
        // Input and output share this pattern. A string that does not parse leaves date null, and
        // c.setTime(null) then throws NullPointerException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();

        Date date = null;
        try {
            date = sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        // Only the year field is set; every other field keeps the value that was parsed.
        int year = c.get(Calendar.YEAR) + 1;
        c.set(Calendar.YEAR, year);
        String dateNowStr = sdf.format(c.getTime());
        return dateNowStr;
    }

    private void getDetail(String id) {
        // Fetches the goods by ID with fixed MALL_TYPE 0, IS_NOT_RELEASE 0 and STATE 1.
        OkGo.<String>get(InfoUtils.getURL() + "wx/mall/details")
                .params("ID", id).params("MALL_TYPE", "0").params("IS_NOT_RELEASE", "0").params("STATE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        Gson gson = new Gson();
                        goodsDetailBean = gson.fromJson(s, GoodsDetailBean.class);

                        // The WebView is set up and loaded only when PROPERTION_TYPE holds
                        // non-empty HTML; otherwise it stays blank.
                        if (!TextUtils.isEmpty(goodsDetailBean.getDetails().getPROPERTION_TYPE())) {
                            WebSettings settings = mWebView.getSettings();
                            mWebView.getSettings().setJavaScriptEnabled(true);
                            mWebView.setWebViewClient(new WebViewClient());
                            settings.setBlockNetworkImage(false);
                            settings.setJavaScriptEnabled(true);
                            mWebView.setDrawingCacheEnabled(false);
                            mWebView.getSettings().setLoadWithOverviewMode(true);
                            // The appended script stretches every img to 100% width with auto
                            // height so images fit the view. The HTML is loaded as UTF-8 text/html
                            // with a null base URL.
                            mWebView.loadDataWithBaseURL(null, goodsDetailBean.getDetails().getPROPERTION_TYPE() + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>", "text/html", "UTF-8", null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures reach only the default handler, so the WebView stays empty.
                        super.onError(call, response, e);
                    }
                });
    }
}
