/*
 * onCreate makes the status bar transparent with dark icons, wires the back arrow to finish and
 * prepares a WebView with JavaScript on. It then calls getData, which posts key 9 to
 * app/queryRedisFuwenben and loads the reply's stringvalue into that WebView. The WebView field is
 * what the two steps share, so it must be bound before the request goes out.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where cards are sold and topped up: the store text (HTML) that the card lists show in their
 * store popup, app/queryRedisFuwenben key 9, field stringvalue, shown in a WebView.
 */
public class BuyCardRechargeAddressActivity extends AppCompatActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_card_recharge_address);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        getData();
    }

    private void getData() {
        OkGo.<String>post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key", 9)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // optString gives an empty string when stringvalue is missing, and the
                            // page is then blank. A reply that is not JSON goes to the catch and
                            // leaves the WebView untouched.
                            String mendian = new JSONObject(s).optString("stringvalue");
                            // The same wrapper as the other rich-text pages: images fit the screen
                            // width and default margins are removed.
                            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
                                    + mendian + "</body></html>", "text/html", "utf-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
