/*
 * Lets the user enter a recipient name, phone and address. It then either creates a new address or
 * updates the one passed in under the "data" extra, depending on whether that extra was present.
 * initView fills the form from the extra and tracks the checkbox in checked. save validates the
 * three fields and picks doAdd or update, which send a GET to the shop server and close the screen
 * when the JSON reply's result is "success".
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 * 新增收货地址
 */
public class NewHarvestAddressActivity extends BaseActivity {

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtAddress;
    private CheckBox mCheckBox;
    /**
     * Mirrors the checkbox state; doAdd and update read it to choose DEFAULT_ADDRESS.
     */
    private boolean checked = false;
    /**
     * Non-null means edit mode: save then calls update, which sends this bean's ID.
     */
    private AllAddressBean.DefaultBean defaultBean;
    int flag;//意图，0默认为保存地址，1为选取地址

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_new_harvest_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEtName = findViewById(R.id.mEtName);
        mEtPhone = findViewById(R.id.mEtPhone);
        mEtAddress = findViewById(R.id.mEtAddress);
        mCheckBox = findViewById(R.id.mCheckBox);
        // A missing extra reads as 0, so only callers that pass 1 get the result intent from
        // doAdd.
        flag=getIntent().getIntExtra("flag",0);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
                Log.d("===", "checked:" + checked);
            }
        });
        findViewById(R.id.mBtnSave).setOnClickListener(v -> save());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        defaultBean = (AllAddressBean.DefaultBean) getIntent().getSerializableExtra("data");
        if (defaultBean != null) {
            mEtName.setText(defaultBean.getNAME());
            mEtPhone.setText(defaultBean.getPHONE());
            mEtAddress.setText(defaultBean.getADDRESS());
            // The listener is registered above, so it also runs when this call changes the box and
            // checked starts from the stored default flag.
            mCheckBox.setChecked(defaultBean.isDefault());
        }
    }

    private void save() {
        // Checks run in the order name, phone, address and stop at the first empty one.
        // Whitespace-only input counts as empty, but the values sent later are the untrimmed text.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showToast("请输入收货人信息");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
            showToast("请输入地址");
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
        // A ticked box sends DEFAULT_ADDRESS 0 and an unticked one sends 1. MEMBER_ID is the value
        // stored under SP_KEY_TOKEN.
        OkGo.get(InfoUtils.getURL() + "wx/saveAddress1")
                .params("DEFAULT_ADDRESS", checked ? 0 : 1)
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("NAME", mEtName.getText().toString())
                .params("PHONE", mEtPhone.getText().toString())
                .params("ADDRESS", mEtAddress.getText().toString())
                .params("MALL_TYPE", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String base, Call call, Response response) {
                        Log.e("json", base);
                        AddressBean addressBean = new Gson().fromJson(base, AddressBean.class);
                        // Comparing from the literal side means a reply without a result field
                        // falls to the error toast instead of throwing.
                        if ("success".equals(addressBean.getResult())) {
                            showToast("保存成功");
                            if(flag==1) {
                                Intent intent = new Intent();
                                intent.putExtra("NAME",mEtName.getText().toString());
                                intent.putExtra("PHONE",mEtPhone.getText().toString());
                                intent.putExtra("ADDRESS",mEtAddress.getText().toString());
                                // Result code 88 with the three entered values is set only when
                                // flag is 1; otherwise nothing is set here before finishing.
                                setResult(88,intent);
                            }
                            finish();
                        } else {
                            showToast("获取数据异常");
                        }
                    }

                    // Failures reach only the superclass handler; nothing here shows a message or
                    // finishes, so the form stays open.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void update() {
        // Sends the same parameters as doAdd plus the bean's ID; unlike doAdd it never sets a
        // result, whatever flag holds.
        OkGo.get(InfoUtils.getURL() + "wx/addressUpdate")
                .params("DEFAULT_ADDRESS", checked ? 0 : 1)
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("NAME", mEtName.getText().toString())
                .params("PHONE", mEtPhone.getText().toString())
                .params("ADDRESS", mEtAddress.getText().toString())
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
