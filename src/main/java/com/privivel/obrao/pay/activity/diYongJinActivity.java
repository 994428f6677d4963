/*
 * Shows two voucher lists in swipeable tabs titled 专属抵用金 and 通用抵用金. The "id" intent extra is
 * passed as an argument only to the first page, ZhuanShuFragment, while YiKaTongFragment gets
 * none. onCreate calls init before setTab because setTab needs the tab and pager views and the
 * adapter that init sets.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.adapter.MPagerAdapter;
import com.privivel.obrao.pay.fragment.YiKaTongFragment;
import com.privivel.obrao.pay.fragment.ZhuanShuFragment;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

public class diYongJinActivity extends AppCompatActivity {
    ImageView iv_back;
    public TabLayout tab;
    public ViewPager viewPager;
    public MPagerAdapter mPagerAdapter;

    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_yong_jin);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        id=getIntent().getStringExtra("id");
        init();
        setTab();
    }
    public void init(){
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab=findViewById(R.id.tab);
        viewPager=findViewById(R.id.page);
        mPagerAdapter=new MPagerAdapter(getSupportFragmentManager());
        ZhuanShuFragment zhuanShuFragment=new ZhuanShuFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        zhuanShuFragment.setArguments(bundle);
        mPagerAdapter.addItem(zhuanShuFragment);
        mPagerAdapter.addItem(new YiKaTongFragment());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);//默认选中
        // The code takes the TabLayout's first child as the LinearLayout holding the tab views, so
        // it can draw the divider drawable between tabs. setDividerPadding takes pixels, so 40 is
        // not scaled for screen density.
        LinearLayout linearLayout = (LinearLayout) tab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);   //设置分割线的模式 SHOW_DIVIDER_MIDDLE为在选项中间添加
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.divider));  //设置分割线要显示的drawable
        linearLayout.setDividerPadding(40);


    }

    public void setTab() {
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the titles must be set
        // after it. getTabAt(0) and getTabAt(1) depend on the two addItem calls in init.
        tab.setupWithViewPager(viewPager);
        tab.getTabAt(0).setText("专属抵用金");
        tab.getTabAt(1).setText("通用抵用金");
    }
}
