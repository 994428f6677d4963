/*
 * Shows a hotel booking form filled from the launching Intent's extras, prefills the contact name
 * and phone from the member's saved check-in list, and posts the order to the server. initView
 * copies the extras into fields and views and wires the clicks; initData calls getData, which
 * loads the list into allData and copies the entry flagged "0" into the contact fields. Tapping im
 * opens GoodsPopup, a bottom sheet over allData, where picking a row makes it the only "0" entry
 * and fills the contacts. Rows can also launch ChuXingRenSaveActivity with request code 99, and a
 * matching result reloads and closes the popup. A successful order opens HotelpayActivity with the
 * returned id and prices.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.ChuXingBean;
import com.privivel.obrao.pay.entity.YuDIngBean;
import com.privivel.obrao.pay.utils.ButtonUtils;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotelOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.hotelname1)
    TextView hotelname1;
    @BindView(R.id.mEtName)
    TextView mEtName;
    @BindView(R.id.kaishiriqi)
    TextView kaishiriqi;
    @BindView(R.id.kaishixingqi)
    TextView kaishixingqi;
    @BindView(R.id.jiwan)
    TextView jiwan;
    @BindView(R.id.endriqi)
    TextView endriqi;
    @BindView(R.id.endxingqi)
    TextView endxingqi;
    @BindView(R.id.lainxiren)
    EditText lainxiren;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.zhu)
    TextView zhu;
    /**
     * Popup container and content are rebuilt on every tap of im, so these hold the latest pair;
     * onActivityResult relies on queRenPopup being set by then.
     */
    BasePopupView popupView;
    GoodsPopup queRenPopup;
    /**
     * Shown as-is in text1; not sent with the order.
     */
    String jiejie;
    /**
     * Both ids pass straight through to the order request and the payment screen; PARENT_ID
     * travels under the key ROOMTYPE_ID.
     */
    String HOTEL_ID;
    String PARENT_ID;
    String name;
    /**
     * starttime and endtime are sent as DATE_CONF1 and DATE_CONF2, while starttime1 and endtime1
     * are sent as START_DATE and END_DATE.
     */
    String starttime;
    String endtime;
    String starttime1;
    String endtime1;
    String hotelname;
    String kaishiriqi1;
    String kaishixingqi1;
    String jiwan1;
    String endriqi1;
    String endxingqi1;
    /**
     * Read with a default of 0 when the extra is absent, then sent as EVEN_TOTAL and forwarded
     * unchanged to the payment screen.
     */
    int tianshu;
    /**
     * Shared list: both getData methods replace it, and GoodsPopup binds it when first created, so
     * activity and popup show the same entries.
     */
    List<ChuXingBean.VarList> allData;
    /**
     * Together with MESSAGE this decides whether the note line zhu is shown.
     */
    String IS_NOT_ANN;
    String MESSAGE;

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        IS_NOT_ANN = getIntent().getStringExtra("IS_NOT_ANN");
        MESSAGE = getIntent().getStringExtra("MESSAGE");
        jiejie = getIntent().getStringExtra("jiejie");
        text1.setText(jiejie);
        // "0" shows zhu with MESSAGE after the prefix, any other value hides it, and a missing
        // extra leaves zhu as the layout defines it.
        if (IS_NOT_ANN != null) {
            if (IS_NOT_ANN.equals("0")) {
                zhu.setVisibility(View.VISIBLE);
                zhu.setText("注:" + MESSAGE);
            } else {
                zhu.setVisibility(View.GONE);
            }
        }
        tianshu = getIntent().getIntExtra("tianshu", 0);
        HOTEL_ID = getIntent().getStringExtra("HOTEL_ID");
        PARENT_ID = getIntent().getStringExtra("PARENT_ID");
        starttime = getIntent().getStringExtra("starttime");
        endtime = getIntent().getStringExtra("endtime");
        starttime1 = getIntent().getStringExtra("starttime1");
        Log.e("starttime1", starttime1);
        endtime1 = getIntent().getStringExtra("endtime1");
        hotelname = getIntent().getStringExtra("hotelname");
        hotelname1.setText(hotelname);
        name = getIntent().getStringExtra("name");
        mEtName.setText(name);
        kaishiriqi1 = getIntent().getStringExtra("kaishiriqi");
        kaishiriqi.setText(kaishiriqi1);
        kaishixingqi1 = getIntent().getStringExtra("kaishixingqi");
        kaishixingqi.setText(kaishixingqi1);
        jiwan1 = getIntent().getStringExtra("jiwan");
        jiwan.setText(jiwan1);
        endriqi1 = getIntent().getStringExtra("endriqi");
        endriqi.setText(endriqi1);
        endxingqi1 = getIntent().getStringExtra("endxingqi");
        endxingqi.setText(endxingqi1);
        // Validation runs in order: contact name first, then phone; submit only runs when both
        // fields are non-empty and the click passes the fast-double-click guard, which is keyed on
        // R.id.mBtnPay.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(R.id.mBtnPay)) {
                    if (lainxiren.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入联系人");
                    } else if (phone.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入联系人手机号码");
                    } else {
                        Log.e("11", starttime1);
                        Log.e("2", endtime1);
                        submit();
                    }
                } else {
                    ToastUtils.showShort("请勿重复点击");
                }
            }
        });
        // A fresh GoodsPopup is built on each tap, so its list is bound from allData as it stands
        // at that moment.
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queRenPopup = new GoodsPopup(HotelOrderActivity.this);
                popupView = new XPopup.Builder(HotelOrderActivity.this).
                        asCustom(queRenPopup);
                popupView.show();
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Posts the booking with the member token from SPUtil, the dates and ids from the extras, and
     * the note, contact and phone read from the form at call time. A flag of "0" in the reply
     * opens HotelpayActivity, passing MARKET_PRICE as "amt", AMOUNT_PRICE as MEMBER_PRICE,
     * JF_PRICE as NTEGRAL_PRICE and ZYMERCHANTSCARD_PRICE as ZYMERCHANTS_AMOUNT; any other flag
     * shows the server's msg. This screen stays open either way.
     */
    private void submit() {
        OkGo.post(InfoUtils.getURL() + "app/createHotelOrder")
                .params("HOTEL_ID", HOTEL_ID)
                .params("ROOMTYPE_ID", PARENT_ID)
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("START_DATE", starttime1)
                .params("END_DATE", endtime1)
                .params("DATE_CONF1", starttime)
                .params("DATE_CONF2", endtime)
                .params("EVEN_TOTAL", tianshu)
                .params("NOTE", beizhu.getText().toString())
                .params("CHEAK_IN_NAME", lainxiren.getText().toString())
                .params("CHEAK_IN_PHONE", phone.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("LLL", s);
                        Gson gson = new Gson();
                        YuDIngBean bean = gson.fromJson(s, YuDIngBean.class);
                        if (bean.getFlag().equals("0")) {
                            Intent intent = new Intent(HotelOrderActivity.this, HotelpayActivity.class);
                            intent.putExtra("id", bean.getID());
                            intent.putExtra("starttime", starttime);
                            intent.putExtra("START_DATE", starttime1);
                            intent.putExtra("HOTEL_ID", HOTEL_ID);
                            intent.putExtra("ROOMTYPE_ID", PARENT_ID);
                            intent.putExtra("endtime", endtime);
                            intent.putExtra("tianshu", tianshu);
                            intent.putExtra("name", name);
                            intent.putExtra("amt", bean.getAmountObj().getMARKET_PRICE());
                            intent.putExtra("MEMBER_PRICE", bean.getAmountObj().getAMOUNT_PRICE());
                            intent.putExtra("NTEGRAL_PRICE", bean.getAmountObj().getJF_PRICE());
                            intent.putExtra("ZYMERCHANTS_AMOUNT", bean.getAmountObj().getZYMERCHANTSCARD_PRICE());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Request-level failures only give a generic toast; the form keeps its
                        // contents so the user can retry.
                        ToastUtils.showShort("下单失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Loads the member's check-in entries with DEL_FLAG "0". Every entry whose IS_NOT_DEFAULT is
     * "0" overwrites the contact fields, so the last such entry wins: with entries 0 and 2 both
     * flagged, entry 2's name and phone remain. A result other than "success" is shown as a toast;
     * network errors change nothing.
     */
    @Override
    protected void getData() {
        super.getData();
        OkGo.post(InfoUtils.getURL() + "app/checkinListAll")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("DEL_FLAG", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        ChuXingBean bean = gson.fromJson(s, ChuXingBean.class);
                        if (bean.getResult().equals("success")) {
                            Log.e("JSON", s);
                            allData = bean.getVarList();
                            for (int i = 0; i < allData.size(); i++) {
                                if (allData.get(i).getIS_NOT_DEFAULT().equals("0")) {
                                    lainxiren.setText(allData.get(i).getNAME());
                                    phone.setText(allData.get(i).getPHONE());
                                }
                            }
                        } else {
                            ToastUtils.showShort(bean.getResult());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Request code and result code must both be 99, the code used by every launch of
     * ChuXingRenSaveActivity here; the popup then reloads its list from the server and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99) {
            queRenPopup.getData();
            queRenPopup.dismiss();
        }
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel_order;
    }

    /**
     * Inner class, so it reads and writes the activity's allData, lainxiren and phone directly.
     */
    public class GoodsPopup extends BottomPopupView {

        private CommonRecyclerAdapter<ChuXingBean.VarList> mAdapter;

        RecyclerView mRecyclerView;
        RelativeLayout re1;

        public GoodsPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Views are looked up only after super.onCreate has inflated the layout from
         * getImplLayoutId.
         */
        @Override
        protected void onCreate() {
            super.onCreate();

            this.mRecyclerView = findViewById(R.id.recyclerView);
            re1 = findViewById(R.id.re1);
            setAdapter();
            // Opens ChuXingRenSaveActivity with type 1 and no entry, with result code 99 routed
            // back through the activity's onActivityResult.
            re1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HotelOrderActivity.this, ChuXingRenSaveActivity.class);
                    intent.putExtra("type", 1);
                    HotelOrderActivity.this.startActivityForResult(intent, 99);
                }
            });
        }

        /**
         * Each row shows a name and a radio mark for the entry flagged "0". The edit icon opens
         * ChuXingRenSaveActivity with the item as "data", and tapping the row makes it the
         * selected contact.
         */
        private void setAdapter() {
            this.mAdapter = new CommonRecyclerAdapter<ChuXingBean.VarList>() {
                @Override
                protected void onBind(RecyclerViewHolder holder, int position, ChuXingBean.VarList item) {
                    RadioButton img = (RadioButton) holder.getView(R.id.im);
                    // Visibility is only set in the "0" branch; other rows keep whatever
                    // visibility the layout or a recycled view left.
                    if (item.getIS_NOT_DEFAULT().equals("0")) {
                        img.setVisibility(View.VISIBLE);
                        img.setChecked(true);
                    } else {
                        img.setChecked(false);
                    }
                    // Clicks on the radio itself are disabled so that selection always goes
                    // through the row's click listener below.
                    img.setClickable(false);
                    holder.setText(R.id.textTv, item.getNAME());
                    holder.setOnClickListener(R.id.image, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HotelOrderActivity.this, ChuXingRenSaveActivity.class);
                            intent.putExtra("data", item);
                            HotelOrderActivity.this.startActivityForResult(intent, 99);
                        }
                    });
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Makes the tapped position the only "0" entry and marks all others
                            // "1"; with three rows and position 1 tapped, flags become 1, 0, 1.
                            // The change stays local and is not posted to the server.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (i == position) {
                                    mAdapter.getData().get(i).setIS_NOT_DEFAULT("0");
                                } else {
                                    mAdapter.getData().get(i).setIS_NOT_DEFAULT("1");
                                }
                            }
                            lainxiren.setText(item.getNAME());
                            phone.setText(item.getPHONE());
                            // The popup is dismissed before the adapter refresh; the refreshed
                            // marks appear the next time this popup is shown.
                            dismiss();
                            mAdapter.notifyDataSetChanged();
                        }

                    });
                }

                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_chuxingren;
                }
            };

            RecyclerManager.LinearLayoutManager(HotelOrderActivity.this.mContext, this.mRecyclerView, RecyclerView.VERTICAL);

            // Adds a divider of size 3 in the common background colour between rows.
            RecyclerManager.addItemDecoration(this.mRecyclerView, 3, Common.getColor(R.color.common_bg));

            this.mRecyclerView.setAdapter(this.mAdapter);
            this.mRecyclerView.setFocusableInTouchMode(false);
            // Binds allData as it stands when the popup is created; later reloads reach the list
            // through getData below.
            this.mAdapter.setNewData(allData);
        }

        @Override
        protected int getMaxHeight() {
            // Caps the sheet at 85% of the app height, for example 1700 px on a 2000 px screen.
            return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.lianxirenpop;
        }

        /**
         * Same request and default-contact rule as the activity's getData, but it also rebinds the
         * adapter so the popup reflects added or edited entries.
         */
        protected void getData() {
            OkGo.post(InfoUtils.getURL() + "app/checkinListAll")
                    .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                    .params("DEL_FLAG", "0")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            ChuXingBean bean = gson.fromJson(s, ChuXingBean.class);
                            if (bean.getResult().equals("success")) {
                                Log.e("JSON", s);
                                allData = bean.getVarList();
                                for (int i = 0; i < allData.size(); i++) {
                                    if (allData.get(i).getIS_NOT_DEFAULT().equals("0")) {
                                        lainxiren.setText(allData.get(i).getNAME());
                                        phone.setText(allData.get(i).getPHONE());
                                    }
                                }
                                mAdapter.setNewData(allData);
                            } else {
                                ToastUtils.showShort(bean.getResult());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }
    }
}
