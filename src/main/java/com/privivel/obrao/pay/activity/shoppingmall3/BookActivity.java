/*
 * Runs the points sign-in screen: a month calendar marking days the member signed in, a row of
 * seven streak icons, the points value and a sign-in button. initData sends two GET requests keyed
 * by the stored member token. getjiangli fills in the points, streak text, icons and button state,
 * and getappSignData marks the signed days of the month shown. A tap on the button calls
 * getqiandao; on success it sets flag to 1 and reruns initData, so getjiangli then shows a popup
 * with the points. next and last move the calendar one month and query its marks again.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.airsaid.calendarview.widget.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.SPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分签到
 */
public class BookActivity extends BaseActivity {
    private static final String TAG = "BookActivity";

    /**
     * Found with findViewById in initView rather than bound, so this and mCalendarView are null
     * until initView has run.
     */
    private TextView mTxtDate;
    private CalendarView mCalendarView;
    /**
     * First of the seven streak icons; getjiangli swaps the first N of them to the signed image
     * for a streak of N days.
     */
    @BindView(R.id.button1)
    ImageView button1;
    @BindView(R.id.button2)
    ImageView button2;
    @BindView(R.id.button3)
    ImageView button3;
    @BindView(R.id.button4)
    ImageView button4;
    @BindView(R.id.button5)
    ImageView button5;
    @BindView(R.id.button6)
    ImageView button6;
    @BindView(R.id.button7)
    ImageView button7;
    /**
     * Shows the CURRENCY points value, or "0" while the SIGN field is "0".
     */
    @BindView(R.id.jifen)
    TextView jifen;
    /**
     * Sign-in button; getjiangli enables or disables it from the SIGN field, and a tap calls
     * getqiandao.
     */
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.textqian)
    TextView textqian;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.lianxu1)
    TextView lianxu1;
    @BindView(R.id.guize)
    TextView guize;
    @Override
    protected int setLayoutContent() {
        return R.layout.activity_book;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("积分签到");
        setLeftIcon(R.mipmap.fanhui);

        mTxtDate = (TextView) findViewById(R.id.txt_date);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        Calendar calendar = mCalendarView.getCalendar();
        // Adding zero months leaves the calendar at its current month before it is handed back.
        calendar.add(Calendar.MONTH, 0);
        mCalendarView.setCalendar(calendar);
        mCalendarView.setTypeface(Typeface.SERIF);
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, boolean isDateSelect, int year, int month, int dayOfMonth) {
                Log.e(TAG, "select: " + isDateSelect);
                Log.e(TAG, "year: " + year);
                Log.e(TAG, "month,: " + (month + 1));
                Log.e(TAG, "day: " + dayOfMonth);
                if (isDateSelect) {
                    Toast.makeText(BookActivity.this.getApplicationContext(),
                            "选中了：" + year + "年" + (month + 1) + "月" + dayOfMonth + "日", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BookActivity.this.getApplicationContext(),
                            "取消选中了：" + year + "年" + (month + 1) + "月" + dayOfMonth + "日", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //true 代表可以点击切换日期
        mCalendarView.setChangeDateStatus(true);


        // Day clicks are only logged; no request depends on them.
        mCalendarView.setOnDataClickListener(new CalendarView.OnDataClickListener() {
            @Override
            public void onDataClick(@NonNull CalendarView view, int year, int month, int day) {

                Log.e(TAG, "year: " + year);
                Log.e(TAG, "month,: " + (month + 1));
                Log.e(TAG, "day: " + day);
            }

        });
        mCalendarView.setClickable(false);
        // Fills the title with the starting month before any next or last call changes it.
        setCurDate();
        qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getqiandao();
            }
        });

        guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RedisFuwenbenActivity.class);
                intent.putExtra("flag", 8);
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the sign-in with the stored token as MEMBER_ID and MALL_TYPE "1". Only a "success"
     * result has any effect; any other result or malformed JSON leaves the screen unchanged.
     */
    private void getqiandao() {
        OkGo.get(InfoUtils.getURL() + "/app/client/signIn")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("l", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optString("result").equals("success")) {
                                // flag must be set before initData, so that the getjiangli reply
                                // it triggers sees 1 and shows the reward popup.
                                flag = 1;
                                initData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Moves forward one month, then updates the title and queries the marks again; both come after
     * the move because they read the calendar's current month.
     */
    public void next(View view) {
        mCalendarView.nextMonth();
        setCurDate();

        getappSignData();
    }

    /**
     * Same as next, but one month back.
     */
    public void last(View view) {
        mCalendarView.lastMonth();
        setCurDate();

        getappSignData();

    }

    /**
     * Adds one to the month, as everywhere else in this class, so getMonth() 0 shows as 1月.
     */
    private void setCurDate() {
        mTxtDate.setText(mCalendarView.getYear() + "年"
                + (mCalendarView.getMonth() + 1) + "月");
    }

    @Override
    protected void initData() {

        // The two requests run independently, so their replies may arrive in either order.
        getjiangli();

        getappSignData();

    }

    private void getappSignData() {
        String aa;
        // Records the month requested so the callback can drop a reply that arrives after the user
        // has paged to another month. Without this, that month would be marked with the wrong
        // days.
        final int reqYear = mCalendarView.getYear();
        final int reqMonth = mCalendarView.getMonth();
        // Pads the one-based month to two digits: getMonth() 2 gives "03" and getMonth() 10 gives
        // "11". CREATE_DATE is then sent as the year, a dash and that month.
        if((mCalendarView.getMonth() + 1)<10){
            aa = "0"+(mCalendarView.getMonth() + 1);

        }else {
            aa =""+(mCalendarView.getMonth() + 1);
        }
        Log.e("KKKK",""+(mCalendarView.getMonth() + 1));
        Log.e("KKKK",aa);
        OkGo.get(InfoUtils.getURL() + "/app/client/appSignData")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("CREATE_DATE", mCalendarView.getYear() + "-" + aa)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("s", s);
                        try {
                            if (reqYear != mCalendarView.getYear() || reqMonth != mCalendarView.getMonth()) {
                                return;
                            }
                            List<String> stringList = new ArrayList<>();
                            // The reply must be a JSON array of objects, each with CREATE_DATE as
                            // yyyy-MM-dd; any other body throws JSONException and no marks change.
                            JSONArray jsonArray = new JSONArray(s);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String CREATE_DATE = jsonArray.optJSONObject(i).optString("CREATE_DATE");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date parse = null;
                                try {
                                    parse = simpleDateFormat.parse(CREATE_DATE);
                                    // Converts each date into the calendar's own pattern so
                                    // setSelectDate can match it. An entry that fails to parse is
                                    // skipped, and the rest still load.
                                    String format = new SimpleDateFormat(mCalendarView.getDateFormatPattern(), Locale.CHINA).format(parse);
                                    stringList.add(format);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Replaces the marked days with this month's list, which is empty when
                            // the member has no sign-ins that month.
                            mCalendarView.setSelectDate(stringList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    private void getjiangli() {
        OkGo.get(InfoUtils.getURL() + "/app/client/signindays")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("s", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            // Points are parsed as a double and truncated, so "12.8" shows as 12.
                            // An empty or missing CURRENCY skips both the points text and the
                            // popup.
                            if (!TextUtils.isEmpty(jsonObject.optString("CURRENCY"))) {
                                int CURRENCY = Double.valueOf(jsonObject.optString("CURRENCY")).intValue();
                                jifen.setText(CURRENCY + "");
                                if (flag == 1) {
                                    // Back press and outside taps are disabled, so only the
                                    // popup's own button closes it.
                                    new XPopup.Builder(BookActivity.this)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)

                                            .asCustom(new QuXiaoPopup(BookActivity.this, CURRENCY))
                                            .show();
                                }

                            }

                            // optString gives an empty string when SIGN_IN_NUMBER_OF_DAYS is
                            // missing, and the text then has no number in it.
                            lianxu1.setText("连续签到" + jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS") + "天");


                            text.setText("您已连续签到" + jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS") + "天");

                            // With SIGN "0" the button is enabled and the points text is
                            // overwritten with "0", even just after CURRENCY was shown above. "1"
                            // disables the button, and any other value leaves it as it was.
                            if (jsonObject.optString("SIGN").equals("0")) {
                                qiandao.setBackgroundResource(R.drawable.qiandaoyunjiao);
                                textqian.setText("立即签到");
                                qiandao.setClickable(true);
                                jifen.setText("0");
                            } else if (jsonObject.optString("SIGN").equals("1")) {
                                qiandao.setBackgroundResource(R.drawable.shapedanfen);
                                textqian.setText("已签到");
                                qiandao.setClickable(false);
                            }

                            // Lights the first N icons for a streak of N from 1 to 7; for example
                            // "3" marks button1 to button3. Any other value, including 0 or
                            // anything above 7, changes none.
                            if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("1")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                            } else if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("2")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                                button2.setImageResource(R.drawable.qiandaosucces);
                            } else if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("3")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                                button2.setImageResource(R.drawable.qiandaosucces);
                                button3.setImageResource(R.drawable.qiandaosucces);
                            } else if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("4")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                                button2.setImageResource(R.drawable.qiandaosucces);
                                button3.setImageResource(R.drawable.qiandaosucces);
                                button4.setImageResource(R.drawable.qiandaosucces);
                            } else if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("5")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                                button2.setImageResource(R.drawable.qiandaosucces);
                                button3.setImageResource(R.drawable.qiandaosucces);
                                button4.setImageResource(R.drawable.qiandaosucces);
                                button5.setImageResource(R.drawable.qiandaosucces);
                            } else if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("6")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                                button2.setImageResource(R.drawable.qiandaosucces);
                                button3.setImageResource(R.drawable.qiandaosucces);
                                button4.setImageResource(R.drawable.qiandaosucces);
                                button5.setImageResource(R.drawable.qiandaosucces);
                                button6.setImageResource(R.drawable.qiandaosucces);
                            } else if (jsonObject.optString("SIGN_IN_NUMBER_OF_DAYS").equals("7")) {
                                button1.setImageResource(R.drawable.qiandaosucces);
                                button2.setImageResource(R.drawable.qiandaosucces);
                                button3.setImageResource(R.drawable.qiandaosucces);
                                button4.setImageResource(R.drawable.qiandaosucces);
                                button5.setImageResource(R.drawable.qiandaosucces);
                                button6.setImageResource(R.drawable.qiandaosucces);
                                button7.setImageResource(R.drawable.qiandaosucces);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Starts at 0 and is set to 1 only by a successful getqiandao; getjiangli reads it to decide
     * whether to show the reward popup.
     */
    private int flag = 0;

    /**
     * Centered reward popup that shows the points passed in; its button dismisses it.
     */
    public class QuXiaoPopup extends CenterPopupView {
        Context context;
        int points;

        public QuXiaoPopup(@NonNull Context context, int points) {
            super(context);
            this.context = context;
            this.points = points;
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.qiandaopop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            TextView huode = findViewById(R.id.huode);

            // points is the truncated CURRENCY value handed over by getjiangli.
            huode.setText("恭喜您获得" + points + "个消费积分");


            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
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


}
