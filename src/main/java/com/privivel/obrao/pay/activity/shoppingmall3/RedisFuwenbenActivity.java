/*
 * Shows a rich-text HTML page fetched from the server, chosen by the Intent's "flag" extra.
 * initView reads flag and picks the title. initData posts flag as "key" and loads the returned
 * "stringvalue" into the WebView, wrapped in a page that fits the screen width.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RedisFuwenbenActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    int flag;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_redis_fuwenben;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Default title, kept when flag matches none of the cases below, for example 4 or anything
        // above 8; a missing extra gives 0 and therefore 会员权益.
        setTitleText("活动详情");
        setLeftIcon(R.mipmap.fanhui);
        flag = getIntent().getIntExtra("flag", 0);

        if (flag == 0) {
            setTitleText("会员权益");
        } else if (flag == 1) {
            setTitleText("停车服务");
        } else if (flag == 2) {
            setTitleText("欧宝卡介绍");
        } else if (flag == 3) {
            setTitleText("积分品牌");
        } else if (flag == 5) {
            setTitleText("商场服务");
        } else if (flag == 6) {
            setTitleText("会员手册");
        } else if (flag == 7) {
            setTitleText("积分规则");
        } else if (flag == 8) {
            setTitleText("签到规则");
        }
    }

    @Override
    protected void initData() {
        // The page content is whatever the server returns under this key; only a success callback
        // is set, so a failed request leaves the WebView blank.
        OkGo.<String>post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key", flag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // A body that is not JSON throws JSONException, which is only logged,
                            // so nothing is loaded.
                            JSONObject response1 = new JSONObject(s);


                            WebSettings webSettings = mWebView.getSettings();
                            WebView webView = mWebView;
                            WebSettings settings = mWebView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            // A plain WebViewClient makes links open inside this WebView instead
                            // of handing them to another app.
                            webView.setWebViewClient(new WebViewClient());
                            //支持js
                            webSettings.setJavaScriptEnabled(true);

                            // The viewport meta fits the page to the device width and turns off
                            // zoom, and the style scales images to full width and removes margins;
                            // optString returns "" when the key is missing, giving an empty body.
                            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>" + "<body>" + response1.optString("stringvalue") + "</body></html>", "text/html", "utf-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
