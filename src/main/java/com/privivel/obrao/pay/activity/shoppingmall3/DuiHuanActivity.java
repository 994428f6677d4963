/*
 * Shows a two-column grid of point-exchange goods, fetched a page at a time from wx/mall/page with
 * six items per page and MALL_TYPE 1, filtered by the priceFlag from the launching intent.
 * initView reads priceFlag. initData builds the adapter and grid, then requests page 1. getData
 * parses each Gson response into total, totalPage and the adapter data. The load-more listener
 * calls getData again while pageNum does not exceed totalPage. Tapping an item opens
 * IntegralGoodDetailActivity with that item's ID.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.privivel.obrao.pay.entity.GoodBean;
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DuiHuanActivity extends BaseActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Sent as the priceFlag request parameter; it is null if the launching intent had no such
     * extra.
     */
    String priceFlag;
    /**
     * Page count from the last successful response; the load-more listener stops requesting once
     * pageNum is past it.
     */
    int totalPage;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("积分兑换");
        setLeftIcon(R.mipmap.fanhui);
        priceFlag = getIntent().getStringExtra("priceFlag");
    }

    @Override
    protected void initData() {
        // The adapter must exist before getData runs, because the response callback writes
        // straight into mAdapter.
        setAdapter();
        pageNum = 1;
        getData();
    }

    @Override
    protected void getData() {
        // currentPage takes pageNum's value when the request is built, so later changes to pageNum
        // do not affect a request already sent.
        PostRequest params = (PostRequest) OkGo.post(InfoUtils.getURL() + "wx/mall/page")
                .params("priceFlag", priceFlag)
                .params("showCount", 6)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "1");

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                GoodBean goodBean = gson.fromJson(s, GoodBean.class);
                // Only a result of "success" updates the grid; any other result text is shown as a
                // toast.
                if (goodBean.getResult().equals("success")) {
                    Log.e("JSON", s);
                    GoodBean.PageBean page = goodBean.getPage();
                    total = page.getTotalResult();
                    totalPage = page.getTotalPage();
                    List<GoodBean.VarListBean> list = goodBean.getVarList();
                    // A non-empty first page replaces the adapter data and installs the
                    // empty-state view used when the data set has no rows.
                    if (!IsNull.isNullOrEmpty(list) && pageNum == 1) {
                        mAdapter.setNewData(list);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyContent("暂无数据，请稍后再试!");
                        mAdapter.setEmptyView(emptyView);
                    } else if (IsNull.isNullOrEmpty(list)) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(list);
                            pageNum++;
                        } else if (total > mAdapter.getData().size()) {
                            mAdapter.addData(list);
                            pageNum++;
                        }
                    }
                    // Both indicators are closed because this one callback serves the first load,
                    // a refresh and a load-more.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    ToastUtils.showShort(goodBean.getResult());
                    mSmartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods1;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic,item.getGOODS_IMAGE());
                holder.setText(R.id.iv_goods_name,item.getGOODS_NAME());
                holder.setText(R.id.mTvAmt1,item.getPRICE());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, IntegralGoodDetailActivity.class);
                        // The detail screen gets the goods ID under the "data" key.
                        intent.putExtra("data",item.getID());
                        startActivity(intent);
                    }
                });
            }
        };
        // Two columns; the decoration below uses the common_bg colour.
        RecyclerManager.GridLayoutManager(mContext, mRecyclerView, 2, 1);
        RecyclerManager.addItemDecoration(mRecyclerView, 20, Common.getColor(R.color.common_bg));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh is turned off, so the refresh listener below does not run from a pull
        // gesture while it stays off.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Example: with totalPage 3, load-more requests data while pageNum is 1, 2 or 3; at 4
            // it only closes the footer.
            if (pageNum <= totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_dui_huan;
    }
}
