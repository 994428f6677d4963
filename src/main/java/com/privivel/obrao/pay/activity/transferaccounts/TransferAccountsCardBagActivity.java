/*
 * Lists the user's cards and passes the tapped card's number on to
 * TransferAccountsInputNumberActivity as the "cnumber" extra. The list is fetched again on every
 * onResume with the saved token, behind a loading dialog that both callbacks dismiss. Each
 * successful reply rebuilds dataBeans and the adapter from it, so rows and list positions stay in
 * step. Two buttons open the apply-new-card and bind-card screens through onClick. The activity
 * registers itself with ActivityManager in onCreate and removes itself in onDestroy.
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
 * Uses a plain ListView with a new adapter per load, not a reused adapter.
 */
public class TransferAccountsCardBagActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private ListView mCardBagList;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    /**
     * Null until the first reply; replaced, not cleared, on each load, and read by position in the
     * item click listener.
     */
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_card_bag);
        WindowUtils.setStatusBarFullTransparent(TransferAccountsCardBagActivity.this);
        // initView must run first because it assigns mBack, which the next statement uses.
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
        // Must be found before the item click listener below is set on it.
        mCardBagList = (ListView) findViewById(R.id.card_bag_list);
        ActivityManager.getInstance().add(TransferAccountsCardBagActivity.this);
        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeans directly, which holds because the adapter was built
                // from this same list.
                UserIntegralAndBalanceInfor.DataBean dataBean = dataBeans.get(position);
                String cnumber = dataBean.getCnumber();
                Intent intent = new Intent(TransferAccountsCardBagActivity.this,TransferAccountsInputNumberActivity.class);
                intent.putExtra("cnumber",cnumber);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSharedPreferences("user", 0);
        final String token = SPUtil.getString("SP_KEY_TOKEN");
        // Dismissed in both onSuccess and onError, so a finished request never leaves it showing.
        DialogTool.showLoading(this);
        // Runs on every resume, so cards added on the bind or apply screens show up when the user
        // returns.
        GetRequest get = (GetRequest) OkGo.get(InfoUtils.getURL()+"app/appUserOldCardPackage")
                .params("token", token);
        get.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DialogTool.dismiss();
                Gson gson = new Gson();
                UserIntegralAndBalanceInfor userIntegralAndBalanceInfor = gson.fromJson(s, UserIntegralAndBalanceInfor.class);
                List<UserIntegralAndBalanceInfor.DataBean> data = userIntegralAndBalanceInfor.getData();
                // A fresh list each time leaves the previous adapter's list untouched; a null data
                // field yields an empty list.
                dataBeans = new ArrayList<>();
                if (data != null) {
                    dataBeans.addAll(data);
                }
                // With no cards, the 未绑卡 dialog is shown and any adapter from an earlier load
                // is removed.
                if (dataBeans == null || dataBeans.size() == 0) {
                    mCardBagList.setAdapter(null);
                    DialogTool.showToastDialog(TransferAccountsCardBagActivity.this,"未绑卡");
                }else {
                    // The adapter gets the application context rather than the activity.
                    ListCardBagDetailsAdapter1 cardBagDetailsAdapter = new ListCardBagDetailsAdapter1(getApplicationContext(),dataBeans);
                    mCardBagList.setAdapter(cardBagDetailsAdapter);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only the dialog goes away; the list keeps whatever the last
                // successful load showed.
                super.onError(call, response, e);
                DialogTool.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(TransferAccountsCardBagActivity.this);
    }

    /**
     * Reached through the debouncing listeners from the binding; an id outside the two cases falls
     * through and does nothing.
     */
    @Override
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_apply_new_card:    //申请新卡
                Intent it = new Intent(TransferAccountsCardBagActivity.this,ApplyNewCardActivity.class);
                startActivity(it);
                break;
            case R.id.bt_binding_card:      //绑定老卡
                Intent intent = new Intent(TransferAccountsCardBagActivity.this, BindingCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Looks up the back icon and both buttons; the list view is looked up separately in onCreate.
     */
    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);
        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
}
