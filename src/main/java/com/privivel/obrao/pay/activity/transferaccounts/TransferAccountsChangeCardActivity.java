/*
 * Lists the user's cards and passes the tapped card's number to TransferAccountsDetailActivity as
 * the "cnumber" extra. The card list is requested once in onCreate with the saved token, with no
 * loading dialog, and a failed request shows nothing here. Buttons for applying for a new card or
 * binding a card go through onClick. The activity is registered with ActivityManager from onCreate
 * until onDestroy.
 */
package com.privivel.obrao.pay.activity.transferaccounts;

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
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.cardbag.ApplyNewCardActivity;
import com.privivel.obrao.pay.activity.cardbag.BindingCardActivity;
import com.privivel.obrao.pay.adapter.ListCardBagDetailsAdapter1;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads its data in onCreate only, so returning from another screen does not refresh the list.
 */
public class TransferAccountsChangeCardActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private ListView mCardBagList;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    /**
     * Null until the reply arrives; before that no rows exist, so the item listener cannot read
     * it.
     */
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_change_card);
        WindowUtils.setStatusBarFullTransparent(TransferAccountsChangeCardActivity.this);
        initView();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after initView, so the binding's debouncing listeners replace the ones initView set
        // on the two buttons.
        ButterKnife.bind(this);
        // Must be found here because both the request callback and the item listener below use it.
        mCardBagList = (ListView) findViewById(R.id.card_bag_list);
        ActivityManager.getInstance().add(TransferAccountsChangeCardActivity.this);
        getSharedPreferences("user", 0);
        final String token = SPUtil.getString("SP_KEY_TOKEN");
        // Issued once per activity creation; a failed request leaves the list without an adapter.
        GetRequest get = (GetRequest) OkGo.get(InfoUtils.getURL()+"app/appUserOldCardPackage")
                .params("token", token);
        get.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                UserIntegralAndBalanceInfor userIntegralAndBalanceInfor = gson.fromJson(s, UserIntegralAndBalanceInfor.class);
                List<UserIntegralAndBalanceInfor.DataBean> data = userIntegralAndBalanceInfor.getData();
                // A fresh list is built even when data is null, so later code sees an empty list
                // rather than null.
                dataBeans = new ArrayList<>();
                if (data != null) {
                    dataBeans.addAll(data);
                }
                // With no cards the 未绑卡 dialog is shown and the list keeps whatever adapter it
                // had.
                if (dataBeans == null || dataBeans.size() == 0) {
                    DialogTool.showToastDialog(TransferAccountsChangeCardActivity.this,"未绑卡");
                }else {
                    ListCardBagDetailsAdapter1 cardBagDetailsAdapter = new ListCardBagDetailsAdapter1(getApplicationContext(),dataBeans);
                    mCardBagList.setAdapter(cardBagDetailsAdapter);
                }
            }
        });
        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeans, the same list the adapter was built from.
                UserIntegralAndBalanceInfor.DataBean dataBean = dataBeans.get(position);
                String cnumber = dataBean.getCnumber();
                Intent intent = new Intent(TransferAccountsChangeCardActivity.this,TransferAccountsDetailActivity.class);
                intent.putExtra("cnumber",cnumber);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(TransferAccountsChangeCardActivity.this);
    }

    /**
     * Reached through the binding's debouncing listeners; any id other than the two buttons does
     * nothing.
     */
    @Override
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_apply_new_card:    //申请新卡
                Intent it = new Intent(TransferAccountsChangeCardActivity.this,ApplyNewCardActivity.class);
                startActivity(it);
                break;
            case R.id.bt_binding_card:      //绑定老卡
                Intent intent = new Intent(TransferAccountsChangeCardActivity.this, BindingCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Finds the back icon and both buttons; the list view is looked up later in onCreate.
     */
    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
}
