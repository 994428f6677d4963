/*
 * Lists the user's cards fetched from app/appUserOldCardPackage and lets the user open one, apply
 * for a new card or bind a card. The list is reloaded in every onResume, so it refreshes each time
 * the user comes back from the detail, apply or binding screens. Each response rebuilds the
 * dataBeans field, which feeds ListCardBagDetailsAdapter1 and also resolves row taps; a tapped
 * card's number goes to COBDetailActivity as the cnumber extra. The activity adds itself to
 * ActivityManager in onCreate and removes itself in onDestroy.
 */
package com.privivel.obrao.pay.activity.cob;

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

public class COBCardBagActivity extends AppCompatActivity implements View.OnClickListener {

    private ListView mCardBagList;
    private ImageView mBack;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;
    /**
     * Holds the cards from the latest response, and row positions index into it. It stays null
     * until the first response arrives.
     */
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cob_card_bag);
        WindowUtils.setStatusBarFullTransparent(this);
        // initView must run before the back listener is set, since it is what assigns mBack.
        initView();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // ButterKnife.bind builds COBCardBagActivity_ViewBinding, which replaces the button
        // listeners set in initView with debouncing ones that still call onClick.
        ButterKnife.bind(this);
        mCardBagList = (ListView) findViewById(R.id.card_bag_list);
        ActivityManager.getInstance().add(this);

        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is taken as an index into dataBeans, the list the adapter was built
                // from.
                UserIntegralAndBalanceInfor.DataBean dataBean = dataBeans.get(position);
                String cnumber = dataBean.getCnumber();
                Intent intent = new Intent(COBCardBagActivity.this, COBDetailActivity.class);
                intent.putExtra("cnumber", cnumber);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSharedPreferences("user", MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // The loading dialog is dismissed in both onSuccess and onError, so every finished request
        // clears it.
        DialogTool.showLoading(this);
        OkGo.get(InfoUtils.getURL() + "app/appUserOldCardPackage")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        UserIntegralAndBalanceInfor userIntegralAndBalanceInfor = new Gson().fromJson(s, UserIntegralAndBalanceInfor.class);
                        List<UserIntegralAndBalanceInfor.DataBean> data = userIntegralAndBalanceInfor.getData();
                        // Each response replaces dataBeans with a new list. When it is empty, a
                        // "未绑卡" dialog is shown and the list's adapter is cleared.
                        dataBeans = new ArrayList<>();
                        if (data != null) {
                            dataBeans.addAll(data);
                        }
                        if (dataBeans == null || dataBeans.size() == 0){
                            // Clearing the adapter removes rows left from an earlier resume when
                            // the card list is now empty.
                            mCardBagList.setAdapter(null);
                            DialogTool.showToastDialog(COBCardBagActivity.this,"未绑卡");
                        }else {
                            // Each non-empty response gets a new adapter over the new dataBeans
                            // rather than reusing the old one.
                            ListCardBagDetailsAdapter1 listCardBagDetailsAdapter = new ListCardBagDetailsAdapter1(getApplicationContext(),dataBeans);
                            mCardBagList.setAdapter(listCardBagDetailsAdapter);
                            listCardBagDetailsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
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
    public void onClick(View view) {
        // Both buttons reach this switch, first through initView's listeners and then through the
        // ButterKnife binding. Any other view id does nothing.
        switch (view.getId()) {
            case R.id.bt_apply_new_card://申请新卡
                Intent cardIntent = new Intent(this, ApplyNewCardActivity.class);
                startActivity(cardIntent);
                break;
            case R.id.bt_binding_card://绑卡
                Intent bindingCardIntent = new Intent(this, BindingCardActivity.class);
                startActivity(bindingCardIntent);
                break;
            default:
                break;
        }
    }

    private void initView() {
        //返回
        mBack = (ImageView) findViewById(R.id.iv_back);
        //申请新卡
        mBtApplyNewCard = (Button) findViewById(R.id.bt_apply_new_card);
        //绑卡
        mBtBindingCard = (Button) findViewById(R.id.bt_binding_card);

        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
}
