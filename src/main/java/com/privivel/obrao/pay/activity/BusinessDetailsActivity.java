/*
 * Shows one merchant's record. initView reads the "id" extra and binds the views, then initData
 * asks wx/pointdetails with the stored token and that ID. On a "success" result with a dataset,
 * show fills in the title, address, phone, picture banner and rich-text body. The id field is the
 * only state the two steps share, so initView has to run before initData. Any other reply becomes
 * a toast of its result string, and the page stays empty.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.BusinessDetailEnity;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A merchant's detail, for the merchant whose ID comes as the "id" extra: its pictures, name,
 * address, phone (a tap opens the dialler) and rich-text introduction, from wx/pointdetails.
 */
public class BusinessDetailsActivity extends BaseActivity {

    Banner mBanner;
    TextView tv_title;
    TextView tv_address;
    TextView tv_phone;
    WebView mWebView;
    /**
     * Merchant ID from the "id" extra, sent as the ID parameter. It is null when the caller put no
     * such extra.
     */
    String id;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_business_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("商户详情");
        setLeftIcon(R.mipmap.fanhui);
        id = getIntent().getStringExtra("id");
        mBanner = findViewById(R.id.mbanner);
        tv_title = findViewById(R.id.tv_title);
        tv_address = findViewById(R.id.tv_address);
        tv_phone = findViewById(R.id.tv_phone);
        mWebView = findViewById(R.id.mWebView);
        // With a plain WebViewClient set, links tapped in the introduction load inside this
        // WebView rather than going to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/pointdetails")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BusinessDetailEnity enity = new Gson().fromJson(s, BusinessDetailEnity.class);
                        // Both checks guard show. For example, a reply with result "success" and
                        // no dataset still stops here: it toasts "success" and leaves the views
                        // empty.
                        if (!"success".equals(enity.getResult()) || enity.getDataset() == null) {
                            ToastUtils.showShort(enity.getResult());
                            return;
                        }
                        show(enity.getDataset());
                    }
                });
    }

    private void show(BusinessDetailEnity.DatasetBean data) {
        tv_title.setText(data.getCOMPANY_NAME());
        // A null address shows as "地址:-". An empty string is kept as it is, which gives just
        // "地址:".
        tv_address.setText("地址:" + (data.getDETAILED_ADDRESS() == null ? "-" : data.getDETAILED_ADDRESS()));
        final String phone = data.getPHONE();
        tv_phone.setText(TextUtils.isEmpty(phone) ? "-" : phone);
        // Only a non-empty phone gets a tap handler, so the "-" placeholder can never be dialled.
        // ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            });
        }
        // Pictures: the banner's big images, or the small one when there are none.
        List<String> urls = new ArrayList<>();
        if (data.getBanner() != null) {
            for (BusinessDetailEnity.DatasetBean.BannerBean b : data.getBanner()) {
                if (b.getCOMPANY_BIG_URL() != null) {
                    urls.add(b.getCOMPANY_BIG_URL());
                }
            }
        }
        // If neither a big image nor the small one exists, the list stays empty and the banner
        // starts with no pictures.
        if (urls.isEmpty() && data.getCOMPANY_SMALL_URL() != null) {
            urls.add(data.getCOMPANY_SMALL_URL());
        }
        // GlidApplication loads each URL. The pictures turn every 3000 ms under a circle
        // indicator.
        mBanner.setImages(urls)
                .setImageLoader(new GlidApplication())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(3000)
                .start();
        // With no HTML the WebView stays blank. The body is wrapped in a page whose viewport and
        // style scale images to the screen width and remove default margins.
        if (data.getHTML_CONTENT() != null) {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + data.getHTML_CONTENT() + "</body></html>", "text/html", "utf-8", null);
        }
    }

    /**
     * Banner loader for this page: Glide with the activity's context, showing ic_error when a
     * picture fails to load.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).error(R.mipmap.ic_error).into(imageView);
        }
    }
}
