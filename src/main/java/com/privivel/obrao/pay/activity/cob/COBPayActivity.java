/*
 * Pay screen that turns the card number and amount from its intent into a server order, then hands
 * that order to Alipay or WeChat Pay. A tap on either option sends a GET to app/getpayOrder with
 * the stored token, cnumber, amount and a paytype of 1 for Alipay or 2 for WeChat. For Alipay, the
 * returned order string is paid through PayTask on a worker thread, and the result comes back to
 * mHandler, which opens PaySuccessActivity3 only for status "9000". For WeChat, fields from the
 * reply fill a PayReq that is sent through the WeChat API. One shared loading flag blocks both
 * buttons for three seconds after either tap.
 */
package com.privivel.obrao.pay.activity.cob;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.PaySuccessActivity3;
import com.privivel.obrao.pay.entity.AliPayEnity;
import com.privivel.obrao.pay.entity.PayResult;
import com.privivel.obrao.pay.entity.WeChatEnity;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.Utils;
import com.privivel.obrao.pay.utils.WindowUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class COBPayActivity extends AppCompatActivity {

    private ImageView mBack;
    private RelativeLayout mAlipay;
    private RelativeLayout mWeChat;

    private IWXAPI mWeChatApi;

    private WeChatEnity mWeChatEnity;
    private String cnumber;
    private String number;


    /**
     * The no-argument Handler is created while the activity is constructed, so it runs on the main
     * thread, and that is how the Alipay result gets back to toasts and startActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the Alipay runnable posts messages here, and it always uses what 0 with a Map
            // of result fields in obj.
            if (msg.what == 0) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.e("resultStatus",resultStatus);
                // Only the exact status "9000" counts as success. Any other value, including a
                // missing one, which TextUtils.equals treats as unequal, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")){
                    Intent intent=new Intent(COBPayActivity.this, PaySuccessActivity3.class);
                    startActivity(intent);
                    Toast.makeText(COBPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    Toast.makeText(COBPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cob_pay);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        // initView assigns mBack as its last step, so it must run before this line or mBack would
        // still be null.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });
        Intent intent = getIntent();
        // Both extras are read only when a pay button is tapped, so the order request carries
        // whatever arrived with the intent, which may be null.
        cnumber = intent.getStringExtra("cnumber");
        number=intent.getStringExtra("number");
    }

    /**
     * Shared by the Alipay and WeChat buttons, so a tap on one also blocks the other until the
     * flag clears.
     */
    private boolean loading = false;
    private void startAliPay() {
        getSharedPreferences("user", MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // paytype 1 selects an Alipay order, and the reply's data field is the order string handed
        // to payV2.
        GetRequest request = (GetRequest) OkGo.get(InfoUtils.getURL() + "app/getpayOrder")
                .params("token", token).params("cnumber", cnumber).params("paytype",1).params("amount",number);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // optInt returns 0 when "code" is absent, so a reply without a code is also
                    // treated as an error and shows its msg.
                    if (code != 200) {
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(COBPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Gson gson = new Gson();
                        final AliPayEnity aliPayEnity;
                        aliPayEnity = gson.fromJson(json, AliPayEnity.class);
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(COBPayActivity.this);
                                // payV2 blocks until the Alipay flow ends, which is why this runs
                                // on its own thread and posts the result instead of touching
                                // views.
                                Map<String, String> result = alipay.payV2(aliPayEnity.getData(), true);
                                Message msg=new Message();
                                msg.what=0;
                                msg.obj=result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void startWeChat() {
        getSharedPreferences("user", MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // This is the same request as the Alipay one except paytype is 2, and the reply's data is
        // an object of WeChat order fields.
        GetRequest request = (GetRequest) OkGo.get(InfoUtils.getURL() + "app/getpayOrder")
                .params("token", token).params("cnumber", cnumber).params("paytype",2).params("amount",number);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    if (code != 200) {
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(COBPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Gson gson = new Gson();
                        mWeChatEnity = gson.fromJson(json, WeChatEnity.class);
                        // Utils.AppId is static, so after this line any code that reads it sees
                        // the app id from the latest order.
                        Utils.AppId = mWeChatEnity.getData().getAppid();
                        // Each successful reply creates and registers a new API object, and only
                        // the most recent one is kept in mWeChatApi.
                        mWeChatApi = WXAPIFactory.createWXAPI(getApplicationContext(), Utils.AppId, true);
                        mWeChatApi.registerApp(Utils.AppId);

                        PayReq request = new PayReq();
                        request.appId = Utils.AppId;
                        request.partnerId = mWeChatEnity.getData().getPartnerid();  //商户号
                        request.prepayId = mWeChatEnity.getData().getPrepayid(); //预支付交易会话ID
                        request.packageValue = mWeChatEnity.getData().getWxpackage();
                        request.nonceStr = mWeChatEnity.getData().getNoncestr(); //随机字符串
                        // PayReq takes the timestamp as a string, so the numeric value is
                        // converted, for example 1700000000 becomes "1700000000".
                        request.timeStamp = String.valueOf(mWeChatEnity.getData().getTimestamp()); //时间戳
                        request.sign = mWeChatEnity.getData().getSign(); //签名
                        // A fixed tag carried with the request so the WeChat response can be
                        // matched to this kind of payment.
                        request.extData = "chong";
                        // sendReq only launches WeChat. This class sets no listener for the
                        // outcome, unlike the Alipay path.
                        mWeChatApi.sendReq(request);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void initView() {
        mAlipay = findViewById(R.id.pay_alipay);
        mWeChat = findViewById(R.id.pay_wechat);

        mAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the flag is set, a tap shows a dialog and sends no request.
                if(loading){
                    DialogTool.showToastDialog(COBPayActivity.this, "请勿频繁操作");
                    return;
                }

                loading = true;
                // The flag clears 3000 ms after the tap whether or not the request has finished,
                // so a tap after that sends a new order.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                    }
                }, 3000);

                startAliPay();
            }
        });

        mWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(loading){
                    DialogTool.showToastDialog(COBPayActivity.this, "请勿频繁操作");
                    return;
                }

                loading = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                    }
                }, 3000);

                startWeChat();
            }
        });

        // Only the view is looked up here. Its click listener is set in onCreate after this method
        // returns.
        mBack = findViewById(R.id.iv_back);
    }
}
