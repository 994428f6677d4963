/*
 * Shows one hotel's details and its room types for a chosen stay, and hands a chosen room on to
 * HotelOrderActivity. onCreate reads the hotel from the intent extras, fills the header, banner,
 * map and call buttons, and sets the stay to today through tomorrow. onResume then calls gethotel,
 * which posts the dates to the server and rebuilds the expandable room list. The date strings,
 * tianshu and id are activity fields shared by TimePop, the adapter's book button and GoodsPopup,
 * so TimePop's confirm rewrites them and calls gethotel again. Booking checks per-day prices with
 * a second request before GoodsPopup opens, and calling needs CALL_PHONE, which is asked for
 * through PhonePopup.
 */
package com.privivel.obrao.pay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.github.gzuliyujiang.calendarpicker.core.CalendarView;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.OnDateSelectedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.dialog.PhoneDialog;
import com.privivel.obrao.pay.entity.BusinessDetailEnity;
import com.privivel.obrao.pay.entity.ChildItem;
import com.privivel.obrao.pay.entity.ParentItem;
import com.privivel.obrao.pay.entity.Pricebean;
import com.privivel.obrao.pay.entity.hotelbean;
import com.privivel.obrao.pay.entity.hotellistbean;
import com.privivel.obrao.pay.utils.ActionSheetDialog;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.DateUtils;
import com.privivel.obrao.pay.utils.GPSUtil;
import com.privivel.obrao.pay.utils.MapUtils;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.glide.GlideUtil;
import com.privivel.obrao.pay.utils.recycleview.OnItemViewClickListener;
import com.privivel.obrao.pay.utils.recycleview.OnUIChangeListener;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import treenode.TreeNode;

/**
 * 酒店下单详情
 */
public class HotelDetailsActivity extends AppCompatActivity {
    private TextView mName;
    private TextView mAddress;
    private TextView mPhone;
    private FloatingActionButton mBack;
    RecyclerView mRecyclerView;
    WebView mWebView;
    NestedScrollView layout;
    /**
     * id is read from the intent at the end of onCreate and sent as PARENT_ID by gethotel and as
     * HOTEL_ID to the order screen. phone is the hotel number that the call button checks for
     * emptiness.
     */
    String hotelname,phone,id,centent;
    /**
     * Reset to a new empty list on each successful load; the per-room price rows are attached to
     * the parsed room types instead.
     */
    List<TreeNode<hotellistbean.VarList>> list;
    /**
     * Hotel record passed in as the "data" extra; its address, phone, coordinates, image URL and
     * messages feed the header, the map intents and the order screen.
     */
    hotelbean.VarList data;
    private Banner mbanner;
    /**
     * Loading dialog: gethotel replaces it on each call and mHandler's message 1 cancels it.
     */
    ZLoadingDialog dialog1;
    BusinessDetailEnity.DatasetBean setBean;
    LinearLayout time;
    TextView kaishiriqi,endriqi,kaishixingqi,endxingqi;
    TextView jiwan;
    /**
     * Two string forms of the check-in and check-out dates built by DateUtil. starttime and
     * endtime go out as DAYS, DATE_CONF1 and DATE_CONF2, starttime1 goes out as DAY, and all four
     * are passed to the order screen.
     */
    String endtime,starttime,starttime1,endtime1;
    /**
     * tianshu is the night count of the current stay, starting at 1; the booking check needs the
     * per-day price list to have exactly this many entries. dAYS_BOOKED_ADVANCE sets how many days
     * ahead the calendar allows.
     */
    int tianshu ,dAYS_BOOKED_ADVANCE;
    Context context;
    /**
     * Millisecond times of the selected check-in and check-out, written by TimePop and read by its
     * confirm button to compute the nights.
     */
    private long startTimeInMillis;
    private long endTimeInMillis;
    /**
     * Starts at 1 and drops to 0 after the first successful load, so the hotel description WebView
     * is filled only once while gethotel runs on every resume.
     */
    int flag = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarFullTransparent(this);
        ActivityManager.getInstance().add(this);
        setContentView(R.layout.activity_hotel_details);
        context = this;
        // The header lines below read this extra directly, so the launching screen must pass
        // "data".
        data = (hotelbean.VarList) getIntent().getSerializableExtra("data");
        // Falls back to 100 days when the launching screen passes no value.
        dAYS_BOOKED_ADVANCE = getIntent().getIntExtra("dAYS_BOOKED_ADVANCE",100);
        hotelname = getIntent().getStringExtra("hotelname");
        centent =getIntent().getStringExtra("centent");
        initView();
        FloatingActionButton fab = findViewById(R.id.fab);
        // The floating button scrolls the whole page back to the top.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout.smoothScrollTo(0,0);
            }
        });
        mName.setText(hotelname );
        mAddress.setText("地址："+data.getADDRESS() );
        // A missing phone shows a dash; the call button below also refuses an empty number.
        if (data.getPhone()!=null){
            mPhone.setText("电话："+data.getPhone());
        }else {
            mPhone.setText("电话：-");
        }

        phone  = data.getPhone() ;
        // The banner gets a single image, the hotel's image URL with surrounding spaces trimmed.
        List<String> list1 = new ArrayList<>();

            list1.add( data.getImgUrl().trim());
        mbanner.setImages(list1)
                .setImageLoader(new GlidApplication())
                .start();
        mbanner.setBannerStyle(1);
        mbanner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置轮播间隔时间
        mbanner.setDelayTime(3000);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Header dates start at today and tomorrow, formatted as month and day, with weekday
        // captions; tianshu is set to match this one-night stay.
        SimpleDateFormat adf = new SimpleDateFormat("MM月dd日");
        Date date = DateUtil.fomatDateChina(DateUtil.getDay1());

        kaishiriqi.setText(  adf .format(date));
        // Tomorrow is today plus one calendar day, so the default stay spans one night even across
        // a month or year end, for example Dec 31 to Jan 1.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date dat = calendar.getTime();


         String ds2=   adf .format(  dat);

        endriqi.setText(ds2);
        kaishixingqi.setText(  DateUtils.getWeekOfDate( date) +"入住");
        endxingqi.setText(  DateUtils.getWeekOfDate( dat)+"离店");
        jiwan.setText("1"+"晚");
        tianshu = 1;
        // The start strings come from DateUtil's current-day helpers, while the end strings are
        // formatted from the Calendar date; TimePop's confirm later rewrites all four with
        // date2Str and date2Str2.
        starttime =DateUtil.getDays();
        starttime1 = DateUtil.getDay();
        endtime = DateUtil.date2Str(dat);
        endtime1= DateUtil.date2Str2(dat);
        Log.e("starttime",starttime1);
        Log.e("endtime",endtime1);
        // Tapping the date bar opens TimePop; its confirm button updates these views and reloads
        // the rooms.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(HotelDetailsActivity.this)
                        .dismissOnTouchOutside(true).moveUpToKeyboard(false)
                        .autoFocusEditText(false).autoOpenSoftInput(false)
                        .enableDrag(false)
                        .asCustom(new TimePop(HotelDetailsActivity.this))
                        .show();
            }
        });
        findViewById(R.id.mBtnMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action sheet offering two map apps; each entry opens its app through a URI
                // intent built from the hotel coordinates.
                new ActionSheetDialog(HotelDetailsActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The app must be installed, checked by exact package name
                                        // through isInstallApk; otherwise only a toast shows.
                                        if (isInstallApk(context, MapUtils.GAODE_MAP)) {//判断是否安装高德地图客户端
                                            Intent intent = new Intent();
                                            // 调用高德原生地图
                                            intent.setData( Uri.parse("androidamap://viewMap?sourceApplication=appname"
                                                    + "&lat=" + data.getLATITUDE()+"&lon=" + data.getLONGITUDE()));

                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(HotelDetailsActivity.this,
                                                    "调用高德地图失败，请确认是否安装高德地图",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (isInstallApk(context, MapUtils.BAIDU_MAP)) {//判断是否安装百度地图客户端
                                            StringBuilder mStringBuilder = new StringBuilder();
                                    // For the MapUtils.BAIDU_MAP app the stored coordinates first
                                    // pass through GPSUtil.gcj02_To_Bd09, and the result is
                                    // written as dou[0],dou[1] into the location parameter; the
                                    // address fills both title and content.
                                    double [] dou =  GPSUtil.gcj02_To_Bd09(data.getLATITUDE(),data.getLONGITUDE());
                                    mStringBuilder.append("baidumap://map/marker?location=");
                                    mStringBuilder.append(dou[0] +","+dou[1]);
                                    mStringBuilder.append("&title=" + data.getADDRESS());
                                    mStringBuilder.append("&content=" + data.getADDRESS());

                                    Log.d("===", mStringBuilder.toString());
                                      //调起百度地图
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(mStringBuilder.toString()));
                                    startActivity(intent);
                                        } else {
                                            Toast.makeText(HotelDetailsActivity.this,
                                                    "调用百度地图失败，请确认是否安装百度地图",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        .show();
            }
        });

        findViewById(R.id.mBtnCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty number leads on to the permission check and the call dialog.
                if (!TextUtils.isEmpty(phone)) {
                    myRequetPermission();
                } else {
                    Toast.makeText(HotelDetailsActivity.this, "暂无电话", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        // Read last in onCreate but still before onResume, so id is set by the time gethotel sends
        // it.
        id = getIntent().getStringExtra("id");
        SPUtil.getString("SP_KEY_TOKEN");
    }


    /**
     * Reloads the room types on every resume, so the rooms shown after returning from the order
     * screen are fresh; the first load also happens here, after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        gethotel();
    }

    private void gethotel() {
        // Cancels any loading dialog left from an earlier call before creating a new one, so
        // repeated loads do not stack dialogs.
        if (dialog1 != null) {
            dialog1.cancel();
        }
        dialog1 = new ZLoadingDialog(this);
        dialog1.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(Color.parseColor("#DF6010"))//颜色
                .setHintText("正在加载中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#DF6010"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                .show();

        // Posts the hotel id and both check-in strings; IS_NOT_USE is always "0" here, and the end
        // date is not part of this request.
        OkGo.<String>post( InfoUtils.getURL() +"app/roomtypeListAll")
                .params("PARENT_ID", id)
                .params("IS_NOT_USE", "0")
                .params("DAYS",  starttime)
                .params("DAY",  starttime1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On both success and error the loading dialog is cancelled 500 ms later
                        // through mHandler.
                        mHandler.sendEmptyMessageDelayed(1,500);
                        Gson gson = new Gson();
                        // Parses the whole response with Gson; its VarList items are the room
                        // types shown as parent rows.
                        hotellistbean hotelbean = gson.fromJson(s, hotellistbean.class);
                        list = new ArrayList<>();
                        List<hotellistbean.VarList> ls = hotelbean.getVarList();
                        // Sorted by VarList's natural ordering before the rows are built, so the
                        // display order follows that comparison rather than the order the server
                        // sent.
                        Collections.sort(ls);
                        for (int i = 0; i < ls.size(); i++) {
                            // Only room types with a price config get child rows. The expand tap
                            // also requires getDataConf, so room types without one are never
                            // expanded.
                            if (ls.get(i).getDataConf()!=null){
                                    // This local list shadows the activity field of the same name;
                                    // it becomes this room type's four price rows.
                                    List<hotellistbean.VarList.DataConf> list = new ArrayList<>();

                                    // Each row copies the same prices, breakfast flag, breakfast
                                    // count and prompt from the room type; only titlename differs.
                                    // It picks which price the row shows: "1" AMOUNT_PRICE, "2"
                                    // JF_PRICE, "4" ZYMERCHANTSCARD_PRICE, "3" MARKET_PRICE.
                                    hotellistbean.VarList.DataConf da1 = new hotellistbean.VarList.DataConf();
                                    da1.setTitlename("1");
                                    da1.setMARKET_PRICE(   hotelbean.getVarList().get(i).getDataConf().getMARKET_PRICE());
                                    da1.setJF_PRICE(   hotelbean.getVarList().get(i).getDataConf().getJF_PRICE());
                                    da1.setAMOUNT_PRICE(    hotelbean.getVarList().get(i).getDataConf().getAMOUNT_PRICE());
                                    da1.setZYMERCHANTSCARD_PRICE(hotelbean.getVarList().get(i).getDataConf().getZYMERCHANTSCARD_PRICE());
                                    da1.setIS_NOT_EAT(hotelbean.getVarList().get(i).getiS_NOT_EAT());
                                    da1.setpROMPT(hotelbean.getVarList().get(i).getPROMPT());
                                    da1.setEAT_NUMBER(hotelbean.getVarList().get(i).getEAT_NUMBER());
                                    list.add(da1);

                                    hotellistbean.VarList.DataConf da2 = new hotellistbean.VarList.DataConf();
                                    da2.setTitlename("2");
                                    da2.setMARKET_PRICE(    hotelbean.getVarList().get(i).getDataConf().getMARKET_PRICE());
                                    da2.setJF_PRICE(   hotelbean.getVarList().get(i).getDataConf().getJF_PRICE());
                                    da2.setAMOUNT_PRICE(  hotelbean.getVarList().get(i).getDataConf().getAMOUNT_PRICE());
                                    da2.setZYMERCHANTSCARD_PRICE(hotelbean.getVarList().get(i).getDataConf().getZYMERCHANTSCARD_PRICE());
                                    da2.setIS_NOT_EAT(hotelbean.getVarList().get(i).getiS_NOT_EAT());
                                    da2.setEAT_NUMBER(hotelbean.getVarList().get(i).getEAT_NUMBER());
                                    da2.setpROMPT(hotelbean.getVarList().get(i).getPROMPT());
                                    list.add(da2);

                                    // The row tagged "4" is added before the row tagged "3", so
                                    // the market-price row ends up last, both in the expanded list
                                    // and in GoodsPopup.
                                    hotellistbean.VarList.DataConf da3 = new hotellistbean.VarList.DataConf();
                                    da3.setTitlename("4");
                                    da3.setMARKET_PRICE(  hotelbean.getVarList().get(i).getDataConf().getMARKET_PRICE());
                                    da3.setJF_PRICE(   hotelbean.getVarList().get(i).getDataConf().getJF_PRICE());
                                    da3.setAMOUNT_PRICE(   hotelbean.getVarList().get(i).getDataConf().getAMOUNT_PRICE());
                                    da3.setZYMERCHANTSCARD_PRICE(hotelbean.getVarList().get(i).getDataConf().getZYMERCHANTSCARD_PRICE());
                                    da3.setIS_NOT_EAT(hotelbean.getVarList().get(i).getiS_NOT_EAT());
                                    da3.setEAT_NUMBER(hotelbean.getVarList().get(i).getEAT_NUMBER());
                                    da3.setpROMPT(hotelbean.getVarList().get(i).getPROMPT());
                                    list.add(da3);

                                    hotellistbean.VarList.DataConf da = new hotellistbean.VarList.DataConf();
                                    da.setTitlename("3");
                                    da.setMARKET_PRICE(  hotelbean.getVarList().get(i).getDataConf().getMARKET_PRICE());
                                    da.setJF_PRICE(  hotelbean.getVarList().get(i).getDataConf().getJF_PRICE());
                                    da.setAMOUNT_PRICE(  hotelbean.getVarList().get(i).getDataConf().getAMOUNT_PRICE());
                                    da.setZYMERCHANTSCARD_PRICE(hotelbean.getVarList().get(i).getDataConf().getZYMERCHANTSCARD_PRICE());
                                    da.setIS_NOT_EAT(hotelbean.getVarList().get(i).getiS_NOT_EAT());
                                    da.setEAT_NUMBER(hotelbean.getVarList().get(i).getEAT_NUMBER());
                                    da.setpROMPT(hotelbean.getVarList().get(i).getPROMPT());
                                    list.add(da);
                                    ls.get(i).setList(list);
                            }

                        }

                        Log.e("LLLL", ls.toString());
                        // A new layout manager and adapter are set on every load, which drops the
                        // previous rows; expansion state lives on the freshly parsed VarList
                        // objects.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager( HotelDetailsActivity.this));
                        ExpandableAdapterView mAdapter = new ExpandableAdapterView(ls);
                        mRecyclerView.setAdapter(mAdapter);
                        //获取webview
                        if (flag==1){
                            WebSettings mWebSettings = mWebView.getSettings();
                            mWebView.getSettings().setJavaScriptEnabled(true);
                            mWebView.setWebViewClient(new WebViewClient());
                            mWebSettings.setJavaScriptEnabled(true);
                            // Wraps the description extra in a minimal HTML page whose style caps
                            // image width at the screen and removes margins; with a null base URL
                            // the page has no origin for relative links.
                            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,"+
                                    " user-scalable=no\"> <style>"+"img{max-width: 100%; width:auto; height:auto;}"+"*{margin:0px;}</style></head><body>"+
                                    centent+"</body></html>", "text/html", "utf-8", null);
                            flag=0;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the previous list stays as it was and only the loading dialog
                        // is closed.
                        mHandler.sendEmptyMessageDelayed(1,500);
                    }
                });

    }


    /**
     * Shows PhoneDialog for the number; its button callback places the call at once with
     * ACTION_CALL, which only works once CALL_PHONE is granted, so callers check the permission
     * first.
     */
    private void showPhoneDialog() {
        new PhoneDialog(HotelDetailsActivity.this, new PhoneDialog.OnClickBtn() {
            @Override
            public void onClick(int i) {
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        },phone).show();
    }

    /**
     * Opens PhonePopup to explain and request CALL_PHONE when it is missing; with the permission
     * already granted it goes straight to the call dialog.
     */
    private void myRequetPermission() {//判断权限集合

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(this)
                    .asCustom(new PhonePopup(this))
                    .show();
        } else {
            showPhoneDialog();
        }
    }
    /**
     * Walks every installed package and compares names exactly; returns false when no entry
     * matches.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfos.size(); i++) {
            if (pinfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
            return false;
    }
    /**
     * 按长度分段打印日志
     */
    public static void i(String tag, String message) {
        // The chunk size shrinks as the tag grows: tag "json" gives 1997, so a 5000-character
        // message logs as pieces of 1997, 1997 and 1006 characters.
        int chunkSize = 2001 - tag.length();
        // The loop leaves the last piece, at most chunkSize long, for the final Log.i, so an empty
        // message still logs one empty line.
        while (message.length() > chunkSize) {
            Log.i(tag, message.substring(0, chunkSize));
            message = message.substring(chunkSize);
        }
        Log.i(tag, message);
    }
    /**
     * gethotel posts message 1 here with a 500 ms delay; it cancels dialog1, and any other message
     * code is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dialog1.cancel();
            }
        }
    };
    /**
     * Binds the views by id; it runs before onCreate sets any text or listener on them.
     */
    private void initView() {
        mbanner = findViewById(R.id.mbanner);
        mName =  findViewById(R.id.tv_name);
        mAddress =  findViewById(R.id.tv_address);
        mPhone =  findViewById(R.id.tv_phone);
        mBack = findViewById(R.id.iv_back1);
        time  = findViewById(R.id.time);
        kaishiriqi  = findViewById(R.id.kaishiriqi);
        kaishixingqi  = findViewById(R.id.kaishixingqi);
        jiwan  = findViewById(R.id.jiwan);
        endriqi  = findViewById(R.id.endriqi);
        endxingqi  = findViewById(R.id.endxingqi);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mWebView = findViewById(R.id.mWebView);
        layout = findViewById(R.id.layout);
    }

    /**
     * Shows room types as parent rows, each followed by its price rows when expanded. The flat row
     * list objects is rebuilt in getItemCount from provinces, so binding and view types read the
     * layout computed at the last count. Toggling expansion flips the VarList flag and calls
     * notifyDataSetChanged to rebuild it.
     */
    public class ExpandableAdapterView extends RecyclerView.Adapter {
        /**
         * The view types are the layout resource ids themselves, so onCreateViewHolder can inflate
         * the type directly.
         */
        private static final int VIEW_PARENT = R.layout.item_one;
        private static final int VIEW_CHILD = R.layout.item_two;
        /**
         * Room types in display order; those with a price config carry the child list set by
         * gethotel.
         */
        private List<hotellistbean.VarList> provinces;
        /**
         * Flattened rows: each parent's VarList followed by its DataConf rows when expanded.
         */
        private List<Object> objects = new ArrayList<>();
        private OnItemViewClickListener onItemViewClickListener;
        /**
         * When set, this listener receives the rebuilt flat row list each time getItemCount runs.
         */
        private OnUIChangeListener onUIChangeListener;
        public ExpandableAdapterView(List<hotellistbean.VarList> data) {
            this.provinces = data;
        }

        public void setOnUIChangeListener(OnUIChangeListener onUIChangeListener) {
            this.onUIChangeListener = onUIChangeListener;
        }

        public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
            this.onItemViewClickListener = onItemViewClickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder holder = null;
            if (viewType == VIEW_PARENT) {
                view = LayoutInflater.from(parent.getContext()).inflate(VIEW_PARENT, parent, false);
                holder = new ParentHolder(view);
            } else if (viewType == VIEW_CHILD) {
                view = LayoutInflater.from(parent.getContext()).inflate(VIEW_CHILD, parent, false);
                holder = new ChildHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (holder instanceof ParentHolder) {
                ParentHolder parentHolder = (ParentHolder) holder;
                // Parent rows hold the room type object itself at this position in objects.
                hotellistbean.VarList province = (hotellistbean.VarList) objects.get(position);
                parentHolder.textView.setText( province.getNAME());
                // RECOMMEND is split on the full-width comma into labels, so "A，B" becomes two
                // labels; with no value the label row is hidden.
                if (province.getRECOMMEND()!=null){
                    List<String> label = Arrays.asList((province.getRECOMMEND().split("，")));
                    parentHolder.labels.setLabels(label);
                    parentHolder.labels.setVisibility(View.VISIBLE);
                }else {
                    parentHolder.labels.setVisibility(View.GONE);
                }
                GlideUtil.loadGrayscaleImage(parentHolder.imageView,province .getURL(),13);
                // A room type with a price config shows its JF_PRICE and availability; without one
                // it shows as sold out, with the grey button and no price rows.
                if (province.getDataConf() !=null){
                    parentHolder.jine.setText(""+province .getDataConf() .getJF_PRICE());
                    // Views are made visible first because holders are reused; the branches below
                    // then hide whatever does not apply.
                    parentHolder.ll2.setVisibility(View.VISIBLE);
                    parentHolder.ll3.setVisibility(View.VISIBLE);
                    parentHolder.shengyu.setVisibility(View.VISIBLE);
                    // Both IS_NOT_DATEROOM branches apply the same thresholds to the remaining
                    // rooms, ALLDAYSROOM_NUMBER minus getOrderNumber: at 3 or fewer the count
                    // shows, and at 0 or fewer the sold-out mark and grey button show. For
                    // example, 5 − 3 = 2 shows the count with the normal button, 5 − 5 = 0 shows
                    // both, and 10 − 2 = 8 shows neither.
                    if (province.getIS_NOT_DATEROOM().equals("1")){
                        if (  province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber()<=3){
                            parentHolder.shengyu.setText("仅剩"+(  province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber())+"间");
                        }else {
                            parentHolder.shengyu.setVisibility(View.GONE);
                        }
                        if (  province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber()<=0){
                            parentHolder.shouqing.setVisibility(View.VISIBLE);
                            parentHolder.button.setBackgroundResource(R.drawable.dinghui);
                        }else {
                            parentHolder.shouqing.setVisibility(View.GONE);
                            parentHolder.button.setBackgroundResource(R.mipmap.ding);
                        }

                    }else {
                        if (  province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber()<=3){
                            parentHolder.shengyu.setText("仅剩"+(  province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber())+"间");
                        }else {
                            parentHolder.shengyu.setVisibility(View.GONE);
                        }
                        if (  province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber()<=0){
                            parentHolder.shouqing.setVisibility(View.VISIBLE);
                            parentHolder.button.setBackgroundResource(R.drawable.dinghui);
                        }else {
                            parentHolder.shouqing.setVisibility(View.GONE);
                            parentHolder.button.setBackgroundResource(R.mipmap.ding);}
                    }
                }else {
                    parentHolder.ll2.setVisibility(View.GONE);
                    parentHolder.ll3.setVisibility(View.GONE);
                    parentHolder.shouqing.setVisibility(View.VISIBLE);
                    parentHolder.button.setBackgroundResource(R.drawable.dinghui);
                    parentHolder.shengyu.setVisibility(View.GONE);

                }

                // IS_NOT_DATEROOM "1" shows INTRODUCTION and any other value shows
                // ZDF_INTRODUCTION; this text is later passed to GoodsPopup as jiejie.
                if (province.getIS_NOT_DATEROOM().equals("1")){
                    parentHolder.jiejian.setText(province .getINTRODUCTION());
                }else {
                    parentHolder.jiejian.setText(province .getZDF_INTRODUCTION());

                }
                parentHolder.im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Expansion is allowed only when a price config exists and rooms remain,
                        // which are exactly the room types that gethotel gave a price-row list.
                        // The icon is chosen from the state before flipping, then
                        // notifyDataSetChanged rebuilds the rows.
                        if (  province.getDataConf() != null &&
                                province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber()>0){
                                    if (((hotellistbean.VarList) objects.get(position)).isExpand()) {
                                        parentHolder.im.setImageResource(R.mipmap.hebing);//合并
                                    } else {
                                        parentHolder.im.setImageResource(R.mipmap.fenkai);//展开
                                    }
                                    ((hotellistbean.VarList) objects.get(position)).setExpand(!((hotellistbean.VarList) objects.get(position)).isExpand());
                                    notifyDataSetChanged();
                        }

                    }
                });
                // The image and the row area both open GoodsPopup1 with the room type's HTML
                // content and name.
                parentHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(HotelDetailsActivity.this)
                                .dismissOnTouchOutside(true).moveUpToKeyboard(false)
                                .autoFocusEditText(false).autoOpenSoftInput(false)
                                .enableDrag(false)
                                .asCustom(new GoodsPopup1(HotelDetailsActivity.this,province .getCENTENT(),province .getNAME()))
                                .show();
                    }
                });
                parentHolder.re.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(HotelDetailsActivity.this)
                                .dismissOnTouchOutside(true).moveUpToKeyboard(false)
                                .autoFocusEditText(false).autoOpenSoftInput(false)
                                .enableDrag(false)
                                .asCustom(new GoodsPopup1(HotelDetailsActivity.this,province .getCENTENT(),province .getNAME()))
                                .show();
                    }
                });
                parentHolder.button.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // Booking re-checks the config and the remaining rooms, then asks the
                             // server for per-day prices over the selected stay.
                             if (  province.getDataConf() !=null){
                                 if (province.getDataConf().getALLDAYSROOM_NUMBER() -province .getOrderNumber()>0) {
                                     OkGo.<String>get( InfoUtils.getURL() +"app/roomDaysConfListAll")
                                             .params("DATE_CONF1", starttime)
                                             .params("DATE_CONF2", endtime)
                                             .params("PARENT_ID", province.getID())
                                             .params("HOTEL_ID", province.getPARENT_ID())
                                             .execute(new StringCallback() {
                                                 @Override
                                                 public void onSuccess(String s, Call call, Response response) {
                                                     Log.e( "json",s);
                                                     Gson gson = new Gson();
                                                     Pricebean hotelbean = gson.fromJson(s, Pricebean.class);
                                                          // The stay is bookable only if the server returns
                                                          // one entry per night. With tianshu 2 and a single
                                                          // entry, the no-room popup opens; back and outside
                                                          // taps cannot dismiss it, so it closes only from its
                                                          // own button.
                                                          if (hotelbean.getVarList().size() != tianshu ) {
                                                              //无房间不能预定
                                                              new XPopup.Builder(HotelDetailsActivity.this)
                                                                      .dismissOnBackPressed(false) //按返回键不消失
                                                                      .dismissOnTouchOutside(false) //点击外边不消失
                                                                      .asCustom(new TuiKuanPopup(HotelDetailsActivity.this))
                                                                 .show();
                                                          }
                                                          else {
                                                              // Otherwise the price rows, room name, room ID and
                                                              // the introduction text already shown are handed to
                                                              // GoodsPopup.
                                                              new XPopup.Builder(HotelDetailsActivity.this)
                                                                      .dismissOnTouchOutside(true).moveUpToKeyboard(false)
                                                                      .autoFocusEditText(false).autoOpenSoftInput(false)
                                                                      .enableDrag(false)
                                                                      .asCustom(new GoodsPopup(HotelDetailsActivity.this,province .getList(), province .getNAME(),province .getID(),parentHolder.jiejian .getText() .toString()))
                                                                      .show();
                                                          }
                                                 }

                                                 // A failed request shows nothing and opens no popup.
                                                 @Override
                                                 public void onError(Call call, Response response, Exception e) {
                                                     super.onError(call, response, e);

                                                 }
                                             });
                                 } else {
                                     ToastUtils.showShort("该房型已售罄");
                                 }
                             }else {
                                 ToastUtils.showShort("该房型已售罄");

                             }



                         }
                     });

            } else if (holder instanceof ChildHolder) {
                // Child rows hold a DataConf; titlename picks the label and the price, and the
                // saving is market price minus that price. For example, a market price of 300 and
                // a member price of 260 show a saving of 40. The market row shows no saving.
                ChildHolder childHolder = (ChildHolder) holder;
                hotellistbean.VarList.DataConf child = (hotellistbean.VarList.DataConf) objects.get(position);
                if (child .getTitlename().equals("1")){
                    childHolder.textTv.setText("一卡通会员价");
                    childHolder.jiage.setText(child .getAMOUNT_PRICE()+"");
                    childHolder.shen.setText("已省￥"+(child .getMARKET_PRICE()-child .getAMOUNT_PRICE()));
                }else  if (child .getTitlename().equals("2")){
                    childHolder.textTv.setText("一卡通积分价");
                    childHolder.jiage.setText("" +child .getJF_PRICE());
                    childHolder.shen.setText("已省￥"+(child .getMARKET_PRICE()-child .getJF_PRICE()));

                }else  if (child .getTitlename().equals("4")){
                    childHolder.textTv.setText("直营店通用卡价");
                    childHolder.jiage.setText("" +child .getZYMERCHANTSCARD_PRICE());
                    childHolder.shen.setText("已省￥"+(child .getMARKET_PRICE()-child .getZYMERCHANTSCARD_PRICE()));

                }else  if (child .getTitlename().equals("3")){
                    childHolder.textTv.setText("市场价");
                    childHolder.jiage.setText("" +child .getMARKET_PRICE());
                    childHolder.shen.setText("");


                }
                // iS_NOT_EAT "0" shows the breakfast line with EAT_NUMBER; any other value hides
                // it.
                if (child .getiS_NOT_EAT().equals("0")){
                    childHolder.tv_address.setVisibility(View.VISIBLE);
                    childHolder.tv_address.setText("赠送"+child .getEAT_NUMBER()+"份早餐");
                }else {
                    childHolder.tv_address.setVisibility(View.GONE);
                }
                childHolder.tishi.setText(child .getpROMPT());
            }
        }

        /**
         * Besides counting, this rebuilds objects. Three room types with the second expanded to
         * four price rows give 7: p0, p1, its four rows, p2. Binding and getItemViewType read
         * objects, which only this method fills.
         */
        @Override
        public int getItemCount() {
            int count = provinces.size();
            objects.clear();
            for (int i = 0; i < provinces.size(); i++) {
                objects.add(provinces.get(i));
                if (provinces.get(i).isExpand()) {
                    count += provinces.get(i).getList() .size();
                    objects.addAll(provinces.get(i).getList() );
                }
            }
            if (onUIChangeListener != null) {
                onUIChangeListener.getItems(objects);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            if (objects.get(position) instanceof ParentItem) {
                return VIEW_PARENT;
            } else if (objects.get(position) instanceof ChildItem) {
                return VIEW_CHILD;
            }
            return position;
        }

        /**
         * Returns the live list, which the next getItemCount clears and refills.
         */
        public List<Object> getObjects() {
            return objects;
        }

        /**
         * Ids equal positions, so an id follows the position rather than the room.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the parent-row views from item_one: im is the expand toggle, button books, and re
         * and imageView open the room details.
         */
        class ParentHolder extends RecyclerView.ViewHolder {
            RelativeLayout re;
            LinearLayout ll2,ll3;
            TextView textView,tv_title,jiejian,shengyu,jine,tishi;
            ImageView imageView;
            LabelsView labels;
            Button  button;
            ImageView im;
            ImageView shouqing;

            public ParentHolder(@NonNull View itemView) {
                super(itemView);
                re = itemView.findViewById(R.id.re);
                ll2 = itemView.findViewById(R.id.ll2);
                textView = itemView.findViewById(R.id.tv_title);
                imageView = itemView.findViewById(R.id.iv_right);
                tv_title = itemView.findViewById(R.id.tv_title);
                labels = itemView.findViewById(R.id.labels);
                jiejian= itemView.findViewById(R.id.jiejian);
                shengyu= itemView.findViewById(R.id.shengyu);
                jine= itemView.findViewById(R.id.jine);
                button= itemView.findViewById(R.id.button);
                tishi= itemView.findViewById(R.id.tishi);
                im = itemView.findViewById(R.id.im);
                shouqing = itemView.findViewById(R.id.shouqing);
                ll3 = itemView.findViewById(R.id.ll3);
            }

        }


        /**
         * Holds the price-row views from item_two.
         */
        class ChildHolder extends RecyclerView.ViewHolder {
            TextView textTv,jiage,shen,tv_address,tishi;
            public ChildHolder(@NonNull View itemView) {
                super(itemView);
                textTv = itemView.findViewById(R.id.tv_title);
                jiage = itemView.findViewById(R.id.jiage);
                shen = itemView.findViewById(R.id.shen);
                tv_address = itemView.findViewById(R.id.tv_address);
                tishi = itemView.findViewById(R.id.tishi);

            }
        }
    }

    /**
     * 电话权限提示弹窗
     */
    public class PhonePopup extends CenterPopupView {
        public PhonePopup(@NonNull Context context) {
            super(context);
            this.context =context;
        }
        Context context;
        public static final long TIME_INTERVAL = 3000L;
        private long mLastClickTime = 0L;
        @Override
        protected int getImplLayoutId() {
            return R.layout.phonepop;
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // button only dismisses; button2 dismisses and then asks the system for CALL_PHONE.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Request code 100 is the one onRequestPermissionsResult checks; the result
                    // then decides whether the call dialog opens.
                    ActivityCompat.requestPermissions(HotelDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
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

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }
    /**
     * Handles only request code 100. A grant opens the call dialog. A denial with no rationale
     * left to show, as after the user blocks further prompts, points the user to the permission
     * settings; other denials stay silent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog();
            } else {
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
                if (!b) {
                    Toast.makeText(this, "请至权限中心打开本应用的电话访问权限", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * 无房提示弹窗
     */
    public class TuiKuanPopup extends CenterPopupView {
        public TuiKuanPopup(@NonNull Context context) {
            super(context);
            this.context =context;
        }
        Context context;
        public static final long TIME_INTERVAL = 3000L;
        private long mLastClickTime = 0L;
        @Override
        protected int getImplLayoutId() {
            return R.layout.nobuypop;
        }


        @Override
        protected void onCreate() {
            super.onCreate();


            // button2 is the only way out, since the caller disables back and outside-tap
            // dismissal.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }
    /**
     * Bottom sheet showing one room type's name and HTML description at no more than 65% of the
     * app height; im closes it.
     */
    public class GoodsPopup1 extends BottomPopupView {

        TextView name;
        ImageView im;
        public GoodsPopup1(@NonNull Context context,String content,String name) {
            super(context);
            this.content =content;
            this.name1 = name;
        }
        String content;
        String name1;
        @Override
        protected int getMaxHeight() {
            return (int) (XPopupUtils.getAppHeight(getContext()) * .65f);
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            name = findViewById(R.id.name);
            im = findViewById(R.id.im);
            im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            name.setText(name1);
            WebView mWebView = (WebView)findViewById(R.id.mWebView);
            WebSettings mWebSettings = mWebView.getSettings();
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            mWebSettings.setJavaScriptEnabled(true);
            // Images are stretched to the full width here, unlike the hotel description page,
            // which only caps their width.
            mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,"+
                    " user-scalable=no\"> <style>"+"img{max-width: 100%; width:100%; height:auto;}"+"*{margin:0px;}</style></head><body>"+
                    content+"</body></html>", "text/html", "utf-8", null);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.xiangqingpop;
        }
    }
    /**
     * Bottom sheet, up to 85% of the app height, that lists a room type's price rows and launches
     * HotelOrderActivity. Its fields come from the adapter's book button; hotel-level values are
     * read from the activity at tap time.
     */
    public class GoodsPopup extends BottomPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<hotellistbean.VarList.DataConf> mAdapter;
        public GoodsPopup(@NonNull Context context,List<hotellistbean.VarList.DataConf> list,String name,String PARENT_ID,String jiejie) {
            super(context);
            this.list = list;
            this.name = name;
            this.PARENT_ID = PARENT_ID;
            this.jiejie = jiejie;
        }
        List<hotellistbean.VarList.DataConf> list;
        String name;
        String PARENT_ID;
        Button button2;
        String jiejie;
        @Override
        protected int getMaxHeight() {
            return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.mingxipop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);
            button2 = findViewById(R.id.button2);
            setAdapter1();
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        //酒店下单
                    Intent intent  = new Intent(HotelDetailsActivity.this, HotelOrderActivity.class);
                    // HOTEL_ID is the activity's id extra, while PARENT_ID is the room type ID
                    // given to this popup; MESSAGE is sent under both MESSAGE and tishi.
                    intent.putExtra("HOTEL_ID",id);
                    intent.putExtra("IS_NOT_ANN", data.getIS_NOT_ANN());
                    intent.putExtra("MESSAGE", data.getMESSAGE());
                    intent.putExtra("jiejie",jiejie);
                    intent.putExtra("tishi", data.getMESSAGE());
                    intent.putExtra("tianshu",tianshu);
                    intent.putExtra("hotelname",hotelname);
                    intent.putExtra("name",name);
                    intent.putExtra("PARENT_ID",PARENT_ID);
                    intent.putExtra("starttime",starttime);
                    intent.putExtra("endtime",endtime);
                    intent.putExtra("starttime1",starttime1);
                    intent.putExtra("endtime1",endtime1);
                    // The date captions are read from the header views at tap time, so they match
                    // the last TimePop confirm, or today and tomorrow if there was none.
                    intent.putExtra("kaishiriqi", kaishiriqi.getText().toString());
                    intent.putExtra("kaishixingqi",kaishixingqi.getText().toString());
                    intent.putExtra("jiwan",jiwan.getText().toString());
                    intent.putExtra("endriqi", endriqi.getText().toString() );
                    intent.putExtra("endxingqi",endxingqi.getText().toString() );
                    startActivity(intent);


                    // Closed after starting the order screen; onResume reloads the rooms when the
                    // user comes back.
                    dismiss();

                }
            });
        }

        /**
         * Builds the price list with the same label, price, saving and breakfast rules as
         * ChildHolder, on the item_two2 layout, then hands it the rows.
         */
        private void setAdapter1() {
            mAdapter = new CommonRecyclerAdapter<hotellistbean.VarList.DataConf>() {

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, hotellistbean.VarList.DataConf child) {
                    TextView textTv = holder.getView(R.id.tv_title);
                    TextView jiage = holder.getView(R.id.jiage);
                    TextView shen = holder.getView(R.id.shen);

                    if (child .getTitlename().equals("1")){
                        textTv.setText("一卡通会员价");
                        jiage.setText(child .getAMOUNT_PRICE()+"");
                        shen.setText("已省￥"+(child .getMARKET_PRICE()-child .getAMOUNT_PRICE()));
                    }else  if (child .getTitlename().equals("2")){
                        textTv.setText("一卡通积分价");
                        jiage.setText("" +child .getJF_PRICE());
                        shen.setText("已省￥"+(child .getMARKET_PRICE()-child .getJF_PRICE()));

                    }else  if (child .getTitlename().equals("4")){
                        textTv.setText("直营店通用卡价");
                        jiage.setText("" +child .getZYMERCHANTSCARD_PRICE());
                        shen.setText("已省￥"+(child .getMARKET_PRICE()-child .getZYMERCHANTSCARD_PRICE()));

                    }else  if (child .getTitlename().equals("3")){
                        textTv.setText("市场价");
                        jiage.setText("" +child .getMARKET_PRICE());
                        shen.setText("");
                    }
                    TextView tv_address = holder.getView(R.id.tv_address);
                    if (child .getiS_NOT_EAT().equals("0")){
                        tv_address.setVisibility(View.VISIBLE);
                        tv_address.setText("赠送"+child .getEAT_NUMBER()+"份早餐");
                    }else {
                        tv_address.setVisibility(View.GONE);
                    }
                    TextView tishi = holder.getView(R.id.tishi);
                    tishi.setText(child .getpROMPT());

                }

                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_two2;
                }

            };
            RecyclerManager.LinearLayoutManager(HotelDetailsActivity.this, mRecyclerView,
                    LinearLayoutManager.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
            mAdapter.setNewData( list);
        }
    }

    /**
     * Banner image loader built on Glide, with disk caching of all variants and R.mipmap.ic_error
     * shown when loading fails.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).error(R.mipmap.ic_error).apply(new RequestOptions()
                    .skipMemoryCache(false)
                    .onlyRetrieveFromCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    /**
     * 入住离店日期选择弹窗
     */
    public class TimePop extends BottomPopupView{
        ImageView im;
        CalendarView verticalCalendarView;
        TextView time1,time2;
        Button button;
        /**
         * date and date1 feed the month-and-day texts, while startDate1 and endDate1 feed the
         * weekday captions and the date strings.
         */
        Date date,date1,endDate1,startDate1;
        public TimePop(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getMaxHeight() {
            return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.timepop;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onCreate() {
            super.onCreate();
            button = findViewById(R.id.button);
            im = findViewById(R.id.im);
            time1=findViewById(R.id.time1);

            time2=findViewById(R.id.time2);
            im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            verticalCalendarView = findViewById(R.id.calendar_picker_body_vertical);
            // The selectable window runs from today to today plus dAYS_BOOKED_ADVANCE days, 100
            // days with the default extra; the default range is today through tomorrow.
            final Date today = new Date(System.currentTimeMillis());
            final java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM月dd日");
            // endRange is a yyyy-MM-dd string from beforeAfterDate, parsed back into a Date by
            // DateUtil.fomatDate for the calendar limits.
            String endRange = beforeAfterDate(dAYS_BOOKED_ADVANCE);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date dat = calendar.getTime();
            String ds2=   sdf .format(  dat);
            // startTimeInMillis and endTimeInMillis are activity fields. Like the Date fields
            // below, they are reset to today and tomorrow on every opening.
            startTimeInMillis = today.getTime();
            endTimeInMillis = dat.getTime();
            date=today;
            date1=dat;
            startDate1 = today;
            endDate1 = dat;
            time1.setText(sdf.format(today)+" "+ DateUtils.getWeekOfDate( today));
            time2.setText(ds2+" "+ DateUtils.getWeekOfDate( dat));
            // The selected days use the same orange as the loading dialog, with white text.
            ColorScheme colorScheme = new ColorScheme();
            colorScheme.daySelectBackgroundColor(Color.parseColor("#DF6010"));//设置选中背景的颜色
            colorScheme.daySelectTextColor(Color.WHITE);//设置选中颜色的文字
            verticalCalendarView.getAdapter()
                    .notify(false)//是否刷新视图，请调用refresh()方法
                    .single(false)//是否单选
                    .valid(today, DateUtil.fomatDate(endRange))//设置合法日期，非法日期点击无效
                    .intervalNotes("入住", "离店")//区间选择提示语，这个文字会显示在开始和结束时间的下方
                    .colorScheme(colorScheme)//颜色方案
                    .select(today, dat)//默认选中的日期
                    .range(today, DateUtil.fomatDate(endRange))//选择的起始范围
                    .refresh();
            // The single-date callback only logs; the state below changes only when a full range
            // is picked.
            verticalCalendarView.getAdapter().setOnCalendarSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onSingleSelected(@NonNull Date date) {
                    Log.e("SDASD", "SADASD");
                }

                @Override
                public void onRangeSelected(@NonNull Date startDate, @NonNull Date endDate) {
                    Log.e("SDASD11111", "SADASD");
                    startDate1 = startDate;
                    endDate1 = endDate;
                    startTimeInMillis = startDate.getTime();
                    endTimeInMillis = endDate.getTime();

                    // date and date1 pass through a formatted string and DateUtil.fomatDateChina
                    // and are used for the month-and-day text; startDate1, endDate1 and the
                    // millisecond times keep the picker's own dates.
                    String date2=DateFormat.getDateTimeInstance().format(startDate);
                    String date3 =DateFormat.getDateTimeInstance().format(endDate);

                    date  = DateUtil.fomatDateChina(date2);
                    date1  = DateUtil.fomatDateChina(date3);
                    time1.setText(sdf.format(date)+" "+ DateUtils.getWeekOfDate( startDate));
                    time2.setText(sdf.format(date1)+" "+ DateUtils.getWeekOfDate( endDate));
                    // Equal start and end make a zero-night stay, so the button turns grey and
                    // unclickable; otherwise it shows the night count from
                    // DateUtils.getDayOffset(end, start).
                    if ( startTimeInMillis == endTimeInMillis) {

                        button.setBackgroundResource(R.drawable.buttonhui);
                        button.setText("确认 0 晚");
                        button.setClickable(false);
                    } else {
                        button.setText("确认" + DateUtils.getDayOffset(endTimeInMillis, startTimeInMillis) + "晚");
                        button.setBackgroundResource(R.drawable.selector_add_to_hotel_car);
                        button.setClickable(true);
                        Log.e("starttime",starttime1);
                        Log.e("endtime",endtime1);
                    }
                }
            });
            // Commits the picked stay to the activity: the header texts, tianshu from the same day
            // offset as the label, and all four date strings. gethotel then reloads the rooms for
            // the new dates before the popup closes. If no range was picked, the today and
            // tomorrow values set above are committed.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      kaishiriqi.setText(sdf .format(date));
                      endriqi.setText(sdf .format(date1));
                      kaishixingqi.setText(  DateUtils.getWeekOfDate( startDate1) +"入住");
                      endxingqi.setText(  DateUtils.getWeekOfDate( endDate1)+"离店");
                      jiwan.setText(DateUtils.getDayOffset(endTimeInMillis, startTimeInMillis) + "晚");
                      tianshu = DateUtils.getDayOffset(endTimeInMillis, startTimeInMillis) ;
                    starttime =DateUtil.date2Str( startDate1);
                    endtime = DateUtil.date2Str(endDate1);
                    starttime1 = DateUtil.date2Str2( startDate1);
                    endtime1= DateUtil.date2Str2( endDate1);
                    Log.e("starttime",starttime1);
                    Log.e("endtime",endtime1);
                    gethotel();

                    dismiss();
                }
            });

        }
    }
    /**
     * 距离currentTime天数的String类型
     */
    public static String beforeAfterDate(final int currentTime) {
        // Adds the days as milliseconds; the 24L literals make the product a long, so 100 days,
        // 8,640,000,000 ms, does not overflow an int. A negative count gives a past date.
        long a = System.currentTimeMillis();
        long d = a + currentTime * 24L * 60L * 60L * 1000L;
        // The millisecond value goes through a decimal string only because getStrTime takes one.
        String dat = d + "";
        String dat2 = getStrTime(dat, "yyyy-MM-dd");
        return dat2;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getStrTime(String cc_time, String format) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Long.valueOf throws NumberFormatException for text that is not a decimal number; the
        // result is formatted in the default time zone.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;

    }
}
