/*
 * Runs a card-to-card transfer screen. On load it fetches the user's card list, drops entries
 * whose START is "2", and fills a picker whose choice goes into kahao. When the fukuan field loses
 * focus, the card it names is looked up, and a merchant-type card or a failed lookup clears it.
 * The amount field keeps at most two decimals. The button checks the inputs and opens QueRenPopup,
 * whose confirm opens a PwDialog, and the entered password triggers the cardUnloading POST. Two
 * throttles guard against repeats: loading1 for the confirm and mLastClickTime for password
 * submits.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.cardbag.ApplyNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.dialog.PwDialog;
import com.privivel.obrao.pay.entity.BalanceAndIntegralQueryBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.SoftKeyboardStateHelper;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TransferDepositChangeCardActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * Time in milliseconds of the last accepted password submit. It starts at 0, so the first
     * submit always passes the interval check.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two accepted password submits in pay.
     */
    public static final long TIME_INTERVAL = 3000L;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.kahao)
    TextView kahao;
    @BindView(R.id.you)
    ImageView you;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.fukuan)
    EditText fukuan;
    @BindView(R.id.jine)
    EditText jine;
    /**
     * Overwritten by each lookup response that parses. Only a non-null value lets the CARD_TYPE
     * check below run.
     */
    String PARENT_ID;
    private PwDialog dialog;
    List<String> strings;
    /**
     * Picker labels built in the same order as dataBeans, so index i of one matches index i of the
     * other. It stays null until the card list arrives with at least one card, and the three
     * picker listeners rely on that.
     */
    String[] data1;
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;

    @Override
    protected void initView(Bundle savedInstanceState) {
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Closing the keyboard clears fukuan's focus. That fires the focus listener below, so
        // hiding the keyboard also starts the card lookup.
        new SoftKeyboardStateHelper(fukuan).addSoftKeyboardStateListener(new SoftKeyboardStateHelper
                .SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                fukuan.clearFocus();
            }

        });
        fukuan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when focus is lost and the trimmed text is non-empty. Each
                // loss of focus sends a new request.
                if (!hasFocus) {
                    if (!fukuan.getText().toString().trim().isEmpty()) {
                        OkGo.<String>get(InfoUtils.getURL() + "wx/queryObjCardMsg")
                                .params("CARD_NUMBER", fukuan.getText().toString().trim())
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String s, Call call,
                                                          Response response) {
                                        try {
                                            Log.e("s", s);
                                            // Any failure from here on, such as bad JSON, a null
                                            // cardData, or a null CARD_TYPE once PARENT_ID is set,
                                            // lands in the catch block.
                                            BalanceAndIntegralQueryBean integralQueryBean = new Gson().fromJson(s, BalanceAndIntegralQueryBean.class);
                                            PARENT_ID = integralQueryBean.getCardData().getPARENT_ID();
                                            if (PARENT_ID != null) {
                                                // A card with a non-null PARENT_ID and CARD_TYPE
                                                // "10" is rejected: a toast shows and the typed
                                                // number is erased.
                                                if (integralQueryBean.getCardData().getCARD_TYPE().equals("10")) {
                                                    Toast.makeText(TransferDepositChangeCardActivity1.this, "商户卡不支持转账", Toast.LENGTH_LONG).show();
                                                    fukuan.setText("");
                                                }
                                            }

                                        } catch (Exception e) {
                                            // Every exception is treated as the card not being
                                            // found, and the field is emptied. Emptying it does
                                            // not restart a lookup, because the listener reacts
                                            // only to focus changes.
                                            Toast.makeText(TransferDepositChangeCardActivity1.this, "未查询到该卡号", Toast.LENGTH_LONG).show();
                                            fukuan.setText("");
                                        }
                                    }

                                });
                    }
                }
            }
        });

        jine.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead. For example, "" plus "."
                // becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // mlength counts the dot and the digits after it. In "12.34" the dot is at
                    // index 2 and ".34" has length 3, so any insertion at dstart 3 to 5 returns ""
                    // and is rejected. Insertions at or before index 2 still pass, so the integer
                    // part can grow.
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null accepts the source text unchanged.
                return null;
            }
        }});

        kahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SDASAD", "SAFDSDASD");
                // data1 is null until the card list has loaded with at least one card, so the
                // picker cannot open before then.
                if (data1 == null) {
                    ToastUtils.showShort("未绑卡");
                } else {
                    new XPopup.Builder(TransferDepositChangeCardActivity1.this)
                            .asCenterList("请选择一项", data1, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // The position maps straight into dataBeans because data1 was
                                    // built by walking dataBeans in order. The label's prefix is
                                    // dropped, and only the bare card number is stored.
                                    kahao.setText(dataBeans.get(position).getCARD_NUMBER());

                                }
                            }).show();
                }
            }
        });
        // The you and ll views open the same picker as kahao, so tapping any of the three changes
        // the selected card.
        you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SDASAD", "SAFDSDASD");
                if (data1 == null) {
                    ToastUtils.showShort("未绑卡");
                } else {
                    new XPopup.Builder(TransferDepositChangeCardActivity1.this)
                            .asCenterList("请选择一项", data1, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    kahao.setText(dataBeans.get(position).getCARD_NUMBER());
                                }
                            }).show();
                }
            }
        });
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SDASAD", "SAFDSDASD");
                if (data1 == null) {
                    ToastUtils.showShort("未绑卡");
                } else {
                    new XPopup.Builder(TransferDepositChangeCardActivity1.this)
                            .asCenterList("请选择一项", data1, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    kahao.setText(dataBeans.get(position).getCARD_NUMBER());

                                }
                            }).show();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: the kahao text is empty, then it is the placeholder,
                // then the amount is empty, then both cards are the same. Only the first failing
                // check shows a toast.
                String s = kahao.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请输入正确的转入卡号");
                    return;
                }
                String s1 = fukuan.getText().toString().trim();
                // This text is the placeholder that initData writes into kahao when no usable card
                // is returned.
                if (s.equals("未绑卡")) {
                    ToastUtils.showShort("请先绑定一张卡");
                    return;
                }
                String s2 = jine.getText().toString().trim();
                if (TextUtils.isEmpty(s2)) {
                    ToastUtils.showShort("请先输入金额");
                    return;
                }
                // Compares the trimmed texts, so " 123" in one field and "123" in the other count
                // as the same card.
                if (s.equals(s1)) {
                    ToastUtils.showShort("请选择不同卡号进行转存");
                } else {
                    // The popup receives kahao, the amount and fukuan, in that order. That order
                    // matches its kahao1, jine1 and kaohao2 fields.
                    new XPopup.Builder(TransferDepositChangeCardActivity1.this).asCustom(new QueRenPopup(TransferDepositChangeCardActivity1.this, s, s2, s1)).show();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The stored token is sent as PARENT_ID. The response fills dataBeans, data1 and the
        // initial kahao text.
        OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call,
                                          Response response) {
                        // Dismisses the shared loading dialog on both success and error.
                        DialogTool.dismiss();
                        UserIntegralAndBalanceInfor1 cardListInfo = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class);
                        List<UserIntegralAndBalanceInfor1.ListAll> list = cardListInfo.getListAll();
                        dataBeans = new ArrayList<>();
                        dataBeans.addAll(list);
                        // Removal goes through the iterator so the list can shrink while it is
                        // being walked. For example, three cards with START values "1", "2" and
                        // "1" leave two entries.
                        Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator();
                        while (iterator.hasNext()) {
                            UserIntegralAndBalanceInfor1.ListAll listAll = iterator.next();
                            if ("2".equals(listAll.getSTART())) {
                                iterator.remove();
                            }
                        }
                        strings = new ArrayList<String>();
                        if (dataBeans != null) {
                            if (dataBeans.size() != 0) {
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    // CARD_TYPE "1" gets one label prefix, and every other type
                                    // gets the other. The label is for display only; selection
                                    // reads the number from dataBeans.
                                    if (!dataBeans.get(i).getCARD_TYPE().equals("1")) {
                                        strings.add("欧宝卡:" + dataBeans.get(i).getCARD_NUMBER());
                                    } else {
                                        strings.add("员工卡:" + dataBeans.get(i).getCARD_NUMBER());
                                    }
                                }
                                String[] data = new String[strings.size()];
                                // data1 is assigned only on this non-empty path. After an empty
                                // list, the picker keeps reporting that no card is bound.
                                data1 = strings.toArray(data);
                                // The first remaining card is preselected, so the transfer button
                                // can proceed without opening the picker.
                                kahao.setText(dataBeans.get(0).getCARD_NUMBER());
                            } else {
                                DialogTool.showToastDialog(TransferDepositChangeCardActivity1.this, "未绑卡");
                                // This placeholder text is the one the transfer button checks to
                                // block a transfer.
                                kahao.setText("未绑卡");
                            }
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
     * Starts ApplyNewCardActivity or BindingCardActivity depending on which button was tapped. Any
     * other view id falls through and does nothing.
     */
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_apply_new_card:
                intent = new Intent(this, ApplyNewCardActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_binding_card:
                intent = new Intent(this, BindingCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The flag lives on the activity rather than on the popup, so the 3-second confirm lock also
     * holds across a newly created QueRenPopup.
     */
    private boolean loading1 = false;

    /**
     * Confirmation popup that shows the two card numbers and the amount. Cancel closes it; confirm
     * closes it and starts the password step.
     */
    public class QueRenPopup extends CenterPopupView {
        Context context;
        String kahao1, jine1, kaohao2;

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

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView kahao = findViewById(R.id.kahao1);
            // Each value is shown after a fixed label. The ids kahao1, jine and kahao2 are looked
            // up inside the popup's own layout.
            kahao.setText("转入卡号：" + kahao1);
            TextView jine = findViewById(R.id.jine);
            jine.setText("欧宝：" + jine1);
            TextView kahao2 = findViewById(R.id.kahao2);
            kahao2.setText("转出卡号：" + kaohao2);
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second confirm within 3 seconds of the first shows a dialog and does
                    // nothing else.
                    if (loading1) {
                        DialogTool.showToastDialog(TransferDepositChangeCardActivity1.this, "请勿频繁操作");
                        return;
                    }
                    loading1 = true;
                    // The Handler is created on the UI thread during the click, so loading1 is
                    // reset on that thread 3000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading1 = false;
                        }
                    }, 3000L);
                    // The popup is dismissed before the password dialog is built, so the two never
                    // show together.
                    dismiss();
                    pay();
                }
            });
        }

    }

    private void pay() {
        // Creates a fresh PwDialog on each call and stores it in dialog, which checkPw later
        // dismisses.
        dialog = new PwDialog(this, new PwDialog.OnClickBtn() {
            @Override
            public void onClick(String pass) {
                long time = System.currentTimeMillis();
                // With mLastClickTime at 0, a submit at time 10000 passes because 10000 is greater
                // than 3000. A second submit at 12000 gives a gap of 2000, which fails and shows a
                // toast instead.
                if (time - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = time;
                    checkPw(pass);
                } else {
                    Toast.makeText(TransferDepositChangeCardActivity1.this, "请勿频繁操作", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Window window = dialog.getWindow();
        // Removes the decor padding, then makes the dialog full width and wrap height, pinned to
        // the bottom on a white background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        dialog.show();
    }

    private void checkPw(String pass) {
        // Every field is read when the request is sent, so edits made after confirming change what
        // is posted. fukuan is sent as cnumber, kahao as transferusercard, the amount as amtoritl,
        // and tm is the current time in milliseconds.
        OkGo.<String>post(InfoUtils.getURL() + "app/cardUnloading")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("amtoritl", jine.getText().toString().trim())
                .params("transfertype", 1)
                .params("cnumber", fukuan.getText().toString().trim())
                .params("cpassword", pass)
                .params("transferusercard", kahao.getText().toString().trim())
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UserIntegralAndBalanceInfor infor = new Gson().fromJson(s, UserIntegralAndBalanceInfor.class);
                        // On code 200, the password dialog closes and the server message is shown.
                        // PaySuccessActivity2 then opens with the amount in the "amt" extra, and
                        // this screen finishes.
                        if (infor.getCode() == 200) {
                            String msg = infor.getMsg();
                            dialog.dismiss();
                            ToastUtils.showShort(msg);
                            Intent intent = new Intent(TransferDepositChangeCardActivity1.this, PaySuccessActivity2.class);
                            intent.putExtra("amt", jine.getText().toString().trim());
                            startActivity(intent);
                            finish();
                        } else {
                            // For any other code, the dialog closes and the server message is
                            // shown, while the screen stays open so the user can retry.
                            String msg = infor.getMsg();
                            dialog.dismiss();
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Tapping outside the focused EditText clears fukuan's focus,
        // which can start the lookup, and hides the keyboard. The event is then dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                fukuan.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Any other action goes to the window first and falls back to onTouchEvent when no view
        // consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // bounds in window coordinates. For a 200 by 60 field at (40, 300), a touch at (100, 400)
        // is outside because 400 is not below 360, so the result is true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge, such as x equal to left,
            // counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_transfer_deposit_change_card1;
    }
}
