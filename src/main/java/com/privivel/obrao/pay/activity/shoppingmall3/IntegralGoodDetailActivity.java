/*
 * Shows the detail of one item whose id arrives in the "data" intent extra. Setup starts two
 * independent requests: the item detail and the cart count for the badge. The detail callback
 * stores goodsDetailBean, requests the default address, and then fills the views and enables the
 * buttons. The click handlers and dialogs read goodsDetailBean and addressBean, so they do nothing
 * useful until those callbacks have run. When IS_NOT_COUPONS is "1", buying requires a loaded
 * address with a pd part. Otherwise a popup sends the user to add one, and the address is fetched
 * again when the activity restarts.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.GoodsDetailActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.NewHarvestAddressActivity;
import com.privivel.obrao.pay.dialog.AddressDialog;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.GoodsDetailBean;
import com.privivel.obrao.pay.utils.LiveDataBus;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.ZFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralGoodDetailActivity extends BaseActivity {

    /**
     * Shows the single image taken from GOODS_IMAGE.
     */
    Banner mBanner;

    /**
     * Receives one inflated item for each comma-separated part of COMMODITY.
     */
    ZFlowLayout historyFl;

    NestedScrollView layout;

    TextView mTvAmt1;

    TextView mTvAddress;

    /**
     * Cart count badge. It is hidden when the count is 0 and is passed into both cart dialogs.
     */
    TextView shuliang;

    TextView iv_goods_name;

    Button mBtnCar;

    Button mBtnBuy;

    WebView mWebView;

    TextView mTvTipYX;

    String goodsId;

    /**
     * Stays null until the detail request succeeds; the car and mRlYx handlers check it before
     * opening a dialog.
     */
    GoodsDetailBean goodsDetailBean;

    /**
     * Stays null until the address reply arrives. After a non-success reply it holds an empty
     * bean, so getPd() is null.
     */
    AddressBean addressBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBanner = findViewById(R.id.mbanner);
        mTvAmt1 = findViewById(R.id.mTvAmt1);
        mTvAddress = findViewById(R.id.mTvAddress);
        shuliang = findViewById(R.id.shuliang);
        mBtnCar = findViewById(R.id.mBtnCar);
        mBtnBuy = findViewById(R.id.mBtnBuy);
        historyFl = findViewById(R.id.history_fl);
        FloatingActionButton fab = findViewById(R.id.fab);
        layout = findViewById(R.id.layout);
        mTvTipYX = findViewById(R.id.mTvTipYX);
        iv_goods_name = findViewById(R.id.iv_goods_name);
        mWebView = findViewById(R.id.mWebView);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 滚动到顶部
                layout.smoothScrollTo(0, 0);
            }
        });
        findViewById(R.id.mBtnBack).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.mBtnCar).setOnClickListener(v -> {
            if (goodsDetailBean != null) {
                openShoppingCar();
            }
        });
        findViewById(R.id.mRlYx).setOnClickListener(v -> {
            if (goodsDetailBean != null) {
                openShoppingCar1();
            }
        });

        findViewById(R.id.Address).setOnClickListener(v -> {
            // The address picker only opens for items with IS_NOT_COUPONS "1". For "0", the
            // address text is replaced by a fixed notice in getDefaultAddress.
            if (goodsDetailBean != null && goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("1")) {
                showDialog(addressBean);
            }

        });

        findViewById(R.id.guowuche).setOnClickListener(v -> {
            // Posts "aaa" on the LiveDataBus channel "aaa" before opening IntegralShoppingActivity
            // with type 1, then closes this screen.
            LiveDataBus.get().with("aaa").setValue("aaa");
            Intent intent = new Intent(this, IntegralShoppingActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        });

        findViewById(R.id.mBtnBuy).setOnClickListener(v -> {
            //判断地址是否存在
            if (goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("1")) {
                // With no address, or one without pd, QueRenPopup is shown and the order dialog is
                // not opened.
                if (addressBean == null || addressBean.getPd() == null) {
                    new XPopup.Builder(this).asCustom(new QueRenPopup(this)).show();
                    return;
                }
            }

            if (goodsDetailBean != null) {
                openShoppingCar1();
            }
        });
        // setOnClickListener marks a view clickable, so clickability is turned off afterwards to
        // keep both buttons inert until setData turns it back on.
        mBtnCar.setClickable(false);
        mBtnBuy.setClickable(false);

        goodsId = getIntent().getStringExtra("data");
        getDetail(goodsId);
        getNUMBER();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getDefaultAddress();
    }

    private void getNUMBER() {
        OkGo.<String>get(InfoUtils.getURL() + "app/shopCartNumber")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("jsonEEEEE", s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            // optInt gives 0 for a missing or non-numeric key, which also hides
                            // the badge. For example, {"cartNumber":3} shows "3".
                            if (obj.optInt("cartNumber") == 0) {
                                shuliang.setVisibility(View.GONE);
                            } else {
                                shuliang.setVisibility(View.VISIBLE);
                                shuliang.setText(obj.optString("cartNumber"));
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

    /**
     * Opens the order dialog with the current item, address and badge view as a full-width white
     * sheet at the bottom.
     */
    private void openShoppingCar1() {
        IntergralShoppingCar1Dialog shoppingCarDialog = new IntergralShoppingCar1Dialog(this, goodsDetailBean, addressBean, shuliang);
        Window dialogWindow = shoppingCarDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 1400 pixels, whatever the screen size.
        params.height = 1400;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);
        shoppingCarDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for the member's address with DEFAULT_ADDRESS "0" in mall type "1" and stores the whole
     * reply in addressBean.
     */
    private void getDefaultAddress() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/queryAddress")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("DEFAULT_ADDRESS", "0")
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);

                        Gson gson = new Gson();
                        addressBean = gson.fromJson(s, AddressBean.class);
                        // The constant is on the left, so a null result falls to the else branch
                        // instead of throwing.
                        if ("success".equals(addressBean.getResult())) {
                            if (addressBean.getPd() != null) {
                                mTvAddress.setText(addressBean.getPd().getADDRESS());
                            } else {
                                mTvAddress.setText("暂无默认地址");

                            }
                            // Runs after the address text is set, so for IS_NOT_COUPONS "0" the
                            // coupon notice always replaces it. goodsDetailBean is already set
                            // when this runs from getDetail's callback.
                            if (goodsDetailBean != null && goodsDetailBean.getDetails().getIS_NOT_COUPONS().equals("0")) {
                                mTvAddress.setText("支付后系统自动发放至优惠劵包");
                            }
                        } else {
                            // Replacing the bean keeps later checks working: getPd() is null, so
                            // the buy handler shows the popup.
                            addressBean = new AddressBean();
                            Toast.makeText(IntegralGoodDetailActivity.this, "获取数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Shows the address dialog as a bottom sheet that fits its content. Only callback type 0 is
     * handled, by opening NewHarvestAddressActivity; other types do nothing here.
     */
    private void showDialog(AddressBean addressBean) {
        AddressDialog addressDialog = new AddressDialog(this, addressBean, new AddressDialog.OnClickBtn() {
            @Override
            public void onClick(int type) {
                if (type == 0) {
                    Intent intent = new Intent(IntegralGoodDetailActivity.this, NewHarvestAddressActivity.class);
                    startActivity(intent);
                }
            }
        });
        Window dialogWindow = addressDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);
        addressDialog.show();
    }

    /**
     * Same bottom-sheet setup as openShoppingCar1, but the dialog gets no address.
     */
    private void openShoppingCar() {
        IntergralShoppingCarDialog shoppingCarDialog = new IntergralShoppingCarDialog(this, goodsDetailBean, shuliang);
        Window dialogWindow = shoppingCarDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 1400;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);
        shoppingCarDialog.show();
    }

    /**
     * Requires goodsDetailBean and its details to be set. String.split drops trailing empty parts,
     * so "a,b," gives two items and "" gives one item with empty text.
     */
    private void setData() {
        String s = goodsDetailBean.getDetails().getCOMMODITY();
        String[] split = s.split(",");
        Log.e("GGGGG", "" + split.toString());
        // One params object with 10-pixel margins is shared by every added item.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        for (int i = 0; i < split.length; i++) {
            View inflate = getLayoutInflater().inflate(R.layout.shangpingshuomingitem, null);
            TextView textsss = inflate.findViewById(R.id.text);
            textsss.setText(split[i]);
            historyFl.addView(inflate, layoutParams);
        }
        iv_goods_name.setText(goodsDetailBean.getDetails().getGOODS_NAME());
        mTvAmt1.setText(goodsDetailBean.getDetails().getPRICE());
        setBanner(goodsDetailBean.getDetails().getGOODS_IMAGE());

        if (goodsDetailBean.getListAll() != null && goodsDetailBean.getListAll().size() > 0) {
            // Names only the first entry of listAll, followed by a fixed suffix.
            mTvTipYX.setText(goodsDetailBean.getListAll().get(0).getGOODS_NAME() + "，1件");
        }

        if (!TextUtils.isEmpty(goodsDetailBean.getDetails().getPROPERTION_TYPE())) {
            // JavaScript stays off. The HTML from PROPERTION_TYPE is prefixed with a style rule
            // that scales each image to the view width.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.loadDataWithBaseURL(null, "<style type=\"text/css\">" +
                            "img{width:100% !important;height:auto !important;}" +
                            "</style>" + goodsDetailBean.getDetails().getPROPERTION_TYPE(),
                    "text/html", "UTF-8", null);
        }

        mBtnCar.setClickable(true);
        mBtnBuy.setClickable(true);
    }

    /**
     * 获取详情
     *
     * @param goodId 商品id
     */
    private void getDetail(String goodId) {
        // Requests the item with MALL_TYPE "1", IS_NOT_RELEASE "0" and STATE "1". A failed request
        // leaves goodsDetailBean null and the buttons inert.
        OkGo.<String>get(InfoUtils.getURL() + "wx/mall/details")
                .params("ID", goodId)
                .params("MALL_TYPE", "1")
                .params("IS_NOT_RELEASE", "0")
                .params("STATE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json", s);
                        goodsDetailBean = new Gson().fromJson(s, GoodsDetailBean.class);
                        // Called after goodsDetailBean is assigned, so the address callback can
                        // read IS_NOT_COUPONS.
                        getDefaultAddress();
                        setData();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Builds a one-element image list, so the banner has a single page. Images are loaded with the
     * loader from GoodsDetailActivity.
     */
    private void setBanner(String url) {
        //设置图片加载器
        GoodsDetailActivity.MyImageLoader myImageLoader = new GoodsDetailActivity.MyImageLoader();
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(myImageLoader);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);

        List<String> images = new ArrayList<>();
        images.add(url);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置资源
        mBanner.setImages(images).start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_integral_detail1;
    }

    /**
     * Loads the given path with Glide through the application context, so the request follows the
     * application lifecycle rather than the view's.
     */
    public static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Context applicationContext = context.getApplicationContext();
            Glide.with(applicationContext).load(path).into(imageView);
        }
    }

    /**
     * An inner class, so its click handler can start an activity from the enclosing
     * IntegralGoodDetailActivity.
     */
    public class QueRenPopup extends CenterPopupView {
        Context context;

        public QueRenPopup(@NonNull Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去编辑地址
                    Intent intent = new Intent(IntegralGoodDetailActivity.this, NewHarvestAddressActivity.class);
                    intent.putExtra("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"));
                    startActivity(intent);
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
            // The dizhipop layout must contain a view with id button, which onCreate looks up.
            return R.layout.dizhipop;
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
