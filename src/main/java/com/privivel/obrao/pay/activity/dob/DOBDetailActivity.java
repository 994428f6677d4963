/*
 * onCreate reads four string extras, turns the limit and the available amount into BigDecimals
 * with toDecimal, shows the raw strings, and wires the two buttons. submit runs the local checks
 * in a fixed order (card, positive amount, limit, available amount, password, no request in
 * flight), then posts with the saved token. The loading flag and the loading dialog cover the
 * request: both are cleared on an error or a non-"0" flag, and a success finishes the screen. The
 * amount is sent as the trimmed text the user typed, not as the parsed BigDecimal.
 */
package com.privivel.obrao.pay.activity.dob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

/**
 * New withdrawal (兑欧宝) application for the card DOBRecordActivity hands over: shows its number,
 * balance, margin and withdrawal limit, takes an amount and the card password and sends them to
 * wx/withdrawApply (the twin of the list's wx/getwithdrawApply); flag "0" closes the screen, so
 * the record list reloads. Limit, margin and balance are null when the card came from
 * DOBInputNumberActivity; then only the server checks the amount.
 */
public class DOBDetailActivity extends AppCompatActivity {
    private ImageView mBack;
    private EditText mInputMoney;
    private EditText mCardPassword;
    private Button mSure;
    /**
     * The card number from the extras; empty or null blocks submit with a prompt to choose a card.
     */
    private String cnumber;
    /**
     * Null when the extra is missing or cannot be parsed, which turns the limit check off.
     */
    private BigDecimal limit;
    /**
     * Balance minus margin; it stays null when the balance is missing or cannot be parsed, which
     * turns the balance check off.
     */
    private BigDecimal available;
    /**
     * True from the moment a request is sent until it fails, so a second tap cannot send the same
     * withdrawal twice.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dob_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());

        Intent intent = getIntent();
        cnumber = intent.getStringExtra("cnumber");
        // The extra keys are read with exactly this spelling, including the lowercase "w" and
        // "magin".
        String wITHDRAWAL_LIMIT = intent.getStringExtra("wITHDRAWAL_LIMIT");
        String obrao_magin = intent.getStringExtra("obrao_magin");
        String balance = intent.getStringExtra("balance");
        limit = toDecimal(wITHDRAWAL_LIMIT);
        BigDecimal b = toDecimal(balance);
        // For example, balance "100.50" with margin "20" gives an available amount of 80.50, and a
        // missing or bad margin leaves the whole balance available.
        if (b != null) {
            BigDecimal m = toDecimal(obrao_magin);
            available = m == null ? b : b.subtract(m);
        }

        ((TextView) findViewById(R.id.tv_card_number)).setText(cnumber);
        ((TextView) findViewById(R.id.tv_balance)).setText(balance == null ? "" : balance);
        ((TextView) findViewById(R.id.tv_margin)).setText(obrao_magin == null ? "" : obrao_magin);
        ((TextView) findViewById(R.id.tv_limit)).setText(wITHDRAWAL_LIMIT == null ? "" : wITHDRAWAL_LIMIT);

        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mInputMoney = findViewById(R.id.et_input_money);
        mCardPassword = findViewById(R.id.et_card_password);
        mSure = findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Trims the text and parses it. Null gives null, and text that BigDecimal rejects, such as "",
     * "abc" or "1,000", also gives null instead of throwing.
     */
    private static BigDecimal toDecimal(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(cnumber)) {
            DialogTool.showToastDialog(this, "请选择卡号");
            return;
        }
        String money = mInputMoney.getText().toString().trim();
        BigDecimal amount = toDecimal(money);
        // Zero, negative and unparsable amounts all get the same prompt; "0.00" has signum 0, so
        // it is refused.
        if (amount == null || amount.signum() <= 0) {
            DialogTool.showToastDialog(this, "请输入兑换金额");
            return;
        }
        // compareTo ignores scale, so with a limit of 50, "50.00" passes and "50.01" is refused.
        if (limit != null && amount.compareTo(limit) > 0) {
            DialogTool.showToastDialog(this, "超出可兑额度");
            return;
        }
        // With 80.50 available, "80.5" passes and "80.51" is refused.
        if (available != null && amount.compareTo(available) > 0) {
            DialogTool.showToastDialog(this, "可用余额不足");
            return;
        }
        String password = mCardPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            DialogTool.showToastDialog(this, "卡密码不能为空");
            return;
        }
        // This check comes after all the input checks, so bad input is reported even while a
        // request is in flight.
        if (loading) {
            DialogTool.showToastDialog(this, "请勿频繁操作");
            return;
        }
        // Set before the request starts, so a tap during the request hits the check above.
        loading = true;
        DialogTool.showLoading(this);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // The money string goes out as typed, so "80.50" keeps its two decimals.
        OkGo.<String>post(InfoUtils.getURL() + "wx/withdrawApply")
                .params("token", token)
                .params("cnumber", cnumber)
                .params("amount", money)
                .params("cpassword", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog is dismissed first, whatever the reply says.
                        DialogTool.dismiss();
                        CommonBean bean = new Gson().fromJson(s, CommonBean.class);
                        if ("0".equals(bean.getFlag())) {
                            ToastUtils.showShort(bean.getMsg());
                            // loading stays true on success because the screen is already closing.
                            finish();
                        } else {
                            // Re-enables submit so the user can correct the input and send again.
                            loading = false;
                            DialogTool.showToastDialog(DOBDetailActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // After the base handling, the dialog is dismissed and submit is
                        // re-enabled; this override shows no message of its own.
                        super.onError(call, response, e);
                        DialogTool.dismiss();
                        loading = false;
                    }
                });
    }
}
