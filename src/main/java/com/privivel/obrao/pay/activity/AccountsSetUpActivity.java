/*
 * Account settings screen. Three rows open the nickname, real-name and phone-number screens. The
 * cancel button opens an AccountCancelDialog styled as a bottom sheet, and the index passed to its
 * callback chooses the action. Confirming cancellation only clears the locally stored token and
 * restarts at LoginActivity in a fresh task. No request is sent from this class.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.dialog.AccountCancelDialog;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

public class AccountsSetUpActivity extends AppCompatActivity {

    // 返回按钮
    private ImageView mBack;
    // 昵称
    private RelativeLayout mNickName;
    // 实名认证
    private RelativeLayout mRealNameAuthentication;
    // 手机号码
    private RelativeLayout mPhoneNumber;
    // 账户注销
    private Button mAccountCancellation;
    /**
     * Kept as a field because the dialog's own callback dismisses it through this reference. It is
     * reassigned on every button press.
     */
    AccountCancelDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_set_up);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 修改昵称
        mNickName = findViewById(R.id.rl_nick_name);
        mNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ModifyNickNameActivity.class);
                startActivity(intent);
            }
        });
        // 实名认证
        mRealNameAuthentication = findViewById(R.id.rl_real_name_authentication);
        mRealNameAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), RealNameAuthenticationActivity.class);
                startActivity(intent);
            }
        });
        // 修改手机号
        mPhoneNumber = findViewById(R.id.rl_phone_number);
        mPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ModifyPhoneNumberActivity.class);
                startActivity(intent);
            }
        });
        // 注销账户
        mAccountCancellation = findViewById(R.id.bt_account_cancellation);
        mAccountCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * 退出dialog
     */
    private void showDialog() {
        // 进入底部弹出框
        dialog = new AccountCancelDialog(AccountsSetUpActivity.this, new AccountCancelDialog.OnClickBtn() {
            @Override
            public void onClick(int index) {
                // Index 0 opens the cancellation details, 1 confirms, and 2 keeps the account. Any
                // other index does nothing and leaves the dialog open.
                switch (index) {
                    case 0:
                        // 注销细则
                        Intent intent = new Intent(AccountsSetUpActivity.this,CancellationDetailsActivity.class);
                        startActivity(intent);
                        // The dialog is not dismissed here, so it is still showing when the user
                        // comes back from the details screen.
                        break;
                    case 1:
                        // 确认注销
                        accountCancel();
                        dialog.dismiss();
                        break;
                    case 2:
                        // 暂不注销
                        dialog.dismiss();
                        break;
                }

            }
        });

        // The window is adjusted after the dialog is built but before show(). Together, these
        // settings make it a full-width, content-height sheet pinned to the bottom edge.
        Window window = dialog.getWindow();
        // Clearing the decor view's padding lets the white sheet reach both screen edges instead
        // of sitting inside an inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        dialog.show();
    }

    /**
     * 账户注销
     */
    private void accountCancel() {
        // Later readers of SP_KEY_TOKEN get an empty string, not a missing value. For example,
        // BankCardActivity would send token="" with its request.
        SPUtil.saveString("SP_KEY_TOKEN", "");
        Intent intent = new Intent(AccountsSetUpActivity.this, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK destroys every activity in the current task, this one
        // included. Pressing back on the login screen therefore cannot return to the settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
