/*
 * Runs a screen that moves an amount from one card to another. The user enters the target card in
 * kahao and a source card in fukuan, either typed or picked in QueRenPopup1 from the list that
 * initData loads. The user then enters a whole amount in jine and picks transfer type 1 or 2
 * (cptype). Each card field is checked against wx/queryObjCardMsg when it loses focus, and getCard
 * may force the transfer type for the chosen card. The submit button validates the fields, checks
 * the target card again and shows QueRenPopup; its confirm button calls pay, which opens PwDialog,
 * and that dialog's callback calls checkPw to post the transfer. The uuid, cptype, dataBeans and
 * the loading1 and mLastClickTime throttles are shared by these steps.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.activity.cardbag.ApplyNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.dialog.PwDialog;
import com.privivel.obrao.pay.entity.BalanceAndIntegralQueryBean;
import com.privivel.obrao.pay.entity.CardBean1;
import com.privivel.obrao.pay.entity.InforBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.MapUtil;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class TransferAccountsCardBagActivity1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.kahao)
    EditText kahao;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.jine)
    EditText jine;
    @BindView(R.id.fukuan)
    TextView fukuan;
    @BindView(R.id.you)
    RelativeLayout you;

    /**
     * Minimum gap in milliseconds between two accepted password submissions in pay's dialog
     * callback.
     */
    public static final long TIME_INTERVAL = 3000;

    /**
     * Set when QueRenPopup's confirm button is accepted and reset by a Handler 3000 ms later;
     * while true, further confirms only show a toast.
     */
    private boolean loading1 = false;
    /**
     * Time of the last accepted password submission; starting at 0 means the first submission
     * always passes, since the current time minus 0 exceeds 3000.
     */
    private long mLastClickTime = 0;
    /**
     * Overwritten by every wx/queryObjCardMsg lookup of kahao; null there means the target card is
     * not bound, otherwise it is passed to findByUserNameAndMessag.
     */
    String PARENT_ID;
    /**
     * Generated once in initView and sent as HD with each transfer; checkPw's onError sets it to
     * null, after which the submit button stops at a toast instead of sending anything.
     */
    String uuid;
    String CardNum;
    /**
     * The "cardtype" extra, read only when a "card" extra is also present and then passed to
     * getCard.
     */
    String cardtype;
    /**
     * Cards returned by initData, null until that response arrives; handed by reference to
     * QueRenPopup1 as its list data.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    /**
     * Array copy of strings built by initData; the you click handler only tests it for null, so
     * the picker stays closed until at least one card has loaded.
     */
    String[] data1;
    /**
     * One summary line per card, filled by initData; QueRenPopup1's onBind also appends to it each
     * time a row is bound.
     */
    List<String> strings;

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rb_check1)
    RadioButton rb_check1;
    @BindView(R.id.rb_check2)
    RadioButton rb_check2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.text)
    TextView text;

    /**
     * Sent as transfertype and passed to PaySuccessActivity2; the row clicks, the radio listeners
     * and getCard all keep it equal to whichever of rb_check1 (1) or rb_check2 (2) is checked.
     */
    int cptype = 1;
    /**
     * Created by pay and dismissed by checkPw's success handler, so checkPw must only run from the
     * dialog that pay assigned here.
     */
    private PwDialog dialog;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_transfer_accounts_card_bag1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Only when started with a "card" extra is fukuan prefilled and the card-type rules
        // fetched for the given "cardtype" extra.
        if (getIntent().getStringExtra("card") != null) {

            cardtype = getIntent().getStringExtra("cardtype");
            fukuan.setText(getIntent().getStringExtra("card"));
            getCard(cardtype);
        }
        uuid = BaseApplication.get32UUID();
        // No check listener is registered yet, so only the button state changes; cptype is already
        // 1 from its initializer.
        rb_check1.setChecked(true);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Validates the target card when kahao loses focus. A failed parse or a missing card
        // clears the field with a not-found toast. A null PARENT_ID labels the card as unbound,
        // type "10" is rejected and cleared, and any other card has its holder name looked up.
        kahao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!kahao.getText().toString().trim().isEmpty()) {
                        // The call is asynchronous, so xingming and PARENT_ID may update after the
                        // user has moved to another field.
                        OkGo.<String>get(InfoUtils.getURL() + "wx/queryObjCardMsg")
                                .params("CARD_NUMBER", kahao.getText().toString().trim())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            Log.e("s", s);
                                            // A parse failure or a null getCardData throws inside
                                            // this try and lands in the catch below.
                                            BalanceAndIntegralQueryBean infor = new Gson().fromJson(s, BalanceAndIntegralQueryBean.class);
                                            PARENT_ID = infor.getCardData().getPARENT_ID();
                                            if (PARENT_ID != null) {
                                                if (infor.getCardData().getCARD_TYPE().equals("10")) {
                                                    Toast.makeText(TransferAccountsCardBagActivity1.this, "商户卡不支持转账", Toast.LENGTH_SHORT).show();
                                                    kahao.setText("");

                                                } else {
                                                    findByUserNameAndMessag(PARENT_ID);

                                                }
                                            } else {
                                                xingming.setText("未绑定");

                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(TransferAccountsCardBagActivity1.this, "未查询到该卡号", Toast.LENGTH_SHORT).show();
                                            kahao.setText("");
                                            xingming.setText("");
                                        }

                                    }
                                });

                    }
                }

            }
        });
        //未填写卡号时不允许聚焦金额输入框
        jine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // kahao is checked before fukuan, so with both empty the focus returns to kahao
                // and only its toast shows.
                if (hasFocus) {
                    if (kahao.getText().toString().trim().isEmpty()) {
                        jine.clearFocus();
                        kahao.requestFocus();
                        kahao.setFocusable(true);
                        kahao.setFocusableInTouchMode(true);
                        Toast.makeText(TransferAccountsCardBagActivity1.this, "请先输入转入卡号", Toast.LENGTH_SHORT).show();
                    } else {
                        if (fukuan.getText().toString().trim().isEmpty()) {
                            jine.clearFocus();
                            fukuan.requestFocus();
                            fukuan.setFocusable(true);
                            fukuan.setFocusableInTouchMode(true);
                            Toast.makeText(TransferAccountsCardBagActivity1.this, "请先输入转出卡号", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }
        });
        //未填写转入卡号时不允许聚焦转出卡号，失去焦点时校验转出卡
        fukuan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // This test does not trim, so a kahao holding only spaces counts as filled
                    // here, although the kahao blur check ignores it.
                    if (kahao.getText().toString().isEmpty()) {
                        fukuan.clearFocus();
                        kahao.requestFocus();
                        kahao.setFocusable(true);
                        kahao.setFocusableInTouchMode(true);
                        ToastUtils.showShort("请先输入转入卡号");

                    }
                } else {
                    // Only card type "7" may be typed as the source card, and an IS_NOT_ACTIVATION
                    // value of "1" is rejected. A card that passes both checks goes to getCard,
                    // which may switch the transfer type options.
                    if (!fukuan.getText().toString().trim().isEmpty()) {
                        OkGo.<String>get(InfoUtils.getURL() + "wx/queryObjCardMsg")
                                .params("CARD_NUMBER", fukuan.getText().toString().trim())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            Log.e("s", s);
                                            BalanceAndIntegralQueryBean infor = new Gson().fromJson(s, BalanceAndIntegralQueryBean.class);
                                            if (!infor.getCardData().getCARD_TYPE().equals("7")) {
                                                Toast.makeText(TransferAccountsCardBagActivity1.this, "该卡不支持输入转账", Toast.LENGTH_SHORT).show();
                                                fukuan.setText("");
                                            } else {
                                                if (infor.getCardData().getIS_NOT_ACTIVATION().equals("1")) {
                                                    Toast.makeText(TransferAccountsCardBagActivity1.this, "该卡未激活", Toast.LENGTH_SHORT).show();
                                                    fukuan.setText("");

                                                } else {
                                                    getCard(infor.getCardData().getCARD_TYPE());
                                                }
                                            }

                                        } catch (Exception e) {
                                            Toast.makeText(TransferAccountsCardBagActivity1.this, "未查询到该卡号", Toast.LENGTH_SHORT).show();
                                            fukuan.setText("");
                                        }

                                    }
                                });
                    }
                }
            }
        });

        // In an InputFilter, returning null keeps the typed text, "" drops it and any other string
        // replaces it.
        jine.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //保证第一位不能输入点
                if (source.equals(".") && dest.toString().length() == 0) {
                    // Typing "." into an empty field therefore enters "0.".
                    return "0" + ".";
                }

                //小数点后最多两位
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String substring = dest.toString().substring(index);
                    // The substring starts at the dot, so a length of 3 means two decimals are
                    // already present: with "12.34" it is ".34" and any further inserted text is
                    // refused, wherever the cursor is. Deletions still pass because their source
                    // is empty.
                    if (substring.length() == 3) {
                        return "";
                    }
                }

                return null;
            }
        }});

        you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SDASAD", "SAFDSDASD");
                // Requires a target card first; data1 stays null while initData has not loaded any
                // card, so "no bound card" is shown instead of the picker.
                if (kahao.getText().toString().isEmpty()) {
                    kahao.requestFocus();
                    kahao.setFocusable(true);
                    kahao.setFocusableInTouchMode(true);
                    ToastUtils.showShort("请先输入转入卡号");
                } else {
                    if (data1 == null) {
                        ToastUtils.showShort("未绑卡");
                    } else {
                        new XPopup.Builder(TransferAccountsCardBagActivity1.this).asCustom(new QueRenPopup1(TransferAccountsCardBagActivity1.this, dataBeans)).show();
                    }
                }

            }
        });
        // ll1 and ll2 act as a two-way choice together with the radio buttons; each click sets
        // both buttons and cptype explicitly.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_check1.setChecked(true);
                rb_check2.setChecked(false);
                cptype = 1;
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_check1.setChecked(false);
                rb_check2.setChecked(true);
                cptype = 2;
            }
        });
        // The two RadioButtons are kept exclusive by hand. Unchecking the other button fires its
        // listener with isChecked false, which does nothing, so the calls do not loop.
        rb_check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_check2.setChecked(false);
                    cptype = 1;
                }
            }
        });
        rb_check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_check1.setChecked(false);
                    cptype = 2;
                }
            }
        });


        // The checks run in this order: kahao, fukuan, jine non-empty, isNumber, isNumeric (whole
        // numbers only), no leading "0", different cards, uuid present, then a fresh lookup of the
        // target card. For example, "12.5" passes isNumber but fails isNumeric, "05" and "0" fail
        // the leading-zero test, and "12" passes.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!kahao.getText().toString().trim().isEmpty()) {
                    // The space-stripped numbers are used only for the same-card comparison and
                    // the popup text; the requests send the trimmed field text with any inner
                    // spaces kept.
                    final String number = kahao.getText().toString().trim().replaceAll(" ", "");
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showShort("请输入正确的转入卡号");
                        return;
                    }
                    if (!fukuan.getText().toString().trim().isEmpty()) {
                        final String number1 = fukuan.getText().toString().trim().replaceAll(" ", "");
                        if (TextUtils.isEmpty(number1)) {
                            ToastUtils.showShort("请选择或输入卡号");
                            return;
                        }

                        if (TextUtils.isEmpty(jine.getText().toString().trim())) {
                            ToastUtils.showShort("请先输入金额");

                        } else {
                            if (isNumber(jine.getText().toString().trim())) {
                                if (!isNumeric(jine.getText().toString().trim())) {
                                    ToastUtils.showShort("欧宝数量不能为小数");
                                    return;
                                }
                                if (!jine.getText().toString().trim().startsWith("0")) {
                                    final String finalJine = jine.getText().toString().trim();
                                    if (number.equals(number1)) {
                                        ToastUtils.showShort("请选择不同卡号进行转账");
                                    } else {
                                        if (uuid == null) {
                                            Toast.makeText(TransferAccountsCardBagActivity1.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The target card is looked up again here, so the
                                            // unbound and type-"10" checks apply even if the blur
                                            // lookup never ran or the text changed after it.
                                            OkGo.<String>get(InfoUtils.getURL() + "wx/queryObjCardMsg")
                                                    .params("CARD_NUMBER", kahao.getText().toString().trim())
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            try {
                                                                Log.e("s", s);
                                                                BalanceAndIntegralQueryBean infor = new Gson().fromJson(s, BalanceAndIntegralQueryBean.class);
                                                                PARENT_ID = infor.getCardData().getPARENT_ID();
                                                                if (PARENT_ID != null) {
                                                                    if (infor.getCardData().getCARD_TYPE().equals("10")) {
                                                                        Toast.makeText(TransferAccountsCardBagActivity1.this, "商户卡不支持转账", Toast.LENGTH_SHORT).show();
                                                                        kahao.setText("");

                                                                    } else {
                                                                        // The popup shows the values captured now, but pay
                                                                        // and checkPw later read the fields again.
                                                                        new XPopup.Builder(TransferAccountsCardBagActivity1.this).asCustom(new QueRenPopup(TransferAccountsCardBagActivity1.this, number, finalJine, number1)).show();
                                                                    }
                                                                } else {
                                                                    xingming.setText("未绑定");
                                                                    Toast.makeText(TransferAccountsCardBagActivity1.this, "转入卡未绑定不可转入", Toast.LENGTH_SHORT).show();
                                                                }
                                                            } catch (Exception e) {
                                                                Toast.makeText(TransferAccountsCardBagActivity1.this, "未查询到该卡号", Toast.LENGTH_SHORT).show();
                                                                kahao.setText("");
                                                                xingming.setText("");
                                                            }

                                                        }
                                                    });
                                        }

                                    }
                                } else {
                                    ToastUtils.showShort("输入不合法");
                                }
                            } else {
                                ToastUtils.showShort("输入不合法");
                            }
                        }


                    } else {
                        ToastUtils.showShort("请输入或选择转出卡号");

                    }


                } else {
                    ToastUtils.showShort("请输入转入卡号");
                }
            }
        });


    }

    @Override
    protected void initData() {

        // Loads the user's cards, using the stored token as PARENT_ID and isNotXs "0";
        // DialogTool.dismiss runs on both success and error.
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("isNotXs", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        UserIntegralAndBalanceInfor1 userIntegralAndBalanceInfor = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class);
                        //卡片数据集合
                        List<UserIntegralAndBalanceInfor1.ListAll> listAll = userIntegralAndBalanceInfor.getListAll();
                        dataBeans = new ArrayList<>();
                        for (int i = 0; i < listAll.size(); i++) {
                            listAll.get(i).getSTART().equals("1");
                            // Every entry of listAll is copied into dataBeans.
                            dataBeans.add(listAll.get(i));
                        }
                        // An empty list shows a "no bound card" dialog, clears fukuan and leaves
                        // data1 null, which keeps the picker closed.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            DialogTool.showToastDialog(TransferAccountsCardBagActivity1.this, "未绑卡");
                            fukuan.setText(null);
                        } else {
                            strings = new ArrayList<>();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // The integral is cut to two decimals toward zero, then formatted
                                // without grouping or trailing zeros. For example, 12.349 becomes
                                // 12.34, 12.30 prints "12.3" and 5.00 prints "5".
                                BigDecimal b3 = new BigDecimal(dataBeans.get(i).getINTEGRAL()).setScale(2, BigDecimal.ROUND_DOWN);
                                double v = b3.doubleValue();
                                strings.add(dataBeans.get(i).getZsName() + ":" + dataBeans.get(i).getCARD_NUMBER()
                                        + "余额:" + dataBeans.get(i).getBALANCE() + "积分:" + doubleTransitionString(v, 2));
                            }
                            data1 = new String[strings.size()];
                            // toArray fills the presized array, since its length equals the list
                            // size.
                            data1 = strings.toArray(data1);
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
     * Looks up the card owner by PARENT_ID. A missing user or an empty NAME shows "未实名"; otherwise
     * the name is passed through MapUtil.replaceString1 before display.
     */
    private void findByUserNameAndMessag(String s) {
        OkGo.<String>get(InfoUtils.getURL() + "wx/findByUserNameAndMessage")
                .params("ID", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        InforBean infor = new Gson().fromJson(s, InforBean.class);
                        if (infor.getUserX() == null || infor.getUserX().equals("")) {
                            xingming.setText("未实名");

                        } else {
                            String name = infor.getUserX().getNAME();
                            if (name == null || name.equals("")) {
                                xingming.setText("未实名");
                            } else {
                                xingming.setText(MapUtil.replaceString1(name));
                            }
                        }
                    }

                });
    }

    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    @Override
    public void onClick(View view) {
        // Only these two ids are handled; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.bt_apply_new_card:
                //申请新卡
                startActivity(new Intent(TransferAccountsCardBagActivity1.this, ApplyNewCardActivity.class));
                break;
            case R.id.bt_binding_card:
                //绑卡
                startActivity(new Intent(TransferAccountsCardBagActivity1.this, BindingCardActivity.class));
                break;
        }
    }

    private void pay() {
        // These checks run again because pay is reached through the confirmation popup, after the
        // fields could have changed.
        if (TextUtils.isEmpty(kahao.getText().toString().trim())) {
            ToastUtils.showShort("请输入转入卡号");
            return;
        }
        if (fukuan.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入或选择转出卡号");
            return;
        }

        if (jine.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入金额");
            return;
        }

        dialog = new PwDialog(TransferAccountsCardBagActivity1.this, new PwDialog.OnClickBtn() {
            @Override
            public void onClick(String pw) {
                long currentTime = System.currentTimeMillis();
                // For example, a submission accepted at t=10000 makes one at 12000 fail (a gap of
                // 2000, not over 3000), while one at 13500 is accepted and becomes the new
                // reference time.
                if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = currentTime;

                    checkPw(pw);
                } else {
                    Toast.makeText(TransferAccountsCardBagActivity1.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The window is set up before show: removing the decor padding lets MATCH_PARENT span the
        // full width, and BOTTOM gravity anchors the dialog to the screen's lower edge.
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window.setAttributes(lp);
        //底部显示
        window.setGravity(Gravity.BOTTOM);
        decorView.setBackgroundColor(Color.WHITE);
        dialog.show();
    }


    private void checkPw(String pw) {
        // Amount, type, source card and target card are read from the fields at send time; tm is
        // the current epoch milliseconds and HD is the uuid from initView.
        OkGo.<String>post(InfoUtils.getURL() + "app/transfer")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                //转账金额
                .params("amtoritl", jine.getText().toString().trim())
                //选择积分或余额
                .params("transfertype", cptype)
                //转出的卡号
                .params("cnumber", fukuan.getText().toString().trim())
                .params("cpassword", pw)
                .params("transfernumber", kahao.getText().toString().trim())
                .params("tm", new Date().getTime())
                .params("HD", uuid)
                .params("SYSTEMFLAG", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UserIntegralAndBalanceInfor infor = new Gson().fromJson(s, UserIntegralAndBalanceInfor.class);
                        // Code 200 shows the server message, opens PaySuccessActivity2 with the
                        // amount and cptype, and finishes this screen. Any other code shows the
                        // message and closes the password dialog, so the user must start again
                        // from the submit button.
                        if (infor.getCode() == 200) {
                            String msg = infor.getMsg();
                            dialog.dismiss();
                            ToastUtils.showShort(msg);
                            Intent intent = new Intent(TransferAccountsCardBagActivity1.this, PaySuccessActivity2.class);
                            intent.putExtra("amt", jine.getText().toString().trim());
                            intent.putExtra("cptype", cptype);
                            startActivity(intent);
                            finish();
                        } else {
                            String msg = infor.getMsg();
                            dialog.dismiss();
                            ToastUtils.showShort(msg);
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure leaves the password dialog open, and clearing uuid
                        // makes each later submit stop at the "server error, re-enter" toast for
                        // as long as this activity lives.
                        uuid = null;
                    }
                });
    }


    /**
     * 转账确认对话框
     */
    public class QueRenPopup extends CenterPopupView {
        Context context;
        String kahao1;
        String jine1;
        String kaohao2;

        /**
         * kahao1 is the target card and kaohao2 the source card, as the labels in onCreate and the
         * submit handler's call order show.
         */
        public QueRenPopup(@NonNull Context context, String kahao1, String jine1, String kaohao2) {
            super(context);
            this.context = context;
            this.kahao1 = kahao1;
            this.jine1 = jine1;
            this.kaohao2 = kaohao2;

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.querenpop1;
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
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }


        @Override
        protected void onCreate() {
            // Fills the three labels; button only closes the popup, while button2 proceeds to pay.
            super.onCreate();
            ((TextView) findViewById(R.id.kahao1)).setText("转入卡号：" + kahao1);
            ((TextView) findViewById(R.id.jine)).setText("数量：" + jine1);
            ((TextView) findViewById(R.id.kahao2)).setText("转出卡号：" + kaohao2);
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Taps within 3000 ms of an accepted one only get a toast and do not reach
                    // pay.
                    if (loading1) {
                        DialogTool.showToastDialog(TransferAccountsCardBagActivity1.this, "请勿频繁操作");
                        return;
                    }
                    loading1 = true;
                    //当前主线程(UI 线程) Handler
                    Handler handler = new Handler();
                    //3 秒后允许再次操作
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading1 = false;

                        }
                    }, 3000);
                    // The popup closes before pay so that the password dialog takes its place.
                    dismiss();
                    pay();

                }
            });

        }
    }


    /**
     * Shows the loaded cards in a vertical list; tapping a row fills fukuan with that card and
     * applies its card-type rules through getCard.
     */
    public class QueRenPopup1 extends CenterPopupView {
        Context context;
        ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
        RecyclerView mRecyclerView;
        private CommonRecyclerAdapter<UserIntegralAndBalanceInfor1.ListAll> mAdapter;

        public QueRenPopup1(@NonNull Context context, ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans1) {
            super(context);
            this.context = context;
            this.dataBeans = dataBeans1;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.item_chang;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            // Caps the popup height at 1500, so a long card list scrolls inside the RecyclerView
            // instead of growing the popup.
            return 1500;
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mRecyclerView = findViewById(R.id.mRecyclerView);

            // setAdapter creates mAdapter, so it must run before setNewData.
            setAdapter();

            mAdapter.setNewData(dataBeans);

        }

        private void setAdapter() {
            mAdapter = new CommonRecyclerAdapter<UserIntegralAndBalanceInfor1.ListAll>() {
                @Override
                public int setLayoutId(int viewType) {
                    return R.layout.item_changtext;
                }

                @Override
                protected void onBind(RecyclerViewHolder holder, int position, UserIntegralAndBalanceInfor1.ListAll item) {
                    // The same two-decimal cut as initData, but shown with v + "", which uses
                    // Double.toString: 5.00 shows "5.0", where initData's doubleTransitionString
                    // gives "5".
                    BigDecimal b3 = new BigDecimal(item.getINTEGRAL()).setScale(2, BigDecimal.ROUND_DOWN);
                    double v = b3.doubleValue();
                    holder.setText(R.id.cardname, item.getZsName());
                    holder.setText(R.id.cardnumber, item.getCARD_NUMBER());
                    holder.setText(R.id.yue, item.getBALANCE());
                    holder.setText(R.id.jifen, v + "");
                    // Type "g" rows get the "积" icon text and a special-integral summary line;
                    // every other row gets "余" and a balance-and-integral line.
                    if (item.getCARD_TYPE().equals("g")) {
                        holder.setGone(R.id.ll2, false);
                        holder.setText(R.id.mIvIcon, "积");
                        strings.add(item.getZsName() + ":" + item.getCARD_NUMBER() + "积分(专用):" + item.getBALANCE());
                    } else {
                        holder.setVisible(R.id.ll2, true);
                        holder.setText(R.id.mIvIcon, "余");
                        strings.add(item.getZsName() + ":" + item.getCARD_NUMBER()
                                + "余额:" + item.getBALANCE() + "积分:" + v);
                    }
                    // Picking a row sets fukuan directly, so the fukuan focus lookup is not run
                    // for it; getCard alone updates the transfer type.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fukuan.setText(item.getCARD_NUMBER());
                            CardNum = item.getCARD_NUMBER();
                            dismiss();
                            getCard(item.getCARD_TYPE());
                        }

                    });
                }
            };
            // The list uses a vertical linear layout.
            RecyclerManager.LinearLayoutManager(TransferAccountsCardBagActivity1.this.mContext, mRecyclerView, RecyclerView.VERTICAL);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
        }
    }


    private void getCard(String cardtype1) {
        // Changes the screen only when the response has an empty TRANSFER_TYPE. Type "g" then
        // shows only ll1 and forces cptype 1, and any other type shows only ll2 and forces cptype
        // 2. A non-empty TRANSFER_TYPE leaves the screen unchanged, and a parse failure or a null
        // cardtype1 ends in the toast below.
        OkGo.<String>post(InfoUtils.getURL() + "app/obraocardTypeConf")
                .params("CARD_TYPE", cardtype1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CardBean1 stringStringHashMap = new Gson().fromJson(s, CardBean1.class);
                            String transferType = stringStringHashMap.getTRANSFER_TYPE();
                            if (TextUtils.isEmpty(transferType)) {
                                if (cardtype1.equals("g")) {
                                    name.setText("积分(专用)");
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.GONE);

                                    text.setText("积分(专用)");
                                    rb_check1.setChecked(true);
                                    // setChecked only fires the listener when the state changes,
                                    // so cptype is also set directly to stay right if the button
                                    // was already checked.
                                    cptype = 1;
                                } else {
                                    name.setText("积分");
                                    ll2.setVisibility(View.VISIBLE);
                                    text.setText("余额");
                                    ll1.setVisibility(View.GONE);
                                    rb_check2.setChecked(true);
                                    cptype = 2;
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(TransferAccountsCardBagActivity1.this, "请联系管理员", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    //点击屏幕空白区域隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside the focused EditText clears kahao's focus and hides the keyboard. Clearing
        // that focus also fires the kahao blur lookup; the tap itself is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                kahao.clearFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // v is non-null here, because isShouldHideInput returns false for null.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText counts; any other focused view, or none, never hides the keyboard. The
        // test uses strict inequalities, so with left 100 and width 200, x=150 is inside while
        // x=100 or x=300 is outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 判断手指点击的位置坐标是否在输入框区域内
            // true:点击在输入框外，需要隐藏软键盘;  false:点击在输入框内
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    /**
     * 判断是否是数字
     */
    public static boolean isNumber(String str) {
        // Empty or null text is false; otherwise the pattern needs digits, optionally followed by
        // a dot and more digits. "12" and "12.5" match, while "12.", ".5" and "-3" do not.
        if (StringUtils.isEmpty(str)) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("^?\\d+(\\.\\d+)?$");

            return pattern.matcher(str).matches();
        }
    }


    public boolean isNumeric(String str) {
        // Scans from the last character and fails at the first non-digit; an empty string returns
        // true. After isNumber has passed, this rejects any amount with a dot.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }


    /**
     * Uses the default-locale NumberFormat without grouping and with at most digit fraction
     * digits, rounding half-even. With 2 digits, 1234.5 gives "1234.5", 3.0 gives "3" and 2.345
     * gives "2.34"; the decimal separator follows the locale.
     */
    public static String doubleTransitionString(double orignum, int digit) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(digit);
        return nf.format(orignum);
    }


}
