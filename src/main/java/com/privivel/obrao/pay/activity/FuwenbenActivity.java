/*
 * Shows one news article. initView reads the title, author, date and HTML body from the launching
 * Intent into the header views and fields. initData then renders that stored body in a WebView, so
 * the page it builds depends on the body that initView stored.
 */
package com.privivel.obrao.pay.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FuwenbenActivity extends BaseActivity {


    @BindView(R.id.mWebView)
    WebView mWebView;
    String CENTENT;
    String AUTHOR;
    String CREATE_DATE;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.time)
    TextView time;
    String title;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_fuwenben;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("详情");
        // Body HTML from the data extra; initData inserts it unchanged inside the page body.
        CENTENT=getIntent().getStringExtra("data");

        title=getIntent().getStringExtra("title");
        AUTHOR=getIntent().getStringExtra("company");
        CREATE_DATE=getIntent().getStringExtra("time");
        tv_title.setText(title);
        company.setText(AUTHOR);
        try {
            // Parsing and then formatting with the same pattern normalizes the text; for example,
            // a value with a trailing time part keeps only its day part. On ParseException the
            // time view keeps its layout text.
            Date date1=new SimpleDateFormat("yyyy-MM-dd").parse(CREATE_DATE);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            time.setText(dateFormat.format(date1));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initData() {



        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);//加入js功能
        mWebView.setWebViewClient(new WebViewClient());
        settings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The wrapper sets a device-width viewport with zoom disabled, stretches images to the
        // view width with automatic height, and sets every margin to zero. A null base URL makes
        // relative links in the body resolve against about:blank.
        mWebView.loadDataWithBaseURL(null,"<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"+CENTENT+"</body></html>", "text/html",  "utf-8", null);

    }
}
