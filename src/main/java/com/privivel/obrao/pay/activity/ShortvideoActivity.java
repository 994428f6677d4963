/*
 * Lists recorded videos page by page from app/liveLupinList, ten rows per request. initData loads
 * page 1; after that only pull-up loads more, since pull-down refresh is off. getData shares
 * pageNum, total and totalPage from BaseActivity with the load-more listener: each good response
 * stores the server's page count and advances pageNum, and the listener fetches only while pageNum
 * has not passed totalPage. Tapping a row hands the row object to SimpleDetailActivityMode.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.LiveLupBean;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The official site's videos: pages of the group's recorded videos from app/liveLupinList (the
 * list LiveActivity shows under its banner), loaded by pulling up; a row opens its detail.
 */
public class ShortvideoActivity extends BaseActivity {

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    private CommonRecyclerAdapter<LiveLupBean.VarList> mAdapter;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_shortvideo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("视频");
        setLeftIcon(R.mipmap.fanhui);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAdapter = new CommonRecyclerAdapter<LiveLupBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder helper, int position, LiveLupBean.VarList item) {
                // The cover is center-cropped with 13 px rounded corners.
                helper.setImageByUrl(R.id.iv_right, item.getIMAGE_URL(), 13);
                helper.setText(R.id.tv_title, item.getLIVE_TITLE());
                try {
                    // Parsing and reformatting with the same pattern keeps only the leading
                    // year-month-day part of CREATE_DATE, so any trailing time is dropped. A null
                    // or unparseable value is caught and the text is left as it was.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(item.getCREATE_DATE());
                    helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd").format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SimpleDetailActivityMode.class);
                        // The row goes in as a Serializable extra; SimpleDetailActivityMode reads
                        // it back under the same key.
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_live;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setEnableRefresh(false);
        // Example: with totalPage 3, pages 1 to 3 load and pageNum reaches 4; after that, pulls
        // only stop the footer spinner.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (pageNum <= totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void getData() {
        ((PostRequest) OkGo.post(InfoUtils.getURL() + "app/liveLupinList")
                .params("IS_NOT_USE", "0")
                .params("showCount", 10)
                .params("currentPage", pageNum)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // The footer spinner is stopped before anything else, so the early returns below
                // cannot leave it running.
                mSmartRefreshLayout.finishLoadMore();
                LiveLupBean bean = new Gson().fromJson(body, LiveLupBean.class);
                // A non-success result is shown as a toast and pageNum stays put, so the next load
                // asks for the same page.
                if (!"success".equals(bean.getResult())) {
                    ToastUtils.showShort(bean.getResult());
                    return;
                }
                // Without page info, the previous totals are kept.
                if (bean.getPage() != null) {
                    total = bean.getPage().getTotalResult();
                    totalPage = bean.getPage().getTotalPage();
                }
                List<LiveLupBean.VarList> data = bean.getVarList();
                if (pageNum == 1) {
                    mAdapter.setNewData(data);
                    // An empty first page installs the empty view and returns before pageNum
                    // advances, so pageNum stays 1.
                    if (data == null || data.isEmpty()) {
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyContent("暂无数据，请稍后再试!");
                        mAdapter.setEmptyView(emptyView);
                        return;
                    }
                } else {
                    // Later pages are appended; addData ignores a null list but still refreshes.
                    mAdapter.addData(data);
                }
                // pageNum advances only after rows were taken in.
                pageNum++;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the spinner stops and pageNum is unchanged, so the next pull repeats
                // the same page.
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }
}
