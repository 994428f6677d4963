/*
 * onCreate wires the back arrow and the confirm button, then initnet fills the field with the
 * current nickname from app/appUserOldCardPackage. On confirm, submit trims the input, stops an
 * empty one with a dialog, and posts it with the token to app/updateUserInfo. The reply's msg is
 * toasted, and the screen closes only on code 200. The EditText is the state both requests share,
 * so a late prefill reply can overwrite whatever the user has typed.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.LoginInfor;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Changes the nickname: shows the current one (app/appUserOldCardPackage) and sends the new one
 * with the stored token to app/updateUserInfo, as ModifyPhoneNumberActivity does for the phone.
 */
public class ModifyNickNameActivity extends AppCompatActivity {
    private EditText mNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mNickName = findViewById(R.id.et_nick_name);
        findViewById(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // Called after mNickName is bound, since the reply writes into it.
        initnet();
    }

    private void initnet() {
        OkGo.get(InfoUtils.getURL() + "app/appUserOldCardPackage")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        UserIntegralAndBalanceInfor bean = new Gson().fromJson(body, UserIntegralAndBalanceInfor.class);
                        // Each check guards the next: code 200, a non-null and non-empty data
                        // list, then a non-null nickname on its first entry. If any fails, the
                        // field keeps what it had.
                        if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()
                                && bean.getData().get(0).getNickname() != null) {
                            mNickName.setText(String.valueOf(bean.getData().get(0).getNickname()));
                        }
                    }
                });
    }

    private void submit() {
        // Trimmed first, so "  " counts as empty and " abc " is sent as "abc".
        String nickname = mNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            DialogTool.showToastDialog(this, "请输入昵称");
            return;
        }
        OkGo.post(InfoUtils.getURL() + "app/updateUserInfo")
                .params("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("nickname", nickname)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LoginInfor info = new Gson().fromJson(s, LoginInfor.class);
                        ToastUtils.showShort(info.getMsg());
                        // Any other code keeps the screen open with the entry intact, so the user
                        // can try again after reading the toast.
                        if (info.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
