/*
 * Lets the user pay a store with one of their bound cards: it lists the cards, lets the user pick
 * one and a payment option, and submits the card, the option and a password. initData fetches the
 * card list and filters it into dataBeans and data1, which the card field's popup needs before it
 * opens. Tapping confirm with both card number and password filled runs query, which turns the
 * card number into a card ID and shows the dialog1 progress dialog. It then calls pay, which posts
 * the payment and dismisses that dialog. cptype, set by the two option rows, is sent as the
 * payment type.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.activity.shoppingmall2.PaySuccessActivity;
import com.privivel.obrao.pay.entity.BalanceAndIntegralQueryBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.collection_clear)
    Button collectionClear;
    @BindView(R.id.collection_sure)
    Button collectionSure;
    @BindView(R.id.collection_cardNum)
    TextView collectionCardNum;
    /**
     * One display label per filtered card, in dataBeans order; null until a non-empty list
     * arrives.
     */
    List<String> strings;
    /**
     * Array copy of strings. While it is null the list never loaded or came back empty, and the
     * card field's click handler treats that as no bound card.
     */
    String[] data1;
    @BindView(R.id.rb_check1)
    RadioButton rb_check1;
    @BindView(R.id.rb_check2)
    RadioButton rb_check2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    /**
     * Set when a confirm tap is accepted and cleared five seconds later by a delayed task, whether
     * or not the requests have finished.
     */
    private boolean loading = false;
    /**
     * Card ID that query gets for the chosen card number; pay sends it as CARD_ID.
     */
    String ID;
     String CardNum;
    @BindView(R.id.collection_passward)
    EditText collectionpassward;
    /**
     * Store ID from the launching intent's STORES_ID extra, sent as ID in pay; null if the extra
     * is absent.
     */
    String STORES_ID;
    /**
     * Cards kept after initData drops entries whose START is "2" or whose CARD_TYPE is "g"; also
     * the data shown in the popup.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    /**
     * Created in query just before pay runs; pay's callbacks dismiss it on every outcome, so pay
     * must only run after query has assigned it.
     */
    ZLoadingDialog dialog1;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    // The first option starts selected, matching cptype's starting value of 0.
    rb_check1.setChecked(true);
        //初始化定义
        STORES_ID = getIntent().getStringExtra("STORES_ID");
        collectionpassward = (EditText) findViewById(R.id.collection_passward);
        collectionCardNum = (TextView) findViewById(R.id.collection_cardNum);
        collectionCardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SDASAD","SAFDSDASD");
                if (data1 == null) {
                    ToastUtils.showShort("未绑卡");
                } else {
                    // The popup is anchored to the card field and given the field's width, so the
                    // list opens attached to it.
                    new XPopup.Builder(CollectionActivity.this)
                            .popupWidth(collectionCardNum.getWidth())
                            .atView(collectionCardNum)
                            .asCustom(new QueRenPopup1(CollectionActivity.this, dataBeans))
                            .show();
                }
            }
        });

        // Tapping either row checks its own button, clears the other and sets cptype: 0 for the
        // first row, 1 for the second.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_check1.setChecked(true);
                rb_check2.setChecked(false);
                cptype=0;
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_check1.setChecked(false);
                rb_check2.setChecked(true);
                cptype=1;
            }
        });
        // The two buttons are kept exclusive by hand: each listener clears the other button when
        // its own becomes checked. Clearing the other does not loop back, because each listener
        // acts only when isChecked is true.
        rb_check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_check2.setChecked(false);
                    cptype=0;
                }
            }
        });
        rb_check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_check1.setChecked(false);
                    cptype=1;
                }
            }
        });

        findViewById(R.id.collection_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionpassward.setText("");
                collectionCardNum.setText("");
            }
        });
        findViewById(R.id.collection_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made unless both fields are non-blank after trimming.
                if (!TextUtils.isEmpty(collectionpassward.getText().toString().trim()) && (!TextUtils.isEmpty(collectionCardNum.getText().toString().trim()))) {
                    // A tap within five seconds of the last accepted one only shows a warning. For
                    // example, taps at 0 s and 3 s send one query, and a tap at 6 s sends another.
                    if (loading) {
                        DialogTool.showToastDialog(CollectionActivity.this, "请勿频繁操作");
                        return;
                    }
                    loading = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                        }
                    }, 5000);
                    query();
                } else if (collectionpassward.getText().toString().matches("0")) {
                    ToastUtils.showShort(getResources().getString(R.string.perfect_information3));
                    hideInput();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.perfect_information));
                    hideInput();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The card list is requested with the token stored under SP_KEY_TOKEN, sent as PARENT_ID.
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        List<UserIntegralAndBalanceInfor1.ListAll> listAll = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class).getListAll();
                        dataBeans = new ArrayList<>();
                        dataBeans.addAll(listAll);
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that removing inside a for-each loop would throw.
                        Iterator<UserIntegralAndBalanceInfor1.ListAll> it = dataBeans.iterator();
                        while (it.hasNext()) {
                            UserIntegralAndBalanceInfor1.ListAll ciudad = it.next();
                            if ("2".equals(ciudad.getSTART())) {
                                it.remove();
                            }
                        }
                        // Stepping i back after a removal rechecks the element that moved into
                        // slot i. With types [g, g, 1], both g entries go, instead of the second
                        // being skipped.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            if (dataBeans.get(i).getCARD_TYPE().equals("g")) {
                                dataBeans.remove(i);
                                i--;
                            }
                        }
                        if (dataBeans != null && dataBeans.size() != 0) {
                            strings = new ArrayList<>();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // Points are cut, not rounded, to two decimals: an INTEGRAL of
                                // 12.349 shows as 12.34.
                                BigDecimal bigDecimal = new BigDecimal(dataBeans.get(i).getINTEGRAL());
                                double b = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                                // CARD_TYPE "1" and "2" each get their own label prefix; every
                                // other type gets the third prefix.
                                if (dataBeans.get(i).getCARD_TYPE().equals("1")) {
                                    strings.add("员工卡:" + dataBeans.get(i).getCARD_NUMBER() + "余额:" + dataBeans.get(i).getBALANCE() + "积分:" + b);

                                } else if (dataBeans.get(i).getCARD_TYPE().equals("2")) {
                                    strings.add("物业卡:" + dataBeans.get(i).getCARD_NUMBER() + "余额:" + dataBeans.get(i).getBALANCE() + "积分:" + b);
                                } else {
                                    strings.add("欧宝卡:" + dataBeans.get(i).getCARD_NUMBER() + "余额:" + dataBeans.get(i).getBALANCE() + "积分:" + b);
                                }
                            }
                            String[] ss = new String[strings.size()];
                            data1 = strings.toArray(ss);
                        } else {
                            // With nothing left after filtering, data1 stays null and the card
                            // field shows the no-card text.
                            DialogTool.showToastDialog(CollectionActivity.this, "未绑卡");
                            collectionCardNum.setText("未绑卡");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogTool.dismiss();
                    }
                });
    }

    int cptype =0;
    /**
     * Posts the payment. PASSWORD is the trimmed password text, and SYS_TYEP is always "1".
     */
    private void pay() {
        OkGo.<String>post(InfoUtils.getURL() + "app/sysSmCardPay")
                .params("ID", STORES_ID)
                .params("PAY_TYPE",cptype)
                .params("CARD_ID",ID)
                .params("SYS_TYEP","1")
                .params("PASSWORD", collectionpassward.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("QQQ", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A flag of "0" means success: the success screen opens with type 1
                            // and this activity finishes. Any other flag shows the server's msg.
                            if(jsonObject.optString("flag").equals("0")){
                                Intent intent = new Intent(CollectionActivity.this, PaySuccessActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                finish();
                                dialog1.dismiss();
                            }else{
                                Toast.makeText(CollectionActivity.this,jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
                                dialog1.dismiss();
                            }
                        } catch (Exception e) {
                            Toast.makeText(CollectionActivity.this,"数据解析异常",Toast.LENGTH_SHORT).show();
                            dialog1.dismiss();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(CollectionActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                        dialog1.dismiss();
                    }
                });
    }

    /**
     * Looks up the card by the text now in the card field; pay runs only after its ID is known.
     */
    private void query() {
        OkGo.<String>get(InfoUtils.getURL() + "wx/queryObjCardMsg")
                .params("CARD_NUMBER", collectionCardNum.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            BalanceAndIntegralQueryBean allbean = new Gson().fromJson(s, BalanceAndIntegralQueryBean.class);
                            // If getCardData returns null, this line throws and the catch shows a
                            // parse error, so neither the dialog nor pay runs.
                            ID = allbean.getCardData().getID();
                            // The dialog is built before pay so that pay's callbacks have a dialog
                            // to dismiss; touching outside it does not close it.
                            dialog1 = new ZLoadingDialog(CollectionActivity.this);
                            dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                                    .setLoadingColor(Color.RED)//颜色
                                    .setHintText("正在支付中...")
                                    .setCanceledOnTouchOutside(false)
                                    .setHintTextSize(16)
                                    .setHintTextColor(Color.WHITE)
                                    .setDurationTime(0.5)
                                    .setDialogBackgroundColor(Color.parseColor("#ffffff"))
                                    .show();
                            pay();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CollectionActivity.this,"数据解析异常",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only the DialogTool dialog is dismissed here, since dialog1 is created
                        // only after a successful lookup.
                        DialogTool.dismiss();
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public void back(View view) {
        finish();
    }
    /**
     * peekDecorView returns null while the window has no decor, so the keyboard is hidden only
     * when there is a window token to pass.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * Drop-down attached under the card field that lists the given cards; choosing a row writes
     * its card number into the field and into CardNum, then closes the popup.
     */
    public class QueRenPopup1 extends AttachPopupView {
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<UserIntegralAndBalanceInfor1.ListAll> mAdapter;
        Context context;
        /**
         * Shadows the activity's dataBeans and holds the list passed in at construction.
         */
        ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;

        public QueRenPopup1(@NonNull Context context, ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected void onCreate() {
            // The RecyclerView exists only after super.onCreate inflates the layout, so the lookup
            // and adapter setup must come after it.
            super.onCreate();
            mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
            setAdapter();
            mAdapter.setNewData(dataBeans);
        }

        @Override
        protected int getMaxHeight() {
            // Caps the popup's height at 1500 instead of using the library's default.
            return 1500;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<UserIntegralAndBalanceInfor1.ListAll>() {
                @Override
                public int setLayoutId(int type) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int RealPosition, UserIntegralAndBalanceInfor1.ListAll item) {

                    // Points use the same two-decimal cut as the labels built in initData.
                    BigDecimal bigDecimal = new BigDecimal(item.getINTEGRAL());
                    double b = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    holder.setText(R.id.cardname, item.getZsName());
                    holder.setText(R.id.cardnumber, item.getCARD_NUMBER());
                    holder.setText(R.id.yue, item.getBALANCE());
                    holder.setText(R.id.jifen, b + "");
                    // strings is non-null here, because the popup opens only when data1 is set,
                    // and initData builds strings before setting data1.
                    strings.add("员工卡:" + item.getCARD_NUMBER() + "余额:" + item.getBALANCE() + "积分:" + b);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the number is written here; query later gets the card ID from
                            // this text.
                            collectionCardNum.setText(item.getCARD_NUMBER());
                            CardNum= item.getCARD_NUMBER();
                            QueRenPopup1.this.dismiss();
                        }
                    });
                }
            };
            // Rows are laid out in a vertical linear list.
            RecyclerManager.LinearLayoutManager(CollectionActivity.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }

}
