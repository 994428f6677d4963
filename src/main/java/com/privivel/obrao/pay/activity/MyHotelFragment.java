/*
 * Fragment showing the user's own area. When the view is created it loads the current user's name
 * and phone from the server and fills two bound text views. Taps on several entries open either
 * order lists or the ChuXingRenActivity screen. The ButterKnife binding class assigns the fields
 * and routes clicks to onViewClicked. The order entries all open HotelOrderListActivity and are
 * told apart only by an integer "type" extra.
 */
package com.privivel.obrao.pay.activity;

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

public class MyHotelFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView mPhoneNumber;
    @BindView(R.id.tv_name)
    TextView mName;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_myhotel;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        // The base setup runs before getData, so the request is sent only after the base class has
        // prepared the view.
        super.initView(savedInstanceState, v);
        getData();
    }

    @Override
    protected void getData() {
        // For this endpoint the stored token is sent under the parameter name "ID", not the name
        // "token" used by other requests.
        String token = SPUtil.getString("SP_KEY_TOKEN");
        OkGo.post(InfoUtils.getURL() + "wx/findByUserNameAndMessage")
                .params("ID", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        InforBean inforBean = gson.fromJson(s, InforBean.class);
                        // A reply without a user object leaves both text views as they were.
                        if (inforBean.getUserX() == null) return;
                        String phoneNumber = inforBean.getUserX().getUSERNAME();
                        // The username is passed through MapUtil.replaceString before display; the
                        // name is shown exactly as received.
                        mPhoneNumber.setText(MapUtil.replaceString(phoneNumber));
                        String name = inforBean.getUserX().getNAME();
                        mName.setText(name);
                    }
                });
    }

    @OnClick({R.id.quanbu, R.id.daifukuan, R.id.daifahuo, R.id.daishouho, R.id.yiwancheng, R.id.dizhi,R.id.juanbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quanbu:
                // The quanbu entry opens the list without a type extra, while the entries below
                // pass type 1 to 4. This startActivity(Class) overload comes from BaseFragment,
                // because the Fragment class has none.
                startActivity(HotelOrderListActivity.class);
                break;
            case R.id.daifukuan:
                Intent intent1 = new Intent(getContext(), HotelOrderListActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.daifahuo:
                Intent intent2 = new Intent(getContext(), HotelOrderListActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.daishouho:
                Intent intent3 = new Intent(getContext(), HotelOrderListActivity.class);
                intent3.putExtra("type", 3);
                startActivity(intent3);
                break;
            case R.id.yiwancheng:
                Intent intent4 = new Intent(getContext(), HotelOrderListActivity.class);
                intent4.putExtra("type", 4);
                startActivity(intent4);
                break;
            case R.id.dizhi:
                // dizhi opens ChuXingRenActivity with no extras.
                startActivity(new Intent(getContext(), ChuXingRenActivity.class));
                break;
            default:
                break;
        }
    }
}
