/*
 * Shows paged search results for the keyword passed as "name", ten goods per request, and opens a
 * goods detail screen when one is tapped. initView sets the title and builds the list with
 * pull-to-refresh turned off. initData fetches the first page, and each later load-more gesture
 * calls getData again while pageNum has not passed totalPage. getData posts the keyword and page
 * to wx/mall/page and parses the reply with Gson. On a success result it updates total, totalPage,
 * the adapter data and pageNum, then ends the load-more spinner.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.GoodBean;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchDetailActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    /**
     * Keyword from the search screen, used both as the title and as the KEYWORDS request
     * parameter.
     */
    String KEYWORDS;
    /**
     * Set from each successful reply and read by the load-more check; it stays 0 until the first
     * reply.
     */
    int totalPage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        KEYWORDS = getIntent().getStringExtra("name");
        setTitleText(KEYWORDS);
        setLeftIcon(R.mipmap.fanhui);
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, GoodBean.VarListBean item) {
                // The row's views are filled only when IsNull.isNullOrEmpty(item) returns true;
                // the click listener is attached either way.
                if (IsNull.isNullOrEmpty(item)) {
                    holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE(), 13);
                    holder.setText(R.id.iv_goods_name, item.getGOODS_NAME());
                    holder.setText(R.id.mTvAmt1, item.getMEMBER_PRICE());
                    holder.setText(R.id.name, item.getMerchantsName());
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // The detail screen receives the goods ID under "data" and type 0.
                        intent.putExtra("data", item.getID());
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int type) {
                return R.layout.item_good_search;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, 1);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Refresh is off, so pages after the first arrive only through load-more.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with totalPage 3, requests go out while pageNum is 1 to 3, and at 4 the
            // footer shows no more data.
            if (pageNum <= totalPage) {
                getData();
            } else {

                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        });

    }


    @Override
    protected void initData() {

        getData();

    }

    @Override
    protected void getData() {
        // Each request asks for 10 items of page pageNum; MALL_TYPE, IS_NOT_PACKAGE and IS_NOT_TJ
        // are sent as fixed strings.
        OkGo.<String>post(InfoUtils.getURL() + "wx/mall/page")
                .params("KEYWORDS", KEYWORDS)
                .params("showCount", 10)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "0")
                .params("IS_NOT_PACKAGE", "1")
                .params("IS_NOT_TJ", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GoodBean mGoodBean = new Gson().fromJson(s, GoodBean.class);
                        // Any other result string is shown as a toast, and no paging state
                        // changes.
                        if (mGoodBean.getResult().equals("success")) {
                            GoodBean.PageBean page = mGoodBean.getPage();
                            // total and pageNum are inherited from the base class, not declared
                            // here.
                            total = page.getTotalResult();
                            totalPage = page.getTotalPage();
                            List<GoodBean.VarListBean> varList = mGoodBean.getVarList();
                            // An empty first page replaces the data and installs the empty-view
                            // text.
                            if (!IsNull.isNullOrEmpty(varList) && pageNum == 1) {
                                // Runs only on page 1 when IsNull.isNullOrEmpty(varList) is false,
                                // and leaves pageNum unchanged.
                                mAdapter.setNewData(varList);
                                RecyclerEmptyView rev = new RecyclerEmptyView(mContext);
                                rev.setEmptyContent("暂无商品，补货中!");
                                mAdapter.setEmptyView(rev);
                            } else if (IsNull.isNullOrEmpty(varList)) {
                                // Reached when IsNull.isNullOrEmpty(varList) returned true. Page 1
                                // replaces the data. A later page is appended only while total
                                // exceeds the items held: with total 25, 20 held appends and
                                // advances pageNum, while 25 held changes nothing.
                                if (pageNum == 1) {
                                    mAdapter.setNewData(varList);
                                    pageNum++;
                                } else {
                                    if (total > mAdapter.getData().size()) {
                                        mAdapter.addData(varList);
                                        pageNum++;
                                    }
                                }
                            }
                            // Ends the load-more spinner after every success reply, whichever
                            // branch ran.
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            ToastUtils.showShort(mGoodBean.getResult());
                        }


                    }
                });
    }


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_search_detail;
    }
}
