/*
 * Shows a pending hotel order loaded by its "id" extra, and lets the user either request a refund
 * or return to the hotel home screen. initView reads the id and fills the estimated notice time,
 * then calls getData, whose network callback fills in the check-in/check-out text and the amount
 * when the response arrives. button1 opens TuiKuanPopup, which posts a refund request with the
 * same id and, when the flag is "0", opens the order list and closes this screen. button2 finishes
 * any live HotelMainActivity, asks for location permission and starts HotelMainActivity again with
 * coordinates, using 0.0/0.0 when permission or the location lookup fails.
 */
package com.privivel.obrao.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.DateUtil;
import com.privivel.obrao.pay.utils.DateUtils;
import com.privivel.obrao.pay.utils.GPSUtil;
import com.privivel.obrao.pay.utils.ICallback;
import com.privivel.obrao.pay.utils.LocationBean;
import com.privivel.obrao.pay.utils.LocationUtil;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCheckActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    /**
     * Order id from the launching intent; it is null when the extra is absent, and the same value
     * goes to both the order query and the refund popup.
     */
    String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id must be read before getData runs, because that request builds its "ID" parameter
        // from this field.
        id=getIntent().getStringExtra("id");
        // The value 15 is passed to DateUtils.time1, and its result is parsed by
        // DateUtil.fomatDate3 and reformatted by date2Str3 before it goes into the notice text.
        String s = DateUtils.time1(15);
        Log.e("SADA", s);
        Date date3 = DateUtil.fomatDate3(s);
        String s1 = DateUtil.date2Str3(date3);
        time.setText("预计"+s1+"前，短信告知您预订结果");
        getData();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(OrderCheckActivity.this)
                        .asCustom(new TuiKuanPopup(OrderCheckActivity.this,id)).show();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Any running HotelMainActivity is finished first, so the one started by getlocation
             // replaces it instead of stacking a second copy.
             Activity thisActivity=ActivityManager.getInstance().isThisActivity(HotelMainActivity.class);
                if (thisActivity!=null) {
                    thisActivity.finish();
                }
                getlocation();

            }
        });
    }
/**
 *  授权定位
 */
    private void getlocation() {
        //判断是否授权定位权限
        PermissionUtils.permission(PermissionConstants.LOCATION)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // again(true) continues with the system permission request without this
                        // screen showing an explanation of its own.
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Success, location error and permission denial each start HotelMainActivity and
                // finish this screen, so the user leaves this screen in all three cases.
                LocationUtil.getLocation(new ICallback<LocationBean>() {
                    @Override
                    public void onResult(LocationBean result) {
                        // The array from GPSUtil.gps84_To_Gcj02 is read as index 0 for latitude
                        // and index 1 for longitude, and both are put as doubles under "Latitude"
                        // and "Longitude".
                        double[] doubles = GPSUtil.gps84_To_Gcj02(result.getLatitude(), result.getLongitude());
                        double latitude=doubles[0];
                        double longitude=doubles[1];
                        Intent intent=new Intent(OrderCheckActivity.this,HotelMainActivity.class);
                        intent.putExtra("Latitude",latitude);
                        intent.putExtra("Longitude",longitude);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed location lookup falls back to 0.0 for both coordinates, the
                        // same values used on denial, so HotelMainActivity gets both extras in
                        // every case.
                        Intent intent=new Intent(OrderCheckActivity.this,HotelMainActivity.class);
                        intent.putExtra("Latitude",0.0);
                        intent.putExtra("Longitude",0.0);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                Intent intent=new Intent(OrderCheckActivity.this,HotelMainActivity.class);
                intent.putExtra("Latitude",0.0);
                intent.putExtra("Longitude",0.0);
                startActivity(intent);
                finish();
            }
        }).request();

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_order_check;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData() {
        super.getData();
        // GET to InfoUtils.getURL() plus "app/hotelorderObj" with the order id as "ID"; the
        // callback writes straight into text2 and jiage.
        OkGo.get(InfoUtils.getURL()+"app/hotelorderObj")
                .params("ID",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("json",s);
                        try {
                            JSONObject json=new JSONObject(s);
                            JSONObject json1=json.optJSONObject("pd");
                            // A response without a "pd" object leaves both text views as the
                            // layout set them.
                            if (json1 == null) return;
                            String START_DATE = json1.optString("START_DATE");
                            String END_DATE = json1.optString("END_DATE");
                            // No explicit Locale is given, so the device default is used; month
                            // and day are each zero-padded to two digits.
                            SimpleDateFormat format=new SimpleDateFormat("MM月dd日");
                            Date date = DateUtil.fomatDate(START_DATE);
                            Date date1 = DateUtil.fomatDate(END_DATE);
                            text2.setText("订单确认后，请携带所有入住人的有效身份证，于"+format.format(date)+"14:00后办理入住，"+format.format(date1)+"12:00前退房，如需提前入住或延迟请联系商家");
                            // optDouble yields NaN when AMOUNT is missing or not numeric, and that
                            // shows as "NaN"; an amount of 120 shows as "120.0" because the double
                            // is joined with an empty string.
                            double aDouble = json1.optDouble("AMOUNT");
                            jiage.setText(aDouble+"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors only reach the base callback, so the screen shows no
                        // message and keeps its layout text.
                        super.onError(call, response, e);

                    }
                });
    }

    /**
     * Refund dialog built on XPopup's CenterPopupView. It is a non-static inner class so its
     * callbacks can call the enclosing activity's startActivity and finish. Each button1 tap
     * creates a new instance, so the debounce timer starts fresh every time.
     */
    public class TuiKuanPopup extends CenterPopupView {

        EditText editText;
        Context context;
        String id;

        public TuiKuanPopup(@NonNull Context context, String id) {
            super(context);
            this.context=context;
            this.id=id;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // kahao is the reason field; its text is sent as RETURN_SHUOMING, and is empty if the
            // user typed nothing.
            editText = (EditText)findViewById(R.id.kahao);
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button only closes the dialog; nothing is sent.
                    dismiss();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // mLastClickTime starts at 0, so the first tap always passes. Another tap
                    // within 3000 ms of the last accepted one only shows a toast: for example, a
                    // tap 1000 ms after the first is rejected, while one at 3500 ms sends again.
                    if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                    OkGo.post(InfoUtils.getURL()+"app/hotelAuditReturnAmount")
                            .params("ID",id)
                            .params("RETURN_SHUOMING",editText.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("s",s);
                                    try {
                                        JSONObject json=new JSONObject(s);
                                        String flag=json.optString("flag");
                                        // Only the string "0" counts as success; a missing flag
                                        // gives an empty string and falls into the failure branch.
                                        if (flag.equals("0")) {
                                            ToastUtils.showShort("退款申请成功");
                                            // startActivity(Class) and finish here resolve to the
                                            // enclosing activity, so the order list opens and the
                                            // order screen closes, while dismiss below still acts
                                            // on the popup.
                                            startActivity(HotelOrderListActivity.class);
                                            finish();
                                        }else {
                                            ToastUtils.showShort("退款申请失败");
                                        }
                                        // Runs in both branches, so the dialog closes after any
                                        // reply that parses; a JSONException skips it and leaves
                                        // the dialog open.
                                        dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // A failed request shows nothing and leaves the dialog open,
                                    // and the debounce still blocks a retry for 3000 ms after the
                                    // tap.
                                    super.onError(call, response, e);
                                }
                            });
                    }else {
                        Toast.makeText(OrderCheckActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                    }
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

        /**
         * Time in milliseconds, from System.currentTimeMillis, of the last accepted submit tap in
         * this popup.
         */
        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000L;// 设置防抖动间隔为3000ms
        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tuikuanpop1;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }

}
