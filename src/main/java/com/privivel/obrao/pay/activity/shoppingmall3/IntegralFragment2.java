/*
 * initView calls the base first and then sets up the injected WebView with JavaScript on and a
 * plain WebViewClient. initData posts key 0 and, when the reply arrives, loads its "stringvalue"
 * wrapped in the same full-width HTML shell as the app's other rich-text pages. The view is
 * checked before loading because the reply can arrive after the fragment's view is gone.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The points mall's "会员" tab: the member rights page, rich text kept on the server under key 0
 * of app/queryRedisFuwenben (RedisFuwenbenActivity's "会员权益").
 */
public class IntegralFragment2 extends BaseFragment {

    /**
     * ButterKnife fills this field when the view is bound, so it cannot be private.
     */
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_integral_2;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        // The base call comes first; mWebView is used only after it.
        super.initView(savedInstanceState, view);
        WebSettings settings = mWebView.getSettings();
        // JavaScript is on so scripts inside the stored rich text can run.
        settings.setJavaScriptEnabled(true);
        // Links that are tapped stay inside this WebView instead of opening another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Asks for key 0, the member rights slot among the stored rich texts.
        OkGo.<String>post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // A reply that is not a JSON object ends in the catch, which only logs
                            // it, so the tab stays blank.
                            JSONObject json = new JSONObject(s);
                            // The view may be gone when the answer arrives.
                            if (mWebView != null) {
                                // optString gives "" when "stringvalue" is missing, which loads an
                                // empty body.
                                mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + json.optString("stringvalue") + "</body></html>", "text/html", "utf-8", null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
