/*
 * Shows one recorded video's cover, title and date from the row passed in the intent; initView
 * finds the three views and initData fills them.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.LiveLupBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Detail of one recorded live: its cover, title and date, from the LiveLupBean.VarList row given
 * as the "data" extra.
 */
public class SimpleDetailActivityMode extends BaseActivity {

    ImageView mImage;
    TextView mTitle;
    TextView mTime;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_simple_detail_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("直播回放");
        setLeftIcon(R.mipmap.fanhui);
        mImage = findViewById(R.id.iv_image);
        mTitle = findViewById(R.id.tv_title);
        mTime = findViewById(R.id.time);
    }

    @Override
    protected void initData() {
        LiveLupBean.VarList item = (LiveLupBean.VarList) getIntent().getSerializableExtra("data");
        // Opened without the extra, the screen keeps its empty views.
        if (item == null) {
            return;
        }
        mTitle.setText(item.getLIVE_TITLE());
        try {
            // This uses the same parse-then-format as the list rows: only the year-month-day part
            // is shown, and a failure leaves the date blank.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getCREATE_DATE());
            mTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide shows the ic_error image when the cover fails to load.
        Glide.with(this).load(item.getIMAGE_URL()).error(R.mipmap.ic_error).into(mImage);
    }
}
