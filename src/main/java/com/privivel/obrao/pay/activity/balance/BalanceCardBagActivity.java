/*
 * Lists the user's cards with their balance and points, and sends taps to the detail, bind and
 * apply screens. Each onResume starts two independent requests. The first fetches the cards for
 * the stored token and drops those whose START is "2". The second fetches a text value into
 * mendian. The card callback builds ListCardBagDetailsAdapter3 with whatever mendian holds, and
 * the second callback rebuilds it once dataBeans has rows. The item-click handler reads dataBeans,
 * so a tapped position is looked up in the same filtered list the rows were built from. When no
 * card is left, a popup that cannot be dismissed offers to leave or to open the card bag screen.
 */
package com.privivel.obrao.pay.activity.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.cardbag.ApplyNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagActivity;
import com.privivel.obrao.pay.adapter.ListCardBagDetailsAdapter3;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor1;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so both card buttons share one onClick, which the ButterKnife binding
 * also calls.
 */
public class BalanceCardBagActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    /**
     * Text from the queryRedisFuwenben reply that each adapter receives; it is null until that
     * request succeeds.
     */
    String mendian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance_card_bag);
        WindowUtils.setStatusBarFullTransparent(BalanceCardBagActivity.this);
        StatusBarUtil.setLightMode(BalanceCardBagActivity.this);
        // initView has to run before the back listener below, because it assigns mIvBack.
        initView();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The binding runs after initView, and setOnClickListener replaces any earlier listener.
        // So the debouncing listeners from BalanceCardBagActivity_ViewBinding end up handling both
        // buttons, and they still call onClick.
        ButterKnife.bind(BalanceCardBagActivity.this);
        // The list is found here, before its item listener is set and before onResume, whose
        // callbacks call setAdapter on it.
        mLvCardBagList = (ListView) findViewById(R.id.card_bag_list);
        // Paired with removeActivity in onDestroy.
        ActivityManager.getInstance().add(BalanceCardBagActivity.this);

        mLvCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeans, the same filtered list given to the adapter, so
                // cards removed by the START filter do not offset the lookup.
                String cnumber = dataBeans.get(position).getCARD_NUMBER();

                String amount = dataBeans.get(position).getBALANCE();
                String integral = dataBeans.get(position).getINTEGRAL();
                Intent intent = new Intent(BalanceCardBagActivity.this, BalanceDetailActivity.class);
                intent.putExtra("cnumber", cnumber);
                intent.putExtra("cardtype", dataBeans.get(position).getCARD_TYPE());
                // Balance and points travel as string extras; BalanceDetailActivity reads them
                // with getStringExtra and parses each one into a BigDecimal.
                intent.putExtra("totalamount", "" + amount);
                intent.putExtra("totalintegral", "" + integral);

                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from the bind or apply screen refetches both the
        // card list and the mendian text.
        super.onResume();
        //初始化时获取卡片信息
        String urls = InfoUtils.getURL() + "wx/obraoCardList";
        // The stored token is sent as PARENT_ID and selects whose cards come back.
        String key = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.<String>get(urls)
                .params("PARENT_ID", key)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            // Any parse problem ends in the catch below, including a null result
                            // or a missing listAll, because ArrayList.addAll(null) throws.
                            UserIntegralAndBalanceInfor1 userInfo = gson.fromJson(s, UserIntegralAndBalanceInfor1.class);
                            List<UserIntegralAndBalanceInfor1.ListAll> lista = userInfo.getListAll();

                            // A new list for each response leaves the current adapter's data
                            // untouched until setAdapter swaps it.
                            dataBeans = new ArrayList<>();
                            dataBeans.addAll(lista);
                            //此处可过滤非在用卡
                            for (Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator(); iterator.hasNext(); ) {
                                UserIntegralAndBalanceInfor1.ListAll suser = iterator.next();
                                //去掉不显示的，state为2不显示
                                if ("2".equals(suser.getSTART())) {
                                    iterator.remove();
                                }

                            }
                            // Reached when the response had no cards or every card had START "2".
                            // Back and outside touches are disabled, so the user has to pick one
                            // of the popup's two buttons.
                            if (dataBeans == null || dataBeans.size() == 0) {
                                new XPopup.Builder(BalanceCardBagActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new QueRenPopup(BalanceCardBagActivity.this))
                                        .show();

                            } else {

                                // mendian is whatever the other request has stored by now. The two
                                // requests run independently, so on the first load it may still be
                                // null; that request then rebuilds the adapter when it arrives.
                                ListCardBagDetailsAdapter3 mCardBagAdapter = new ListCardBagDetailsAdapter3(BalanceCardBagActivity.this, dataBeans, mendian);
                                mLvCardBagList.setAdapter(mCardBagAdapter);

                            }

                        } catch (Exception e) {
                            // Shown for any exception while parsing or filtering; the list keeps
                            // its previous adapter.
                            DialogTool.showToastDialog(BalanceCardBagActivity.this, "数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed card request leaves the list showing whatever adapter it had
                        // before.
                        DialogTool.dismiss();
                    }
                });

        // The key is sent unchanged, and the reply's stringvalue field becomes mendian.
        String key3 = "9";
        String url3 = InfoUtils.getURL() + "app/queryRedisFuwenben";
        OkGo.<String>post(url3)
                .params("key", key3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            mendian = jsonObject.optString("stringvalue");
                            // If the card list has not produced rows yet, nothing is drawn here.
                            if (dataBeans != null && dataBeans.size() > 0) {
                                mLvCardBagList.setAdapter(new ListCardBagDetailsAdapter3(BalanceCardBagActivity.this, dataBeans, mendian));
                            }
                        } catch (JSONException e) {
                            // A malformed reply leaves mendian and the list as they were.
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Filtered cards from the latest response. It is null until one parses and is read by the item
     * click handler and by the second request.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    private ListView mLvCardBagList;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(BalanceCardBagActivity.this);
    }

    /**
     * Both cases use a plain startActivity, so returning here triggers onResume and a fresh card
     * list.
     */
    @OnClick({R.id.bt_binding_card, R.id.bt_apply_new_card})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bt_apply_new_card:
                Intent i = new Intent(BalanceCardBagActivity.this, ApplyNewCardActivity.class);
                startActivity(i);
                break;
            case R.id.bt_binding_card:
                Intent i1 = new Intent(BalanceCardBagActivity.this, BindingCardActivity.class);
                startActivity(i1);
                break;
        }
    }

    /**
     * Finds the back button and both card buttons and makes this activity their click handler.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }

    /**
     * Both buttons dismiss the popup and finish this activity; button2 first opens
     * CardBagActivity.
     */
    public class QueRenPopup extends CenterPopupView {
        public QueRenPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    QueRenPopup.this.dismiss();
                    BalanceCardBagActivity.this.finish();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    QueRenPopup.this.dismiss();
                    Intent intent = new Intent(BalanceCardBagActivity.this, CardBagActivity.class);
                    startActivity(intent);
                    BalanceCardBagActivity.this.finish();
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
            return R.layout.weibangkapop;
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
}
