/*
 * Resets the payment password of one of the user's cards. On start it looks for a stored token:
 * without one it opens LoginActivity, and with one it fetches the card list and keeps only cards
 * whose IS_NOT_ACTIVATION and START both equal "0". Kept cards are held in two parallel lists,
 * data for popup labels and listAll for the card records, so a popup position maps directly to a
 * card, and the first kept card is preselected. submit checks the selection and the two password
 * fields, then posts the chosen card ID with the new password and finishes when the JSON result is
 * "success".
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.entity.CardBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPayPasswordActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mPhoneNumber;
    private EditText mNewPassword;
    private EditText mRepeatPassword;
    private Button mSure;
    private TextView number;
    /**
     * Popup labels, one per kept card, in the same order as listAll; null means no card is kept,
     * which blocks both the popup and submit.
     */
    String[] data;
    List<String> strings;
    /**
     * ID of the currently selected card, sent as "ID" on submit; it is set to the first kept card
     * after loading and changed by a popup selection.
     */
    String id;
    List<CardBean.ListAll> listAll;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
        getData();
    }

    @Override
    public void getData() {
        String token = SPUtil.getString("SP_KEY_TOKEN");
        // An empty or missing token opens LoginActivity and shows a login-expired toast; this
        // activity is not finished here.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(ForgetPayPasswordActivity.this, LoginActivity.class));
            ToastUtils.showShort("登录失效");
        } else {
            OkGo.<String>get(InfoUtils.getURL() + "wx/obraoCardList")
                    .params("PARENT_ID", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("sssss",s);
                            CardBean cardBean = GsonUtil.GsonToBean(s, CardBean.class);
                            // A null or empty ListAll only shows the no-card toast and leaves
                            // data, listAll and id untouched.
                            if (cardBean.getListAll() != null && cardBean.getListAll().size() != 0) {
                                strings = new ArrayList<>();
                                listAll = new ArrayList<>();
                                for (int i = 0; i < cardBean.getListAll().size(); i++) {
                                    // Only cards with both flags equal to "0" are kept; for
                                    // example, three cards of which one has START "1" give two
                                    // labels, each formed as name + ": " + card number.
                                    if (cardBean.getListAll().get(i).getIS_NOT_ACTIVATION().equals("0") && cardBean.getListAll().get(i).getSTART().equals("0")) {
                                        strings.add(cardBean.getListAll().get(i).getZsName() + ": " + cardBean.getListAll().get(i).getCARD_NUMBER());
                                        listAll.add(cardBean.getListAll().get(i));
                                    }
                                }if(strings.size()==0){
                                    ToastUtils.showShort("未绑卡");
                                    data=null;
                                }else {
                                    // The array is sized to strings, so data and listAll have the
                                    // same length and order.
                                    data = new String[strings.size()];
                                    data = strings.toArray(data);
                                    number.setText(listAll.get(0).getCARD_NUMBER());
                                    id = listAll.get(0).getID();
                                }

                            } else {
                                ToastUtils.showShort("未绑卡");

                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }


    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_forget_pay_password;
    }


    /**
     * Fills the phone view from the stored SP_KEY_PHONE and wires the back arrow, the submit
     * button and the card selector.
     */
    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhoneNumber = findViewById(R.id.et_phone_number);
        mPhoneNumber.setText(SPUtil.getString("SP_KEY_PHONE"));
        mNewPassword = findViewById(R.id.et_new_password);
        mRepeatPassword = findViewById(R.id.et_repeat_password);
        number = findViewById(R.id.number);
        mSure = findViewById(R.id.bt_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("SDASAD","SAFDSDASD");
                if(data==null){
                    ToastUtils.showShort("未绑卡");
                }else {
                    // The attach list is anchored to the card view, as wide as that view and
                    // shifted 80 px; the chosen position indexes listAll to update the shown
                    // number and id.
                    new XPopup.Builder(ForgetPayPasswordActivity.this)
                            .atView(v)
                            .popupWidth(number.getWidth())
                            .offsetX(80)
                            .asAttachList(data, new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            number.setText(listAll.get(position).getCARD_NUMBER());
                                            id = listAll.get(position).getID();
                                        }
                                    }).show();

                }

            }
        });
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Checks in order that a kept card exists, that a card number is shown, and that both
     * passwords are non-empty and equal after trimming. Each failure shows a toast and returns
     * without sending a request.
     */
    private void submit() {
        String newPassword = mNewPassword.getText().toString().trim();
        if(data==null){
            ToastUtils.showShort("未绑卡");
            return;
        }
        if(number.getText().toString().isEmpty()){
            ToastUtils.showShort("请选择卡");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            hideInput();
            ToastUtils.showShort("请输入新密码");
            return;
        }

        String repeatPassword = mRepeatPassword.getText().toString().trim();
        if (TextUtils.isEmpty(repeatPassword)) {
            hideInput();
            ToastUtils.showShort("请重复输入密码");
            return;
        }
        if (!newPassword.equals(repeatPassword)) {
            ToastUtils.showShort("密码输入不同，请重新输入！！！");
            return;
        }
        // Posts the selected card's id with the new password; the two password fields are compared
        // only on the device.
        OkGo.<String>post(InfoUtils.getURL() + "app/editPassWord")
                .params("ID", id)
                .params("passWord",newPassword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("sssss",s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // optString returns an empty string when "result" is absent, so a
                            // missing field counts as failure; a body that cannot be parsed only
                            // prints the stack trace and shows no toast.
                            if(jsonObject.optString("result").equals("success")){
                                ToastUtils.showShort("修改成功");
                                finish();
                            }else {
                                ToastUtils.showShort("修改失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }
}
