/*
 * Collects a card password and posts it, together with the order id, the card number taken from
 * the intent and a per-screen request id, to one of two server endpoints chosen by the intent's
 * type extra. initView reads the intent extras into fields and wires the back and pay buttons. pay
 * checks the password, shows a loading dialog, then calls andoroidmallpay when type is 0 and
 * andoroidmall1pay otherwise. Both requests parse the reply into a BookingOrderBean; on flag "0"
 * they open PaySuccessActivity with the amount, otherwise they show the server message. A network
 * error clears uuid, after which the pay button only shows a toast.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.entity.BookingOrderBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class ShoppingPayCard extends BaseActivity {
    private TextView kahao;
    private ImageView mBack;
    private TextView mTvPrice;
    EditText mima;
    private String orderId = "";
    private String amt = "";
    /**
     * Sent as HD with every request and set to null by either onError; initView is the only place
     * that assigns it a value.
     */
    String uuid;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shopping_pay_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        uuid = BaseApplication.get32UUID();

        // Focus goes to the password field so it is active as soon as the screen opens.
        mima = (EditText) findViewById(R.id.mima);
        mima.setFocusable(true);
        mima.setFocusableInTouchMode(true);
        mima.requestFocus();

        tv_amount = (TextView) findViewById(R.id.tv_amount);
        mTvPrice = (TextView) findViewById(R.id.mTvPrice);
        kahao = (TextView) findViewById(R.id.kahao);
        mBack = (ImageView) findViewById(R.id.iv_back);

        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        kahao1 = getIntent().getStringExtra("kahao");
        kahao.setText(kahao1);
        // type defaults to 0 when the extra is absent, which makes pay choose andoroidmallpay.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");
        amt = getIntent().getStringExtra("amt");
        IS_NOT_PACKAGE = getIntent().getStringExtra("IS_NOT_PACKAGE");
        // amt is shown in two views and later forwarded unchanged to PaySuccessActivity.
        tv_amount.setText(amt);
        mTvPrice.setText(amt);
        findViewById(R.id.mBtnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uuid is null only after a failed request, so the user is asked to leave and come
                // back instead of retrying here.
                if(uuid==null){
                    Toast.makeText(ShoppingPayCard.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
                }else {
                    pay();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 支付逻辑
     */
    private void pay() {
        // Because of trim, a password made only of spaces counts as empty, and neither a request
        // nor the dialog starts.
        if (mima.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "请输入卡密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new dialog is built on each pay call and stored in dialog1, which both callbacks
        // dismiss; tapping outside it does not close it.
        dialog1 = new ZLoadingDialog(ShoppingPayCard.this);
        dialog1.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("正在支付中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#ffffff"))//设置背景色
                .show();
        // Any type other than 0, such as 1 or -1, goes to andoroidmall1pay.
        if (type == 0) {
            andoroidmallpay();
        } else {
            andoroidmall1pay();
        }
    }

    /**
     * Both are read from the intent in initView; IS_NOT_PACKAGE is passed through to
     * PaySuccessActivity.
     */
    String kahao1, IS_NOT_PACKAGE;

    private void andoroidmall1pay() {
        // Posts to app/andoroidOrderpay with the stored token header, payState 2, MALL_TYPE 0 and
        // the card number read back from the kahao view; tm is the current epoch time in
        // milliseconds.
        PostRequest post = OkGo
                .<String>post(InfoUtils.getURL() + "app/andoroidOrderpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("payState", "2")
                .params("HD", uuid)
                .params("CARD_NUMBER", kahao.getText().toString().trim())
                .params("PASSWORD", mima.getText().toString().trim())
                .params("MALL_TYPE", "0")
                .params("tm",new Date().getTime());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dialog1.dismiss();
                Log.e("json",s);
                // Flag "0" means success; any other flag, including null, shows bean.getMsg() as a
                // toast and leaves the user on this screen.
                BookingOrderBean bean = new Gson().fromJson(s, BookingOrderBean.class);
                if ("0".equals(bean.getFlag())) {
                    Intent intent = new Intent(ShoppingPayCard.this, PaySuccessActivity.class);
                    intent.putExtra("amt", amt);
                    intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShoppingPayCard.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialog1.dismiss();
                // With uuid cleared, later taps on the pay button only show the toast from the
                // click handler.
                uuid = null;
            }
        });
    }


    ZLoadingDialog dialog1;

    private void andoroidmallpay() {
        // Same parameters as andoroidmall1pay, but posted to wx/andoroidmallpay; the reply is
        // handled the same way.
        PostRequest post = OkGo
                .<String>post(InfoUtils.getURL() + "wx/andoroidmallpay")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("ID", orderId)
                .params("HD", uuid)
                .params("payState", "2")
                .params("CARD_NUMBER", kahao.getText().toString().trim())
                .params("PASSWORD", mima.getText().toString().trim())
                .params("MALL_TYPE", "0")
                .params("tm",new Date().getTime());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dialog1.dismiss();
                Log.e("json",s);
                BookingOrderBean bean = new Gson().fromJson(s, BookingOrderBean.class);
                if ("0".equals(bean.getFlag())) {
                    Intent intent = new Intent(ShoppingPayCard.this, PaySuccessActivity.class);
                    intent.putExtra("amt", amt);
                    intent.putExtra("IS_NOT_PACKAGE", IS_NOT_PACKAGE);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShoppingPayCard.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialog1.dismiss();
                uuid = null;
            }
        });
    }



    private int type;
    public static final long TIME_INTERVAL = 3000L;
    private long mLastClickTime = 0;
    /**
     * Set in initView together with mTvPrice, and both show amt.
     */
    private TextView tv_amount;
}
