/*
 * Shows a paged list of return records for one parent id, fetched by POST and shown in a
 * pull-to-refresh RecyclerView. The launching Intent supplies the parent id sent with every
 * request and a card number shown on every row. initData builds the adapter and the refresh
 * listeners, then loads the first page. Pull-to-refresh resets the page counter and reloads, while
 * load-more asks for another page only while the counter is within the total page count. Tapping a
 * row opens GuiHuanDetail with that record and the card number.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.GuiHuanBean;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 归还记录
 */
public class GuiHuanActivity extends BaseActivity {

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_gui_huan;
    }

    /**
     * Both come from the launching Intent in initView and are null if the extra is absent;
     * PARENT_ID goes into each request, and cardnumber is shown on each row and passed on to the
     * detail screen.
     */
    String PARENT_ID, cardnumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private CommonRecyclerAdapter<GuiHuanBean.VarList> mAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Total page count from the last successful response; the load-more listener compares pageNum
     * against it.
     */
    int totalPage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        PARENT_ID = getIntent().getStringExtra("PARENT_ID");
        cardnumber = getIntent().getStringExtra("cardnumber");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter must exist before getData runs, because the response callback writes
        // straight into mAdapter.
        setAdapter();
        getData();
    }

    @Override
    protected void getData() {
        // Each call posts for one page of six rows, with the page number taken from pageNum.
        PostRequest postRequest = OkGo.post(InfoUtils.getURL() + "app/advreturnRecordList");
        postRequest.params("PARENT_ID", PARENT_ID);
        postRequest.params("showCount", 6);
        postRequest.params("currentPage", pageNum);//参数为键值对形式，也可以直接将json等参数post上传
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("JSON", s);
                // The whole body is parsed into GuiHuanBean; only its result value decides whether
                // the page data is used.
                GuiHuanBean pcda = GsonUtil.GsonToBean(s, GuiHuanBean.class);
                //根据接口返回的result 的值判断请求是否成功
                if (pcda.getResult().equals("success")) {
                    GuiHuanBean.Page page = pcda.getPage();
                    // total holds the overall record count, which the load-more branch compares
                    // with the number of rows already in the adapter.
                    total = page.getTotalResult();
                    totalPage = page.getTotalPage();
                    List<GuiHuanBean.VarList> mList = pcda.getVarList();
                    if (!IsNull.isNullOrEmpty(mList) && pageNum == 1) {
                        mAdapter.setNewData(mList);
                        RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                        recyclerEmptyView.setEmptyContent("暂无归还记录!");
                        mAdapter.setEmptyView(recyclerEmptyView);
                    } else if (IsNull.isNullOrEmpty(mList)) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(mList);
                            pageNum++;
                        } else {
                            if (total > mAdapter.getData().size()) {
                                mAdapter.addData(mList);
                                pageNum++;
                            }
                        }
                    }
                    // The same callback serves both pull-to-refresh and load-more, so both
                    // indicators are finished and whichever one started the request stops
                    // spinning.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    //其他情况直接 toast 提示 服务器返回的错误信息
                    ToastUtils.showShort(pcda.getResult());
                    // On a non-success result, the result text itself is shown as the toast, and
                    // the indicators are still stopped.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request also stops both indicators, so the layout does not stay stuck
                // in the refreshing or loading state.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GuiHuanBean.VarList>() {

            @Override
            public int setLayoutId(int type) {
                return R.layout.jifenzhangdan_item;
            }

            @Override
            protected void onBind(RecyclerViewHolder viewHolder, int position, final GuiHuanBean.VarList item) {
                // The first text view shows the activity's card number, so it is the same on every
                // row; only the other two text views change from record to record.
                viewHolder.setText(R.id.mingcheng, cardnumber);
                viewHolder.setText(R.id.jifen, "归还积分： " +item.getYESINTEGRAL());
                viewHolder.setText(R.id.xiangmu, "归还时间： "+item.getCREATE_DATE());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(GuiHuanActivity.this, GuiHuanDetail.class);
                        // The record is sent as a Serializable extra, and GuiHuanDetail reads it
                        // back with getSerializableExtra under the same key, "varList".
                        intent.putExtra("varList", item);
                        intent.putExtra("cardnumber", cardnumber);
                        startActivity(intent);

                    }
                });
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        /* 加载刷新设置 smartlayout */
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh starts again from page 1 before loading.
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(
                refreshLayout -> {
                    // Example: with totalPage 3, requests are sent while pageNum is 1 to 3; once
                    // it reaches 4, the footer is closed without a request.
                    if (pageNum <= totalPage) {
                        getData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
