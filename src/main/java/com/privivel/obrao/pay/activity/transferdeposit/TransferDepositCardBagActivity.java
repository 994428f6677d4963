/*
 * Shows the user's cards from the app/appUserOldCardPackage endpoint so one can be picked as the
 * destination of a transfer. onCreate wires the views and the item click, and onResume fetches the
 * list each time the screen comes to the front, so a card added through the apply or bind screens
 * shows up on return. The fetched cards are held in dataBeans and handed to
 * ListCardBagDetailsAdapter1, so a list position indexes dataBeans directly. Picking a card opens
 * TransferDepositInputNumberActivity with that card's number in the "cnumber" extra.
 */
package com.privivel.obrao.pay.activity.transferdeposit;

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

public class TransferDepositCardBagActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;

    private ListView mCardBagList;

    /**
     * Replaced with a fresh list on every successful fetch. It is null until the first response
     * arrives, and until then the list has no adapter and so no rows to click.
     */
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;

    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_deposit_card_bag);
        WindowUtils.setStatusBarFullTransparent(this);
        initView();
        mBack.setOnClickListener(new View.OnClickListener() {
            //触发onClick事件的           时候会调用onClick函数, (如果不使用OnClickListener，也可让Activity实现OnClickListener接口)
            @Override
            public void onClick(View v) {            //当触发时要执行的动作写在其中
                finish();       //finish当前Activity，返回之前的Activity页面
            }
        });

        // Bind runs after initView, so the debouncing listeners set by
        // TransferDepositCardBagActivity_ViewBinding replace the ones initView put on the two
        // buttons, since a view holds one click listener. Both kinds call onClick.
        ButterKnife.bind(this);
        mCardBagList = (ListView) findViewById(R.id.card_bag_list);
        // Registered here and removed in onDestroy, so the shared ActivityManager holds this
        // screen only while it exists.
        ActivityManager.getInstance().add(this);
        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches dataBeans because the adapter was built from this same
                // list.
                UserIntegralAndBalanceInfor.DataBean dataBean = dataBeans.get(position);
                String cnumber = dataBean.getCnumber();
                Intent intent = new Intent(TransferDepositCardBagActivity.this, TransferDepositInputNumberActivity.class);
                intent.putExtra("cnumber",cnumber);
                // The number is passed forward in an extra rather than returned with setResult.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取Token
        getSharedPreferences("user", MODE_PRIVATE);
        // The token is read from the SP_KEY_TOKEN entry and sent as a request parameter below.
        String token = SPUtil.getString("SP_KEY_TOKEN");

        // Dismissed in both onSuccess and onError, so the loading dialog does not outlive the
        // request.
        DialogTool.showLoading(this);
        OkGo.get(InfoUtils.getURL()+"app/appUserOldCardPackage")//地址
                .params("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        UserIntegralAndBalanceInfor integralAndBalanceInfor = new Gson().fromJson(s, UserIntegralAndBalanceInfor.class);
                        List<UserIntegralAndBalanceInfor.DataBean> data = integralAndBalanceInfor.getData();
                        // A new list is built each time, so rows from an earlier fetch never mix
                        // with this one. A missing data field leaves it empty.
                        dataBeans = new ArrayList<>();
                        if (data != null) {
                            dataBeans.addAll(data);
                        }
                        if (dataBeans == null||dataBeans.size()==0) {
                            // Clearing the adapter removes rows left from an earlier visit when
                            // the card list has since become empty, and the toast then reports
                            // that no card is bound.
                            mCardBagList.setAdapter(null);
                            DialogTool.showToastDialog(TransferDepositCardBagActivity.this,"未绑卡");
                        } else {
                            ListCardBagDetailsAdapter1 myBaseAdapter = new ListCardBagDetailsAdapter1(getApplicationContext(),dataBeans);
                            mCardBagList.setAdapter(myBaseAdapter);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the previous list and adapter are kept, and only the dialog
                        // is closed.
                        DialogTool.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    @OnClick({R.id.bt_apply_new_card, R.id.bt_binding_card})
    public void onClick(View v) {
        // Handles only the two buttons, because the back arrow has its own listener.
        switch (v.getId()) {
            case R.id.bt_apply_new_card:
                //申请新卡
                startActivity(new Intent(this, ApplyNewCardActivity.class));
                break;
            case R.id.bt_binding_card:
                //绑定卡
                startActivity(new Intent(this, BindingCardActivity.class));
                break;
        }
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBtApplyNewCard = findViewById(R.id.bt_apply_new_card);
        mBtBindingCard = findViewById(R.id.bt_binding_card);
        mBtApplyNewCard.setOnClickListener((View.OnClickListener) this);
        mBtBindingCard.setOnClickListener((View.OnClickListener) this);
    }
}
