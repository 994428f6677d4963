/*
 * Shows one card's number, available balance, points and a frozen amount. onCreate reads the
 * extras sent by BalanceCardBagActivity, truncates both amounts to two decimals and formats them
 * without grouping. getData then requests the frozen amount for the card number and overwrites the
 * "0.0" placeholder. For cards of type "g", two rows and one label are hidden and the yue view is
 * relabelled.
 */
package com.privivel.obrao.pay.activity.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

//积分或者预存详情
public class BalanceDetailActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private TextView mTvCardNumber;
    private Button mBtJump;
    private TextView mTvUsefulBalance;
    private TextView mTvUsefulIntegral;
    private TextView mTvFrozen;
    /**
     * Card number from the launching intent; getData sends it as CARD_NUMBER.
     */
    String cnumber;
    String cardtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        WindowUtils.setStatusBarFullTransparent(BalanceDetailActivity.this);
        StatusBarUtil.setLightMode(BalanceDetailActivity.this);

        initView();

        cnumber = getIntent().getStringExtra("cnumber");
        cardtype = getIntent().getStringExtra("cardtype");
        String amount = getIntent().getStringExtra("totalamount");
        String integral = getIntent().getStringExtra("totalintegral");

        mTvCardNumber.setText(cnumber);
        // Placeholder until getData's reply arrives; it stays if the request fails.
        mTvFrozen.setText("0.0");
        BigDecimal equipment = new BigDecimal(integral);
        // ROUND_DOWN truncates toward zero, so "12.349" becomes 12.34 and "-1.239" becomes -1.23.
        double big = equipment.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        BigDecimal equipment2 = new BigDecimal(amount);
        double big2 = equipment2.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        // The formatting pass also drops trailing zeros, so 5.10 shows as "5.1" and 7.00 as "7".
        mTvUsefulIntegral.setText(doubleTransitionString(big, 2));

        mTvUsefulBalance.setText(doubleTransitionString(big2, 2));
        TextView tyue = (TextView) findViewById(R.id.yue);
        LinearLayout ll1 = (LinearLayout) findViewById(R.id.ll1);
        TextView textview2 = (TextView) findViewById(R.id.text);
        LinearLayout ll2 = (LinearLayout) findViewById(R.id.ll2);
        // Only an exact "g" changes the layout; every other type keeps all rows visible.
        if (cardtype.equals("g")) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            tyue.setText("积分(专用)");
        }
        // Called last, after the views exist, because its callback writes to mTvFrozen.
        getData();
    }

    private void getData() {

        String val1 = cnumber;
        String url3 = InfoUtils.getURL() + "app/totalAmount";
        OkGo.<String>get(url3)
                .params("CARD_NUMBER", val1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject js = new JSONObject(s);
                            mTvFrozen.setText(js.optString("ZEMOUNT"));
                        } catch (Exception e) {
                            // An unparsable reply falls back to "0.0".
                            mTvFrozen.setText("0.0");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });


    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        mBtJump = (Button) findViewById(R.id.bt_jump);
        mTvUsefulBalance = (TextView) findViewById(R.id.tv_useful_balance);
        mTvUsefulIntegral = (TextView) findViewById(R.id.tv_useful_integral);
        mTvFrozen = (TextView) findViewById(R.id.tv_frozen);
        mBtJump.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_jump:
                // Opens the card list as a new screen on top of this one; picking a card there
                // starts another detail screen.
                Intent i = new Intent(BalanceDetailActivity.this, BalanceCardBagActivity.class);
                startActivity(i);
                break;
        }
    }

    //科学计数法转成字符串
    public static String doubleTransitionString(double doubleNumber, int maxDigits) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);  // 去掉默认的千位分隔符
        nf.setMaximumFractionDigits(maxDigits); // 设置保留的最大小数位数
        return nf.format(doubleNumber);
    }

}
