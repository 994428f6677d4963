/*
 * Shows a paged list of mall activities fetched from the server, four rows per request. initData
 * builds the adapter and wires the SmartRefreshLayout before the first getData call, so mAdapter
 * and the listeners exist when the reply arrives. getData posts the inherited pageNum, and its
 * callback fills the adapter and records total and totalPage. The load-more listener reads
 * totalPage to decide whether to request again. Tapping a row or its button opens
 * SakyDetailActivity with the row's HTML content, unless that content is "0".
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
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
import com.privivel.obrao.pay.entity.SkayBean;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShangchangSakyActivity extends BaseActivity {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Adapter for the item_huodong rows; it is created in setAdapter, so it is null until initData
     * runs.
     */
    private CommonRecyclerAdapter<SkayBean.VarList> mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Page count from the last successful reply. It stays 0 before any reply, so a load-more
     * gesture then fails the check pageNum 1 <= 0 and only stops the spinner.
     */
    int  totalPage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("商场活动");
        setLeftIcon(R.mipmap.fanhui);
    }

    @Override
    protected void initData() {
        // setAdapter must run first, because it creates mAdapter and the refresh listeners that
        // the callback and later gestures use.
        setAdapter();
        // Start from the first page; this value is sent as the server's currentPage parameter.
        pageNum = 1;
        getData();
    }


    @Override
    protected void getData() {
        // Requests page pageNum with showCount 4 and IS_NOT_USE fixed to "0"; the base URL comes
        // from InfoUtils.
        PostRequest postRequest = OkGo.<String>post(InfoUtils.getURL()+"app/mallActivity")
                .params("showCount",4)
                .params("currentPage",pageNum)
                .params("IS_NOT_USE","0");
        // The callback runs once the request completes, and both of its branches end the refresh
        // and load-more indicators however the request ends.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Parses the whole reply into SkayBean; the page block and the VarList rows are
                // read from it below.
                SkayBean entity = GsonUtil.GsonToBean(s, SkayBean.class);
                // The list changes only when the result is "success"; both spinners stop either
                // way. Any other result text is shown as a toast.
                if (entity.getResult().equals("success")) {
                    Log.e("JSON",s);
                    SkayBean.Page page = entity.getPage();
                    // total is the row count across all pages, as the server reports it.
                    total = page.getTotalResult();
                    totalPage = page.getTotalPage();
                    List<SkayBean.VarList> data = entity.getVarList();
                    // An empty first page replaces the rows. The empty view attached here
                    // appears whenever the adapter later holds no rows.
                    if (!IsNull.isNullOrEmpty(data) && pageNum == 1) {
                        mAdapter.setNewData(data);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyContent("暂无数据，请稍后再试!");
                        mAdapter.setEmptyView(emptyView);
                    } else if (IsNull.isNullOrEmpty(data)) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(data);
                            pageNum++;
                        } else {
                            if (total > mAdapter.getData().size()) {
                                mAdapter.addData(data);
                                pageNum++;
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(entity.getResult());
                }
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The superclass handler runs first; the list keeps whatever rows it already had.
                super.onError(call, response, e);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds the row adapter and attaches it with a vertical linear layout and 20-unit white
     * dividers. It then registers the pull-to-refresh and load-more listeners, both of which call
     * getData.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<SkayBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, SkayBean.VarList item) {
                // STATE "0" shows in progress, "1" ended and "2" not started. Any other value sets
                // no text, so the view keeps what the recycled holder last showed.
                if (item.getSTATE().equals("0")){
                    holder.setText(R.id.text,"进行中");
                }else if (item.getSTATE().equals("1")){
                    holder.setText(R.id.text,"已结束");
                }else if (item.getSTATE().equals("2")){
                    holder.setText(R.id.text,"未开始");
                }
                holder.setImageByUrl(R.id.iv_goods_pic,item.getIMAGE_URL(),20);
                holder.setText(R.id.iv_goods_name,item.getNAME());
                // Start and end dates are joined by a hyphen exactly as the strings arrive.
                holder.setText(R.id.string1,item.getSTATE_DATE()+"-"+item.getEND_DATE());
                // The whole row and R.id.button run the same check. Content "0" means there is no
                // detail page, so a toast is shown instead of opening SakyDetailActivity.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.gethTML_CONTENT().equals("0")){
                            Intent intent = new Intent(mContext, SakyDetailActivity.class);
                            // The HTML content travels under the extra key "data".
                            intent.putExtra("data",item.gethTML_CONTENT());
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort("暂无详情");
                        }

                    }
                });
                holder.setOnClickListener(R.id.button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.gethTML_CONTENT().equals("0")){
                            Intent intent = new Intent(mContext, SakyDetailActivity.class);
                            intent.putExtra("data",item.gethTML_CONTENT());
                            startActivity(intent);
                        }else {
                            ToastUtils.showShort("暂无详情");
                        }

                    }
                });

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_huodong;
            }
        };

        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, OrientationHelper.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView, 20, Common.getColor(R.color.white));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);

        // Pull-to-refresh goes back to page 1 and reloads.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Another page is requested only while pageNum has not passed totalPage; for example,
            // totalPage 3 with pageNum 4 just stops the load-more spinner.
            if (pageNum<=totalPage) {
                getData();
            }else {
                mSmartRefreshLayout.finishLoadMore();
            }

        });



    }

    @Override
    protected int setLayoutContent() {
        // Layout for this screen; it must hold the mSmartRefreshLayout and mRecyclerView ids that
        // the binding looks up.
        return R.layout.activity_shangchang_saky;
    }
}
