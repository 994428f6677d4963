/*
 * Shows one advance-payment record, passed in as the "bean" intent extra, and lets the user return
 * points on it or cancel it. initView colours and labels the status from the record's STATE code
 * and fills the detail text views. mBtnOk opens submitPopup, which checks an amount and sends it
 * through comit with the uuid made in onCreate; mBtn1 opens chexiaopop, which calls Cancel. Both
 * requests open GuiHuanSuccesActivity and finish when the reply's "flag" is "0", and otherwise
 * toast its "msg". Repeat presses are held back by a shared 5-second loading flag and by a
 * 3-second click guard inside each popup.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.entity.ZanZhiJiluBean;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 暂支详情页
 */
public class ZanZhiDetail extends AppCompatActivity {
    ImageView iv_back;
    /**
     * Record read by every view and request here; initView calls getSTATE on it straight away, so
     * the "bean" extra must be present.
     */
    ZanZhiJiluBean.VarList varList;
    RelativeLayout re;
    Button mBtnOk;
    Button mBtn1;
    TextView tv_zhuangtai;
    TextView shijian;
    TextView tv_number;
    TextView weiguihuanjifen;
    TextView yijiefenbaozhengjin;
    TextView weijiefenbaozhengjin;
    TextView tv_kahao;
    TextView tv_under_price;
    TextView tv_under_type;
    TextView tv_time;
    TextView tv_title;//状态显示字体
    TextView tv_zanzhijifen;//状态显示字体
    /**
     * Created once per activity in onCreate and sent as ID by comit. comit's onError sets it to
     * null, after which mBtnOk only toasts until the activity is created again.
     */
    String uuid;
    /**
     * Shared by both buttons: a press sets it and a Handler clears it 5000 ms later, so any second
     * press on either button within that time only shows the "请勿频繁操作" dialog.
     */
    private boolean loading = false;
    private boolean loading1 = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zan_zhi_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        varList= (ZanZhiJiluBean.VarList) getIntent().getSerializableExtra("bean");
uuid= BaseApplication.get32UUID();
        initView();

    }
    private void initView() {
        mBtnOk = (Button)findViewById(R.id.mBtnOk);
        mBtn1 = (Button) findViewById(R.id.mBtn1);
        tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_zanzhijifen = (TextView) findViewById(R.id.tv_zanzhijifen);
    // STATE is matched as a string from "0" to "8": 0, 2 and 3 show 审核中 in green, 1, 4, 5 and 8
    // show a red label, and 6 and 7 show green. Any other value matches no branch and leaves the
    // views as the layout sets them.
    if (varList.getSTATE().equals("0")) {
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(审核中)");
        tv_title.setTextColor(Color.parseColor("#249805"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#249805"));
        tv_zhuangtai.setTextColor(Color.parseColor("#249805"));
    }
        else if(varList.getSTATE().equals("1")){
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(已撤销)");
        tv_title.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zhuangtai.setTextColor(Color.parseColor("#FF4D4D"));
    }else if(varList.getSTATE().equals("2")){
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(审核中)");
        tv_title.setTextColor(Color.parseColor("#249805"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#249805"));
        tv_zhuangtai.setTextColor(Color.parseColor("#249805"));
    }else if(varList.getSTATE().equals("3")){
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(审核中)");
        tv_title.setTextColor(Color.parseColor("#249805"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#249805"));
        tv_zhuangtai.setTextColor(Color.parseColor("#249805"));
    }else if(varList.getSTATE().equals("4")){
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(已驳回)");
        tv_title.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zhuangtai.setTextColor(Color.parseColor("#FF4D4D"));
    }else if(varList.getSTATE().equals("5")){
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(已作废)");
        tv_title.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zhuangtai.setTextColor(Color.parseColor("#FF4D4D"));
    }else if(varList.getSTATE().equals("6")){
        // Only states "6" and "7" make mBtnOk visible, so the return popup can be reached only
        // from those two states. mBtn1 is set to GONE in every branch.
        mBtnOk.setVisibility(View.VISIBLE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(已暂支)");
        tv_title.setTextColor(Color.parseColor("#249805"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#249805"));
        tv_zhuangtai.setTextColor(Color.parseColor("#249805"));
    }else if(varList.getSTATE().equals("7")){
        mBtnOk.setVisibility(View.VISIBLE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(已部分归还)");
        tv_title.setTextColor(Color.parseColor("#249805"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#249805"));
        tv_zhuangtai.setTextColor(Color.parseColor("#249805"));
    }else if(varList.getSTATE().equals("8")){
        mBtnOk.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        tv_zhuangtai.setText("(已全部归还)");
        tv_title.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zanzhijifen.setTextColor(Color.parseColor("#FF4D4D"));
        tv_zhuangtai.setTextColor(Color.parseColor("#FF4D4D"));
    }


        iv_back=(ImageView)findViewById(R.id.iv_back);
    iv_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
        re=(RelativeLayout)findViewById(R.id.re);
    // Opens GuiHuanActivity with the card number and the record ID (as PARENT_ID), whatever the
    // state.
    re.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(ZanZhiDetail.this,GuiHuanActivity.class);
            intent.putExtra("cardnumber",varList.getCardNumber());
            intent.putExtra("PARENT_ID",varList.getID());
            startActivity(intent);
        }
    });
tv_zanzhijifen.setText(varList.getINTEGRAL());
        tv_kahao= (TextView)findViewById(R.id.tv_kahao);
        tv_kahao.setText(varList.getCardNumber());
        tv_under_price= (TextView)findViewById(R.id.tv_under_price);
        tv_under_price.setText(varList.getMARGIN());
        tv_under_type= (TextView)findViewById(R.id.tv_under_type);
        tv_under_type.setText(varList.getCARD_AMOUNT());
        tv_time= (TextView)findViewById(R.id.tv_time);
        tv_time.setText(varList.getCARD_USE_AMOUNT());
        tv_number= (TextView)findViewById(R.id.tv_number);
        tv_number.setText(varList.getYESINTEGRAL());
        weiguihuanjifen= (TextView)findViewById(R.id.weiguihuanjifen);
        weiguihuanjifen.setText(varList.getNOINTEGRAL());
        yijiefenbaozhengjin= (TextView)findViewById(R.id.yijiefenbaozhengjin);
        yijiefenbaozhengjin.setText(varList.getYESMARGIN());
        weijiefenbaozhengjin= (TextView)findViewById(R.id.weijiefenbaozhengjin);
        weijiefenbaozhengjin.setText(varList.getNOJFMARGIN());
        shijian= (TextView)findViewById(R.id.shijian);
        shijian.setText(varList.getCREATE_DATE());

mBtnOk.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (loading) {
            DialogTool.showToastDialog(ZanZhiDetail.this, "请勿频繁操作");
            return;
        }
        // The flag is set before the uuid check, so the error-toast path also starts the 5-second
        // cooldown.
        loading = true;
        // new Handler() binds to the main thread's looper, so the reset runs on the UI thread
        // after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, 5000);

        // uuid is null only after a failed comit request.
        if (uuid==null){
            Toast.makeText(ZanZhiDetail.this, "服务器异常，请退出重进", Toast.LENGTH_SHORT).show();
        }else {

            new XPopup.Builder(ZanZhiDetail.this)
                    .asCustom(new submitPopup(ZanZhiDetail.this))
                    .show();

        }

    }
});
mBtn1.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (loading) {
            DialogTool.showToastDialog(ZanZhiDetail.this, "请勿频繁操作");
            return;
        }
        loading = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, 5000);

        new XPopup.Builder(ZanZhiDetail.this)
                .asCustom(new chexiaopop(ZanZhiDetail.this))
                .show();

    }
});

    }


/**
 * Posts only the record ID to app/advorderCx, with no token header, unlike comit. On flag "0" it
 * passes flag "1" to the success screen. A body that is not JSON is only printed, and onError is
 * not overridden here.
 */
private void Cancel(){
    PostRequest post = OkGo.<String>post(InfoUtils.getURL() + "app/advorderCx")
            .params("ID", varList.getID())
            ;

    post.execute(new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            Log.e("SSS",s);
            try {
                JSONObject jsonObject=new JSONObject(s);
                if (jsonObject.optString("flag").equals("0")) {
                    Intent i=new Intent(ZanZhiDetail.this, GuiHuanSuccesActivity.class);
                    i.putExtra("flag","1");
                    startActivity(i);
                    finish();
                    return;
                }
                ToastUtils.showShort(jsonObject.optString("msg"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    });
}
/**
 * Confirmation popup for cancelling: button closes it, and button2 calls Cancel unless it was
 * pressed within 3 seconds, then closes the popup in both cases.
 */
public class chexiaopop extends CenterPopupView {
    public chexiaopop(@NonNull Context context) {
        super(context);
        this.context=context;
    }
    Context context;
    @Override
    protected int getImplLayoutId() {
        return R.layout.chexiaopop;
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
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // mLastClickTime starts at 0, so the first press always passes (the current time
                // minus 0 is far above 3000). A second press 2000 ms later is refused.
                if (currentTime - mLastClickTime <= TIME_INTERVAL) {
                    Toast.makeText(context, "请勿频繁操作", Toast.LENGTH_SHORT).show();
                } else {
                    mLastClickTime = currentTime;
                    Cancel();

                }
                dismiss();
            }
        });

    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 3000L;
}

    /**
     * Popup that collects the amount to return. button closes it, and button2 checks the text and
     * calls comit.
     */
    public class submitPopup extends CenterPopupView {
        Context context;

        public submitPopup(@NonNull Context context) {
            super(context);
            this.context = context;

        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.zanzhipop;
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            EditText baozhengjin = (EditText) findViewById(R.id.jine);
            // Typing "." into an empty field gives "0.". Once the field holds a dot with two
            // digits after it, for example "12.34", whose substring from the dot is ".34" (length
            // 3), every further insertion is refused, even one before the dot. Returning null
            // keeps the typed text, and deletions still work because their source is already
            // empty.
            baozhengjin.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if (source.equals(".")  && dest.toString().length()==0){
                                return "0.";
                            }
                            if(dest.toString().contains(".")){
                                int index = dest.toString().indexOf(".");
                                String mlen = dest.toString().substring(index);
                                if(mlen.length() == 3){
                                    return "";
                                }
                            }
                            return null;
                        }
                    }
            });
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // The same 3-second guard as in chexiaopop. The time is stored before the text
                    // is checked, so a fix made within 3 seconds is also refused.
                    if (currentTime - mLastClickTime <= TIME_INTERVAL) {
                        Toast.makeText(context, "请勿频繁操作", Toast.LENGTH_SHORT).show();
                    } else {
                        mLastClickTime = currentTime;
                        // An empty field toasts and then falls through to dismiss. Invalid or zero
                        // input returns early, which keeps the popup open.
                        if (baozhengjin.getText().toString().trim().isEmpty()){
                            ToastUtils.showShort("请输入归还积分数量");
                        }else if (!isNumber(baozhengjin.getText().toString().trim())){
                            ToastUtils.showShort("输入不合法");
                            return;
                        }

                        else if (baozhengjin.getText().toString().trim().equals("0")||baozhengjin.getText().toString().trim().equals("0.0")
                                ||baozhengjin.getText().toString().trim().equals("0.00")||baozhengjin.getText().toString().trim().equals("0.")){
                            ToastUtils.showShort("归还积分数量不能为0");
                            return;
                        }
                        else {
                            comit(baozhengjin.getText().toString().trim(),uuid);
                        }

                    }
                    dismiss();
                }
            });
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private long mLastClickTime = 0;
        public static final long TIME_INTERVAL = 3000L;


    }
/**
 * Sends the amount, the record ID as PARENT_ID and the uuid as ID. The stored SP_KEY_TOKEN value
 * goes both in the token header and as MEMBER_ID. On flag "0" it starts GuiHuanSuccesActivity with
 * no extra, unlike Cancel.
 */
private void comit(String amount,String id){
    PostRequest post = OkGo.<String>post(InfoUtils.getURL() + "app/advReturnIntegral")
            .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
            .params("amount", amount)
            .params("PARENT_ID", varList.getID())
            .params("ID", id)
            .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"));

    post.execute(new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            Log.e("SSS",s);
            try {
                JSONObject jsonObject=new JSONObject(s);
                if (jsonObject.optString("flag").equals("0")){
                    startActivity(new Intent(ZanZhiDetail.this,GuiHuanSuccesActivity.class));
                    finish();
                   return;
                }
                ToastUtils.showShort(jsonObject.optString("msg"));


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
         // Clearing uuid makes mBtnOk refuse further submits on this screen.
         uuid=null;
        }

    });
}
    /**
     * Accepts a whole number with no leading zero, or a single 0, optionally followed by a dot and
     * up to two digits. For example "12.5", "0." and "7" pass, while "012", "1.234" and ".5" fail.
     * Null or empty input returns false.
     */
    public static boolean isNumber(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern
                .compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
        if (pattern.matcher(str).matches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Walks the string from its end and fails on the first character that Character.isDigit
     * rejects, which also accepts non-ASCII digits. An empty string returns true because the loop
     * never runs, and null throws.
     */
    public boolean isNumeric(String str){
        int i = str.length();
        while (--i >= 0){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

}
