/*
 * Collects a card-to-card transfer and posts it to the server's app/transfer endpoint. The source
 * card arrives as the "cnumber" extra. The destination comes back from one of two picker screens
 * through onActivityResult and is also saved under "number", so a cancelled pick can restore it.
 * The two mode buttons set type, which is sent as transfertype. Submitting validates the
 * destination, amount and card password in that order, then a loading flag refuses repeat submits
 * for three seconds; a 200 reply closes the screen two seconds later.
 */
package com.privivel.obrao.pay.activity.transferaccounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.SharePerferenceUtils;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import java.util.Date;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Response;

public class TransferAccountsDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mShowCardNumber;
    private Button mSure;
    private Button mIntegralTransfer;
    private Button mBalanceTransfer;
    private Button mChangeCard;
    private EditText mInputMoney;
    private TextView mShow;
    /**
     * Destination number last delivered by a picker with result code 2; submit reads the text
     * view, not this field.
     */
    private String number;
    private EditText mTransferCardPassword;
    /**
     * Source card number from the launching intent, sent unchanged as cnumber; getStringExtra
     * gives null if the extra is absent.
     */
    private String cnumber;
    private int type = 1;//1是余额转分 2 :积分转分
    private Timer mTimer;
    /**
     * Set on an accepted submit and cleared only by a 3000 ms delayed task, never by the server
     * reply.
     */
    private boolean loading = false;//是否加载中
    private ImageView mBack;
    private ConstraintLayout layout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());//亮~~~~~~~~~~
        // initView must run first: it looks up the mode buttons and registers this activity as
        // their listener, so the following performClick goes through onClick, setting type to 1
        // and colouring the buttons.
        initView();
        //默认为余额转分
        mBalanceTransfer.performClick();
        cnumber = getIntent().getStringExtra("cnumber");
        mShow.setText(cnumber);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShowCardNumber = (TextView) findViewById(R.id.tv_show_card_number);
        mChangeCard = (Button) findViewById(R.id.bt_change_card);
        layout2 = (ConstraintLayout) findViewById(R.id.layout2);
        // Tapping this container opens a different picker than bt_change_card but uses the same
        // request code 1, so onActivityResult treats results from both alike.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransferAccountsDetailActivity.this, TransferAccountsChangeCardActivity.class);
                startActivityForResult(intent,1);
            }
        });
        mInputMoney = (EditText) findViewById(R.id.et_input_money);
        mSure = (Button) findViewById(R.id.bt_sure);
        mChangeCard.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mShow = (TextView) findViewById(R.id.tv_show);
        mShow.setOnClickListener(this);
        mBalanceTransfer = (Button) findViewById(R.id.bt_balance_transfer);
        mBalanceTransfer.setOnClickListener(this);
        mIntegralTransfer = (Button) findViewById(R.id.bt_integral_transfer);
        mIntegralTransfer.setOnClickListener(this);
        mTransferCardPassword = (EditText) findViewById(R.id.et_transfer_card_password);
        mTransferCardPassword.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Rather than going back one screen, CLEAR_TOP with SINGLE_TOP brings a MainActivity
        // already in the task forward and removes the activities above it, including the
        // number-entry screen that launched this one.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Clicks from mShow and the password field, which initView registers, fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.bt_change_card:
                Intent intent = new Intent(TransferAccountsDetailActivity.this, TransferAccountsInputOtherCardNumberActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_sure:
                jifen();
                break;
            case R.id.bt_balance_transfer:
                type = 1;
                mBalanceTransfer.setTextColor(Color.RED);
                mIntegralTransfer.setTextColor(Color.BLACK);
                break;
            case R.id.bt_integral_transfer:
                type = 2;
                mIntegralTransfer.setTextColor(Color.RED);
                mBalanceTransfer.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 counts as a pick; the number is both shown and saved so it
        // can be restored later.
        if (requestCode == 1 && resultCode == 2) {
            number = data.getStringExtra("number");
            SharePerferenceUtils.putString(getApplicationContext(), "number",
                    number);
            mShowCardNumber.setText(number);
        } else {
            // Any other outcome, such as backing out of a picker, reloads the saved number,
            // defaulting to an empty string so the field is blanked when nothing was saved.
            String s = SharePerferenceUtils.getString(getApplicationContext(), "number", "");
            mShowCardNumber.setText(s);
        }
    }

    //隐藏键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();//一矩形返回最外层（DecorView）的view。在 setContentView()里设置的。该方法可能返回一个空，如果相关的DecorView还没安装或在过程中卸载。
        if (null != v) {//关闭
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);// hide
        }
    }

    /**
     * Delays finish by 2000 ms so the success dialog stays visible briefly; the Handler is created
     * on the main thread, which then runs the callback.
     */
    private void timerTask() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2000);//2秒后执行Runnable中的run方法
    }

    /**
     * Each validation failure hides the keyboard, shows a dialog and returns before the loading
     * flag is touched, so invalid input never starts the cooldown. The destination is whatever the
     * picker or the saved preference last put into mShowCardNumber.
     */
    private void jifen() {
        String transferNumber = mShowCardNumber.getText().toString().trim();//输入的卡号 转账-转入卡号
        if (TextUtils.isEmpty(transferNumber)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入正确的转入卡号");
            return;
        }
        String mm = mInputMoney.getText().toString().trim();//转账的金额
        if (TextUtils.isEmpty(mm)) {
            hideInput();
            DialogTool.showToastDialog(this, "请输入转账欧宝");
            return;
        }
        String cardPasswrod = mTransferCardPassword.getText().toString().trim();//卡密码
        if (TextUtils.isEmpty(cardPasswrod)) {
            hideInput();
            DialogTool.showToastDialog(this, "卡密码不能为空");
            return;
        }
        // The cooldown depends only on time: tapping at 0 s and again at 2 s shows the warning,
        // while a tap at 3.5 s sends a second request even if the first has not answered yet.
        if (loading) {
            DialogTool.showToastDialog(TransferAccountsDetailActivity.this, "请勿频繁操作");
            return;//如果正在加载 提示请勿频繁操作
        } else {
            loading = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    loading = false;//3秒后 不再加载中
                }
            }, 3000);//3秒后执行Runnable中的run方法
        }
        DialogTool.showLoading(TransferAccountsDetailActivity.this);
        getSharedPreferences("user", Context.MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // All values go as request parameters; the amount is the raw trimmed text with no numeric
        // check, and tm is the current time in milliseconds.
        OkGo.<String>post(InfoUtils.getURL() + "app/transfer")
                .params("token", token)
                .params("amtoritl", mm)//输入的欧宝积分
                .params("transfertype", type)//类型 1是余额转分  2：积分转分
                .params("cnumber", cnumber)
                .params("cpassword", cardPasswrod)//卡密码
                .params("transfernumber", transferNumber)//转账卡号 转入卡号
                .params("tm", new Date().getTime())//时间戳
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        Gson gson = new Gson();
                        UserIntegralAndBalanceInfor jfzz = gson.fromJson(s, UserIntegralAndBalanceInfor.class);
                        // Code 200 in the parsed reply means success: the server message is shown
                        // and the screen closes after the timerTask delay. Any other code leaves
                        // the form filled so it can be corrected.
                        if (jfzz.getCode() == 200) {
                            timerTask();
                            String msg = jfzz.getMsg();
                            DialogTool.showToastDialog(TransferAccountsDetailActivity.this, msg);
                        } else {
                            hideInput();
                            String msg = jfzz.getMsg();
                            DialogTool.showToastDialog(TransferAccountsDetailActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures show a fixed message in place of a server message;
                        // the loading flag still clears on its own timer.
                        super.onError(call, response, e);
                        DialogTool.dismiss();
                        hideInput();
                        DialogTool.showToastDialog(TransferAccountsDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

}
