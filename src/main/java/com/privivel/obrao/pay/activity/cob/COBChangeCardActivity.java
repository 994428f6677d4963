/*
 * Lists the user's cards from app/appUserOldCardPackage, leaving out those whose cardtype is "1",
 * so the user can pick one and go on to COBInputNumberActivity with its number as the cnumber
 * extra. The request runs once in onCreate and not on resume, so the list is not refreshed when
 * the user returns. The dataBeans field is filled from the response and filtered in place, then
 * backs the adapter and resolves row taps. The buttons open the apply and binding screens, and the
 * back icon starts MainActivity.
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
import com.privivel.obrao.pay.activity.MainActivity;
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

public class COBChangeCardActivity extends AppCompatActivity implements View.OnClickListener {

    private ListView mCardBagList;
    private ImageView mBack;
    private Button mBtApplyNewCard;
    private Button mBtBindingCard;

    /**
     * Null until the response arrives. After filtering, its indexes are the ones that row taps
     * use.
     */
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cob_change_card);
        WindowUtils.setStatusBarFullTransparent(this);
        initView();

        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back starts MainActivity through the application context without calling
                // finish(), so this activity stays on the stack.
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            }
        });

        ButterKnife.bind(this);

        mCardBagList = (ListView) findViewById(R.id.card_bag_list);
        ActivityManager.getInstance().add(this);

        // The request is made once here, after mCardBagList has been looked up, so the callback
        // can set its adapter.
        getSharedPreferences("user", MODE_PRIVATE);
        String token = SPUtil.getString("SP_KEY_TOKEN");
        DialogTool.showLoading(this);
        OkGo.get(InfoUtils.getURL() + "app/appUserOldCardPackage")
                .params("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DialogTool.dismiss();
                        UserIntegralAndBalanceInfor userIntegralAndBalanceInfor = new Gson().fromJson(s,UserIntegralAndBalanceInfor.class);
                        List<UserIntegralAndBalanceInfor.DataBean> data = userIntegralAndBalanceInfor.getData();
                        dataBeans = new ArrayList<>();
                        if (data != null) {
                            dataBeans.addAll(data);
                        }
                        if (dataBeans == null || dataBeans.size() == 0){
                            // An empty result only shows the dialog; the list keeps whatever
                            // adapter it already had.
                            DialogTool.showToastDialog(COBChangeCardActivity.this,"未绑卡");
                        }else {
                            ListCardBagDetailsAdapter1 listCardBagDetailsAdapter1 = new ListCardBagDetailsAdapter1(getApplicationContext(),dataBeans);
                            // Removes each card of type "1": the item at index i is fetched
                            // through the adapter and removed from dataBeans. i-- makes the next
                            // pass recheck index i, which after a removal holds the following
                            // card. For example, with types "1","1","2", removing index 0 shifts
                            // the second card into index 0. That card is checked again and removed
                            // too, leaving only "2".
                            for(int i=0;i<dataBeans.size();i++){
                                UserIntegralAndBalanceInfor.DataBean dataBean = dataBeans.get(i);
                                String cardtype = dataBean.getCardtype();
                                if(cardtype.equals("1")){
                                    Object remove = listCardBagDetailsAdapter1.getItem(i);
                                   dataBeans.remove(remove);
                                   i--;
                                }
                            }
                            mCardBagList.setAdapter(listCardBagDetailsAdapter1);
                            listCardBagDetailsAdapter1.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogTool.dismiss();
                    }
                });


        mCardBagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered dataBeans, the same list the adapter was given.
                UserIntegralAndBalanceInfor.DataBean dataBean = dataBeans.get(position);
                String cnumber = dataBean.getCnumber();
                Intent intent = new Intent(COBChangeCardActivity.this,COBInputNumberActivity.class);
                intent.putExtra("cnumber",cnumber);
                startActivity(intent);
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
        // Both buttons arrive here through initView's listeners and then through the ButterKnife
        // binding. Any other view id does nothing.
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

    private void initView(){
        //返回
        mBack = (ImageView)findViewById(R.id.iv_back);
        //申请新卡
        mBtApplyNewCard = (Button)findViewById(R.id.bt_apply_new_card);
        //绑卡
        mBtBindingCard = (Button)findViewById(R.id.bt_binding_card);

        mBtApplyNewCard.setOnClickListener(this);
        mBtBindingCard.setOnClickListener(this);
    }
}
