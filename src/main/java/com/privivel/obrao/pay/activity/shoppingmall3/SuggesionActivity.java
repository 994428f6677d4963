/*
 * Sends the text typed in the edit field to the server's saveAdvice endpoint when the button is
 * pressed. Empty input is refused with a toast before any request is made. A reply whose result is
 * "success" shows a success toast and clears the field. Any other reply, or a body that is not
 * JSON, shows a failure toast.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggesionActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.button)
    Button button;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("建议/留言");
        setLeftIcon(R.mipmap.fanhui);
    }

    @Override
    protected void initData() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is refused; text made of spaces alone is still
                // sent.
                if (!edit.getText().toString().isEmpty()){
                    // The ADVICE parameter carries the field's text as read at send time.
                    final PostRequest request = OkGo.<String>post(InfoUtils.getURL()+"wx/saveAdvice")
                            .params("ADVICE",edit.getText().toString());
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject object = new JSONObject(s);
                                // optString yields an empty string when the result key is missing,
                                // so such a reply counts as a failure.
                                if (object.optString("result").equals("success")){
                                    ToastUtils.showShort("提交成功");
                                    // Clearing the field means a second tap finds it empty and
                                    // sends nothing.
                                    edit.setText(null);
                                }else {
                                    ToastUtils.showShort("提交失败");
                                }
                            } catch (JSONException e) {
                                // An unparsable reply logs a stack trace and counts as a failure.
                                e.printStackTrace();
                                ToastUtils.showShort("提交失败");
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Network errors go only to the superclass handler; no toast appears
                            // and the field keeps its text.
                            super.onError(call, response, e);
                        }
                    });
                }else {
                    ToastUtils.showShort("请先输入内容再提交");
                }
            }
        });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_suggesion;
    }
}
