/*
 * A form that adds a new entry or edits one passed in, sends it to the server, and closes on
 * success. initView reads the "type" extra to hide part of the layout, and the Serializable "data"
 * extra to choose the mode. save requires both text fields, then calls doAdd when no entry was
 * passed and update otherwise. The checkbox state is kept in checked, and only update sends it.
 * Both requests end with result code 99 and finish on success.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.AddressBean;
import com.privivel.obrao.pay.entity.ChuXingBean;
import com.privivel.obrao.pay.utils.SPUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 出行人保存
 */
public class ChuXingRenSaveActivity extends BaseActivity {
    /**
     * Follows the checkbox through its listener. It starts false and becomes true in edit mode
     * when initView calls setChecked(true), since that change fires the listener.
     */
    private boolean checked = false;
    private CheckBox mCheckBox;
    private EditText mEtName, mEtPhone;
    private ChuXingBean.VarList defaultBean;
    ConstraintLayout layout3;
    int flag;
    View view;

    @Override
    protected void initView(Bundle savedInstanceState) {

        mEtName = findViewById(R.id.mEtName);
        mEtPhone = findViewById(R.id.mEtPhone);
        mCheckBox = findViewById(R.id.mCheckBox);
        layout3 = findViewById(R.id.layout3);
        view = findViewById(R.id.view);
        // ChuXingRenActivity passes type 1 from its add button. The edit path passes no type, so
        // flag is 0 there.
        flag = getIntent().getIntExtra("type", 0);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
                Log.d("===", "checked:" + checked);
            }
        });
        findViewById(R.id.mBtnSave).setOnClickListener(view -> {
            save();
        });


        if (flag == 1) {
            layout3.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

        }

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());


        //如果不为null 那么处于编辑状态
        defaultBean = (ChuXingBean.VarList) getIntent().getSerializableExtra("data");
        if (null != defaultBean) {
            mEtName.setText(defaultBean.getNAME());
            mEtPhone.setText(defaultBean.getPHONE());
            // "0" checks the box. The resulting listener call sets checked to true before any
            // save.
            if (defaultBean.getIS_NOT_DEFAULT().equals("0")) {
                mCheckBox.setChecked(true);
            } else {
                mCheckBox.setChecked(false);
            }

        }


    }

    /**
     * 保存
     */
    private void save() {
        // Only emptiness is checked, so whitespace alone passes. The first empty field stops the
        // save with a toast.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入出行人信息");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (defaultBean == null) {
            doAdd();
        } else {
            update();
        }

    }

    private void doAdd() {
        String url = InfoUtils.getURL() + "app/checkinsave";
        // New entries are sent as GET query parameters with IS_NOT_DEFAULT "0" and DEL_FLAG "0",
        // whatever the checkbox shows.
        GetRequest request = (GetRequest) OkGo.get(url).params("IS_NOT_DEFAULT", "0", new boolean[0]).params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"), new boolean[0])
                .params("NAME", mEtName.getText().toString(), new boolean[0]).params("PHONE", mEtPhone.getText().toString(), new boolean[0]).params("DEL_FLAG", "0", new boolean[0])
                ;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                // The reply goes through AddressBean only to read its result. Writing
                // "success".equals avoids an exception when result is null.
                AddressBean bean = new Gson().fromJson(s, AddressBean.class);
                if ("success".equals(bean.getResult())) {
                    showToast("保存成功");
                    Intent intent = new Intent();
                    // Result code 99 plus finish returns to the list screen, which reloads in its
                    // onResume.
                    setResult(99, intent);
                    finish();

                } else {
                    showToast("获取数据异常");
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常，保存失败");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_chu_xing_ren_save;
    }

    private void update() {
        String url = InfoUtils.getURL() + "app/checkinEdit";
        // The checkbox maps inversely: checked sends IS_NOT_DEFAULT 0 and unchecked sends 1. This
        // matches the list and initView, which treat "0" as checked. The entry's ID selects the
        // record to change.
        GetRequest request = (GetRequest) OkGo.get(url).params("IS_NOT_DEFAULT", !checked ? 1 : 0, new boolean[0]).params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"), new boolean[0])
                .params("NAME", mEtName.getText().toString(), new boolean[0]).params("PHONE", mEtPhone.getText().toString(), new boolean[0])
                .params("ID", defaultBean.getID(), new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("json", s);
                AddressBean bean = new Gson().fromJson(s, AddressBean.class);
                if ("success".equals(bean.getResult())) {
                    showToast("修改成功");
                    Intent intent = new Intent();
                    setResult(99, intent);
                    finish();

                } else {
                    showToast("获取数据异常");
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常，修改失败");
            }
        });


    }

    private void showToast(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
