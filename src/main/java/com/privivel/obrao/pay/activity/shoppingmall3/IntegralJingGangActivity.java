/*
 * Shows the goods of one points-mall menu category in a two-column grid and loads further pages
 * when the user pulls up. initView reads the title and category id from the launching intent and
 * builds the adapter. initData and every load-more event both call getData, which posts the
 * category id, a page size of 6, the shared pageNum and MALL_TYPE 1. The response replaces or
 * extends the adapter data, updates the shared total and pageNum, and stops the refresh layout's
 * indicators. Tapping a grid cell opens IntegralGoodDetailActivity for that good.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

public class IntegralJingGangActivity extends BaseActivity {

    /**
     * Bound views are package-visible because the generated IntegralJingGangActivity_ViewBinding
     * assigns these fields directly.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CommonRecyclerAdapter<GoodBean.VarListBean> mAdapter;
    /**
     * Category id sent as the MENUTYPE_ID parameter on every page request; it is null when the
     * launching intent has no "iD" extra.
     */
    String MENUTYPE_ID;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        // The extra key is read exactly as "iD", so the caller must use the same spelling.
        MENUTYPE_ID = getIntent().getStringExtra("iD");

        setAdapter();
    }

    private void setAdapter() {
        // Every grid cell uses the item_goods layout and is filled from one VarListBean of the
        // current page data.
        mAdapter = new CommonRecyclerAdapter<GoodBean.VarListBean>() {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_goods;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, final GoodBean.VarListBean item) {
                holder.setImageByUrl(R.id.iv_goods_pic,item.getGOODS_IMAGE());
                holder.setText(R.id.iv_goods_name,item.getGOODS_NAME());
                // The cell shows the market price string as returned by the server, with no
                // formatting.
                holder.setText(R.id.mTvAmt1,item.getMARKET_PRICE());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, IntegralGoodDetailActivity.class);
                        // Only the good's ID is handed on, under the "data" key; the detail screen
                        // has to load everything else itself.
                        intent.putExtra("data",item.getID());
                        startActivity(intent);
                    }
                });
            }
        };
        // Two-column grid; the last argument is passed through to RecyclerManager unchanged.
        RecyclerManager.GridLayoutManager(mContext, mRecyclerView, 2,1);
        RecyclerManager.addItemDecoration(mRecyclerView,20, Common.getColor(R.color.main_bg_color));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-down refresh is turned off, so loading more pages is the only gesture and pageNum
        // only moves forward on this screen.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // The first request runs with whatever pageNum currently holds.
        getData();
    }

    @Override
    protected void getData() {

        ((PostRequest) OkGo.post(InfoUtils.getURL() + "wx/mall/page").
                params("MENUTYPE_ID", MENUTYPE_ID)
                .params("showCount", 6)
                .params("currentPage", pageNum)
                .params("MALL_TYPE", "1")
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GoodBean bean = new Gson().fromJson(s, GoodBean.class);
                if (bean.getResult().equals("success")) {
                    Log.e("JSON", s);
                    GoodBean.PageBean page = bean.getPage();
                    // total keeps the server's total result count and is compared against the
                    // adapter size before more rows are appended.
                    total = page.getTotalResult();
                    List<GoodBean.VarListBean> varList = bean.getVarList();
                    if (!IsNull.isNullOrEmpty(varList)) {
                        // On the first page the list replaces any old data and an empty view is
                        // set with a "no data, try again later" message.
                        if (pageNum == 1) {
                            mAdapter.setNewData(varList);
                            RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                            emptyView.setEmptyContent("暂无数据，请稍后再试!");
                            mAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        if (pageNum == 1) {
                            mAdapter.setNewData(varList);
                            pageNum++;
                        } else {
                            // Rows are appended and the page advances only while the server's
                            // total is larger than the number of items already held.
                            if (total > mAdapter.getData().size()) {
                                mAdapter.addData(varList);
                                pageNum++;
                            }
                        }
                    }
                    // The loading indicators are finished for every result; any other result
                    // also shows its text in a toast.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    ToastUtils.showShort(bean.getResult());
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Stopping both indicators here keeps the load-more spinner from running on after
                // a failed request.
                super.onError(call, response, e);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_jin_gang;
    }

}
