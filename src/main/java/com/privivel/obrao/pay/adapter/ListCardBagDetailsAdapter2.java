/*
 * Builds one row view per card record in a list, showing the card's name and number, a balance and
 * points pair that can be masked, a status line and action buttons. Taps open a QR-code popup, a
 * WebView popup built from the mendian HTML (fetched once if it was not passed in), a transfer or
 * detail activity, or a chain of popups: helpPopup, then submitPopup, then createOrder posting to
 * the server. The loading flag, mendian and the uuid order ID are shared by every row and popup.
 * uuid is replaced after each successful order and set to null after a network error, and while it
 * is null submitPopup refuses to post.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.privivel.obrao.pay.activity.TransferAccountsCardBagActivity1;
import com.privivel.obrao.pay.activity.YuZhiSuccesActivity;
import com.privivel.obrao.pay.activity.base.BaseApplication;
import com.privivel.obrao.pay.activity.cardbag.CardBagDetailActivity;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.Utils;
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
 * The list reference is stored as given, so the caller and the adapter share it, and each row's
 * reveal state is kept on its record through setIschecked.
 */
public class ListCardBagDetailsAdapter2 extends BaseAdapter {

    /**
     * Set to true for 5 seconds after an accepted zanzhi tap. It belongs to the adapter, not to a
     * row, so a tap on one card also blocks the zanzhi button of every other card for that time.
     */
    private boolean loading = false;
    Context context;
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    /**
     * Sent as the ID parameter by createOrder. When it is null, the confirm button in submitPopup
     * shows an error toast instead of posting.
     */
    String uuid;
    public static TextView card_type;
    /**
     * HTML body shown by StorePopup. When the constructor receives null, the first tap on a "g"
     * card's zhuanzhang fetches it. After that the stored value is reused for all rows.
     */
    String mendian;
    public ListCardBagDetailsAdapter2(Context context, ArrayList<UserIntegralAndBalanceInfor1.ListAll> list, String mendian) {
        this.context = context;
        this.dataBeans = list;
        // One ID is generated when the adapter is created and passed as the order ID to
        // createOrder, which replaces it after each successful order.
        uuid= BaseApplication.get32UUID();
        this.mendian=mendian;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each set of
        // listeners below captures only this position and these views.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_card, null);
        TextView name = (TextView) inflate.findViewById(R.id.card_name);
        TextView num = (TextView)inflate.findViewById(R.id.card_number);
        TextView text = (TextView)inflate.findViewById(R.id.text);
        TextView text1 = (TextView)inflate.findViewById(R.id.text1);
        RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.re2);//金额积分区域一个布局
        final TextView yue = (TextView)inflate.findViewById(R.id.yue);
        final TextView jifen = (TextView) inflate.findViewById(R.id.jifen);
        final ImageView xianshi = (ImageView)inflate.findViewById(R.id.xianshi);
        ImageView erweima = (ImageView)inflate.findViewById(R.id.erweima);
        TextView xiangqing = (TextView)inflate.findViewById(R.id.xiangqing);
        TextView zanzhi =  (TextView)inflate.findViewById(R.id.zanzhi);//暂支积分
        TextView zhuanzhang = (TextView)inflate.findViewById(R.id.zhuanzhang);
        View view2=inflate.findViewById(R.id.view);//暂支下面的
        LinearLayout ll = (LinearLayout)inflate.findViewById(R.id.ll);
        LinearLayout ll2 = (LinearLayout)inflate.findViewById(R.id.ll2);
        TextView zhuangtai = (TextView)inflate.findViewById(R.id.zhuangtai);
        name.setText(dataBeans.get(position).getZsName() + ":");
        num.setText(dataBeans.get(position).getCARD_NUMBER());
        // ischecked true means the amounts are shown. Each value is cut to two decimals with
        // ROUND_DOWN: "12.349" becomes 12.34. It is then printed with string concatenation, so 5
        // shows as "5.0", whereas the toggle below formats through doubleTransitionString and
        // shows "5". BALANCE and INTEGRAL must parse as decimals, or the BigDecimal constructor
        // throws NumberFormatException.
        if (dataBeans.get(position).isIschecked()) {
            double balance=new BigDecimal(dataBeans.get(position).getBALANCE()).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            double integral=new BigDecimal(dataBeans.get(position).getINTEGRAL()).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            yue.setText(""+balance);
            jifen.setText(""+integral);
            xianshi.setImageResource(R.mipmap.xianshi);
        } else {
            yue.setText("****");
            jifen.setText("****");
            xianshi.setImageResource(R.mipmap.yincang);
        }
            // START "0" shows the normal action row ll and hides the status row ll2. Any other
            // value does the opposite, but only "1", "3" and "4" set a status text; a value such
            // as "2" leaves zhuangtai with whatever the layout holds. START must be non-null,
            // since equals is called on it.
            if (dataBeans.get(position).getSTART().equals("0")){
            ll.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
           }else {
            ll.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            if (dataBeans.get(position).getSTART().equals("1")){
                zhuangtai.setText("挂失");
            }else if (dataBeans.get(position).getSTART().equals("3")){
                zhuangtai.setText("锁定");
            }else if (dataBeans.get(position).getSTART().equals("4")){
                zhuangtai.setText("到期");
            }
           }

        // zanzhi and its divider view2 appear only when IS_NOT_ADV is exactly "0".
        if (dataBeans.get(position).getIS_NOT_ADV().equals("0")){
            zanzhi.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }else {
            zanzhi.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        // For "g" cards the points label and value are hidden. The amount area gets fixed 30-pixel
        // top and bottom margins, because LayoutParams margins are pixels. zhuanzhang is
        // relabelled, and its click handler opens StorePopup for this type instead of the transfer
        // screen.
        if (dataBeans.get(position).getCARD_TYPE().equals("g")) {//积分卡积分账户
            text.setText("积分(专用) ＞");

            text1.setVisibility(View.GONE);
            jifen.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            layoutParams.topMargin=30;
            layoutParams.bottomMargin=30;
            layout.setLayoutParams(layoutParams);

           zhuanzhang.setText("查看可用商家");
        }

        /**
         * 点击隐藏显示余额
         */
        xianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle updates the captured views directly for an immediate change. It also
                // flips the record's flag, so a rebuilt row starts in the same state.
                if (dataBeans.get(position).isIschecked()) {
                    yue.setText("****");
                    jifen.setText("****");
                    xianshi.setImageResource(R.mipmap.yincang);
                    dataBeans.get(position).setIschecked(false);
                } else {
                    // Example: BALANCE "8.509" becomes 8.50 after ROUND_DOWN, and
                    // doubleTransitionString(8.5, 2) gives "8.5"; "100" gives "100" with no
                    // fraction.
                    double balance=new BigDecimal(dataBeans.get(position).getBALANCE()).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
                    String b=doubleTransitionString(balance,2);
                    yue.setText(b);
                    double integral=new BigDecimal(dataBeans.get(position).getINTEGRAL()).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
                    String f=doubleTransitionString(integral,2);
                    jifen.setText(f);
                    xianshi.setImageResource(R.mipmap.xianshi);
                    dataBeans.get(position).setIschecked(true);

                }
            }
        });

        /**
         * 点击生成二维码
         */
        erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives only the display name and card number; the QR image is built
                // from the card number when the popup is created.
                new XPopup.Builder(context)
                        .asCustom(new ErWeimaPopup(context,dataBeans.get(position).getZsName(),dataBeans.get(position).getCARD_NUMBER())).show();
            }
        });


        /**
         * 点击转账
         */
        zhuanzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends only on CARD_TYPE, matching the relabelling done while
                // binding.
                if (dataBeans.get(position).getCARD_TYPE().equals("g")){
                    // The fetch happens only while mendian is null. On a JSON parse failure only a
                    // stack trace is printed, no popup appears, and mendian stays null, so the
                    // next tap fetches again.
                    if (mendian==null){
                        OkGo.post(InfoUtils.getURL()+"app/queryRedisFuwenben")
                                .params("key",18)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            JSONObject object=new JSONObject(s);
                                            // optString returns "" when "stringvalue" is missing.
                                            // mendian then becomes non-null and empty, and later
                                            // taps show an empty popup without fetching again.
                                            mendian=object.optString("stringvalue");
                                           new XPopup.Builder(context).asCustom(new StorePopup()).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }else {
                        new XPopup.Builder(context).asCustom(new StorePopup()).show();
                    }

                }else {
                    // Every card type other than "g" goes to the transfer screen with its number
                    // and type.
                    Intent intent=new Intent(context, TransferAccountsCardBagActivity1.class);
                    intent.putExtra("card",dataBeans.get(position).getCARD_NUMBER());
                    intent.putExtra("cardtype",dataBeans.get(position).getCARD_TYPE());
                    ActivityUtils.startActivity(intent);
                }

            }
        });

        xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the display name under "cardtype" and the real type code
                // under "cardtype1".
                String cnumber=dataBeans.get(position).getCARD_NUMBER();
                Intent intent=new Intent(context, CardBagDetailActivity.class);
                intent.putExtra("cardtype",dataBeans.get(position).getZsName());
                intent.putExtra("cardtype1",dataBeans.get(position).getCARD_TYPE());
                String ac=dataBeans.get(position).getBALANCE();
                String ad=dataBeans.get(position).getIS_NOT_ACTIVATION();
                String se=dataBeans.get(position).getINTEGRAL();
                intent.putExtra("cnumber",cnumber);
                    // OBRAO_TPT and baozhenamount are added only when the margin is non-empty; for
                    // other cards these extras are absent from the intent. "totalamount" and
                    // "totalintegral" become the text "null" if the record's values are null.
                    if (!TextUtils.isEmpty(dataBeans.get(position).getoBRAO_MARGIN())){
                        intent.putExtra("OBRAO_TPT",dataBeans.get(position).getoBRAO_TPT());
                        intent.putExtra("baozhenamount",dataBeans.get(position).getoBRAO_MARGIN());
                    }
                    intent.putExtra("id",dataBeans.get(position).getID());
                    intent.putExtra("totalamount",""+ac);
                    intent.putExtra("totalintegral",""+se);
                ActivityUtils.startActivity(intent);

            }
        });


        /**
         * 暂支积分
         */
        zanzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// The 200 minimum is checked before the loading flag, so a rejected tap does not start the
// 5-second lock. For example, "199.99" is refused here, and so is any zero balance. BALANCE must
// parse as a number, or Double.valueOf throws NumberFormatException.
if (Double.valueOf(dataBeans.get(position).getBALANCE())<200){
    ToastUtils.showShort("卡内余额小于200不可暂支积分");
    return;
}
                // A second tap within 5 seconds of an accepted one only shows a dialog.
                if (loading) {//防重复点击
                    DialogTool.showToastDialog(context, "请勿频繁操作");
                    return;
                }
                //禁用button
                loading = true;
                // The Handler is created on the thread running this click handler, and the reset
                // runs 5000 ms after the tap whether or not the popups are still open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;  //5秒后，设置为可用
                    }
                }, 5000);

                if (TextUtils.isEmpty(dataBeans.get(position).getoBRAO_MARGIN())&&dataBeans.get(position).getBALANCE().equals("0.0")){
                    ToastUtils.showShort("卡内余额为0不可暂支积分");
                }else if (TextUtils.isEmpty(dataBeans.get(position).getoBRAO_MARGIN())&&!dataBeans.get(position).getBALANCE().equals("0.0")){
                    Double balance=Double.valueOf(dataBeans.get(position).getBALANCE());
                    double roundedBalance=new BigDecimal(balance).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Both remaining branches open the same popup with the record ID and its
                    // getAdvJfMaxNumber limit; helpPopup truncates that limit to an int before
                    // offering the entry step.
                    new XPopup.Builder(context).asCustom(new helpPopup(context,dataBeans.get(position).getID(),dataBeans.get(position).getAdvJfMaxNumber())).show();

                }else {
                    // With a margin present, both strings are parsed. An empty margin string is
                    // treated as absent and takes one of the branches above.
                    Double available=Double.valueOf(dataBeans.get(position).getBALANCE()) - Double.valueOf(dataBeans.get(position).getoBRAO_MARGIN());
                    double roundedAvailable=new BigDecimal(available).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    new XPopup.Builder(context).asCustom(new helpPopup(context,dataBeans.get(position).getID(),dataBeans.get(position).getAdvJfMaxNumber())).show();

                }


            }
        });

        //返回视图
        return inflate;
    }

    /**
     * Loads each banner image through Glide with 5-pixel rounded corners into the given ImageView.
     */
    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).apply(new RequestOptions().transforms(new RoundedCorners(5))).into(imageView);
        }
    }

    /**
     * Posts the record ID as CARD_ID, the current uuid as ID and the user's entered string as
     * amount. The stored token is sent both as a header and as MEMBER_ID. The result is handled
     * only inside the callbacks below.
     */
    private void createOrder(String id,String ID,String amount) {
        OkGo.post(InfoUtils.getURL() + "app/createMarginOrder")
                .headers("token", SPUtil.getString("SP_KEY_TOKEN"))
                .params("CARD_ID",id)
                .params("ID",ID)
                .params("amount",amount)
                .params("MEMBER_ID",SPUtil.getString("SP_KEY_TOKEN"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("ttt", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only flag "0" counts as success. Any other flag shows the server's
                            // msg, and uuid keeps its value, so a retry reuses the same order ID.
                            if (object.optString("flag").equals("0")){
                                // A fresh ID is drawn right after success, so the next order sent
                                // from any popup of this adapter never repeats the one just
                                // accepted.
                                uuid = BaseApplication.get32UUID();
                                ActivityUtils.startActivity(new Intent(context, YuZhiSuccesActivity.class));
                            }else {
                                ToastUtils.showShort(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After a network error the ID is cleared, and every later confirm in
                        // submitPopup shows an error toast until a new adapter is created.
                        uuid = null;
                    }
                });

    }
    /**
     * Scans from the last character back and returns false at the first non-digit. The empty
     * string returns true because the loop never runs, and null throws. In submitPopup it runs
     * after isNumber and the zero check, so its job there is to reject anything containing ".",
     * such as "3.5" or "5.".
     */
    public boolean isNumeric(String str) {
        int i = str.length();

        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {

                return false;

            }

        }

        return true;
    }

    /**
     * 二维码
     */
    public class ErWeimaPopup extends CenterPopupView {
        String name;
        String cardnumber;
        Context context;
        public ErWeimaPopup( Context context,String name,String cardnumber) {
            super(context);
            this.context = context;
            this.name=name;
            this.cardnumber=cardnumber;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.erweimapop;
        }
        @Override
        protected void onCreate() {
            super.onCreate();
            TextView name1=(TextView) findViewById(R.id.name);
            ImageView im=(ImageView)findViewById(R.id.im);
            Button button2 = (Button) findViewById(R.id.button2);
            name1.setText(name);
            // The logo is decoded again each time the popup is created and passed to
            // Utils.createQRImage together with the card number.
            Bitmap logoBitmap= BitmapFactory.decodeResource(this.getResources(), R.mipmap.fukuanma_logo);//二维码logo
            Bitmap mBitmap= Utils.createQRImage(context,cardnumber,logoBitmap,800);
            im.setImageBitmap(mBitmap);
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }


    /**
     * 可用商家
     */
    public class StorePopup extends CenterPopupView {
        /**
         * As an inner class, it uses the adapter's context and reads the adapter's mendian when it
         * is created.
         */
        public StorePopup() {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.storepop2;
        }
        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView b = (ImageView) findViewById(R.id.guanbi);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            // Setting a WebViewClient makes links tapped inside the page load in this WebView
            // rather than being handed to another app.
            WebView webView=(WebView) findViewById(R.id.mWebView);
            WebSettings settings=webView.getSettings();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            //设置支持JavaScript
            settings.setJavaScriptEnabled(true);
            // mendian is wrapped in a page with a device-width viewport and CSS that stretches
            // every image to the full width and removes default margins. The null base URL means
            // relative links in the HTML have no site to resolve against.
            webView.loadDataWithBaseURL(null,
                    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                            "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}" +
                            "</style></head><body>" + mendian + "</body></html>"
                    , "text/html", "utf-8",null);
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }


    /**
     * 我已阅读并同意的弹窗
     */
    public class helpPopup extends CenterPopupView {
        /**
         * id is the record ID passed on to submitPopup. maxAmount is the record's
         * getAdvJfMaxNumber value.
         */
        String id;
        double maxAmount;
        public helpPopup( @NonNull Context context,String id,double maxAmount) {
            super(context);
           this.id=id;
           this.maxAmount=maxAmount;
        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.helppop;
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
        protected void onCreate() {
            super.onCreate();
            TextView b = (TextView) findViewById(R.id.baozhengjin);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(Common.getString(R.string.shuom));
            UnderlineSpan underlineSpan = new UnderlineSpan();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityUtils.startActivity(new Intent(context, Service1Activity.class));
                }
            };
            // The three spans cover characters 50 up to, but not including, 57 of the shuom string
            // resource. That string must be at least 57 characters long or setSpan throws, and the
            // indices must be changed whenever its wording moves the linked words. The literal 33
            // used below is the same SPAN_EXCLUSIVE_EXCLUSIVE flag.
            spannableStringBuilder.setSpan(underlineSpan, 50, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan, 50, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文本的颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 50, 57, 33);
            b.setMovementMethod(LinkMovementMethod.getInstance()); //别忘记设置，要不点击没用


            // append adds the spanned text after whatever text the baozhengjin view already holds
            // from the layout, rather than replacing it.
            b.append(spannableStringBuilder);


            findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            // This popup closes before the next step is chosen, so only one of the two popups is
            // on screen at a time.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismiss();
                    // The cast truncates toward zero: 0.9 becomes 0, so the zero toast appears,
                    // and 12.7 becomes 12, which submitPopup shows as its limit.
                    int a=(int)maxAmount;
                    if (a==0){
                        ToastUtils.showShort("您可暂支积分为0");
                    }else {
                        new XPopup.Builder(context).asCustom(new submitPopup(context,id,a)).show();
                    }
                }
            });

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
     * 输入归还积分数量弹窗
     */
    public class submitPopup extends CenterPopupView {
        /**
         * id is the record ID sent as CARD_ID. maxAmount is the whole-number limit shown in the
         * hint text.
         */
        Context context;
        String id;
        int maxAmount;
        public submitPopup( @NonNull Context context,String id,int maxAmount) {
            super(context);
            this.context=context;
            this.id=id;
            this.maxAmount=maxAmount;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.yuzhipop;
        }
        /**
         * Minimum gap in milliseconds between two confirm taps that are processed.
         */
        public static final long TIME_INTERVAL = 3000L;
        /**
         * Held per popup instance and starting at 0, so the first confirm tap always passes the
         * time check.
         */
        private long mLastClickTime = 0;
        @Override
        protected void onCreate() {
            super.onCreate();
            TextView text=(TextView)findViewById(R.id.text);
            // The limit appears only in the hint text; the checks on the confirm button compare
            // the entry against format and zero, not against this value.
            text.setText("提示：本次您最多可暂支"+maxAmount+"积分");
            EditText baozhengjin=(EditText)findViewById(R.id.jine) ;
            // Typing "." into an empty field inserts "0." instead. Once the field holds a dot, the
            // filter measures the dot plus everything after it, and when that is three characters
            // any insertion is refused. For example, in "12.34" a further digit is rejected
            // wherever the cursor is. Returning null keeps the typed text unchanged.
            baozhengjin.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        int mlength = dest.toString().substring(index).length();
                        if (mlength == 3) {
                            return "";
                        }
                    }
                    return null;
                }
            }});
            findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            // The time check comes first and records the tap time before validation. A rejected
            // entry corrected and resubmitted within 3 seconds is therefore treated as too
            // frequent.
            findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        // Validation runs in this order: empty, isNumber format, explicit zero,
                        // whole number. For example, "05" fails the format, "0.00" is refused as
                        // zero, "2.5" and "0." fail the whole-number check, and "30" is posted as
                        // "30".
                        if (baozhengjin.getText().toString().trim().isEmpty()){
                            ToastUtils.showShort("请输入归还积分数量");
                            return;
                        }
                        if (!isNumber(baozhengjin.getText().toString().trim())){
                            ToastUtils.showShort("输入不合法");
                            return;
                        }
                        if (baozhengjin.getText().toString().trim().equals("0")||baozhengjin.getText().toString().trim().equals("0.0")||baozhengjin.getText().toString().trim().equals("0.00")){
                            ToastUtils.showShort("数量不能为0");
                            return;
                        }
                        if (!isNumeric(baozhengjin.getText().toString().trim())){
                            ToastUtils.showShort("数量不能为小数");
                            return;
                        }
                        // createOrder only starts the request; success, server errors and network
                        // errors are reported later by its callbacks.
                        if (uuid==null){
                            ToastUtils.showShort("服务器异常，请退出重进");
                        }else {
                            createOrder(id,uuid,baozhengjin.getText().toString().trim());
                        }
                    }else {
                        Toast.makeText(context,"请勿频繁操作",Toast.LENGTH_SHORT).show();
                    }
                    // Reached after a throttled tap, after the uuid error and after posting. The
                    // validation failures return before this point, so they leave the popup open
                    // for correction.
                    dismiss();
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }
    /**
     * The pattern accepts either one 1-9 digit followed by any digits, or a single 0. Either may
     * be followed by a dot and zero to two digits. "10.25", "0.5" and "5." match, while "007",
     * "1.234" and "-3" do not. Empty or null input returns false before matching.
     */
    public static boolean isNumber(String str) {

        if (StringUtils.isEmpty(str)) {

            return false;

        }

        // 验证是否符合数字格式而进行匹配

        Pattern pattern = Pattern.compile(

                "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");

        Matcher isNum = pattern.matcher(str);

        if (!isNum.matches()) {

            return false;

        }

        return true;

    }


    /**
     * Uses the default locale's number format, so the decimal separator may be a comma in some
     * locales. Grouping is switched off, so 1234.5 gives "1234.5" rather than "1,234.5". Trailing
     * zeros are dropped, so 3.0 gives "3".
     */
    public  static String doubleTransitionString(double value,int maxNum){
        NumberFormat nf = NumberFormat.getInstance();
        // 设置返回的小数部分所允许的最大位数

        nf.setGroupingUsed(false);
        // Extra fraction digits are rounded with the formatter's default HALF_EVEN mode: 2.345
        // with maxNum 2 gives "2.34" or "2.35" depending on the double's exact binary value.
        nf.setMaximumFractionDigits(maxNum);
        String s = nf.format(value);//这里就是转换的结果
        return s;
    }
}
