/*
 * Lists the user's cards so that one can be chosen for a bill lookup. onCreate sets up the views,
 * registers the screen in ActivityManager and wires the row clicks. Each time the screen is shown,
 * onResume fires two independent requests: the card list, which is filtered and handed to
 * ListCardBagDetailsAdapter, and the store text, which is kept in mendian for that adapter.
 * dataBeans is the list shared by the adapter and the click handler, so a row position indexes
 * both the same way. The screen is removed from ActivityManager in onDestroy.
 */
package com.privivel.obrao.pay.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.cardbag.ApplyNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.adapter.ListCardBagDetailsAdapter;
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
 * Card list for bill lookups (wx/obraoCardList, cards with START "2" left out). Tapping a card
 * opens BillActivity with its number and type; the buttons apply for or bind a card.
 */
public class BillCardBagActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Store text (app/queryRedisFuwenben key 9) handed to the list adapter; null until it arrives.
     */
    String mendian;
    private ImageView mBack;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    private ListView mCardBagList;
    /**
     * Rebuilt on each load; it is null until the first card list arrives, so the rows it backs
     * exist only after that.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_card_bag);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Must run before the list listener below is set, since it assigns mCardBagList.
        initView();
        ActivityManager.getInstance().add(BillCardBagActivity.this);

        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // BillActivity needs both extras; it compares cardtype with "g".
                Intent intent = new Intent(BillCardBagActivity.this, BillActivity.class);
                // The ListView has no headers, so position is a direct index into dataBeans.
                intent.putExtra("cnumber", dataBeans.get(position).getCARD_NUMBER());
                intent.putExtra("cardtype", dataBeans.get(position).getCARD_TYPE());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every return, so a card just bound or applied for shows up.
        super.onResume();
        // The saved token is sent as PARENT_ID to choose whose cards to list.
        String PARENT_ID = SPUtil.getString("SP_KEY_TOKEN");
        // The loading dialog is closed in both callbacks; the key-9 request does not touch it.
        DialogTool.showLoading(this);
        OkGo.get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", PARENT_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        // A body without listAll leaves dataBeans empty rather than null.
                        List<UserIntegralAndBalanceInfor1.ListAll> listAll = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class).getListAll();
                        dataBeans = new ArrayList<>();
                        if (listAll != null) {
                            dataBeans.addAll(listAll);
                        }
                        // 去掉状态为 "2" 的卡
                        Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator();
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // from changing the list while walking it.
                        while (iterator.hasNext()) {
                            if ("2".equals(iterator.next().getSTART())) {
                                iterator.remove();
                            }
                        }
                        // The notice is shown, yet the empty adapter is still set, so the previous
                        // rows are cleared.
                        if (dataBeans.size() == 0) {
                            DialogTool.showToastDialog(BillCardBagActivity.this, "未绑卡");
                        }
                        // The two requests can finish in either order, so the adapter gets
                        // whatever mendian holds right now; text that arrives later reaches the
                        // list only on the next onResume.
                        mCardBagList.setAdapter(new ListCardBagDetailsAdapter(BillCardBagActivity.this, dataBeans, mendian));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure, the previous adapter and dataBeans stay in place.
                        super.onError(call, response, e);
                        DialogTool.dismiss();
                    }
                });

        //获取门店信息
        OkGo.post(InfoUtils.getURL() + "app/queryRedisFuwenben")
                .params("key", 9)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Only the field is updated; the adapter already set is not rebuilt.
                            mendian = new JSONObject(s).optString("stringvalue");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(BillCardBagActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Handles the three views that initView registers with this listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_apply_new_card:
                startActivity(new Intent(BillCardBagActivity.this, ApplyNewCardActivity.class));
                break;
            case R.id.bt_binding_card:
                startActivity(new Intent(BillCardBagActivity.this, BindingCardActivity.class));
                break;
        }
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);
        mCardBagList = (ListView) findViewById(R.id.card_bag_list);
        mBack.setOnClickListener(this);
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
}
