/*
 * Hosts the points mall behind a three-tab JPTabBar, each tab mapped to one of three fragments in
 * fragment_container. A tab selection stores the index and calls showFragment, which adds a
 * fragment on its first visit and later just shows it, hiding the previous one so each fragment
 * keeps its state. A LiveDataBus event on "aaa" switches to the second tab, and back navigation
 * opens MainActivity.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.LiveDataBus;
import com.privivel.obrao.pay.utils.comm.IsNull;

import java.util.ArrayList;
import java.util.List;

public class IntegralShoppingActivity extends BaseActivity {

    /**
     * The three annotated arrays are matched by index (title, selected icon, normal icon), so they
     * must keep the same length and order as the fragments list.
     */
    @Titles
    private static final String[] mTitles = {"首页", "会员","个人中心"};

    @SeleIcons
    private static final int[] mSelectIcons = {R.mipmap.gouwudaihong,R.mipmap.huiyuanhong, R.mipmap.zhongxinhong};

    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.gouwudai,R.mipmap.huiyuan, R.mipmap.zhongxinhei};

    @BindView(R.id.mJPTabBar)
    JPTabBar mJPTabBar;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment hidden on the next switch; it starts as a blank Fragment and is replaced after
     * every commit.
     */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;
    private IntegralFragment2 fragment2;


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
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
        initPager();
        // The observer is bound to this activity's lifecycle; any String posted on "aaa" selects
        // tab index 1, and its value is ignored.
        LiveDataBus.get().with("aaa",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mJPTabBar.setSelectTab(1);
            }
        });
    }

    /**
     * Insertion order fixes the tab index of each fragment (0, 1, 2); the final call shows index
     * 0.
     */
    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        IntegralFragment1 fragment1 = new IntegralFragment1();
        fragment2 = new IntegralFragment2();
        IntegralFragment3 fragment3 = new IntegralFragment3();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        showFragment();
    }

    /**
     * On the first visit to an index the fragment is added with its index as tag, e.g. "2"; later
     * visits only show it. Either way the previous fragment is hidden in the same transaction.
     */
    public void showFragment() {
        transaction = fragmentManager.beginTransaction();
        if (IsNull.isNullOrEmpty(fragments) && fragments.get(currentIndex) != null) {
            if (!fragments.get(currentIndex).isAdded()) {
                transaction.hide(currentFragment).add(R.id.fragment_container, fragments.get(currentIndex), currentIndex + "");
            } else {
                transaction
                        .hide(currentFragment)
                        .show(fragments.get(currentIndex));
            }
            transaction.commit();
            // Recorded after commit so the next switch hides this fragment.
            currentFragment = fragments.get(currentIndex);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        Log.e("DDDDD","PPPPPPP");
        startActivity(MainActivity.class);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled the same way as onBackPressed, and other keys fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            startActivity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
