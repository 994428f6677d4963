/*
 * Asks for a destination card number, checks it with a GET to app/selectUserByTransfernumber, and
 * on a 200 code returns it to the caller as result code 2 with a "number" extra.
 * TransferAccountsDetailActivity, which starts this screen with request code 1, stores and shows
 * that number. Any other code shows the server's message and keeps this screen open.
 */
package com.privivel.obrao.pay.activity.transferaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.Check;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

import okhttp3.Call;
import okhttp3.Response;

public class TransferAccountsInputOtherCardNumberActivity extends AppCompatActivity implements View.OnClickListener {


    private Button mSure;
    private EditText mNumber;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_input_other_card_number);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this.getWindow());//亮~~~~~~~~~~

        initView();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSure = (Button) findViewById(R.id.bt_sure);
        mSure.setOnClickListener(this);
        mNumber = (EditText) findViewById(R.id.et_number);
        mNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                submit();
                break;
        }
    }

    //隐藏键盘
    public static void hideKeyboard(View v) {
        // Works from any view's context and window token; the null check covers a context that
        // returns no input service.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * Only an empty trimmed number is rejected locally; whether the card is accepted is decided by
     * the server reply.
     */
    private void submit() {
        String number = mNumber.getText().toString().trim();//获取输入的卡号
        if (TextUtils.isEmpty(number)) {
            DialogTool.showToastDialog(this, "请输入一卡通卡号");
            return;
        }
        // The keyboard is hidden through the currently focused view's window before the request is
        // sent.
        InputMethodManager inputMan = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMan.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        OkGo.<String>get(InfoUtils.getURL() + "app/selectUserByTransfernumber")
                .params("transfernumber", number)//输入的转账卡号
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Check check = gson.fromJson(s, Check.class);
                        String msg = check.getMsg();
                        if (check.getCode() == 200) {//验证成功
                            // The target class only labels the intent: setResult ignores it, and
                            // the caller reads just the "number" extra.
                            Intent intent = new Intent(TransferAccountsInputOtherCardNumberActivity.this, TransferAccountsDetailActivity.class);//返回卡号给转账页
                            intent.putExtra("number", number);
                            // Result code 2 together with request code 1 is the exact pair the
                            // caller checks; any other code makes it fall back to its saved
                            // number.
                            setResult(2, intent);
                            finish();
                        } else {
                            DialogTool.showToastDialog(TransferAccountsInputOtherCardNumberActivity.this, msg);
                        }
                    }
                });
    }
}
