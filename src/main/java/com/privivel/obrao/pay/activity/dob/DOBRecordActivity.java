/*
 * Lists withdrawal-apply records fetched for the stored token and reloads them in every onResume,
 * so returning to the screen refreshes it. The card number, balance and two limit strings from the
 * launching screen are not used by the list. They are only forwarded to DOBDetailActivity when the
 * jump text is tapped. A failed or malformed response leaves an empty list and a toast.
 */
package com.privivel.obrao.pay.activity.dob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.adapter.ExchangeAdapter;
import com.privivel.obrao.pay.entity.DHJLUEnity;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DOBRecordActivity extends AppCompatActivity {
    List<DHJLUEnity.DataBean> data = new ArrayList<>();
    /**
     * Records from the latest successful load; each load builds a new list and a new adapter.
     */
    private ArrayList<DHJLUEnity.DataBean> dataBeans;
    private ImageView mBack;
    private TextView mJump;
    private String cnumber;
    /**
     * DOBCardBagActivity sends "0.0" when its source value is missing, while
     * DOBInputNumberActivity sends only cnumber, which leaves this field and the next two null.
     */
    private String wITHDRAWAL_LIMIT;
    private String obrao_magin;
    private String balance;
    private ListView mListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dob_record);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read after initView has set the jump listener, which is fine because the listener reads
        // these fields only when tapped.
        Intent intent = getIntent();
        cnumber = intent.getStringExtra("cnumber");
        wITHDRAWAL_LIMIT = intent.getStringExtra("wITHDRAWAL_LIMIT");
        obrao_magin = intent.getStringExtra("obrao_magin");
        balance = intent.getStringExtra("balance");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded here rather than in onCreate, so the records refresh whenever the screen comes
        // back to the front.
        initdata();
    }
    private void initdata() {
        getSharedPreferences("user", MODE_PRIVATE);
        // The stored token is the only request parameter; the card number is not sent.
        String cphone = SPUtil.getString("SP_KEY_TOKEN");
        String url = InfoUtils.getURL() + "wx/getwithdrawApply";
        //服务器请求刷新字段
        OkGo.<String>get(url)
                .params("token", cphone) //TOKEN
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A malformed body or null data (addAll on null throws) ends here; the list
                        // is cleared and an error toast is shown.
                        try {
                            Gson gson = new Gson();
                             DHJLUEnity entity = gson.fromJson(s, DHJLUEnity.class);
                            List<DHJLUEnity.DataBean> dataBeans2 =   entity.getData();
                            dataBeans=new  ArrayList<>();
                            dataBeans.addAll(dataBeans2);
                            ExchangeAdapter adapter = new ExchangeAdapter(getApplicationContext(), dataBeans);
                            mListView.setAdapter(adapter);
                            // An empty result still gets an adapter, which clears older rows,
                            // before the toast is shown.
                            if (dataBeans.size() == 0) {
                                Toast.makeText(DOBRecordActivity.this, "暂无数据～", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            // An empty adapter clears rows from an earlier load, so old records
                            // are not shown alongside the error.
                            mListView.setAdapter(new ExchangeAdapter(getApplicationContext(), new ArrayList<DHJLUEnity.DataBean>()));
                            Toast.makeText(DOBRecordActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
    }

    /**
     * Views must be found here because onCreate attaches the back listener right after, and
     * mListView must exist before the first onResume load.
     */
    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mJump = (TextView) findViewById(R.id.tv_jump);
        mJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes on all four launch values unchanged, including null where the launcher
                // gave none.
                Intent intent = new Intent(DOBRecordActivity.this, DOBDetailActivity.class);
                intent.putExtra("cnumber", cnumber);
                intent.putExtra("wITHDRAWAL_LIMIT", wITHDRAWAL_LIMIT);
                intent.putExtra("obrao_magin", obrao_magin);
                intent.putExtra("balance", balance);

                startActivity(intent);

            }
        });
        mListView = (ListView) findViewById(R.id.mListView);
    }


}
