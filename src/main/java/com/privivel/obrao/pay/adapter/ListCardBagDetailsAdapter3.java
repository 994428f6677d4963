/*
 * A list adapter that shows one row per stored-value card (balance, points, margin, card number,
 * state) and drives a chain of popups for drawing points against a card's available balance. A
 * row's button opens helpPopup with a tenth of the available balance; its confirm button opens
 * submitPopup with that figure truncated to an int, and submitPopup checks the typed amount before
 * createOrder posts it to the server. The adapter-level fields loading, uuid and mendian are
 * shared by every row and popup. The row's text link fetches store HTML once, caches it in
 * mendian, and StorePopup renders it in a WebView.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.loader.ImageLoader;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.Service1Activity;
import com.privivel.obrao.pay.activity.YuZhiSuccesActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows come straight from dataBeans. The constructor creates uuid once, and every order placed
 * through this adapter sends that same value as its ID.
 */
public class ListCardBagDetailsAdapter3 extends BaseAdapter {
    Context context;
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    /**
     * Shared by all rows, so one tap blocks the button on every row for five seconds.
     */
    private boolean loading = false;
    String uuid;
    /**
     * Store HTML shown by StorePopup. If it is null, the first tap on a row's text link fills it
     * from the server.
     */
    String mendian;

    public ListCardBagDetailsAdapter3(Context context, ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans, String mendian1)
    {
        this.context=context;
        this.dataBeans=dataBeans;
        uuid= BaseApplication.get32UUID();
        this.mendian=mendian1;
    }
    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static TextView card_type;
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no state
        // carries over from an earlier row.
        final   View  itemView= LayoutInflater.from(context).inflate(R.layout.item_card_bag1,null);
        final TextView diyong=(TextView)itemView.findViewById(R.id.item_card_bag_diyong);
        final TextView cardname=(TextView)itemView.findViewById(R.id.item_card_bag_card_type);
        final TextView card_id=(TextView)itemView.findViewById(R.id.item_card_bag_card_card_number);
        final TextView yue=(TextView)itemView.findViewById(R.id.item_card_bag_card_balance);
        final TextView jifen=(TextView)itemView.findViewById(R.id.item_card_bag_card_card_integral);
        final TextView state=(TextView)itemView.findViewById(R.id.item_card_bag_card_state);
        final TextView zanzhi=(TextView)itemView.findViewById(R.id.jifen);
        final TextView text=(TextView)itemView.findViewById(R.id.text);
        final RelativeLayout re=(RelativeLayout)itemView.findViewById(R.id.re);
        final TextView zhanzhi=(TextView)itemView.findViewById(R.id.item_card_bag_card_card_zhanzhijifen);
        final TextView baozhengjin=(TextView)itemView.findViewById(R.id.item_card_bag_card_baozhengjin);
        final LinearLayout ll=(LinearLayout)itemView.findViewById(R.id.ll);
        final Button button=(Button)itemView.findViewById(R.id.button);
        final RelativeLayout button1=(RelativeLayout)itemView.findViewById(R.id.button1);
        final ImageView im=(ImageView)itemView.findViewById(R.id.im);
        final RelativeLayout bag=(RelativeLayout)itemView.findViewById(R.id.card_bag_details);
        String type=dataBeans.get(i).getCARD_TYPE();
        // Balance is truncated, not rounded, to two places, e.g. "12.349" shows as 12.34. The
        // row's button recomputes the balance separately with half-up rounding.
        final BigDecimal df=new BigDecimal(dataBeans.get(i).getBALANCE()).setScale(2,BigDecimal.ROUND_DOWN);
        final double  we=df.doubleValue();
        yue.setText("余额:" + doubleTransitionString(we, 2));
        // Card type "g" shows its balance as dedicated points and hides the separate points line.
        // It is set again below, after the points text has been filled in.
        if (dataBeans.get(i).getCARD_TYPE().equals("g")){
            yue.setText("积分(专用):" + doubleTransitionString(we, 2));
            jifen.setVisibility(View.GONE);
        }

        cardname.setText(dataBeans.get(i).getZsName());
        // With a margin, the balance line also shows the available amount, balance minus margin
        // rounded half up. For example, balance 500 and margin 120.555 give "(可用379.45)".
        if(!TextUtils.isEmpty(dataBeans.get(i).getoBRAO_MARGIN())){
            re.setVisibility(View.VISIBLE);
            Double available=Double.valueOf(dataBeans.get(i).getBALANCE())-Double.valueOf(dataBeans.get(i).getoBRAO_MARGIN());
            final BigDecimal df1=new BigDecimal(available).setScale(2,BigDecimal.ROUND_HALF_UP);
            final  double  we1=df1.doubleValue();
            if (dataBeans.get(i).getCARD_TYPE().equals("g")){
                yue.setText("积分(专用):" + doubleTransitionString(we, 2)+"(可用"+doubleTransitionString(we1, 2)+")");
            }else {
                yue.setText("余额:" + doubleTransitionString(we, 2)+"(可用"+doubleTransitionString(we1, 2)+")");
            }
            // Very large balances shrink both lines to 12sp so the text fits. The same check runs
            // again at the end on the truncated balance.
            if (Double.valueOf(dataBeans.get(i).getBALANCE())>= 1000000){
                yue.setTextSize(12f);
                jifen.setTextSize(12f);
            }
            bag.setBackgroundResource(R.drawable.layer1);
            baozhengjin.setText(dataBeans.get(i).getoBRAO_MARGIN());
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store HTML is fetched only while mendian is null. After a successful reply
                // every later tap reuses the cached text. If the reply cannot be parsed, nothing
                // is shown and the next tap tries again.
                if(mendian==null){
                    OkGo.<String>post(InfoUtils.getURL()+"app/queryRedisFuwenben")
                            .params("key",9)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, okhttp3.Response response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // optString gives an empty string, not null, when the key
                                        // is absent, so a reply without stringvalue still caches a
                                        // value and shows an empty popup.
                                        mendian=jsonObject.optString("stringvalue");
                                        new XPopup.Builder(context)
                                                .asCustom(new StorePopup())
                                                .show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }else {
                    new XPopup.Builder(context)
                            .asCustom(new StorePopup())
                            .show();
                }

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within five seconds only gets the warning dialog. The Handler posts
                // the reset on the main looper.
                if (loading){// 加载中
                    DialogTool.showToastDialog(context,"请勿频繁操作");
                }else {
                    loading = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                        }
                    },5000);

                    // Three cases. With no margin and a balance text of exactly "0.0", only a
                    // toast appears. With no margin and any other balance, the full balance is
                    // used. Otherwise balance minus margin is used. In both later cases helpPopup
                    // receives a tenth of the amount, e.g. 123.45 becomes 12.345.
                    if(TextUtils.isEmpty(dataBeans.get(i).getoBRAO_MARGIN())&&dataBeans.get(i).getBALANCE().equals("0.0")){
                        ToastUtils.showShort("卡内余额为0不可暂支积分");
                    }else if(TextUtils.isEmpty(dataBeans.get(i).getoBRAO_MARGIN())&&!dataBeans.get(i).getBALANCE().equals("0.0")){
                        Double sss1=Double.valueOf(dataBeans.get(i).getBALANCE());
                        final BigDecimal df1=new BigDecimal(sss1).setScale(2,BigDecimal.ROUND_HALF_UP);
                        final  double  we1=df1.doubleValue();
                        new XPopup.Builder(context)
                                .asCustom(new helpPopup(context,dataBeans.get(i).getID(),we1/10))
                                .show();
                    } else{
                        Double sss1=Double.valueOf(dataBeans.get(i).getBALANCE())-Double.valueOf(dataBeans.get(i).getoBRAO_MARGIN());
                        final BigDecimal df1=new BigDecimal(sss1).setScale(2,BigDecimal.ROUND_HALF_UP);
                        final  double  we1=df1.doubleValue();
                        new XPopup.Builder(context)
                                .asCustom(new helpPopup(context,dataBeans.get(i).getID(),we1/10))
                                .show();
                    }
                }
            }
        });
        zhanzhi.setText(dataBeans.get(i).getoBRAO_TPT());
        diyong.setText("示例品牌直营店抵用金:" + dataBeans.get(i).getoBEAN_AMOUNT());
        card_id.setText(dataBeans.get(i).getCARD_NUMBER());
        // State codes: 0 normal, 1 reported lost, 3 locked, 4 expired. Lost and expired cards also
        // hide the ll layout. Any other code keeps the layout's default text.
        String start = dataBeans.get(i).getSTART();
        if (start.equals("0")){
            state.setText("正常");
        }else if (start.equals("1")){
            state.setText("挂失");
            ll.setVisibility(View.GONE);
        }else if (start.equals("3")){
            state.setText("锁定");
        }else if (start.equals("4")){
            state.setText("到期");
            ll.setVisibility(View.GONE);
        }
        final BigDecimal df1=new BigDecimal(dataBeans.get(i).getINTEGRAL()).setScale(2,BigDecimal.ROUND_DOWN);
        final  double  we1=df1.doubleValue();
        jifen.setText("积分:" + doubleTransitionString(we1, 2));
        if (we>= 1000000){
            jifen.setTextSize(12f);
            yue.setTextSize(12f);
        }
        return itemView;
    }
    /**
     * Returns true only when every character is a digit. An empty string also returns true,
     * because the loop never runs.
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

    /**
     * Posts the order with the stored token as both the header and MEMBER_ID. A flag of "0" opens
     * the success screen, and any other flag shows the server's msg as a toast.
     */
    private void createOrder(String id, String ID,String money){
        OkGo.<String>post(InfoUtils.getURL() + "app/createMarginOrder")//
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))//
                .params("CARD_ID",id)
                .params("ID",ID)
                .params("amount",money)
                .params("MEMBER_ID",SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.e("ttt", s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optString("flag").equals("0")) {
                                ActivityUtils.startActivity(new Intent(context, YuZhiSuccesActivity.class));
                            } else {
                                ToastUtils.showShort(jsonObject.optString("msg"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request clears uuid, so submitPopup refuses every later order
                        // from this adapter until a new adapter is built.
                        uuid=null;
                    }
                });
    }
    /**
     * Popup where the user types an amount up to df, which was already truncated to a whole number
     * by helpPopup.
     */
    public class submitPopup extends CenterPopupView{
        Context context;

        String id;
        /**
         * Minimum gap in milliseconds between accepted confirm taps.
         */
        public static final long TIME_INTERVAL = 3000;

        private long mLastClickTime = 0;
        int df;

        public submitPopup(@NonNull Context context,String id, int df) {
            super(context);
            this.context=context;
            this.id=id;
            this.df=df;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tv=findViewById(R.id.text);
            tv.setText("提示：本次您最多可暂支" + df + "积分");
            final EditText baozhengjin=findViewById(R.id.jine);
            // Typing "." into an empty field becomes "0.". Once the text already holds a point
            // followed by two digits, any further insertion is rejected by returning an empty
            // string.
            baozhengjin.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if(source.equals(".")&&dest.toString().length()==0){
                                return "0.";
                            }
                            if(dest.toString().contains(".")){
                                int index=dest.toString().indexOf(".");
                                int mlength=dest.toString().substring(index).length();
                                if(mlength == 3){
                                    return "";
                                }
                            }
                            return null;
                        }
                    }
            });

            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // Validation order: not empty, matches isNumber (at most two decimals), not
                    // zero, then whole digits only. For example, "12.5" passes isNumber but stops
                    // at the decimal check. A failed check returns early and leaves the popup
                    // open. A throttled tap or an order attempt falls through to dismiss.
                    if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        if(StringUtils.isEmpty(baozhengjin.getText().toString().trim())){
                            ToastUtils.showShort("请输入归还积分数量");
                            return;
                        }
                        if(!isNumber(baozhengjin.getText().toString().trim())){
                            ToastUtils.showShort("输入不合法");
                            return;
                        }
                            if(baozhengjin.getText().toString().trim().equals("0") || baozhengjin.getText().toString().trim().equals("0.0") || baozhengjin.getText().toString().trim().equals("0.00")) {
                                ToastUtils.showShort("数量不能为0");
                                return;
                            }
                            if(!isNumeric(baozhengjin.getText().toString().trim())){
                                ToastUtils.showShort("数量不能为小数");
                                return;
                            }
                            // uuid is null only after an earlier order request failed.
                            if(uuid==null){
                                ToastUtils.showShort("服务器异常，请退出重进");
                            }else{
                                createOrder(id,uuid,baozhengjin.getText().toString().trim());
                            }

                    }else{
                        Toast.makeText(context,"请勿频繁操作",Toast.LENGTH_SHORT).show();
                    }
                    dismiss();                  }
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.yuzhipop;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

    }
    /**
     * Explanation popup that carries the card id and a tenth of its available balance on to
     * submitPopup.
     */
    public class helpPopup extends CenterPopupView{
        String id;
        double df;

        public helpPopup(@NonNull Context context, String id,double df) {
            super(context);
            this.id=id;
            this.df=df;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            TextView baozhengjin=(TextView)findViewById(R.id.baozhengjin);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(Common.getString(R.string.shuom));
           UnderlineSpan mUnderlineSpan = new UnderlineSpan();
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityUtils.startActivity(new Intent(ListCardBagDetailsAdapter3.this.context,Service1Activity.class));
                }
            };
            // Characters 50 to 56 of the explanation string become a blue, underlined link to
            // Service1Activity. SpannableStringBuilder throws if the string is shorter than 57
            // characters. LinkMovementMethod is needed for the link to receive taps.
            spannableString.setSpan(mUnderlineSpan,50,57,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan,50,57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),50,57,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            baozhengjin.setMovementMethod(LinkMovementMethod.getInstance());
            baozhengjin.append(spannableString);

            findViewById(R.id.button1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The cast truncates toward zero, e.g. 12.345 becomes 12 and 0.9 becomes 0. A
                    // result of 0 shows a toast instead of opening submitPopup.
                    int m = (int) df;
                    if(m == 0){
                        ToastUtils.showShort("您可暂支积分为0");
                    }else {
                        new XPopup.Builder(ListCardBagDetailsAdapter3.this.context)
                                .asCustom(new submitPopup(ListCardBagDetailsAdapter3.this.context,id,m))
                                .show();
                    }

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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.helppop;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

    }
    /**
     * Shows mendian, the cached store HTML, in a WebView inside a centred popup.
     */
    public class StorePopup extends CenterPopupView {
        public StorePopup() {
            super(ListCardBagDetailsAdapter3.this.context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            ImageView guanbi=findViewById(R.id.guanbi);
            guanbi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Log.e("SSS",mendian);
            WebView mWebView = (WebView) findViewById(R.id.mWebView);
            WebSettings webSettings = mWebView.getSettings();

             mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            webSettings.setJavaScriptEnabled(true);
            // The fragment is wrapped in a page with a device-width viewport, images scaled to
            // full width, and zero margins. It is loaded with a null base URL, so relative links
            // in it have no base to resolve against.
            String html1="<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"+mendian+"</body></html>";
            String encoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, html1, "text/html", encoding, null);
        }

            @Override
            protected int getMaxWidth() {
                return super .getMaxWidth();
            }

            @Override
            protected int getMaxHeight() {
                return super .getMaxHeight();
            }

            @Override
            protected PopupAnimator getPopupAnimator() {
                return super .getPopupAnimator();
            }

            /**
             * 指定一个布局
             *
             */
            @Override
            protected int getImplLayoutId() {
                return R.layout. storepop1;
            }

            @Override
            protected int getPopupHeight() {
                return 0;
            }

            @Override
            protected int getPopupWidth() {
                return 0;
            }

        }
        /**
         * Banner image loader that draws each image through Glide with 5-pixel rounded corners.
         */
        public  class GlidApplication extends ImageLoader {
            /**
             * 通过此方法来加载图片
             *
             * @param context 上下文
             * @param path    图片路径
             * @param im   准备用于显示图像的imageView组件
             */
            @Override public void displayImage(Context context, Object path, ImageView im){
                Glide.with(context).load(path).apply(new RequestOptions().transforms(new RoundedCorners(5))).into(im);}

    }
    public static boolean isNumber(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        } else {
            // Accepts 0 or an integer with no leading zero, optionally followed by a point and up
            // to two digits. For example, "0.5", "12" and "3." match, while "012" and "1.234" do
            // not.
            Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
            Matcher match = pattern.matcher(str);
            if (match.matches() == false) {
                return false;
            } else {
                return true;
            }
        }
    }
    /**
     * double转string 方法 不使用科学计数法表示
     * @param d 被转换的double数字
     * @param digits 保留小数点后几位
     */
    public static String doubleTransitionString(double d, int digits){
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(digits);
        return nf.format(d);
    }
}
