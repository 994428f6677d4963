package com.privivel.obrao.pay.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

/**
 * Base of most screens. onCreate puts the screen's layout (setLayoutContent) under a title bar of
 * its own (hidden until setTitleText or setLeftIcon), binds the views with ButterKnife, then calls
 * initView and initData. The screen is kept in ActivityManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.base_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.base_iv_left)
    ImageView mIvLeft;
    @BindView(R.id.base_tv_title)
    TextView mTvTitle;

    protected Context mContext;
    /**
     * Next page to request; list screens count from 1 and advance it themselves.
     */
    protected int pageNum = 1;
    /**
     * Row count the server reported for the list.
     */
    protected int total;
    /**
     * Page count the server reported for the list.
     */
    protected int totalPage;
    /**
     * Kind of screen the caller asked for (read from the "type" extra by the screens that use it).
     */
    protected int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getInstance().add(this);
        setContentView(R.layout.activity_base);
        FrameLayout content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(setLayoutContent(), content, true);
        ButterKnife.bind(this);
        StatusBarUtil.setLightMode(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * The screen's own layout, placed below the title bar.
     */
    protected abstract int setLayoutContent();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Loads the screen's data; screens call it themselves.
     */
    protected void getData() {
    }

    protected void setTitleText(String title) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * Shows the title bar's left icon; a click closes the screen.
     */
    protected void setLeftIcon(int resId) {
        mTitleBar.setVisibility(View.VISIBLE);
        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setImageResource(resId);
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
