/*
 * Shows the privacy policy text from privacy_policy2 with one blue, underlined, clickable stretch
 * that opens CatalogSDKActivity, while mBtnPrivacy opens OldPrivacyPolicyActivity.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

public class PrivacyPolicyActivity extends AppCompatActivity {
    TextView textview;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_policy);
    WindowUtils.setStatusBarFullTransparent(this);
    StatusBarUtils.setStatusBarLightMode(getWindow());
    textview=findViewById(R.id.text);
    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    findViewById(R.id.mBtnPrivacy).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(PrivacyPolicyActivity.this,OldPrivacyPolicyActivity.class));
        }
    });
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(getString(R.string.privacy_policy2));
    UnderlineSpan underlineSpan = new UnderlineSpan();
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(PrivacyPolicyActivity.this,CatalogSDKActivity.class));
        }
    };
    // Offsets 901 to 914 are character positions in the string resource with an exclusive end, so
    // 13 characters are styled. Editing or translating privacy_policy2 moves the link, and a text
    // shorter than 914 characters makes setSpan throw IndexOutOfBoundsException.
    builder.setSpan(underlineSpan, 901, 914, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(clickableSpan, 901, 914, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
    // All three spans share the same range, so the same characters are underlined, clickable and
    // blue together.
    builder.setSpan(colorSpan, 901, 914, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    //开始响应点击事件
    textview.setMovementMethod(LinkMovementMethod.getInstance());
    // append keeps any text the layout already put in the view and adds the styled text after it;
    // the ClickableSpan gets taps only because the movement method above is set.
    textview.append(builder);

    }

}
