/*
 * Lets the user pick one of their cards, choose a preset amount or type one, confirm it in a
 * popup, and then opens COBPayActivity with the amount and the card number. initData fetches the
 * card list from "wx/obraoCardList" using the stored token and drops entries whose START is "2".
 * It then builds data1 (display labels) and strings1 (card objects) in the same order, so a picker
 * position indexes both. The preset radio group and the typed field exclude each other through the
 * shared amount field. The keyboard helper is registered in onResume and unregistered in onPause.
 */
package com.privivel.obrao.pay.activity.cob;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.MultiLineRadioGroup;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class COBDetailActivity1 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.kahao)
    TextView kahao;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.text)
    TextView text1;
    @BindView(R.id.xuanze)
    TextView xuanze;
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> strings1;
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    List<String> strings;
    @BindView(R.id.button)
    Button button;

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and released in onPause, so the helper keeps the button clear
        // of the keyboard only while the screen is in the foreground.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(button)
                .register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @BindView(R.id.type)
    MultiLineRadioGroup type;
    @BindView(R.id.jine)
    EditText jine;
    @BindView(R.id.re)
    RelativeLayout re;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_cobdetail1;
    }

    String[] data1;
    @BindView(R.id.qingkong)
    ImageButton qingkong;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    String amount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data1 stays null until the card-list request succeeds with at least one card, so
                // before that, or after a failure, the picker does nothing.
                if (data1 == null) {
                    return;
                }
                new XPopup.Builder(COBDetailActivity1.this)
                        .popupWidth(re.getWidth())
                        .offsetY(20)
                        .atView(re)
                        .asAttachList(data1, new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // The position indexes strings1 directly because data1 was
                                        // built from the same list in the same loop order. For
                                        // example, the second label maps to strings1.get(1).
                                        kahao.setText("卡号:" + strings1.get(position).getCARD_NUMBER());
                                        yue.setText("" + strings1.get(position).getBALANCE());
                                        number = strings1.get(position).getCARD_NUMBER();
                                        // Cards of type "g" get the dedicated-points label and all
                                        // other cards get the balance label. initData applies the
                                        // same rule to the default card.
                                        if (strings1.get(position).getCARD_TYPE().equals("g")) {
                                            text1.setText("积分(专用)");
                                        } else {
                                            text1.setText("余 额");
                                        }
                                    }
                                })
                        .show();
            }
        });
        type.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // Each preset stores its amount and empties the typed field. It also drops focus
                // from the field, so the next tap on the field fires a focus gain, which clears
                // the preset again. If the field kept focus, typing would leave the preset in
                // place, and the preset would win on submit.
                switch (checkedId){
                    case R.id.liangqian:
                        amount = "2000";
                        jine.setText("");
                        jine.clearFocus();
                        break;
                    case R.id.wuqian:
                        amount = "5000";
                        jine.setText("");
                        jine.clearFocus();
                        break;
                    case R.id.yiqian:
                        amount = "1000";
                        jine.setText("");
                        jine.clearFocus();
                        break;
                    case R.id.erbai:
                        amount = "200";
                        jine.setText("");
                        jine.clearFocus();
                        break;
                    case R.id.sanqian:
                        amount = "3000";
                        jine.setText("");
                        jine.clearFocus();
                        break;
                    case R.id.wubai:
                        amount = "500";
                        jine.setText("");
                        jine.clearFocus();
                        break;
                }
            }
        });
        qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jine.setText("");
            }
        });
        jine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus means the user is about to type, so the preset selection and
                    // its amount are discarded, leaving the typed text as the only source.
                    type.clearCheck();
                    amount = null;
                }
            }
        });
        jine.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading dot typed into an empty field is expanded, so "." becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text already holds a dot followed by two digits, every further
                // insertion is refused, even one before the dot. For "12.34" the substring from
                // the dot is ".34", which has length 3, so the filter returns "". Deletions still
                // go through, because their replacement text is already empty.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Returning null accepts the source text unchanged.
                return null;
            }
        }});
        jine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the field still handles focus
                // and cursor placement normally.
                return false;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs either a preset or non-blank typed text. The preset takes
                // priority when both are somehow present.
                if (amount == null && jine.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请选择或输入欧宝数量");
                    return;
                }
                if (amount != null) {
                    amount1 = amount;
                } else if (!jine.getText().toString().trim().isEmpty()) {
                    // 判断是否为数字
                    if (!isNumber(jine.getText().toString().trim())) {
                        ToastUtils.showShort("输入不合法");
                        return;
                    }
                    if (!isNumeric(jine.getText().toString().trim())) {
                        ToastUtils.showShort("欧宝数量不能为小数");
                        return;
                    }
                    if (jine.getText().toString().trim().startsWith("0")) {
                        ToastUtils.showShort("输入不合法");
                        return;
                    }
                    amount1 = jine.getText().toString().trim();
                }
                // number is null until initData loads a card, and in that case the press does
                // nothing and shows no message.
                if (number != null) {
                    new XPopup.Builder(COBDetailActivity1.this)
                            .asCustom(new submitPopup(COBDetailActivity1.this, number, amount1))
                            .show();

                }

            }
        });

    }

    /**
     * Card number of the current selection. It is set by initData for the first card and by the
     * picker afterwards.
     */
    String number;
    /**
     * Validated amount handed to the confirmation popup, taken either from the preset or from the
     * typed field.
     */
    String amount1;

    /**
     * Scans from the last character backwards and fails on the first non-digit. An empty string
     * returns true, because the loop never runs.
     */
    public boolean isNumeric(String str) {
        int len = str.length();
        for (int i = len; --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提交弹窗
     */
    @SuppressLint("ViewConstructor")
    public class submitPopup extends CenterPopupView {

        /**
         * A new instance is built on every press of the main button, so the card and amount shown
         * are fixed when the popup is created.
         */
        public submitPopup(@NonNull Context context, String cnumber, String amount1) {
            super(context);
            this.context = context;
            this.cnumber = cnumber;
            this.amount1 = amount1;
        }

        Context context;
        String cnumber;
        String amount1;


        @Override
        protected void onCreate() {
            super.onCreate();
            TextView viewById = findViewById(R.id.kahao1);
            TextView viewById1 = findViewById(R.id.jine);
            viewById.setText("卡号：" + cnumber);
            viewById1.setText("欧宝：" + amount1);
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup, and the selection stays as it was.
                    dismiss();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    long currentTime = System.currentTimeMillis();
                    // The first confirm always passes, because mLastClickTime starts at 0. A
                    // second confirm on the same instance within 3000 ms only shows a message. The
                    // timestamp belongs to each popup instance, so the interval only spans clicks
                    // on one popup.
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        //预防疯狂点击
                        Intent intent = new Intent(COBDetailActivity1.this, COBPayActivity.class);
                        // The same extra keys as in COBDetailActivity: "number" carries the amount
                        // and "cnumber" carries the card number.
                        intent.putExtra("number", amount1);
                        intent.putExtra("cnumber", cnumber);
                        Log.e("SSSSS", amount1 + cnumber);
                        startActivity(intent);
                    } else {
                        Toast.makeText(COBDetailActivity1.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        // 设置你想要的最大宽度，单位px
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        // 设置你想要的最大高度，单位px
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        // 设置自定义动画器
        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.submitpop;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        private long mLastClickTime = 0;
        /**
         * Minimum gap, in milliseconds, between two accepted confirms on the same popup.
         */
        public static final long TIME_INTERVAL = 3000L;
    }

    @Override
    protected void initData() {
        // The token saved under "SP_KEY_TOKEN" is sent as PARENT_ID to request the user's card
        // list.
        OkGo.get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", SPUtil.getString("SP_KEY_TOKEN"), new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // Gson maps the response body onto UserIntegralAndBalanceInfor1, and
                        // getListAll supplies the cards, which are copied into a fresh list so
                        // that entries can be removed from it.
                        UserIntegralAndBalanceInfor1 userIntegralAndBalanceInfor1 = new Gson().fromJson(body, UserIntegralAndBalanceInfor1.class);
                        List<UserIntegralAndBalanceInfor1.ListAll> listAll = userIntegralAndBalanceInfor1.getListAll();
                        dataBeans = new ArrayList<>();
                        dataBeans.addAll(listAll);
                        strings = new ArrayList<>();
                        strings1 = new ArrayList<>();
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that removing from the list during a for-each loop would cause. Cards
                        // whose START is "2" are dropped before anything is shown.
                        Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator();
                        while (iterator.hasNext()) {
                            UserIntegralAndBalanceInfor1.ListAll city = iterator.next();
                            if ("2".equals(city.getSTART())) {
                                iterator.remove();
                            }
                        }
                        // When no usable card remains, the screen cannot proceed, so a popup that
                        // ignores back presses and outside touches forces the user to leave or go
                        // and bind a card.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            kahao.setText("卡号:未绑卡");
                            XPopup.Builder builder = new XPopup.Builder(COBDetailActivity1.this).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false);
                            builder.asCustom(new QueRenPopup(COBDetailActivity1.this)).show();
                        } else {
                            for (int i = 0; i < dataBeans.size(); i++) {
                                // Each label reads "name:cardNumber", and strings1 receives the
                                // matching card at the same index.
                                strings.add(dataBeans.get(i).getZsName() + ":" + dataBeans.get(i).getCARD_NUMBER());
                                strings1.add(dataBeans.get(i));
                            }
                            data1 = new String[strings.size()];
                            // toArray copies into the pre-sized array, and the picker uses that
                            // array as its label list.
                            data1 = strings.toArray(data1);

                            // The first remaining card is preselected, which also gives number a
                            // value so submitting works without opening the picker.
                            kahao.setText("卡号:" + strings1.get(0).getCARD_NUMBER());
                            yue.setText("" + strings1.get(0).getBALANCE());
                            number = strings1.get(0).getCARD_NUMBER();
                            if (strings1.get(0).getCARD_TYPE().equals("g")) {
                                text1.setText("积分(专用)");
                            } else {
                                text1.setText("余 额");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Nothing on screen changes on failure, so data1 and number stay null, and
                        // both the picker and the submit button do nothing.
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Popup built from yuangongkapop. Its single button closes the popup and the activity
     * together.
     */
    public class QuXiaoPopup extends CenterPopupView {

        public QuXiaoPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    finish();
                }
            });
        }

        // 设置你想要的最大宽度，单位px
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        // 设置你想要的最大高度，单位px
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        // 设置自定义动画器
        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.yuangongkapop;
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
     * Shown by initData when the user has no usable card.
     */
    public class QueRenPopup extends CenterPopupView {

        public QueRenPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first button leaves the screen entirely.
                    dismiss();
                    finish();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The second button opens CardBagActivity, and this activity finishes so that
                    // returning from the card screen does not land on the empty form.
                    startActivity(new Intent(COBDetailActivity1.this, CardBagActivity.class));
                    finish();
                }
            });
        }

        // 设置你想要的最大宽度，单位px
        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        // 设置你想要的最大高度，单位px
        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        // 设置自定义动画器
        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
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

    /**
     * An empty or null string is rejected first. matches() then requires the whole string to be
     * digits with an optional dot-and-digits tail, so "12" and "12.50" pass while "12." and "abc"
     * fail.
     */
    public static boolean isNumber(String str) {
        if (StringUtils.isEmpty(str))
            return false;

        return Pattern.compile("^?\\d+(\\.\\d+)?$").matcher(str).matches();
    }
}
