package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.shoppingmall3.CollectionActivity;
import com.privivel.obrao.pay.fragment.BusinessFragment;
import com.privivel.obrao.pay.fragment.HomeFragment;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen after sign-in: the home and merchant tabs above a JPTabBar. Tabs are hidden and
 * shown, not replaced, so each keeps its state. It also takes the scanner's result (request 11002,
 * started by HomeFragment through this activity) and opens the store payment with it.
 */
public class MainActivity extends BaseActivity {

    /** Request code HomeFragment uses for CaptureActivity. */
    private static final int REQUEST_SCAN = 11002;

    /** Titles and icons are matched by index with fragments. */
    @Titles
    private static final String[] mTitles = {"首页", "商户"};
    @SeleIcons
    private static final int[] mSelectIcons = {R.mipmap.gouwudaihong, R.mipmap.zhongxinhong};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.gouwudai, R.mipmap.zhongxinhei};

    private JPTabBar mJPTabBar;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    /** Never added; gives the first hide() a target. */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mJPTabBar = findViewById(R.id.mJPTabBar);
        mJPTabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                currentIndex = index;
                showFragment();
            }

            @Override
            public boolean onInterruptSelect(int index) {
                return false;
            }
        });
        fragmentManager = getSupportFragmentManager();
        fragments.add(new HomeFragment());
        fragments.add(new BusinessFragment());
        showFragment();
    }

    @Override
    protected void initData() {

    }

    private void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (IsNull.isNullOrEmpty(fragments) && fragments.get(currentIndex) != null) {
            if (!fragments.get(currentIndex).isAdded()) {
                transaction.hide(currentFragment).add(R.id.fragment_container, fragments.get(currentIndex), currentIndex + "");
            } else {
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
            transaction.commit();
            currentFragment = fragments.get(currentIndex);
        }
    }

    /**
     * The scanned code is the store id: it goes to CollectionActivity as STORES_ID.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String storesId = data.getStringExtra(CaptureActivity.RESULT);
            if (!TextUtils.isEmpty(storesId)) {
                Intent intent = new Intent(this, CollectionActivity.class);
                intent.putExtra("STORES_ID", storesId);
                startActivity(intent);
            }
        }
    }

    /**
     * Back leaves the app: every kept screen is finished.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }
}
