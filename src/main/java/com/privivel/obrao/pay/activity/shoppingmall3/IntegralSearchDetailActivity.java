/*
 * Lists goods matching a keyword from the "name" extra, which also becomes the title. initView
 * sets up the adapter, and initData fetches the first page. Each load-more pull calls getData
 * again, which posts the keyword and the current page and updates the adapter from the GoodBean
 * that Gson parses from the reply. Pull-to-refresh is off, so load-more is the only way to fetch
 * further pages. Tapping a row opens IntegralGoodDetailActivity with the item's ID in the "data"
 * extra.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.privivel.obrao.pay.utils.comm.Common;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralSearchDetailActivity extends BaseActivity {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    /**
     * Set once in initView and sent with every page request; it is null if the extra is absent.
     */
    String KEYWORDS;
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
                if (IsNull.isNullOrEmpty(item)) {
                    holder.setImageByUrl(R.id.iv_goods_pic, item.getGOODS_IMAGE());
                    holder.setText(R.id.iv_goods_name, item.getGOODS_NAME());
                    holder.setText(R.id.mTvAmt1, "¥"+item.getPRICE());
                    holder.setText(R.id.name, item.getMerchantsName());

                }
                // The listener is set on every row, whatever the IsNull check above decided, so
                // any row opens the detail screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,IntegralGoodDetailActivity.class);
                        intent.putExtra("data",item.getID());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_good_search;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.VERTICAL);
        RecyclerManager.addItemDecoration(mRecyclerView, 10, Common.getColor(R.color.common_bg));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Only load-more is enabled; each pull re-enters getData with the current pageNum.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void getData() {
        // pageNum and total are inherited fields. showCount fixes the page size at 10, and
        // MALL_TYPE is "1" on every request.
        OkGo.<String>post(InfoUtils.getURL() + "wx/mall/page")
                .params("KEYWORDS",KEYWORDS)
                .params("showCount", 10)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A body that is not valid JSON makes Gson throw here, before any of the
                        // branches below run.
                        GoodBean bean = new Gson().fromJson(s, GoodBean.class);
                        if (bean.getResult().equals("success")) {
                            GoodBean.PageBean page = bean.getPage();
                            // total holds the server's full result count and is compared with the
                            // adapter size below to decide whether a later page is appended.
                            total = page.getTotalResult();

                            List<GoodBean.VarListBean> list = bean.getVarList();
                            // On page 1, a list that passes this check replaces the adapter data
                            // and installs the empty view, and pageNum is not advanced on this
                            // branch.
                            if (!IsNull.isNullOrEmpty(list)&&pageNum==1) {
                                mAdapter.setNewData(list);

                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyContent("暂无搜索内容，请稍后再试!");
                                mAdapter.setEmptyView(emptyView);
                            } else {
                                // Otherwise pageNum advances only when a page is stored. On page 1
                                // the list replaces the data; on later pages it is appended while
                                // total exceeds the item count. For example, total 25 with 20
                                // shown appends and advances pageNum by one, while with 25 shown
                                // the page is dropped and pageNum stays.
                                if (IsNull.isNullOrEmpty(list)) {
                                    if (pageNum == 1) {
                                        mAdapter.setNewData(list);
                                        pageNum++;
                                    } else {
                                        if (total > mAdapter.getData().size()) {
                                            mAdapter.addData(list);
                                            pageNum++;
                                        }
                                    }
                                }
                            }

                            // Both refresh and load-more are finished so the indicator stops on
                            // every success path.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            // Any result other than "success" is shown in a toast with the raw
                            // result text.
                            ToastUtils.showShort(bean.getResult());
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network errors also end the load-more animation, and pageNum is
                        // unchanged, so the next pull asks for the same page again.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_search_detail;
    }
}
