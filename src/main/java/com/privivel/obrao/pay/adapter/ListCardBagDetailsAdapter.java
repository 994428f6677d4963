/*
 * Lists card records as rows showing card type, number, status, balance, an integral truncated to
 * two decimals and a voucher amount, inflating a new item_card_bag row on each getView call.
 * Tapping the text view of any row opens StorePopup, a centered XPopup whose WebView renders the
 * HTML held in mendian. When mendian is null, the HTML is first fetched by a POST with key 9 and
 * the popup is shown from the success callback. The value stays in the shared field, so later taps
 * reuse it without a request. GlidApplication is a banner image loader that goes through Glide
 * with 5-pixel rounded corners.
 */
package com.privivel.obrao.pay.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ListCardBagDetailsAdapter extends BaseAdapter {
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    Context context;
    public static TextView card_type;
    /**
     * HTML for the store popup, shared by every row and by StorePopup; null means not yet loaded,
     * and a non-null value passed to the constructor skips the request entirely.
     */
    String mendian;

    public ListCardBagDetailsAdapter(Context context, ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans, String modian) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.mendian = modian;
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_bag, null);
        TextView diyong = view.findViewById(R.id.item_card_bag_diyong);
        TextView card_types = view.findViewById(R.id.item_card_bag_card_type);
        TextView card_number = view.findViewById(R.id.item_card_bag_card_card_number);
        TextView balance = view.findViewById(R.id.item_card_bag_card_balance);
        TextView card_integral = view.findViewById(R.id.item_card_bag_card_card_integral);
        TextView start = view.findViewById(R.id.item_card_bag_card_state);
        TextView jifen = view.findViewById(R.id.jifen);
        TextView text = view.findViewById(R.id.text);

        // The listener ignores position, so every row opens the same popup content.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Load the store description once, then show it in the popup
                if (mendian == null) {
                    OkGo.post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                            .params("key", 9)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // optString gives a non-null string even when the key is
                                        // absent, so after any parsed response later taps go
                                        // straight to the popup.
                                        mendian = jsonObject.optString("stringvalue");
                                        // The popup is built only after mendian is set, because
                                        // StorePopup.onCreate reads it.
                                        new XPopup.Builder(context).asCustom(new StorePopup()).show();
                                    } catch (JSONException e) {
                                        // On malformed JSON no popup opens and mendian stays null,
                                        // so the next tap sends the request again.
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    new XPopup.Builder(context).asCustom(new StorePopup()).show();
                }
            }
        });

        diyong.setText("欧堡利亚直营店抵用金:" + dataBeans.get(position).getoBEAN_AMOUNT());

        String card_type = dataBeans.get(position).getCARD_TYPE();

        // CARD_TYPE 1 and 2 get their own labels and every other value gets the default card
        // label; a null CARD_TYPE throws here.
        if (card_type.equals("1")) {
            card_types.setText("员工卡");
        } else if (card_type.equals("2")) {
            card_types.setText("物业卡");
        } else {
            card_types.setText("欧宝卡");
        }

        card_number.setText(dataBeans.get(position).getCARD_NUMBER());
        String stat = dataBeans.get(position).getSTART();
        // Status codes 0, 1, 3 and 4 map to labels; 2 or any other code keeps the layout's text,
        // and a null status throws.
        if (stat.equals("0")) {
            start.setText("正常");
        } else if (stat.equals("1")) {
            start.setText("挂失");
        } else if (stat.equals("3")) {
            start.setText("锁定");
        } else if (stat.equals("4")) {
            start.setText("到期");
        }

        balance.setText(dataBeans.get(position).getBALANCE() + "");
        // ROUND_DOWN truncates toward zero, so 12.349 shows as 12.34 and -1.239 as -1.23.
        // Converting to double drops the padded zeros, so 12.30 shows as "12.3" and 5 as "5.0".
        card_integral.setText(new BigDecimal(dataBeans.get(position).getINTEGRAL()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "");
        return view;
    }


    public class GlidApplication extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .transforms(new RoundedCorners(5));
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

    /**
     * A center popup bound to the outer adapter's context and mendian; its layout storepop1 must
     * provide the guanbi and mWebView ids that onCreate looks up.
     */
    public class StorePopup extends CenterPopupView {
        public StorePopup() {
            super(context);
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView guanbi = findViewById(R.id.guanbi);
            guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Log.e("SSS", mendian);

            WebView mWebView = findViewById(R.id.mWebView);
            WebSettings wSet = mWebView.getSettings();

            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());

            wSet.setJavaScriptEnabled(true);
            // The viewport meta tag and styles fit images to the screen width and drop default
            // margins, and mendian is spliced in as raw body HTML.
            String htmlContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                    + "<style>"
                    + "img{max-width: 100%; width:100%; height:auto;}"
                    + "*{margin:0px;}"
                    + "</style></head><body>"
                    + mendian
                    + "</body></html>";

            // With a null base URL, relative links and images in the HTML have no base to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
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
            return R.layout.storepop1;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }
    }


}
