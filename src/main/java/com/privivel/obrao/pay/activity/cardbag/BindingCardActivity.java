/*
 * Binding runs as two chained POSTs started from one button. initView wires the back arrow, puts
 * the same input filter on both fields and routes the button to submit. submit checks both fields
 * locally, then sends wx/checkCardPassWord; only a "0" flag leads to bind, which adds the saved
 * token and posts to app/appParentCard. The two calls name their parameters differently
 * (CARD_NUMBER/PASSWORD against cnumber/cpassword), and they judge success differently: the check
 * reads a string flag, the bind reads a numeric code. Any failure keeps the screen open with the
 * fields filled, so the user can correct them and press again.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.CommonBean;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.EditTextInputFilter;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Binds a card to the signed-in user: the card number and password typed in are checked with
 * wx/checkCardPassWord, then app/appParentCard binds the card (uptype 3; the card bag's other
 * actions use 1 report loss, 2 undo, 4 cancel, 5 change binding). On success the screen closes,
 * so the card list that opened it reloads in onResume.
 */
public class BindingCardActivity extends AppCompatActivity {
    private ImageView mBack;
    private Button mSure;
    private EditText mCardNumber, mCardPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_card);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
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
        mCardNumber = (EditText) findViewById(R.id.et_card_number);
        mCardPassword = (EditText) findViewById(R.id.et_card_password);
        //设置禁止输入emoji表情
        EditTextInputFilter editTextInputFilter = new EditTextInputFilter();
        // One filter instance serves both fields.
        editTextInputFilter.setEditTextInhibitInputSpeChat(mCardNumber);
        editTextInputFilter.setEditTextInhibitInputSpeChat(mCardPassword);
        mSure = (Button) findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    private void submit() {
        // Trimmed before the empty check, so input of only spaces counts as empty, and the number
        // that is sent never has outer spaces.
        final String cnumber = mCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cnumber)) {
            // The dialog prompts for the missing field and nothing is sent.
            DialogTool.showToastDialog(this, "请输入卡号");
            return;
        }
        // The password is read only once the card number has passed its check.
        final String password = mCardPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            DialogTool.showToastDialog(this, "请输入卡背面初始密码");
            return;
        }
        // First the card's number and password are checked; only flag "0" goes on to binding.
        OkGo.post(InfoUtils.getURL() + "wx/checkCardPassWord")
                .params("CARD_NUMBER", cnumber)
                .params("PASSWORD", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is read only for its flag and message.
                        CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                        // The flag is compared as the string "0" with the constant first, so a
                        // reply without a flag (null) counts as a failure rather than throwing.
                        if ("0".equals(commonBean.getFlag())) {
                            // Passes on the same trimmed pair that was just checked, so the card
                            // that gets bound is the card that was verified.
                            bind(cnumber, password);
                        } else {
                            //卡号或密码错误，请重新输入
                            Toast.makeText(BindingCardActivity.this, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void bind(String cnumber, String password) {
        // The token is read from SPUtil under SP_KEY_TOKEN each time a bind is sent.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // uptype 3 selects the bind action of app/appParentCard.
        OkGo.post(InfoUtils.getURL() + "app/appParentCard")
                .params("uptype", 3)
                .params("token", token)
                .params("cnumber", cnumber)
                .params("cpassword", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The bind reply is parsed as UserIntegralAndBalanceInfor, but only its
                        // code and msg are used.
                        UserIntegralAndBalanceInfor user = new Gson().fromJson(s, UserIntegralAndBalanceInfor.class);
                        String msg = user.getMsg();
                        // Success here means code 200, not the "0" flag used by the check call.
                        if (user.getCode() == 200) {
                            ToastUtils.showShort(msg);
                            // The server's message is shown as a short toast because the screen
                            // closes at once.
                            finish();
                        } else {
                            // On failure a dialog shows the server's message and the entered
                            // values stay in the fields.
                            DialogTool.showToastDialog(BindingCardActivity.this, msg);
                        }
                    }
                });
    }
}
