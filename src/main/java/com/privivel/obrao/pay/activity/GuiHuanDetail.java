/*
 * Shows one return record in full. The record and the card number arrive as Intent extras from the
 * list screen and are copied into text views once, when the screen is created. The screen makes no
 * network request and has no refresh, so it shows only the values passed in.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.GuiHuanBean;
import com.privivel.obrao.pay.utils.WindowUtils;

public class GuiHuanDetail extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_price, tv_kahao, tv_number, time,jiefenbaozhengjin,weijiefenbaozhengjin;
    GuiHuanBean.VarList varList;
    String cardnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gui_huan_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        varList = (GuiHuanBean.VarList) getIntent().getSerializableExtra("varList");
        cardnumber = getIntent().getStringExtra("cardnumber");
        // This must run after both extras are read, because it writes them straight into the text
        // views. The Intent must carry the varList extra, since every text except the card number
        // comes from it.
        intiview();
    }

    private void intiview() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_price = findViewById(R.id.tv_price);
        // The two points fields, the two margin fields and the date are shown exactly as the
        // record returns them, with no formatting.
        tv_price.setText(varList.getYESINTEGRAL());

        tv_kahao = findViewById(R.id.tv_kahao);
        tv_kahao.setText(cardnumber);

        tv_number = findViewById(R.id.tv_number);
        tv_number.setText(varList.getNOINTEGRAL());

        jiefenbaozhengjin =findViewById(R.id.jiefenbaozhengjin);
        jiefenbaozhengjin.setText(varList.getYESMARGIN());

        weijiefenbaozhengjin =findViewById(R.id.weijiefenbaozhengjin);
        weijiefenbaozhengjin.setText(varList.getNOJFMARGIN());

        time = findViewById(R.id.time);
        time.setText(varList.getCREATE_DATE());
    }
}
