/*
 * Shows a confirmation screen whose button applies for a new card of type 1, sending only the
 * stored token and no form data. A tap starts a new thread that issues a GET to
 * app/applyForNewCard, and the response, parsed as UserIntegralAndBalanceInfor, decides what
 * happens next. Code 200 opens CardBagActivity and shows the server message as a short toast; any
 * other code shows that message in a dialog.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class GetYueCardActivity extends AppCompatActivity {

    private ImageView mBack;
    private TextView mSure;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_yue_card);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
    }

    /**
     * mSure is a TextView bound to bt_sure; a tap runs getNewCard, and the back icon finishes the
     * activity.
     */
    private void initView(){
        mSure = (TextView)findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewCard();
            }
        });
        //返回
        mBack = (ImageView)findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }


    /**
     * The new thread only builds and starts the request. The outcome is handled later in the OkGo
     * callback, not when this thread returns.
     */
    private void getNewCard(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                getSharedPreferences("user", MODE_PRIVATE);
                String token = SPUtil.getString("SP_KEY_TOKEN");
                OkGo.get(InfoUtils.getURL() + "app/applyForNewCard")
                        .params("token", token)
                        .params("cardtype", 1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                UserIntegralAndBalanceInfor userIntegralAndBalanceInfor = new Gson().fromJson(s,UserIntegralAndBalanceInfor.class);
                                // msg is read before the code check because both branches show it.
                                String msg = userIntegralAndBalanceInfor.getMsg();
                                if(userIntegralAndBalanceInfor.getCode()==200){
                                    Intent intent = new Intent(GetYueCardActivity.this,CardBagActivity.class);
                                    // This activity is not finished after it opens the card bag,
                                    // so it stays on the back stack.
                                    startActivity(intent);
                                    ToastUtils.showShort(msg);
                                }else {
                                    DialogTool.showToastDialog(GetYueCardActivity.this,msg);
                                }
                            }
                        });
            }
        }).start();
    }
}
