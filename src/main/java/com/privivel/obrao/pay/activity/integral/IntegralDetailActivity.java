/*
 * Shows the points balance and points detail list for one of the user's member cards. On creation
 * it fetches the card list with the stored token and drops cards whose START is "2" or whose
 * CARD_TYPE is "g". If no card is left, it shows a popup that offers to bind a card; otherwise it
 * fills the header with the chosen card's balance, truncated to two decimals. It then asks the
 * server for a flag and loads either the userIntegral or the usernewIntegral detail list into the
 * ListView. Picking another card from the card-number label repeats that flag check and list load,
 * and the cnumber field carries the selected card to the detail requests and to both button
 * targets.
 */
package com.privivel.obrao.pay.activity.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.HistoryIntegralActivity;
import com.privivel.obrao.pay.activity.IntegralShouMinMainActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.adapter.IntegralDetailAdapter;
import com.privivel.obrao.pay.adapter.IntegralDetailNewAdapter;
import com.privivel.obrao.pay.entity.IntegralEnity;
import com.privivel.obrao.pay.entity.IntegralEnityNew;
import com.privivel.obrao.pay.entity.JifenCheckBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mIntegral;
    private TextView mAllIntegral;
    private Button mSure;
    private Button mSure1;
    private ListView mListView;
    /**
     * Entries of the userIntegral response, rebuilt on each successful initdata call and handed to
     * IntegralDetailAdapter.
     */
    private ArrayList<IntegralEnity.DataBean.UserIntegralDtoBean> dataBeans;
    TextView integralshuo;
    TextView number;
    String card;
    /**
     * Card list after filtering; data1 is built from it in the same order, so a picker position
     * indexes straight into this list.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans1;
    List<String> strings;
    /**
     * Card number currently shown, sent as the "cnumber" request param and intent extra; null when
     * no card is left after filtering.
     */
    private String cnumber;
    /**
     * Root layout whose width sizes the card picker popup, which uses that width minus 100 px.
     */
    ConstraintLayout con;
    /**
     * Picker labels in the form zsName + ":" + card number; null until the card list request
     * returns at least one card, and the card-number click handler does nothing while it is null.
     */
    String[] data1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        WindowUtils.setStatusBarFullTransparent(this);

        // Reads the "cnumber" extra that the card bag and the number screen pass. When it is null,
        // the first remaining card from the list response is shown.
        card = getIntent().getStringExtra("cnumber");

        // initView must run before check(), because check's callbacks write to number, mIntegral
        // and mAllIntegral.
        initView();

        check();

    }

    /**
     * Loads the member cards with the token from SP_KEY_TOKEN, sent as PARENT_ID, then either
     * opens the bind-card popup or shows one card and starts the flag request that picks the
     * detail list.
     */
    private void check() {
        String token = SPUtil.getString("SP_KEY_TOKEN");

        //获得所有会员卡
        String URL = InfoUtils.getURL() + "wx/obraoCardList";
        GetRequest stringGetRequest = OkGo.get(URL)
                .params("PARENT_ID", token);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Gson gson = new Gson();
                UserIntegralAndBalanceInfor1 user = gson.fromJson(s, UserIntegralAndBalanceInfor1.class);
                List<UserIntegralAndBalanceInfor1.ListAll> userIntegralDto = user.getListAll();

                dataBeans1 = new ArrayList<>();
                // Copying into a fresh list lets the filtering below remove entries without
                // touching the parsed response.
                dataBeans1.addAll(userIntegralDto);
                strings = new ArrayList<String>();

                // Removing through the iterator avoids the ConcurrentModificationException a
                // for-each loop would throw; cards whose START equals "2" are dropped.
                Iterator<UserIntegralAndBalanceInfor1.ListAll> it = dataBeans1.iterator();
                while (it.hasNext()) {
                    UserIntegralAndBalanceInfor1.ListAll listone = it.next();
                    String s1 = listone.getSTART();
                    String k = "2";
                    if (k.equals(s1)) {
                        it.remove();
                    }
                }
                // The i-- after a removal makes the loop re-check the element that slid into slot
                // i; with types [g, g, x], index 0 is removed twice and x is kept.
                for (int i = 0; i < dataBeans1.size(); i++) {
                    if (dataBeans1.get(i).getCARD_TYPE().equals("g")) {
                        dataBeans1.remove(i);
                        i--;
                    }
                }


                // With no card left the labels show the unbound text, and the popup ignores back
                // presses and outside touches, so the user must use one of its two buttons.
                if (dataBeans1 == null || dataBeans1.size() == 0) {
                    number.setText("卡号:未绑卡");
                    mIntegral.setText("暂无");
                    mAllIntegral.setText("暂无");
                    cnumber = null;

                    new XPopup.Builder(IntegralDetailActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new QueRenPopup(IntegralDetailActivity.this))
                            .show();

                } else {
                    for (int i = 0; i < dataBeans1.size(); i++) {
                        strings.add(dataBeans1.get(i).getZsName() + ":" + dataBeans1.get(i).getCARD_NUMBER());
                    }
                    String[] data = new String[strings.size()];

                    // toArray fills the presized array, so data1 has exactly one label per
                    // remaining card.
                    data1 = strings.toArray(data);

                    // With a card passed in, every remaining card whose number equals it rewrites
                    // the labels and cnumber; when none matches they keep their earlier values.
                    if (card != null) {
                        for (int i = 0; i < dataBeans1.size(); i++) {

                            if (card.equals(dataBeans1.get(i).getCARD_NUMBER())) {
                                // The balance string is parsed and truncated, not rounded; for
                                // example "12.789" becomes 12.78 and is shown as "12.78".
                                double double1 = Double.parseDouble(dataBeans1.get(i).getINTEGRAL());
                                double balance_bd = BigDecimal.valueOf(double1).
                                        setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                                mIntegral.setText(doubleTransitionString(balance_bd, 2));
                                mAllIntegral.setText(doubleTransitionString(balance_bd, 2));
                                number.setText("卡号:" + dataBeans1.get(i).getCARD_NUMBER());

                                cnumber = dataBeans1.get(i).getCARD_NUMBER();
                            }

                        }


                    } else {
                        double double1 = Double.parseDouble(dataBeans1.get(0).getINTEGRAL());

                        double balance_bd = BigDecimal.valueOf(double1).
                                setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                        mIntegral.setText(doubleTransitionString(balance_bd, 2));
                        mAllIntegral.setText(doubleTransitionString(balance_bd, 2));
                        number.setText("卡号:" + dataBeans1.get(0).getCARD_NUMBER());
                        cnumber = dataBeans1.get(0).getCARD_NUMBER();
                    }


                    // The flag request is made only when at least one card remains, so the detail
                    // list is never loaded for the unbound state.
                    String URL = InfoUtils.getURL() + "wx/isnotoldornew";
                    GetRequest stringGetRequest = OkGo.get(URL)
                            .params("token", SPUtil.getString("SP_KEY_TOKEN"));
                    stringGetRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            JifenCheckBean jifenCheckBean = new Gson().fromJson(s, JifenCheckBean.class);
                            // A flag of "0" loads the userIntegral list and "1" loads the
                            // usernewIntegral list; any other flag leaves the list as it is.
                            if ("0".equals(jifenCheckBean.getFlag())) {
                                // The label check skips the detail load while the header still
                                // shows the unbound text.
                                if (!number.getText().toString().equals("卡号:未绑卡")) {
                                    initdata();
                                }

                            } else if ("1".equals(jifenCheckBean.getFlag())) {
                                if (!number.getText().toString().equals("卡号:未绑卡")) {
                                    initdataNew();
                                }
                            }

                        }
                    });

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogTool.dismiss();
            }


        });
    }


    /**
     * Fetches the userIntegral detail for cnumber behind a loading dialog that both callbacks
     * dismiss.
     */
    private void initdata() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        //获取积分明细
        DialogTool.showLoading(this);
        String URL = InfoUtils.getURL() + "wx/userIntegral";
        GetRequest stringGetRequest = OkGo.get(URL)
                .params("token", token)
                .params("cnumber", cnumber);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DialogTool.dismiss();
                Gson gson = new Gson();
                IntegralEnity integralEnity = gson.fromJson(s, IntegralEnity.class);
                List<IntegralEnity.DataBean> data = integralEnity.getData();

                dataBeans = new ArrayList<>();
                // Only the first DataBean's userIntegralDto is shown; a null or empty data list
                // yields an empty adapter, which clears the list.
                if (null != data && data.size() > 0) {
                    dataBeans.addAll(data.get(0).getUserIntegralDto());
                }
                //显示数据
                IntegralDetailAdapter metaphorTreasureAdapter = new IntegralDetailAdapter(getApplicationContext(), dataBeans);
                // A new adapter is set on each load, replacing whatever the other detail request
                // showed.
                mListView.setAdapter(metaphorTreasureAdapter);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogTool.dismiss();
            }
        });

    }

    /**
     * Fetches the usernewIntegral detail for cnumber and hands the response's data straight to
     * IntegralDetailNewAdapter; unlike initdata it shows no loading dialog.
     */
    private void initdataNew() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        //获取新版积分明细
        String URL = InfoUtils.getURL() + "wx/usernewIntegral";
        GetRequest stringGetRequest = OkGo.get(URL)
                .params("token", token)
                .params("cnumber", cnumber);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                IntegralEnityNew integralEnity = gson.fromJson(s, IntegralEnityNew.class);

                //显示数据
                IntegralDetailNewAdapter metaphorTreasureAdapter = new IntegralDetailNewAdapter(getApplicationContext(), integralEnity.getData());
                mListView.setAdapter(metaphorTreasureAdapter);

            }
        });

    }

    //格式化数值，不使用科学计数法
    public static String doubleTransitionString(double value, int maximumFDigits) {
        String result;
        //不使用科学计数法
        NumberFormat nf = NumberFormat.getInstance();
        //不以组分隔
        nf.setGroupingUsed(false);
        //接收数字小数点
        nf.setMaximumFractionDigits(maximumFDigits);
        // Grouping is off and at most two fraction digits are kept, so 1234.5 gives "1234.5" and
        // 100.0 gives "100"; the decimal separator follows the default locale.
        result = nf.format(value);
        return result;
    }


    /**
     * Binds the views and wires the back arrow, the help label, the two buttons and the card
     * picker.
     */
    private void initView() {
        integralshuo = (TextView) findViewById(R.id.integralshuo);
        con = (ConstraintLayout) findViewById(R.id.con);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        integralshuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntegralDetailActivity.this, IntegralShouMinMainActivity.class));
            }
        });

        number = (TextView) findViewById(R.id.number);
        mIntegral = findViewById(R.id.tv_integral);
        mListView = findViewById(R.id.mListView);
        mSure = findViewById(R.id.register_sure);
        mSure1 = findViewById(R.id.register_sure1);
        mSure.setOnClickListener(this);
        mSure1.setOnClickListener(this);
        mAllIntegral = findViewById(R.id.tv_all_integral);
        mAllIntegral.setOnClickListener(this);
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data1 is still null before the card list arrives or when no card remains, so a
                // tap then opens nothing.
                if (data1 == null) {
                    return;
                }
                // The popup is attached to the number label and sized from con's current width.
                new XPopup.Builder(IntegralDetailActivity.this)
                        .popupWidth(con.getWidth() - 100)
                        .atView(number)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asAttachList(data1,
                                new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                        // The position indexes dataBeans1 directly because data1
                                        // was built from it in the same order; the balance uses
                                        // the same two-decimal truncation as check().
                                        double double2 = Double.parseDouble(dataBeans1.get(position).getINTEGRAL());
                                        double balance_bd = BigDecimal.valueOf(double2).
                                                setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                                        mIntegral.setText(doubleTransitionString(balance_bd, 2));
                                        mAllIntegral.setText(doubleTransitionString(balance_bd, 2));
                                        number.setText("卡号:" + dataBeans1.get(position).getCARD_NUMBER());

                                        cnumber = dataBeans1.get(position).getCARD_NUMBER();

                                        // Each selection repeats the flag request, so the list
                                        // reloads for the newly chosen cnumber.
                                        String URL = InfoUtils.getURL() + "wx/isnotoldornew";
                                        GetRequest stringGetRequest = OkGo.get(URL)
                                                .params("token", SPUtil.getString("SP_KEY_TOKEN"));
                                        stringGetRequest.execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                                JifenCheckBean jifenCheckBean = new Gson().fromJson(s, JifenCheckBean.class);
                                                if ("0".equals(jifenCheckBean.getFlag())) {
                                                    if (!number.getText().toString().equals("卡号:未绑卡")) {
                                                        initdata();
                                                    }

                                                } else if ("1".equals(jifenCheckBean.getFlag())) {
                                                    if (!number.getText().toString().equals("卡号:未绑卡")) {
                                                        initdataNew();
                                                    }
                                                }

                                            }
                                        });

                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Both buttons pass the current cnumber, which is null if no card remains after filtering.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_sure:
                Intent intent = new Intent(IntegralDetailActivity.this, IntegralShowActivity.class);
                intent.putExtra("cnumber", cnumber);
                startActivity(intent);
                break;
            case R.id.register_sure1:
                Log.e("sdasd", "sdasd");
                Intent intent1 = new Intent(IntegralDetailActivity.this, HistoryIntegralActivity.class);
                intent1.putExtra("cnumber", cnumber);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Bind-card prompt using the weibangkapop layout; as an inner class it can call the activity's
     * finish and startActivity.
     */
    public class QueRenPopup extends CenterPopupView {

        public QueRenPopup(@NonNull Context context) {
            super(context);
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
        protected void onCreate() {
            super.onCreate();
            // The first button closes the popup and this screen.
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    finish();
                }
            });

            //绑定会员卡

            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // The second button opens CardBagActivity and then finishes this screen.
                    startActivity(new Intent(IntegralDetailActivity.this, CardBagActivity.class));
                    finish();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.weibangkapop;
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
