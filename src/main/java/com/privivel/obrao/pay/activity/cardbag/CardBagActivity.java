/*
 * Shows the user's card list and the ways into card actions. Each onResume sends two requests. A
 * GET to wx/obraoCardList, with the stored token as PARENT_ID, is parsed with Gson, filtered into
 * dataBeans and handed to ListCardBagDetailsAdapter2. A POST to app/queryRedisFuwenben supplies
 * the stringvalue kept in mendian. Tapping a row reads dataBeans at that position and starts
 * CardBagDetailActivity with that card's fields as extras, so row positions and dataBeans must
 * stay in step. The two buttons open the new-card and binding screens, and StorePopup renders
 * mendian as HTML in a WebView.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.adapter.ListCardBagDetailsAdapter2;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CardBagActivity extends AppCompatActivity implements View.OnClickListener {
    BasePopupView basePopupView;
    private ImageView mBack;
    private Button mBtApplyNewCard, mBtBindingCard;
    private ListView mCardBagList;
    /**
     * Cards shown in the list, rebuilt on each successful list response. It stays null until the
     * first response arrives, and row clicks index into it by position.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    /**
     * HTML text from the queryRedisFuwenben reply, passed to the list adapter and shown by
     * StorePopup; null until that reply is handled.
     */
    String mendian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);//设置状态栏字体颜色为深色
        initView();

        // The back arrow starts MainActivity and does not call finish(), so this activity is left
        // on the back stack.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        // Runs after initView, so the click listeners it attaches to the two buttons replace the
        // ones set there; both paths end in onClick.
        ButterKnife.bind(this);
        // Looked up here rather than in initView; it must be set before the item listener below
        // and before onResume fills it.
        mCardBagList = findViewById(R.id.card_bag_list);
        // Registers this activity with ActivityManager; onDestroy removes it again.
        ActivityManager.getInstance().add(this);
        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.e("LLLL", "PPPP0");
                // position indexes dataBeans directly, and dataBeans is the same list object the
                // adapter was built from.
                String cardNumber = dataBeans.get(position).getCARD_NUMBER();
                Intent intent = new Intent(CardBagActivity.this, CardBagDetailActivity.class);
                intent.putExtra("cardtype",dataBeans.get(position).getZsName());
                intent.putExtra("cardtype1",dataBeans.get(position).getCARD_TYPE());
                String totalAmount = dataBeans.get(position).getBALANCE();
                String totalIntegral = dataBeans.get(position).getIS_NOT_ACTIVATION();
                totalIntegral = dataBeans.get(position).getINTEGRAL();
                intent.putExtra("cnumber", cardNumber);
                // OBRAO_TPT and baozhenamount are sent only when the margin value is non-null;
                // otherwise the detail screen receives neither extra.
                if (dataBeans.get(position).getoBRAO_MARGIN() != null) {
                    intent.putExtra("OBRAO_TPT", dataBeans.get(position).getoBRAO_TPT());
                    intent.putExtra("baozhenamount", dataBeans.get(position).getoBRAO_MARGIN());
                }
                intent.putExtra("id", dataBeans.get(position).getID());
                // Concatenating with "" turns a null balance into the string "null" rather than a
                // null extra; the integral extra below behaves the same way.
                intent.putExtra("totalamount", totalAmount + "");
                intent.putExtra("totalintegral", totalIntegral + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The token saved under SP_KEY_TOKEN is sent as PARENT_ID, and isNotXs is always "0".
        String token = SPUtil.getString("SP_KEY_TOKEN");
        String urlString = InfoUtils.getURL() +
                "wx/obraoCardList";
        GetRequest getRequest = OkGo.get(urlString);
        GetRequest getRequest1 = (GetRequest) getRequest.params("PARENT_ID", token);
        GetRequest getRequest2 = (GetRequest) getRequest1.params("isNotXs", "0");
        GetRequest getRequest3 = getRequest2;
        // Runs on every resume, so coming back from the binding or detail screens reloads the
        // list.
        getRequest3.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                UserIntegralAndBalanceInfor1 user = gson.fromJson(s, UserIntegralAndBalanceInfor1.class);
                // A fresh list is built for each response, so the adapter set below never shares
                // entries with an older response.
                dataBeans = new ArrayList<>();
                // The first pass keeps only entries with a non-empty card number;
                // TextUtils.isEmpty treats null and "" alike.
                for (UserIntegralAndBalanceInfor1.ListAll a : user.getListAll()) {
                    if (!TextUtils.isEmpty(a.getCARD_NUMBER())) {
                        dataBeans.add(a);
                    }
                }
                // The second pass drops entries whose START is "2", using the iterator's remove so
                // the list is not changed under a for-each. Example: A (card "1001"), B (card
                // empty) and C (card "1002", START "2") leave only A.
                Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator();
                while (iterator.hasNext()) {
                    UserIntegralAndBalanceInfor1.ListAll next = iterator.next();
                    if ("2".equals(next.getSTART())) {
                        iterator.remove();
                    }
                }
                // dataBeans was just assigned, so it is never null here. An empty list shows the
                // dialog and clears the ListView's adapter.
                if (dataBeans == null || dataBeans.size() == 0) {
                    mCardBagList.setAdapter(null);
                    DialogTool.showToastDialog(CardBagActivity.this, "未绑卡");
                } else {
                    // mendian is read when this response arrives. At that moment it holds the
                    // value from a queryRedisFuwenben reply of this or an earlier resume, or null
                    // if none has returned yet.
                    ListCardBagDetailsAdapter2 adapter = new ListCardBagDetailsAdapter2(CardBagActivity.this, dataBeans,mendian);
                    mCardBagList.setAdapter(adapter);

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the default error handling runs; the list and any dialog stay as they were.
                super.onError(call, response, e);
            }
        });

        //店铺须知
        PostRequest postRequest = OkGo.post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key",18);
        // The request sends key=18, and only the stringvalue field of the JSON reply is used.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString returns an empty string when stringvalue is absent, so in that
                    // case mendian becomes "" rather than null.
                    mendian=jsonObject.optString("stringvalue");

                } catch (JSONException e) {
                    // A reply that is not a JSON object leaves mendian unchanged.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from ActivityManager, pairing the add in onCreate.
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    public void onClick(View view) {
        // view.getId() picks the target screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_apply_new_card:
                Intent intent = new Intent(this, ApplyNewCardActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_binding_card:
                Intent intent1 = new Intent(this, BindingCardActivity.class);
                // type is sent as the int 1, so the receiver must read it with getIntExtra.
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Binds the back arrow and both buttons; mCardBagList is bound later in onCreate.
     */
    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }

    /**
     * 中间一个弹框
     */
    public class StorePopup extends CenterPopupView {

        /**
         * Uses the enclosing activity as context, so a StorePopup can only be created through a
         * CardBagActivity instance.
         */
        public StorePopup() {
            super(CardBagActivity.this);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.storepop1;
        }

        @Override
        protected void onCreate() {

            super.onCreate();

            // The guanbi view only dismisses the popup.
            findViewById(R.id.guanbi).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            WebView mWebView = findViewById(R.id.mWebView);


            final WebSettings webSettings = mWebView.getSettings();

            mWebView.getSettings().setJavaScriptEnabled(true);

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mWebView.setWebViewClient(new WebViewClient());


            //设置WebView属性，能够执行Javascript脚本

            webSettings.setJavaScriptEnabled(true);

            //将图片调整到适合WebView大小
            String data2="<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
                    + mendian+ "</body></html>";

            // mendian is wrapped in a page whose viewport matches the device width and whose style
            // stretches every image to full width. A null mendian is concatenated as the text
            // "null".
            mWebView.loadDataWithBaseURL(null, data2, "text/html", "utf-8", null);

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
