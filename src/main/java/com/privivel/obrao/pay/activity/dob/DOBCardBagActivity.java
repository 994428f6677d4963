/*
 * Shows the user's cards in a list fetched from the server on every resume, dropping entries whose
 * START is "2" or whose CARD_TYPE is "g". A second request in onResume loads a string into
 * mendian, which is handed to the list adapter when the adapter is built. Tapping a card opens
 * DOBRecordActivity with the card number, balance and two limit values as extras. If no card is
 * left after filtering, a blocking popup lets the user either leave or go to CardBagActivity. The
 * apply and bind buttons open their own screens.
 */
package com.privivel.obrao.pay.activity.dob;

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
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DOBCardBagActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private ListView mCardBagList;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    /**
     * Filtered card list backing the ListView; item-click positions index into it, and it is
     * rebuilt on each successful load.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans1;
    /**
     * Text taken from the queryRedisFuwenben reply and passed to the card list adapter.
     */
    String mendian;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dob_card_bag);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // The back icon closes only this screen and returns to whatever launched it.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs after initView, so the debounced listeners ButterKnife attaches to the two buttons
        // replace the ones initView set; both still end in onClick.
        ButterKnife.bind(this);
        // initView does not look up the list, so it is found here before the item listener is
        // attached.
        mCardBagList = findViewById(R.id.card_bag_list);
        // Registered with the shared ActivityManager here and removed again in onDestroy.
        ActivityManager.getInstance().add(this);
        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cnumber = dataBeans.get(position).getCARD_NUMBER();
                if (cnumber == null) {
                    ToastUtils.showShort("暂无卡号，请刷新数据");
                } else {
                    Intent intent = new Intent(DOBCardBagActivity.this, DOBRecordActivity.class);
                    // A missing limit or margin is sent as "0.0" instead of null, while balance is
                    // passed through unchanged; the keys, including the spelling "obrao_magin",
                    // must match what DOBRecordActivity reads.
                    if (dataBeans.get(position).getWITHDRAWAL_LIMIT() == null) {
                        intent.putExtra("wITHDRAWAL_LIMIT", "0.0");
                    } else {
                        intent.putExtra("wITHDRAWAL_LIMIT", dataBeans.get(position)
                                .getWITHDRAWAL_LIMIT());
                    }
                    if (dataBeans.get(position).getoBRAO_MARGIN() == null) {
                        intent.putExtra("obrao_magin", "0.0");
                    } else {
                        intent.putExtra("obrao_magin", dataBeans.get(position)
                                .getoBRAO_MARGIN());
                    }
                    intent.putExtra("balance", dataBeans.get(position).getBALANCE());
                    intent.putExtra("cnumber", cnumber);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSharedPreferences("user", MODE_PRIVATE);
        // The stored token is sent as PARENT_ID to choose which cards the server returns.
        String cphone = SPUtil.getString("SP_KEY_TOKEN");
        String url = InfoUtils.getURL() + "wx/obraoCardList";
        OkGo.<String>get(url)
                .params("PARENT_ID", cphone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        UserIntegralAndBalanceInfor1 entity = gson.fromJson(s, UserIntegralAndBalanceInfor1.class);
                        List<UserIntegralAndBalanceInfor1.ListAll> dataBeans2 = entity.getListAll();
                        // A fresh list on each load, so cards from an earlier resume do not pile
                        // up.
                        dataBeans = new ArrayList<>();
                        dataBeans.addAll(dataBeans2);

                        // Iterator.remove lets entries be dropped during the walk without a
                        // ConcurrentModificationException.
                        Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator();
                        while (iterator.hasNext()) {
                            UserIntegralAndBalanceInfor1.ListAll cell = iterator.next();
                            if ("2".equals(cell.getSTART())) {
                                iterator.remove();
                            }
                        }

                        // After index i is removed, the next element shifts into i, so i-- makes
                        // the loop test that slot again. For types [a, g, g, b], the first g goes
                        // at i=1 and the list becomes [a, g, b]. i then drops to 0 and rises to 1,
                        // which catches the second g.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            if (dataBeans.get(i).getCARD_TYPE().equals("g")) {
                                dataBeans.remove(i);
                                i--;
                            }
                        }
                        // With nothing left after filtering, the popup cannot be closed by back or
                        // an outside tap, so the user must pick one of its two buttons.
                        if (dataBeans != null && dataBeans.size() != 0) {
                            ListCardBagDetailsAdapter3 listCardBagDetailsAdapter1 = new
                                    ListCardBagDetailsAdapter3(DOBCardBagActivity.this, dataBeans,mendian);
                            mCardBagList.setAdapter(listCardBagDetailsAdapter1);
                        } else {
                            new XPopup.Builder(DOBCardBagActivity.this).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new QueRenPopup(DOBCardBagActivity.this))
                                    .show();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the list keeps its previous adapter; only the shared progress
                        // dialog is closed.
                        DialogTool.dismiss();
                    }
                });

        // Independent of the card request; the reply's "stringvalue" field is stored in mendian,
        // and optString gives an empty string rather than failing when that field is absent.
        OkGo.<String>post(InfoUtils.getURL()+"app/queryRedisFuwenben")
                .params("key",9).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                   mendian= jsonObject.optString("stringvalue");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Reached both from the listeners initView sets and from the ButterKnife ones; a view with any
     * other id falls through with no effect.
     */
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_apply_new_card: //申请新卡
                Intent intent = new Intent(DOBCardBagActivity.this, ApplyNewCardActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_binding_card: //绑定卡
                Intent intent1 = new Intent(DOBCardBagActivity.this, BindingCardActivity.class);
                startActivity(intent1);
                break;
        }

    }

    private void initView() {
        mBack =  findViewById(R.id.iv_back);
        mBtApplyNewCard =  findViewById(R.id.bt_apply_new_card);
        mBtBindingCard =  findViewById(R.id.bt_binding_card);
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
    /**
     * An inner class, so its buttons can finish the enclosing activity and start CardBagActivity
     * from it. The first button dismisses the popup and leaves this screen. The second dismisses
     * it, opens CardBagActivity and then finishes this screen, so back does not return to the
     * empty list.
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
                    DOBCardBagActivity.this.finish();
                }
            });
            findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    QueRenPopup.this.dismiss();
                    startActivity(new Intent(DOBCardBagActivity.this, CardBagActivity.class));
                    DOBCardBagActivity.this.finish();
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
            // This layout supplies the views with ids button and button2 that onCreate wires.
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
