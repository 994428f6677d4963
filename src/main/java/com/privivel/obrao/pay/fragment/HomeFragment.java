/*
 * Builds the home screen of the pay app. It inflates one root view and keeps it, binds the tap
 * handlers, and on every resume fetches system messages into two tip labels and banner entries
 * into a rotating banner. Taps on the grid open feature activities. The scan and hotel entries
 * first check camera permission, or GPS state and location permission, and show centered popups
 * that request the permission or open system settings. onCreateView must assign mBanner and the
 * tip labels before onResume calls View(). The banner click handler reads datasetBean, which only
 * the banner response fills.
 */
package com.privivel.obrao.pay.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.EntertainmentActivity;
import com.privivel.obrao.pay.activity.Fuwenben2Activity;
import com.privivel.obrao.pay.activity.GuanWangActivity;
import com.privivel.obrao.pay.activity.HotelMainActivity;
import com.privivel.obrao.pay.activity.MessageCenterActivity;
import com.privivel.obrao.pay.activity.ServiceActivity;
import com.privivel.obrao.pay.activity.TransferAccountsCardBagActivity1;
import com.privivel.obrao.pay.activity.TransferDepositChangeCardActivity1;
import com.privivel.obrao.pay.activity.balance.BalanceCardBagActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.bill.BillCardBagActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.activity.cob.COBDetailActivity1;
import com.privivel.obrao.pay.activity.dob.DOBCardBagActivity;
import com.privivel.obrao.pay.activity.integral.IntegralDetailActivity;
import com.privivel.obrao.pay.activity.medicalhealth.MedicalHealthActivity;
import com.privivel.obrao.pay.activity.pay.PayActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.JinGangActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.ShoppingActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.TeJiaActivity;
import com.privivel.obrao.pay.activity.shoppingmall2.YouHuiJuanActivity;
import com.privivel.obrao.pay.entity.ShoppingBannerBean;
import com.privivel.obrao.pay.entity.SystemMsgBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFragment extends Fragment {

    private View mRootView;
    /**
     * Read once when the fragment instance is built, so every message request this instance sends
     * uses this same token value.
     */
    String token1 = SPUtil.getString("SP_KEY_TOKEN");
    /**
     * Returns the default display's width in pixels through the application context; any exception
     * during the lookup gives the fixed value 1080.
     */
    public static int getDisplayWidth(){// 获取屏幕分辨率

        try {
            Display display = ((WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            return display.getWidth();
        } catch (Exception e) {
            return 1080;
        }
    }
    /**
     * Same lookup as getDisplayWidth but for the height; the fallback is also 1080, not a
     * height-specific value.
     */
    public static int getDisplayHeight(){
        try {
            Display display = ((WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            return display.getHeight();
        } catch (Exception e) {
           return 1080;
        }

    }
    private  class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .apply(new RequestOptions().transforms(new RoundedCorners(13))) //圆角
                    .into(imageView);

        }
    }
    /**
     * Image loader the banner uses for each slide; it loads through the host activity, so it
     * depends on that activity still being alive.
     */
    public class GlidApplication extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // 设置加载失败图和一些其他的属性
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }
            // Failed loads show ic_error; results are cached in memory and on disk and clipped to
            // 20 px rounded corners.
            Glide.with(getActivity()).load(path).error(R.mipmap.ic_error).apply(new RequestOptions()
                    .skipMemoryCache(false)
                    .onlyRetrieveFromCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transforms(new RoundedCorners(20))).into(imageView);
        }


    }
    private ArrayList<Object> imagePath;



    /**
     * Assigned in onCreateView and used by View() and both banner callbacks.
     */
    private Banner  mBanner;


    private MyImageLoader mMyImageLoader;

    @Override

    public void onResume() {
        super.onResume();

            // Also registers the banner click listener again on each resume, replacing the
            // previous one.
            View();


    }
    /**
     * Last parsed response of the message request; replaced by each successful response.
     */
    SystemMsgBean systemMsgBean;
    private TextView mTvTip1;
    private TextView mTvTip2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Passing false sets a light status bar style for this dark-text-free header each time the
        // view is created.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);

        // The root view outlives view recreation, so the layout is inflated only on the first call
        // and the same views and their state are reused later.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        }

            // A reused root may still be attached to the container from the earlier view; a view
            // can have only one parent, so it is detached before being returned for the fragment
            // manager to add again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }



        //使用ButterKnife注册就可以不用onClick注册，直接使用@OnClick(R.id.tv_register)声明就行了
        ButterKnife.bind(this, mRootView);

        // These lookups run on every view creation but find the same views, because the root view
        // is reused.
        mBanner = mRootView.findViewById(R.id.mbanner);
        mTvTip1 = mRootView.findViewById(R.id.mTvTip1);
        mTvTip2 = mRootView.findViewById(R.id.mTvTip2);
        initData();
        return mRootView;
    }

    /**
     * Starts two independent async requests, one for messages and one for banner data, and
     * installs the banner click handler without waiting for either response.
     */
    private void View() {

        // GET with the stored token as a query parameter; the labels change only when a parsed
        // response carries a message list.
        OkGo.<String>get(InfoUtils.getURL() + "app/sysMessage")
                .params("token", token1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        systemMsgBean = new Gson().fromJson(data, SystemMsgBean.class);
                        // A null list or an empty list leaves both labels with their previous
                        // text.
                        if (systemMsgBean.getMessage()!=null){
                            // One message fills the first label and clears the second, so an older
                            // second tip does not stay on screen.
                            if (systemMsgBean.getMessage().size() ==1){
                                mTvTip1.setText(systemMsgBean.getMessage().get(0).getNAME());
                                mTvTip2.setText("");
                            }else if (systemMsgBean.getMessage().size()>=2){
                                mTvTip1.setText(systemMsgBean.getMessage().get(0).getNAME());
                                mTvTip2.setText(systemMsgBean.getMessage().get(1).getNAME());
                            }
                        }
                    }


                    // Only defers to the base callback, so after a failed request both labels keep
                    // whatever text they had.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);


                    }

                });
        // POST that asks for page 1 with showCount 10 and TYPE 1; the response replaces
        // datasetBean and the banner images.
        OkGo.<String>post(InfoUtils.getURL()+"app/sysappbanner")
                .params("TYPE", 1)
                .params("showCount", 10)
                .params("currentPage",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // Logs the raw banner response under the tag LLL.
                        Log.e("LLL",data);
                        // The click listener reads this field at tap time, so taps map to the most
                        // recent response.
                        datasetBean = new Gson().fromJson(data, ShoppingBannerBean.class);
                        ArrayList<String> imagePaths = new ArrayList<>();
                        //图片网址
                        for (int i =0 ; i<datasetBean.getVarList().size(); i++) {
                            // An entry without an image keeps its place, so banner positions match the list.
                            String url = datasetBean.getVarList().get(i).getCOMPANY_BIG_URL();
                            // For example, entries with URLs " a ", null and "c" give ["a", "",
                            // "c"], and tapping slide 1 still looks up varList entry 1.
                            imagePaths.add(url != null ? url.trim() : "");

                        }

                        // The image list and loader are set and the banner is started for each
                        // response; style, ZoomOutSlide animation and a 3000 ms interval are
                        // applied after start().
                        mBanner.setImages(imagePaths).setImageLoader(new GlidApplication()).start();
                        //设置Banner样式
                        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        //设置banner动画效果
                        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
                        //设置轮播间隔
                        mBanner.setDelayTime(3000);
                    }




                });
        // Registered right away, before any banner response has arrived; a tap looks up the entry
        // at the same index in the latest datasetBean.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // An entry whose CENTENT equals "0000" does nothing on tap; any other value is
                // passed as the "data" extra to Fuwenben2Activity.
                if (!datasetBean.getVarList().get(position).getCENTENT().equals("0000")){
                        Intent intent = new Intent(SPUtil.mContext, Fuwenben2Activity.class);
                        intent.putExtra("data",datasetBean.getVarList().get(position).getCENTENT());
                        startActivity(intent);


                }


            }
        });
        }


        /**
         * One handler for all 21 bound ids. Each id has its own case below, and each case starts
         * one screen directly, except ll_sao and ll_hotel, which may show a popup first.
         */
        @OnClick({R.id.ll_ecological, R.id.ll_hotel, R.id.ll_message_center,R.id.ll_entertainment,R.id.ll_house_property,R.id.ll_shopping_mall,R.id.ll_medical_health,R.id.ll_xiaofeijifen,R.id.ll_buy_card,R.id.ll_transfer_accounts,R.id.ll_transfer_deposit,R.id.ll_sao,R.id.ll_balance,R.id.ll_bill,R.id.ll_integral,R.id.ll_pay,R.id.ll_card_bag,R.id.ll_service,R.id.ll_jifen,R.id.ll_duioubao,R.id.ll_chongoubao})

    public void onClick(View view) {
        switch (view.getId()) {
            // ll_ecological and ll_house_property open the same EntertainmentActivity and differ
            // only in the PARENT_ID and MENU_NAME extras.
            case R.id.ll_ecological:
                Intent intent1 = new Intent(getContext(), EntertainmentActivity.class);
                intent1.putExtra("PARENT_ID", "423477bebf5449dbb47e798f963a3ed9");
                intent1.putExtra("MENU_NAME", "生态农业");
                startActivity(intent1);
                break;
            // The ll_entertainment entry opens TeJiaActivity with che and type both 1, not
            // EntertainmentActivity.
            case R.id.ll_entertainment:
                Intent intent2 = new Intent(getActivity(), TeJiaActivity.class);

                intent2.putExtra("che", 1);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.ll_house_property:
                Intent intent = new Intent(getContext(), EntertainmentActivity.class);
                intent.putExtra("PARENT_ID", "a5ad9052d14449bbaf9030a3919f2b2d");
                intent.putExtra("MENU_NAME", "房产物业");
                startActivity(intent);
                break;
            case R.id.ll_shopping_mall:
                Intent intent3 = new Intent(getActivity(), ShoppingActivity.class);
                // type 0 is the only extra the shopping screen gets from this entry.
                intent3.putExtra("type", 0);
                startActivity(intent3);
                break;

            case R.id.ll_medical_health:
                startActivity(new Intent(getActivity(), MedicalHealthActivity.class));
                break;

            // Sets the location SDK's privacy show and agree flags on every tap before getlocation
            // decides between a popup and the hotel screen.
            case R.id.ll_hotel:
                AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
                AMapLocationClient.updatePrivacyAgree(getActivity(), true);
                getlocation();

                break;
            case R.id.ll_message_center:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.ll_balance:
                startActivity(new Intent(getActivity(), BalanceCardBagActivity.class));
                break;
            case R.id.ll_bill:
                startActivity(new Intent(getActivity(), BillCardBagActivity.class));
                break;
            case R.id.ll_integral:
                startActivity(new Intent(getActivity(), IntegralDetailActivity.class));
                break;
            case R.id.ll_card_bag:
                startActivity(new Intent(getActivity(), CardBagActivity.class));
                break;
            case R.id.ll_pay:
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.ll_transfer_accounts:
                startActivity(new Intent(getActivity(), TransferAccountsCardBagActivity1.class));
                break;
            case R.id.ll_transfer_deposit:
                startActivity(new Intent(getActivity(), TransferDepositChangeCardActivity1.class));
                break;

            case R.id.ll_sao:
                // Without camera permission a popup asks first, and the scanner is not opened on
                // this tap.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
                    new XPopup.Builder(getActivity())
                            .asCustom(new CAMERAPopup(getActivity()))
                            .show();
                }else {
                    // Reuses the local intent declared in the ll_house_property case; its scope is
                    // the whole switch body.
                    intent = new Intent(getActivity(), CaptureActivity.class);
                    // Started from the host activity with request code 11002, so the scan result
                    // is delivered to that activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 11002);
                }

                break;

            case R.id.ll_service:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.id.ll_jifen:
                startActivity(new Intent(getActivity(), GuanWangActivity.class));
                break;

            case R.id.ll_duioubao:
                startActivity(new Intent(getActivity(), DOBCardBagActivity.class));
                break;
            case R.id.ll_chongoubao:
                startActivity(new Intent(getActivity(), COBDetailActivity1.class));
                break;
            case R.id.ll_buy_card:
                // The gift card entry opens JinGangActivity with a fixed category id, the display
                // name and che set to 1.
                Intent intent4 = new Intent(getContext(), JinGangActivity.class);
                intent4.putExtra("iD", "6b3e0085504247a1947a266160fb68f2");
                intent4.putExtra("name","礼品卡");
                intent4.putExtra("che",1);
                startActivity(intent4);
                break;
            case R.id.ll_xiaofeijifen:
                // YouHuiJuanActivity gets type 0 and che 1 from this entry.
                Intent intent5 = new Intent(getActivity(), YouHuiJuanActivity.class);
                intent5.putExtra("type", 0);

                intent5.putExtra("che", 1);
                startActivity(intent5);

                break;
        }
    }
    /**
     * Popup shown when the scan entry is tapped without camera permission; it uses the camerpop
     * layout with a dismiss button and a request button.
     */
    public class CAMERAPopup extends CenterPopupView {

        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000L;
        Context context;
        public CAMERAPopup(@NonNull Context context) {
            super(context);
            this.context=context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.camerpop;
        }
        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();


            // The first button only closes the popup; nothing else is requested.
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request goes through the host activity with request code 100, so the
                    // answer reaches that activity; the scanner is not started here, and the user
                    // taps the scan entry again after granting.
                    ActivityCompat.requestPermissions(HomeFragment.this.getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                    dismiss();

                }
            });

        }
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }
    /**
     * Popup shown by getlocation when GPS is on but fine location permission is missing.
     */
    public class LOCATIONPopup extends CenterPopupView {

        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000L;
        Context context;
        public LOCATIONPopup(@NonNull Context context) {
            super(context);
            this.context=context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.loncationpup;
        }
        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();


            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            // Closes the popup first, then asks for the location permission group; the unqualified
            // startActivity calls below resolve to the enclosing fragment's method, because a
            // popup view has no such method.
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    PermissionUtils.permission(
                                    PermissionConstants.LOCATION)
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    // When a rationale is due, the request is simply repeated
                                    // without extra explanation.
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {

                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    // With the permission granted the hotel screen opens.
                                    startActivity(new Intent(HomeFragment.this.getActivity(), HotelMainActivity.class));
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    // Only when at least one permission is denied permanently is
                                    // the app's system settings page opened; a plain denial skips
                                    // it.
                                    if (!permissionsDeniedForever.isEmpty()) {
                                        PermissionUtils.launchAppDetailsSettings();
                                    }

                                    // The hotel screen opens in every denied case as well, so it
                                    // is reached with or without location permission.
                                    startActivity(new Intent(HomeFragment.this.getActivity(), HotelMainActivity.class));
                                }
                            })
                            .request();
                }
            });

        }
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }

    /**
     * Popup shown by getlocation when the GPS provider is off; it uses the dingweipop layout.
     */
    public class TuiKuanPopup extends CenterPopupView {

        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000L;
        Context context;
        public TuiKuanPopup(@NonNull Context context) {
            super(context);
            this.context=context;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dingweipop;
        }
        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();


            // Runs the same permission request and hotel navigation as LOCATIONPopup, but
            // dismisses only after the request has been started.
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.permission(
                                    PermissionConstants.LOCATION)
                            .rationale(new PermissionUtils.OnRationaleListener() {
                                @Override
                                public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                    shouldRequest.again(true);
                                }
                            })
                            .callback(new PermissionUtils.FullCallback() {

                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    startActivity(new Intent(HomeFragment.this.getActivity(), HotelMainActivity.class));
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    if (!permissionsDeniedForever.isEmpty()) {
                                        PermissionUtils.launchAppDetailsSettings();
                                    }

                                    startActivity(new Intent(HomeFragment.this.getActivity(), HotelMainActivity.class));
                                }
                            })
                            .request();

                    dismiss();

                }
            });

            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system location source settings screen so the user can turn GPS
                    // on.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK lets the settings screen start from the stored context even when
                    // that context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    dismiss();

                }
            });

        }
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }

    /**
     * Chooses among three outcomes for the hotel entry. If GPS is off, TuiKuanPopup is shown. If
     * GPS is on but fine location is not granted, LOCATIONPopup is shown. Only when both hold does
     * the hotel screen open directly.
     */
    private void getlocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location being on does not count here.
        boolean b = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (b) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                new XPopup.Builder(getActivity())
                        .asCustom(new LOCATIONPopup(getActivity()))
                        .show();
            } else {
                startActivity(new Intent(getActivity(), HotelMainActivity.class));
            }
        } else {
            new XPopup.Builder(getActivity())
                    .asCustom(new TuiKuanPopup(getActivity()))
                    .show();
        }
    }


    private void initData() {


    }
    /**
     * Holds the latest banner response; it stays null until the first banner request succeeds.
     */
    ShoppingBannerBean datasetBean;
    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            Log.e("DDDD",info.get(i).packageName);
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }

        }
        return false;
    }




}
