/*
 * Shows one rich-text page fetched from the server inside a WebView. onCreate sets the layout and
 * status bar, binds mWebView with ButterKnife, wires the back arrow, then posts the request. The
 * success callback wraps the returned HTML fragment in a full page and loads it.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 《保证金说明》, the margin rules linked from the card lists' advance-points popup: rich text from
 * app/queryRedisFuwenben (key 4, the one key below 9 that RedisFuwenbenActivity gives no page),
 * field stringvalue, shown in mWebView.
 */
public class Service1Activity extends AppCompatActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service1);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Binding must follow setContentView, and mWebView is used only after this call.
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        OkGo.<String>post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key", 4)
                .execute(new StringCallback() {
                    // Only success is handled; a failed request or a body that is not JSON leaves
                    // the view blank.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The wrapper sets a device-width viewport without zoom, scales images
                            // to the full width with their proportions kept, and zeroes every
                            // element's margin, so the server's HTML fits the phone screen.
                            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
                                    + jsonObject.optString("stringvalue") + "</body></html>", "text/html", "utf-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
