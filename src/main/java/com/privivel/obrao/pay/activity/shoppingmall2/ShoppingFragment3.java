/*
 * Shows the signed-in user's username and name, and routes taps on order-status and account
 * entries to their screens. initView starts getData, which fetches the user's details with the
 * saved token. The callback writes a MapUtil-transformed username and the name into the two bound
 * text views. onViewClicked maps each tapped id to an activity, passing an integer type extra for
 * most of them.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.entity.InforBean;
import com.privivel.obrao.pay.utils.MapUtil;
import com.privivel.obrao.pay.utils.SPUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Account page of the mall. Its text fields are bound by view id and filled later by the
 * asynchronous user-info request.
 */
public class ShoppingFragment3 extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView mPhoneNumber;
    @BindView(R.id.tv_name)
    TextView mName;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_shopping_3;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // The request starts as soon as the views exist; the texts change only when the callback
        // runs.
        getData();
    }

    @Override
    protected void getData() {
        // The stored token is sent as the ID parameter, and Gson parses the response into
        // InforBean.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.get(InfoUtils.getURL() + "wx/findByUserNameAndMessage")
                .params("ID", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        InforBean inforBean = gson.fromJson(body, InforBean.class);
                        // No user object (e.g. an expired token) leaves the fields as they are.
                        if (inforBean.getUserX() == null) return;
                        String username = inforBean.getUserX().getUSERNAME();
                        // The username goes through MapUtil.replaceString before display rather
                        // than being shown as received.
                        mPhoneNumber.setText(MapUtil.replaceString(username));
                        String name = inforBean.getUserX().getNAME();
                        mName.setText(name);
                    }
                });
    }

    /**
     * The four order entries open OrderListActivity with type 1 to 4: daifukuan 1, daifahuo 2,
     * daishouho 3, yiwancheng 4. quanbu opens the same list with no type extra.
     */
    @OnClick({R.id.dizhi, R.id.juanbao, R.id.lianxiren, R.id.daifukuan, R.id.daifahuo, R.id.daishouho, R.id.yiwancheng, R.id.quanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daifukuan:
                Intent intent2 = new Intent(getContext(), OrderListActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.daifahuo:
                Intent intent3 = new Intent(getContext(), OrderListActivity.class);
                intent3.putExtra("type", 2);
                startActivity(intent3);
                break;
            case R.id.daishouho:
                Intent intent4 = new Intent(getContext(), OrderListActivity.class);
                intent4.putExtra("type", 3);
                startActivity(intent4);
                break;

            case R.id.quanbu:
                startActivity(OrderListActivity.class);
                break;
            case R.id.yiwancheng:
                Intent intent = new Intent(getContext(), OrderListActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            // The contact and address screens both receive type 1, while juanbao opens with no
            // extra.
            case R.id.lianxiren:
                Intent intent1 = new Intent(getContext(), HarvestLianXiRenActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.juanbao:
                startActivity(new Intent(getContext(), JuanBaoActivity.class));
                break;
            case R.id.dizhi:
                Intent intent5 = new Intent(getContext(), HarvestAddressActivity.class);
                intent5.putExtra("type", 1);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }
}
