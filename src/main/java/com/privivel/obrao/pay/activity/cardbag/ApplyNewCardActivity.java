/*
 * A menu screen that only routes. initView looks up the back arrow and the three card-kind rows
 * and registers the activity itself as their one shared click listener. onClick then switches on
 * the view id: back finishes, and each row starts its own application screen with a plain Intent,
 * carrying no extras and no request code. This screen stays on the back stack under the screen it
 * starts, so returning from there lands here again. onDestroy unregisters the instance from the
 * ActivityManager singleton.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

/**
 * Choice of the kind of card to apply for. Each row opens the screen that sends that application
 * (app/applyForNewCard): GetNewCardActivity, GetNewCardVipActivity or GetYueCardActivity.
 */
public class ApplyNewCardActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private LinearLayout mNewCard;
    private LinearLayout mVipCard;
    private LinearLayout mYueCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_new_card);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    /**
     * Every clickable view must be registered here, or onClick never sees its id.
     */
    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mNewCard = (LinearLayout) findViewById(R.id.ll_new_card);
        mVipCard = (LinearLayout) findViewById(R.id.ll_vip_card);
        mYueCard = (LinearLayout) findViewById(R.id.ll_yue_card);
        mBack.setOnClickListener(this);
        mNewCard.setOnClickListener(this);
        mVipCard.setOnClickListener(this);
        mYueCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id not listed in the switch falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_new_card:
                // No extras are sent, so each target screen knows the card kind only from its own
                // class.
                startActivity(new Intent(ApplyNewCardActivity.this, GetNewCardActivity.class));
                break;
            case R.id.ll_vip_card:
                startActivity(new Intent(ApplyNewCardActivity.this, GetNewCardVipActivity.class));
                break;
            case R.id.ll_yue_card:
                startActivity(new Intent(ApplyNewCardActivity.this, GetYueCardActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this instance from the shared ActivityManager once the screen is destroyed.
        ActivityManager.getInstance().removeActivity(this);
    }
}
