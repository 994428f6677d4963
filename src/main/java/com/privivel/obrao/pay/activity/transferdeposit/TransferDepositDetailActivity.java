/*
 * Collects the outgoing card number, the amount and the card password for a transfer into the card
 * whose number arrives in the "cnumber" extra, and posts them to app/cardUnloading. submit checks
 * the three fields in order, then uses the loading flag to block repeat taps while a request is in
 * flight. A code of 200 shows the server message and closes the screen a second later. Any other
 * code, or a network error, clears the flag so the user can retry. The change button opens
 * TransferDepositChangeCardActivity so a different destination card can be picked.
 */
package com.privivel.obrao.pay.activity.transferdeposit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import java.util.Date;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Response;

public class TransferDepositDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mChangeCard;
    private Button mSure;

    private TextView mShowCardNumber;
    private EditText mInputMoney;

    private EditText mTransferCardNumber;
    private EditText mTransferCardPassword;

    /**
     * The destination card number from the launching intent. It is shown in mShowCardNumber and
     * sent as transferusercard.
     */
    private String cnumber;
    private ImageView mBack;

    private Timer mTimer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_deposit_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        Intent intent = getIntent();
        // If the extra is absent this is null, and the text view then shows empty text.
        cnumber = intent.getStringExtra("cnumber");
        mShowCardNumber.setText(cnumber);
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransferDepositDetailActivity.this.finish();
            }
        });
        mShowCardNumber = findViewById(R.id.tv_show_card_number);
        mChangeCard = findViewById(R.id.bt_change);
        mInputMoney = findViewById(R.id.et_input_money);
        mSure = findViewById(R.id.bt_sure);

        mChangeCard.setOnClickListener(this);
        mSure.setOnClickListener(this);

        mTransferCardNumber = findViewById(R.id.et_transfer_card_number);
        // These click listeners reach onClick, which has no case for these ids, so taps on the two
        // fields fall through the switch and do nothing there.
        mTransferCardNumber.setOnClickListener(this);

        mTransferCardPassword = findViewById(R.id.et_transfer_card_password);
        mTransferCardPassword.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity instead of the previous screen. CLEAR_TOP together with
        // SINGLE_TOP reuses an existing MainActivity and finishes the screens above it in the
        // task.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_change:
                Intent intent = new Intent(TransferDepositDetailActivity.this, TransferDepositChangeCardActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_sure:
                submit();
                break;
        }
    }

    /**
     * Runs only after a 200 response. The toast shows first and the screen closes 1000 ms later,
     * while loading stays true so no second submit can start in that interval.
     */
    private void timerTask() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    protected void hideInput() {
        InputMethodManager systemService = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and hiding the keyboard is
        // then skipped.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void submit() {
        // 验证
        String cardNumber = mTransferCardNumber.getText().toString().trim();
        // Each check stops at the first empty field and hides the keyboard before showing its
        // toast.
        if (TextUtils.isEmpty(cardNumber)) {
            hideInput();
            DialogTool.showToastDialog(TransferDepositDetailActivity.this, "转出卡号不能为空");
            return;
        }

        String money = mInputMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            hideInput();
            DialogTool.showToastDialog(TransferDepositDetailActivity.this, "转出欧宝不能为空");
            return;
        }

        String password = mTransferCardPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            hideInput();
            DialogTool.showToastDialog(TransferDepositDetailActivity.this, "卡密码不能为空");
            return;
        }

        // Checked after validation, so an incomplete form never sets the flag. It is set before
        // the request, so a second tap while waiting is refused with a toast.
        if (loading) {
            DialogTool.showToastDialog(TransferDepositDetailActivity.this, "请勿频繁操作");
            return;
        }
        loading = true;
        DialogTool.showLoading(TransferDepositDetailActivity.this);
        //获取Token
        getSharedPreferences("user", MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // transfertype is fixed at 1, and tm carries the current time in milliseconds. The amount
        // is sent as the trimmed text typed into mInputMoney.
        OkGo.post(InfoUtils.getURL() + "app/cardUnloading")//地址
                .params("token", token)
                .params("amtoritl", money)
                .params("transfertype", 1)
                .params("cnumber", cardNumber)
                .params("cpassword", password)
                .params("transferusercard", cnumber)
                .params("tm", new Date().getTime())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        UserIntegralAndBalanceInfor userInfo = new Gson().fromJson(s, UserIntegralAndBalanceInfor.class);
                        // Gson maps code and msg from the response body, and only 200 counts as
                        // success.
                        if (userInfo.getCode() == 200) {
                            timerTask();
                            String msg = userInfo.getMsg();
                            DialogTool.showToastDialog(TransferDepositDetailActivity.this, msg);
                        } else {
                            // allow another attempt after a rejected transfer
                            loading = false;
                            hideInput();
                            String msg = userInfo.getMsg();
                            DialogTool.showToastDialog(TransferDepositDetailActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogTool.dismiss();
                        // A network failure clears the flag just as a rejection does, but no
                        // message is shown here.
                        loading = false;
                    }
                });
    }

    /**
     * True from the moment a request is sent until it fails or is rejected. After a success it
     * stays true until the screen finishes.
     */
    private boolean loading = false;

}
