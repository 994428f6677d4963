/*
 * Shows the user's cards in a list, reloading them on each resume from a card-list request keyed
 * by the stored token and dropping any card whose status field is "2". Tapping a card opens
 * IntegralDetailActivity with its number and points, and two buttons open the apply and bind
 * screens. A second request on resume fills the store text field, which each new list adapter is
 * given. The activity adds itself to ActivityManager on create and removes itself on destroy.
 */
package com.privivel.obrao.pay.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class IntegralCardBagActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Store text read from the stringvalue field of the queryRedisFuwenben reply; it stays null
     * until that reply arrives and is passed to each new adapter.
     */
    String mendian;
    private ImageView mBack;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    private ListView mCardBagList;
    /**
     * Cards shown in the list, in the same order as the adapter rows, so a row position indexes
     * straight into it; it is replaced as a whole on each successful load.
     */
    private ArrayList<UserIntegralAndBalanceInfor1.ListAll> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_card_bag);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Runs first so that mBack and both buttons are found before listeners are attached to
        // them below.
        initView();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralCardBagActivity.this.finish();
            }
        });

        // Binding wires the two buttons through IntegralCardBagActivity_ViewBinding, whose
        // debouncing listeners replace the ones set in initView; both paths end in onClick.
        ButterKnife.bind(this);
        mCardBagList = findViewById(R.id.card_bag_list);

        ActivityManager.getInstance().add(IntegralCardBagActivity.this);//添加activity到栈里管理

        //卡包明细
        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches dataBeans because the adapter was built from that same
                // list.
                String cnumber = dataBeans.get(position).getCARD_NUMBER();
                String totalintegral = dataBeans.get(position).getINTEGRAL();
                Intent intent = new Intent(IntegralCardBagActivity.this, IntegralDetailActivity.class);
                // Prefixing an empty string turns a null point value into the text "null" rather
                // than a null extra.
                intent.putExtra("totalintegral", "" + totalintegral);
                intent.putExtra("cnumber", cnumber);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloading here rather than in onCreate means the list is fetched again each time the user
     * returns, for example from the apply or bind screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.getSharedPreferences("user", 0);
        // The token saved under SP_KEY_TOKEN is sent as PARENT_ID to select this user's cards.
        String PARENT_ID = SPUtil.getString("SP_KEY_TOKEN");

        //网络请求
        DialogTool.showLoading(this);
        OkGo.get(InfoUtils.getURL() + "wx/obraoCardList")
                .params("PARENT_ID", PARENT_ID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The loading dialog is dismissed in both onSuccess and onError, so a
                        // finished request closes it either way.
                        DialogTool.dismiss();
                        //解析Json
                        List<UserIntegralAndBalanceInfor1.ListAll> listAll = new Gson().fromJson(s, UserIntegralAndBalanceInfor1.class).getListAll();

                        //处理数据集合
                        dataBeans = new ArrayList<>();
                        dataBeans.addAll(listAll);

                        // 去掉状态为 "2" 的卡
                        Iterator<UserIntegralAndBalanceInfor1.ListAll> iterator = dataBeans.iterator();
                        // An Iterator is used because removing from the list inside a for-each
                        // loop would throw ConcurrentModificationException.
                        while (iterator.hasNext()) {
                            UserIntegralAndBalanceInfor1.ListAll item = iterator.next();
                            if ("2".equals(item.getSTART())) {
                                iterator.remove();
                            }
                        }
                        // An empty result, including one where every card has status "2", shows
                        // the dialog and clears any earlier adapter.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            mCardBagList.setAdapter(null);
                            DialogTool.showToastDialog(IntegralCardBagActivity.this, "未绑卡");
                        } else {
                            // The adapter gets mendian as it stands when this reply comes in; that
                            // field is set by the separate store request below, which may not have
                            // answered yet.
                            ListCardBagDetailsAdapter adapter = new ListCardBagDetailsAdapter(IntegralCardBagActivity.this, dataBeans, mendian);
                            mCardBagList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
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
                            JSONObject jsonObject = new JSONObject(s);
                            // optString yields an empty string when stringvalue is absent, so
                            // mendian is overwritten either way; a reply that is not JSON leaves
                            // its previous value.
                            mendian = jsonObject.optString("stringvalue");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removing the activity from ActivityManager pairs with the add in onCreate, so the stack
        // no longer holds it once it is destroyed.
        super.onDestroy();
        //从栈里移除activity
        ActivityManager.getInstance().removeActivity(IntegralCardBagActivity.this);
    }


    @Override
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    public void onClick(View view) {
        // Both buttons reach this method; any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.bt_apply_new_card:
                startActivity(new Intent(IntegralCardBagActivity.this, ApplyNewCardActivity.class));
                break;
            case R.id.bt_binding_card:
                startActivity(new Intent(IntegralCardBagActivity.this, BindingCardActivity.class));
                break;
        }
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);

        // These listeners are replaced when ButterKnife.bind runs in onCreate, but both route to
        // the same onClick.
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
}
