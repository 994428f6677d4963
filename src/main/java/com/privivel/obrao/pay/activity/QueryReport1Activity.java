/*
 * Asks for an ID number and, if the trimmed input is not empty, opens QueryReport2Activity with it
 * as the "id" extra. Empty input hides the keyboard and shows a dialog instead; there is no other
 * format check. This screen stays on the back stack under the next one.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

public class QueryReport1Activity extends AppCompatActivity {
    Button bt_sure;
    EditText et_id;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_report1);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        et_id=findViewById(R.id.et_id);
        bt_sure=findViewById(R.id.bt_sure);
        mBack=findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QueryReport1Activity.this.finish();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and brings up the
                // dialog.
                String id=et_id.getText().toString().trim();
               if (TextUtils.isEmpty(id)){
                   hideInput();
                   DialogTool.showToastDialog(QueryReport1Activity.this,"请输入真实的身份证号码");
               }else {
                   // The trimmed value, not the raw field text, is passed on under "id".
                   Intent intent = new Intent(QueryReport1Activity.this, QueryReport2Activity.class);
                    intent.putExtra("id",id);
                   startActivity(intent);

               }

            }
        });

    }
    //隐藏软键盘
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager)this. getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden; flag 0 asks for no special hide behaviour.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
