/*
 * Requests a new card for the signed-in user and, once the server accepts, shows a modal popup
 * that leads to ForgetPayPasswordActivity. Tapping bt_sure starts a thread that sends a GET to
 * app/applyForNewCard with the stored token and cardtype 5. A code of 200 opens TuiKuanPopup,
 * which neither back-press nor an outside touch can close. Its button2 dismisses it, starts
 * ForgetPayPasswordActivity and finishes this activity. Any other code shows the server's msg in a
 * dialog.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.ForgetPayPasswordActivity;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

import okhttp3.Call;
import okhttp3.Response;

public class GetNewCardActivity extends AppCompatActivity {
    /**
     * Declared as TextView, so the bt_sure view only needs to be a TextView or one of its
     * subclasses.
     */
    private TextView mSure;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_new_card);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();


    }

    private void initView() {
        mSure = (TextView) findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request; nothing blocks repeated taps while one is pending.
                getNewCard();
            }
        });
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetNewCardActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from ActivityManager when it is destroyed.
        ActivityManager.getInstance().removeActivity(this);
    }

    private void getNewCard() {
        // The request is built and started on a new thread rather than the calling one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getSharedPreferences("user", MODE_PRIVATE);
                // The token saved under SP_KEY_TOKEN identifies the user to the server.
                String token = SPUtil.getString("SP_KEY_TOKEN");
                GetRequest getRequest = OkGo.get(InfoUtils.getURL() + "app/applyForNewCard");
                GetRequest getRequest1 = (GetRequest) getRequest.params("token", token);
                GetRequest getRequest2 = getRequest1.params("cardtype", 5);
                getRequest2.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        UserIntegralAndBalanceInfor user = gson.fromJson(s, UserIntegralAndBalanceInfor.class);
                        String msg = user.getMsg();
                        int code = user.getCode();
                        // Only 200 counts as success and opens the popup; the builder settings
                        // keep it open until button2 is tapped.
                        if (code == 200) {
                            //获取成功
                            new XPopup.Builder(GetNewCardActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new TuiKuanPopup(GetNewCardActivity.this)).show();
                        } else {
                            // The server's msg is shown as-is, and the screen stays open so the
                            // user can tap again.
                            DialogTool.showToastDialog(GetNewCardActivity.this, msg);
                        }

                    }
                });

            }
        }).start();


    }
    /**
     * 中间一个弹框
     */
    public class TuiKuanPopup extends CenterPopupView {

        Context context;
        /**
         * Keeps the given context in context, though the button handler below uses
         * GetNewCardActivity.this instead.
         */
        public TuiKuanPopup(@NonNull Context context) {
            super(context);
            this.context=context;
        }

        @Override
        protected int getImplLayoutId() {
            // Layout kapop must contain a view with id button2, which onCreate looks up.
            return R.layout.kapop;
        }
        public static final long TIME_INTERVAL = 3000L; // 3秒的间隔(毫秒数)
        private long mLastClickTime = 0;
        @Override
        protected void onCreate() {

            super.onCreate();

            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Dismisses first, then opens ForgetPayPasswordActivity and finishes this
                    // activity, so going back from that screen does not return here.
                    dismiss();

                    Intent intent = new Intent(GetNewCardActivity.this, ForgetPayPasswordActivity.class);
                    startActivity(intent);
                    GetNewCardActivity.this.finish();

                }
            });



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
        protected int getPopupWidth() {
            // Width and height return 0 instead of the superclass values; max sizes and the
            // animator keep the superclass behaviour.
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

    }
}
