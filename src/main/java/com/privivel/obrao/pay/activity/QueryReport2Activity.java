/*
 * Shows a list of examination records for one person and lets the user open the report for any
 * record. onCreate reads the "id" extra, builds the list adapter, then posts a request whose
 * callback feeds the parsed records into that adapter, so setAdapter has to run before getData.
 * Each row's button starts QueryReportActivity with the same id plus that record's code, which is
 * how the next screen knows which record to load.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.activity.medicalhealth.QueryReportActivity;
import com.privivel.obrao.pay.entity.TiJianBean;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description: 体检候选页面
 */
public class QueryReport2Activity extends AppCompatActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ImageView mBack;
    /**
     * Created once in setAdapter and refilled by the request callback through setNewData; the
     * callback would fail if it ran before this was assigned.
     */
    private CommonRecyclerAdapter<TiJianBean.Data> mAdapter;
    /**
     * Value of the "id" intent extra, read in onCreate; it is sent as the idc request parameter
     * and forwarded as the "data" extra, and stays null if the caller supplied no such extra.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_report2);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        id = getIntent().getStringExtra("id");

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setAdapter();
        getData();
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<TiJianBean.Data>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, TiJianBean.Data item) {
                if (IsNull.isNullOrEmpty(item)){
                    holder.setText(R.id.bianhao,item.getBhkcode());
                    holder.setText(R.id.time,item.getRegdate());
                    // Status mapping: 0 shows the examination as not finished, 1 as finished, 2 as
                    // main review finished; any other value leaves whatever state text the reused
                    // row view already held.
                    if (item.getBhksta() == 0){
                        holder.setText(R.id.state,"体检状态：未完成体检");
                    }else if (item.getBhksta() == 1){
                        holder.setText(R.id.state,"体检状态：已完成体检");
                    }else if (item.getBhksta() == 2){
                        holder.setText(R.id.state,"体检状态：已完成主检");
                    }
                }
                // The listener is set outside the item check above, so every row gets a working
                // button; the click reads the item passed to this particular onBind call.
                holder.setOnClickListener(R.id.bt_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QueryReportActivity.class);
                        intent.putExtra("data",id);
                        intent.putExtra("bianhao",item.getBhkcode());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.tijianitem;
            }
        };

        // The layout manager is installed before the adapter so the list can lay out as soon as
        // data arrives.
        RecyclerManager.LinearLayoutManager(this, mRecyclerView, 1);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    /**
     * Posts the lookup and handles the answer in the callback; only onSuccess is overridden here,
     * so a failed request changes nothing on screen.
     */
    protected void getData() {
        //接口查询
        PostRequest request = OkGo.post(InfoUtils.server("http://203.0.113.10:8081/") + "getBhkList")
                .params("username", "example_user")
                .params("userpwd", "YOUR_PASSWORD")
                .params("idc", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Gson gson = new Gson();
                TiJianBean mBean=gson.fromJson(body, TiJianBean.class);
                // A code of 1 means success; any other code shows a short failure toast and leaves
                // the list as it was.
                if (mBean.getCode() == 1){
                    List<TiJianBean.Data> data = mBean.getData();
                    if (!IsNull.isNullOrEmpty(data)) {
                        // A non-empty list replaces the rows, and the empty-state view with its
                        // message is attached only in this branch, after data has arrived.
                        mAdapter.setNewData(data);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(QueryReport2Activity.this);
                        emptyView.setEmptyContent("暂无搜索内容，请稍后再试!");
                        mAdapter.setEmptyView(emptyView);
                    } else if (IsNull.isNullOrEmpty(data)) {
                        // An empty or null result is still handed to setNewData, but no
                        // empty-state view is attached in this branch.
                        mAdapter.setNewData(data);
                    }
                }else {
                    ToastUtils.showShort( "请求失败");
                }

            }
        });

    }
}
