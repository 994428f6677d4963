/*
 * Runs the login screen. If a token is already stored, it goes straight to MainActivity. Otherwise
 * it shows the user-agreement dialog until that is accepted, then waits for input. A login with
 * the policy box checked and both fields filled shows a loading dialog and posts the credentials.
 * On code 200 the token and phone number are kept in InfoUtils and SPUtil, and a handler message
 * runs save(), which stores the entered credentials and opens MainActivity. Failures show a popup
 * or toast. Other clicks open the forgot-password, registration and policy screens.
 */
package com.privivel.obrao.pay.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.dialog.AgreeDialog;
import com.privivel.obrao.pay.entity.LoginInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.et_username)
    EditText loginUsername;
    @BindView(R.id.et_psd)
    EditText loginPsd;
    @BindView(R.id.bt_login)
    TextView loginLogin;
    @BindView(R.id.tv_forget_password)
    TextView loginForget;
    @BindView(R.id.tv_register)
    TextView loginRegister;
    @BindView(R.id.rb_check1)
    CheckBox rb_check1;
    /**
     * Created anew for each accepted login click and dismissed by every login() callback, so those
     * callbacks need it set before login() runs.
     */
    ZLoadingDialog dialog1;
    @BindView(R.id.beian)
    TextView beian;



    private static final String[] permissionsGroup = {                           //要申请的权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The no-argument Handler attaches to the looper of the thread creating the activity. Message
     * 1 is sent after a successful login so that save() runs there, after the network callback
     * returns; any other what value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    save();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ActivityManager.getInstance().add(this);
        WindowUtils.setStatusBarFullTransparent(LoginActivity.this);
        StatusBarUtil.setLightMode(this);
        // login() writes SP_KEY_TOKEN only on success, so a non-empty value means an earlier
        // login; return skips the dialog and listener setup on an activity that is finishing.
        if (!SPUtil.getString("SP_KEY_TOKEN").equals("")) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return;
        }
        //用户须知
        if (!SPUtil.getSP().getBoolean("agree", false)) {
            showAgreeDialog();
        }
        beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, BeiAnActivity.class);
                intent.putExtra("data", "https://beian.miit.gov.cn");
                startActivity(intent);

            }
        });
    }

    /**
     * Logs in only when both storage and phone permissions are granted and isLogin is true; if
     * either permission is missing, it requests both with request code 1 and does not log in
     * during this call.
     */
    private void myRequetPermission(boolean isLogin) {                  //请求权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            if (isLogin) {
                login(); //登录
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(LoginActivity.this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Asks ActivityManager to exit all tracked activities, then still passes the event to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * One handler for all five bound views, chosen by view id.
     */
    @OnClick({R.id.bt_login, R.id.tv_forget_password, R.id.tv_register, R.id.details1, R.id.details2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                //登录
                if (rb_check1.isChecked()) {
                    if (TextUtils.isEmpty(loginUsername.getText().toString()) || TextUtils.isEmpty(loginPsd.getText().toString())) {
                        showPopuWindow(getResources().getString(R.string.fail), getResources().getString(R.string.perfect_information));
                    } else {
                        // A fresh loading dialog for each attempt; outside touches do not cancel
                        // it, so it stays until login() success or error dismisses it.
                        dialog1 = new ZLoadingDialog(this);
                        dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                                .setLoadingColor(Color.RED)//颜色
                                .setHintText("正在登录中...")
                                .setCanceledOnTouchOutside(false)
                                .setHintTextSize(16) // 设置字体大小 dp
                                .setHintTextColor(Color.WHITE)  // 设置字体颜色
                                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                                .setDialogBackgroundColor(Color.parseColor("#ffffff")) // 设置背景色
                                .show();
                        login();
                    }
                } else {
                    DialogTool.showToastDialog(LoginActivity.this, "请同意用户政策和隐私协议");
                }
                break;
            //忘记密码
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            //注册
            case R.id.tv_register:
                startActivity(new Intent(this, VipRegisterActivity.class));
                break;
            case R.id.details1:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.details2:
                startActivity(new Intent(this, PrivacyUrlActivity.class));
                break;
        }
    }

    AgreeDialog agreeDialog;

    /**
     * Callback types: 0 and 1 open the agreement and privacy pages with the dialog left open; 2
     * declines by closing the dialog and this activity; 3 saves "agree" synchronously with
     * commit() and closes the dialog.
     */
    private void showAgreeDialog() {
        agreeDialog = new AgreeDialog(LoginActivity.this, new AgreeDialog.OnClickBtn() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    case 0:
                        startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(LoginActivity.this, PrivacyUrlActivity.class));
                        break;
                    case 2:
                        agreeDialog.dismiss();
                        finish();
                        break;
                    case 3:
                        SPUtil.getSP().edit().putBoolean("agree", true).commit();
                        agreeDialog.dismiss();
                        break;
                }
            }
        });

        // Sizes the dialog to full width and 40% of display height, e.g. a 2000 px tall display
        // gives 2000 * 0.4 = 800 px, centred.
        Window window = agreeDialog.getWindow();
        //去除Dialog样式内间距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        layoutParams.width = (int) (WindowManager.LayoutParams.MATCH_PARENT);
        layoutParams.height = (int) (d.getHeight() * 0.4);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        agreeDialog.show();
    }


    /**
     * Posts the trimmed username and password to the base URL from InfoUtils plus the login path;
     * OkGo then calls onSuccess with the body text or onError.
     */
    private void login() {
        OkGo.post(InfoUtils.getURL() + "app/oldAppLogin")
                .params("username", loginUsername.getText().toString().trim())
                .params("password", loginPsd.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed into LoginInfor; only code 200 counts as success, and
                        // any other code shows the "wrong" popup.
                        LoginInfor loginInfor = new Gson().fromJson(s, LoginInfor.class);
                        if (loginInfor.getCode() == 200) {
                            // The phone number is the username of the first user in the response
                            // data list.
                            InfoUtils.mphonenumber = loginInfor.getData().getUser().get(0).getUsername();
                            InfoUtils.token = loginInfor.getData().getToken();
                            SPUtil.saveString("SP_KEY_TOKEN", InfoUtils.token);
                            SPUtil.saveString("SP_KEY_PHONE", InfoUtils.mphonenumber);
                            // The token is saved before the message is sent, so MainActivity can
                            // find it once save() starts it.
                            handler.sendEmptyMessage(1);
                            dialog1.dismiss();
                        } else {
                            showPopuWindow(getResources().getString(R.string.fail), getResources().getString(R.string.wrong));
                            dialog1.dismiss();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Shows the exception message as a toast and closes the loading dialog so
                        // the user can retry.
                        super.onError(call, response, e);
                        DialogTool.showToastDialog(LoginActivity.this, e.getMessage());
                        dialog1.dismiss();
                    }
                });
    }


    /**
     * Stores the field text exactly as typed (untrimmed, unlike the values login() sent) in the
     * "user" preferences, then opens MainActivity and finishes this screen.
     */
    private void save() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 把登录信息保存到名为user的SharedPreferences
                SharedPreferences.Editor editor = LoginActivity.this.getSharedPreferences("user",
                        LoginActivity.this.MODE_PRIVATE).edit();
                editor.putString("name", loginUsername.getText().toString());
                editor.putString("password", loginPsd.getText().toString());
                editor.commit();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }).start();
    }

    /**
     * Each call resets the configuration to defaults, e.g. fontScale 1, so this screen's strings
     * and sizes ignore user settings such as large fonts. The popup text and the callbacks get
     * their strings through this method.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 弹框
     */
    private void showPopuWindow(String title, String content) {
        // Dims the window to 0.5 alpha while the popup is up; the dismiss listener below sets it
        // back to 1.
        WindowManager.LayoutParams lp = LoginActivity.this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        LoginActivity.this.getWindow().setAttributes(lp);
        final PopupWindow popupwindowMovie = new PopupWindow(loginLogin, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_login_fail, null);
        popupwindowMovie.setContentView(view);
        popupwindowMovie.setFocusable(true);
        popupwindowMovie.setOutsideTouchable(true);
        // A non-null background, even one holding no bitmap, lets outside touches dismiss the
        // popup on older Android versions.
        popupwindowMovie.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupwindowMovie.showAtLocation(loginLogin, Gravity.CENTER, 0, 0);
        popupwindowMovie.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = LoginActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                LoginActivity.this.getWindow().setAttributes(lp);
            }
        });
        TextView tv_title = view.findViewById(R.id.title);
        TextView tv_content = view.findViewById(R.id.content);
        TextView sure = view.findViewById(R.id.sure);
        tv_title.setText(title);
        tv_content.setText(content);
        // Dismissing here also runs the dismiss listener, which restores the window alpha.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindowMovie.dismiss();

            }
        });
    }

}
