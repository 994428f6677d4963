/*
 * Collects a physical examination card number and password, checks them with the server and, on
 * success, opens AppointmentEntryActivity with the card details. The back image finishes the
 * activity, and the confirm button goes through onClick to submit. submit validates both fields,
 * posts them and branches on the JSON reply. A reply with flag "0" and no appData leads to one set
 * of extras, and a reply carrying appData leads to a fuller set drawn from it. Every other outcome
 * shows a dialog.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.PhysicalExaminationCardBean;
import com.privivel.obrao.pay.entity.PhysicalExaminationCardBean2;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Acts as its own click listener, but only the confirm button is registered to it.
 */
public class AppointmentFillInCardAndPswActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBack;
    private EditText mCardNumber;
    private ImageButton mScan;
    private EditText mPassword;
    private Button mSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_fill_in_card_and_psw);
        //设置沉浸式属性
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCardNumber = findViewById(R.id.et_card_number);
        mPassword = findViewById(R.id.et_password);
        mSure = findViewById(R.id.bt_sure);
        mSure.setOnClickListener(this);
    }

    /**
     * Only bt_sure is handled here; the back image has its own listener, so other ids fall through
     * with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                submit();
                break;
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInput() {
        // Closes the soft keyboard before a validation dialog appears. peekDecorView returns null
        // if the window's decor view has not been created yet, and then nothing is hidden.
        InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void submit() {
        // validate
        final String cardNumber = mCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInCardAndPswActivity.this, "请输入体检卡号");
            return;
        }
        final String password = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            hideInput();
            DialogTool.showToastDialog(AppointmentFillInCardAndPswActivity.this, "请输入体检卡密码");
            return;
        }

        // The endpoint is built from InfoUtils.getURL2(), while the verification-code screens
        // build theirs from getURL().
        String fileURL = InfoUtils.getURL2() + "wx/projectcardOne";
        PostRequest request = OkGo.post(fileURL)
                .params("CARD_NUMBER", cardNumber, new boolean[0])
                .params("PASSWORD", password, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    // flag and msg are read with getString, so a reply lacking either throws
                    // JSONException and ends in the fixed parse-error dialog below.
                    if ("0".equals(json.getString("flag"))) {
                        // optString yields an empty string when appData is absent, so missing and
                        // empty appData both take this branch. The reply is then read as
                        // PhysicalExaminationCardBean2 and continues only when saveUpdate is "1".
                        if (TextUtils.isEmpty(json.optString("appData"))) {
                            PhysicalExaminationCardBean2 bean2 = new Gson().fromJson(s, PhysicalExaminationCardBean2.class);
                            if ("1".equals(bean2.getSaveUpdate())) {
                                Intent intent = new Intent(AppointmentFillInCardAndPswActivity.this, AppointmentEntryActivity.class);
                                intent.putExtra("cardName", bean2.getData().getCARD_NAME());
                                intent.putExtra("cardNumber", cardNumber);
                                intent.putExtra("states", bean2.getData().getSTATES());
                                intent.putExtra("saveUpdate", bean2.getSaveUpdate());
                                startActivity(intent);
                            } else {
                                DialogTool.showToastDialog(AppointmentFillInCardAndPswActivity.this, json.getString("msg"));
                            }
                            // Returns so the appData branch below never runs for the same reply.
                            return;
                        }
                        // With appData present, the reply is read as PhysicalExaminationCardBean
                        // and continues only when saveUpdate is "0". The extras then add the
                        // phone, name, appointment date and id taken from appData to the card
                        // fields.
                        PhysicalExaminationCardBean bean = new Gson().fromJson(s, PhysicalExaminationCardBean.class);
                        if ("0".equals(bean.getSaveUpdate())) {
                            Intent intent = new Intent(AppointmentFillInCardAndPswActivity.this, AppointmentEntryActivity.class);
                            intent.putExtra("phone", bean.getAppData().getUSERNAME());
                            intent.putExtra("name", bean.getAppData().getNAME());
                            intent.putExtra("time", bean.getAppData().getAPPOINTMENT_DATE());
                            intent.putExtra("cardName", bean.getData().getCARD_NAME());
                            intent.putExtra("cardNumber", cardNumber);
                            intent.putExtra("states", bean.getData().getSTATES());
                            intent.putExtra("saveUpdate", bean.getSaveUpdate());
                            intent.putExtra("id", bean.getAppData().getID());
                            startActivity(intent);
                        } else {
                            DialogTool.showToastDialog(AppointmentFillInCardAndPswActivity.this, json.getString("msg"));
                        }
                    } else {
                        DialogTool.showToastDialog(AppointmentFillInCardAndPswActivity.this, json.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogTool.showToastDialog(AppointmentFillInCardAndPswActivity.this, "数据解析异常");
                }
            }
        });
    }

}
