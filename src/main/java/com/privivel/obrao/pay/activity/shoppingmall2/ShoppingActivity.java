/*
 * Hosts a three-tab shopping screen: a JPTabBar takes its titles and icons from the annotated
 * static arrays, and three fragments share one container, switched by hiding and showing them.
 * initView reads the "type" extra before initPager, because the first fragment is built with it,
 * and initPager then shows tab 0. Both a tab tap and a LiveDataBus "aaa" message lead to a tab
 * selection, and a tap updates currentIndex and calls showFragment. Choosing index 1 also calls
 * fragment2.getData. The back button and the back key both open MainActivity.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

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

public class ShoppingActivity extends BaseActivity {

    @BindView(R.id.mJPTabBar)
    JPTabBar mJPTabBar;
    /**
     * The tab bar reads these three arrays by position, so entries 0, 1 and 2 of the titles,
     * selected icons and normal icons must stay in the same order as the fragments added in
     * initPager.
     */
    @Titles
    private static final String[] mTitles = {"首页", "购物车", "个人中心"};
    @SeleIcons
    private static final int[] mSelectIcons = {R.mipmap.gouwudaihong, R.mipmap.xiaochehong, R.mipmap.zhongxinhong};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.gouwudai, R.mipmap.xiaoche, R.mipmap.zhongxinhei};
    private List<Fragment> fragments = new ArrayList<>();
    private ShoppingFragment2 fragment2;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Starts as a blank Fragment that is never added, so the first showFragment call has something
     * to pass to hide; after that it holds the fragment shown last.
     */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;
    int type;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before initPager runs, because ShoppingFragment1 receives this value through its
        // constructor.
        type = getIntent().getIntExtra("type", 0);
        mJPTabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public boolean onInterruptSelect(int index) {
                return false;
            }
            @Override
            public void onTabSelect(int index) {

                // The new fragment is shown first; for index 1, the cart tab, fragment2.getData is
                // then called on every selection, not only the first.
                currentIndex = index;
                showFragment();
                if (index == 1){
                    fragment2.getData();
                }
            }
        });
        initPager();
        /**
         * 收到消息后切换到购物车标签
         */
        LiveDataBus.get().with("aaa", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String notifyMsg) {
                mJPTabBar.setSelectTab(1);
            }
        });
    }

    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        Fragment s1 = new ShoppingFragment1(type);
        fragment2 = new ShoppingFragment2();
        Fragment s3 = new ShoppingFragment3();
        fragments.add(s1);
        fragments.add(fragment2);
        fragments.add(s3);
        showFragment();
    }
    public void showFragment(){
        // A new transaction is started on each call because a committed FragmentTransaction cannot
        // be reused.
        transaction = fragmentManager.beginTransaction();
        if (IsNull.isNullOrEmpty(fragments) && fragments.get(currentIndex) != null) {
            // On a tab's first visit its fragment is added with the tag currentIndex as text ("0",
            // "1" or "2"); later visits only show it, so each fragment keeps its views between
            // switches while the previous one is hidden.
            if (!fragments.get(currentIndex).isAdded()){
                transaction.hide(currentFragment).add(R.id.fragment_container, fragments.get(currentIndex), currentIndex + "");
            }else{
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
            transaction.commit();
            // Recorded after the commit so the next switch hides this fragment.
            currentFragment = fragments.get(currentIndex);
        }
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shopping;
    }
    @Override
    public void onBackPressed() {


        Log.e("DDDDD","PPPPPPP");
        // Back opens MainActivity through the base class helper instead of finishing this screen.
        startActivity(MainActivity.class);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The back key is handled here as well and returns false without reaching super; every
        // other key goes to the default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            startActivity(MainActivity.class);
            return false;
        }

        return super.onKeyDown(keyCode, event);  // 让系统处理的事件
    }
}
