/*
 * onCreate wires the back arrow and sets up a WebView with JavaScript on and a plain
 * WebViewClient, then getData posts key 10. When the reply arrives, its "stringvalue" field is
 * wrapped in a small HTML page and loaded. The wrapper fits the content to the device width: a
 * viewport tag turns zoom off, images are scaled to full width, and all margins are removed. A
 * reply that is not a JSON object is only logged, so the page stays empty.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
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
 * The hospital's introduction, opened from the banner of the medical screens: rich text kept on
 * the server under key 10 of app/queryRedisFuwenben, as the app's other introduction pages are.
 */
public class HospitalIntroductionActivity extends AppCompatActivity {

    private ImageView mBack;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_introduction);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        getData();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.mWebView);
        WebSettings settings = mWebView.getSettings();
        // JavaScript is on so scripts inside the stored rich text can run.
        settings.setJavaScriptEnabled(true);
        // With a WebViewClient set, links that are tapped open inside this WebView instead of
        // being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    private void getData() {
        // Asks for key 10, which is this page's slot among the stored rich texts.
        OkGo.<String>post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // optString on the next step gives "" when "stringvalue" is missing,
                            // which loads an empty body.
                            JSONObject json = new JSONObject(s);
                            // A null base URL gives relative links and images in the rich text no
                            // base to resolve against.
                            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + json.optString("stringvalue") + "</body></html>", "text/html", "utf-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
