/*
 * Hosts a two-tab hotel screen whose first tab needs the user's position. initView registers the
 * tab listener and starts continuous AMap positioning. The first location callback, successful or
 * not, calls initPager, which creates a HotelFragment with the fix (or 0,0) and a MyHotelFragment
 * and shows the selected one. Tab selections then swap fragments through showFragment using
 * currentIndex and currentFragment, onDestroy stops and releases the location client, and back
 * navigation opens MainActivity instead of closing this screen.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.comm.IsNull;

import java.util.ArrayList;
import java.util.List;

public class HotelMainActivity extends BaseActivity {

    @BindView(R.id.mJPTabBar)
    JPTabBar mJPTabBar;
    @Titles
    private static final String[] mTitles = {"酒店", "个人中心"};
    @SeleIcons
    private static final int[] mSelectIcons = {R.mipmap.jiudaincheng, R.mipmap.zhongxincheng};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.jiudian, R.mipmap.zhongxin};
    /**
     * fragment集合
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * fragment管理器
     */
    private FragmentManager fragmentManager;
    /**
     * fragment事务
     */
    private FragmentTransaction transaction;
    /**
     * 当前选中fragment
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Written by the tab listener and read by showFragment, which uses it both as the list index
     * and as the fragment tag.
     */
    private int currentIndex = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mJPTabBar.setTabListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int index) {
                currentIndex = index;
                showFragment();
            }

            // Returning false lets every tab switch proceed.
            @Override
            public boolean onInterruptSelect(int index) {
                return false;
            }
        });
        //开始定位
        initLocation();
        startLocation();
    }

    //声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象，定位参数
    private AMapLocationClientOption locationOption = null;
    //声明定位监听器
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location or a non-zero error code still calls initPager with 0,0, so the
            // hotel list appears without distance sorting rather than not at all.
            if (null != aMapLocation) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省            : " + aMapLocation.getProvince() + "\n");
                    sb.append("市            : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区            : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                    // Because of the guard in initPager, only the first callback counts; later
                    // fixes, which keep arriving at the 2000 ms interval, never reach the
                    // fragment.
                    initPager(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                    initPager(0,0);
                }
            }else {
                initPager(0,0);
            }

        }
    };

    //初始化定位
    private void initLocation() {
        //初始化client
        try {
            // Any exception while creating or configuring the client is printed and swallowed,
            // which can leave locationClient null. startLocation copes with that through its
            // catch, and onDestroy through its null check.
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始定位
    private void startLocation() {
        try {
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        // Continuous mode (setOnceLocation false) with a 2000 ms interval makes the listener fire
        // repeatedly until stopLocation runs in onDestroy.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This is a static call, so the HTTP choice applies to the option class as a whole rather
        // than only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * HotelFragment receives coordinates only through its constructor, so this first call fixes
     * them for the fragment's lifetime. For example, a first failed fix passes 0,0, and the list
     * stays unsorted even after a later success.
     */
    private void initPager(double Latitude,double Longitude) {
        // 连续定位会多次回调，页面只初始化一次
        if (!fragments.isEmpty()) {
            return;
        }

        fragmentManager = getSupportFragmentManager();
        HotelFragment homeFragment = new HotelFragment(Latitude,Longitude);
        MyHotelFragment digitiFragment = new MyHotelFragment();

        // The order here must match the tab order, because showFragment indexes this list with the
        // selected tab.
        fragments.add(homeFragment);
        fragments.add(digitiFragment);

        showFragment();
    }

    @Override
    protected void initData() {

    }

    /**
     * 切换fragment
     */
    public void showFragment() {
        // The first visit to a tab adds its fragment to fragment_container, tagged with its index
        // such as "1". Later visits only hide the current fragment and show the stored instance,
        // so each fragment keeps its state between switches.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        if (IsNull.isNullOrEmpty(fragments)) {
            if (fragments.get(currentIndex) != null) {
                if (!fragments.get(currentIndex).isAdded()) {
                    transaction.hide(currentFragment)
                            .add(R.id.fragment_container, fragments.get(currentIndex), currentIndex + "");
                } else {
                    transaction.hide(currentFragment).show(fragments.get(currentIndex));
                }
                transaction.commit();
                // Updated only after commit, so the next switch hides the fragment shown here.
                currentFragment = fragments.get(currentIndex);
            }
        }
    }
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel_main;
    }

    @Override
    public void onBackPressed() {
        Log.e("DDDDD","PPPPPPP");
        // Opens MainActivity through the base class's startActivity(Class) instead of finishing
        // this activity.
        startActivity(MainActivity.class);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: it returns false without calling super and opens
        // MainActivity the same way, while other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            startActivity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a client that failed to construct in initLocation, and nulling it
        // drops the reference to the released client.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }

    }

}
