/*
 * Lets the user create or edit a contact holding only a name and phone, using the same server
 * endpoints as the address screen but without an ADDRESS parameter. initView prefills both fields
 * when a bean arrives under the "data" extra. save checks both fields, then calls update for that
 * bean or doAdd when there is none. Each request closes the screen once the JSON reply's result
 * equals "success" and shows an error toast otherwise.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.AllAddressBean;
import com.privivel.obrao.pay.utils.SPUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新增或修改联系人
 */
public class NewHarvestLianXiRenActivity extends BaseActivity {


    private EditText mEtName;
    private EditText mEtPhone;
    /**
     * Set from the intent in initView; its presence alone decides between update and doAdd, and
     * update reads its ID.
     */
    private AllAddressBean.DefaultBean defaultBean;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_new_harvest_lian_xi_ren;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEtName = findViewById(R.id.mEtName);
        mEtPhone = findViewById(R.id.mEtPhone);
        findViewById(R.id.mBtnSave).setOnClickListener(v -> save());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
                defaultBean = (AllAddressBean.DefaultBean) getIntent().getSerializableExtra("data");
                if (defaultBean != null) {
                    mEtName.setText(defaultBean.getNAME());
                    mEtPhone.setText(defaultBean.getPHONE());
                }

    }
    private void save() {
        // Whitespace-only input counts as empty, and the name check runs first, so a form missing
        // both fields reports only the name.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showToast("请输入收货人信息");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        if (defaultBean == null) {
            doAdd();
        } else {
            update();
        }
    }


    @Override
    protected void initData() {
    }

    private void doAdd() {
        // DEFAULT_ADDRESS is always 1 here, the value the address screen sends when its default
        // box is unticked; no result is returned to the caller.
        OkGo.get(InfoUtils.getURL() + "wx/saveAddress1")
                .params("DEFAULT_ADDRESS", 1)
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("NAME", mEtName.getText().toString())
                .params("PHONE", mEtPhone.getText().toString())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String base, Call call, Response response) {
                        Log.e("json", base);
                        AddressBean addressBean = new Gson().fromJson(base, AddressBean.class);
                        // A missing result field compares unequal and shows the error toast rather
                        // than throwing.
                        if ("success".equals(addressBean.getResult())) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast("获取数据异常");
                        }
                    }

                    // Failures reach only the superclass handler, so the screen stays open with
                    // its input.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void update() {
        // Identical to doAdd except for the endpoint, the success text and the ID that ties the
        // request to the edited record.
        OkGo.get(InfoUtils.getURL() + "wx/addressUpdate")
                .params("DEFAULT_ADDRESS", 1)
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("NAME", mEtName.getText().toString())
                .params("PHONE", mEtPhone.getText().toString())
                .params("ID", defaultBean.getID())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String base, Call call, Response response) {
                        Log.e("json", base);
                        AddressBean addressBean = new Gson().fromJson(base, AddressBean.class);
                        if ("success".equals(addressBean.getResult())) {
                            showToast("修改成功");

                            finish();
                        } else {
                            showToast("获取数据异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
