/*
 * Shows the member's point total, passed in through the "jifen" intent extra, above a paged list
 * of point transactions. getData posts currentPage = pageNum with six rows per page.
 * SmartRefreshLayout drives further calls: pull-to-refresh resets pageNum to 1, and load-more
 * fetches again while pageNum does not exceed totalPage. pageNum and total are inherited from
 * BaseActivity, and the callbacks share them with the listeners.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.JiFenZhangDanBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JiFenActivity extends BaseActivity{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.zongjifen)
    TextView zongjifen;
    private CommonRecyclerAdapter<JiFenZhangDanBean.VarList> mAdapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page count reported by the last successful reply; the load-more listener compares pageNum
     * against it.
     */
    int totalPage;

    @Override
    protected void initView(Bundle savedInstanceState) {
        zongjifen.setText(getIntent().getStringExtra("jifen"));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * setAdapter must run before the first getData, because the response callback writes into
     * mAdapter and the refresh listeners are registered there.
     */
    @Override
    protected void initData() {
        setAdapter();
        pageNum = 1;
        getData();
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_ji_fen;
    }

    @Override
    protected void getData() {
        // The stored token is sent as MEMBER_ID; the page size is fixed at 6 and the page number
        // comes from pageNum.
        OkGo.<String>post(InfoUtils.getURL()+"app/mallScoreIntegralBill")
                .params("MEMBER_ID", SPUtil.getString( "SP_KEY_TOKEN"))
                .params("showCount", 6)
                .params("currentPage", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("JSON",s);
                        JiFenZhangDanBean jiFenZhangDanBean = GsonUtil.GsonToBean(s, JiFenZhangDanBean.class);
                        // Only result "success" is treated as data. Any other result string is
                        // shown as a toast.
                        if(jiFenZhangDanBean.getResult().equals("success")){
                            JiFenZhangDanBean.Page page = jiFenZhangDanBean.getPage();
                            // total and totalPage are refreshed from every successful page, so
                            // later load-more checks use the newest server counts.
                            total = page.getTotalResult();
                            totalPage = page.getTotalPage();
                            List<JiFenZhangDanBean.VarList> varList = jiFenZhangDanBean.getVarList();
                            // The empty view is attached only after a first page that has no entries.
                            if (!IsNull.isNullOrEmpty(varList) && pageNum == 1) {
                                mAdapter.setNewData(varList);
                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyContent("暂无数据，请稍后再试!");
                                mAdapter.setEmptyView(emptyView);
                            } else if (IsNull.isNullOrEmpty(varList)) {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(varList);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(varList);
                                    pageNum++;
                                }
                            }
                            // Both indicators are stopped whichever gesture started the request; a
                            // reply other than "success" stops them as well.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }else{
                            ToastUtils.showShort(jiFenZhangDanBean.getResult());
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    // A failed request stops both refresh indicators and shows a generic
                    // network-failure toast; pageNum is left unchanged.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort("网络请求失败，请稍后再试");
                    }
                });
    }

    /**
     * Builds the row adapter and wires the refresh and load-more listeners to getData.
     */
    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<JiFenZhangDanBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, JiFenZhangDanBean.VarList varList) {
                holder.setText(R.id.mingcheng, varList.getTRANSACTION_NAME());
                holder.setText(R.id.time, varList.getCREATE_DATE());

                // TYPE_FLAG "+" shows the points in green with a plus sign and "-" in red with a
                // minus sign. Any other flag sets neither the text nor the color of that view.
                if (varList.getTYPE_FLAG().equals("+")){
                    holder.setText(R.id.jifen,"+"+varList.getINGEGRAL());
                    holder.setTextColor(R.id.jifen, Color.parseColor("#249805"));
                }else if(varList.getTYPE_FLAG().equals("-")){
                    holder.setText(R.id.jifen,"-"+varList.getINGEGRAL());
                    holder.setTextColor(R.id.jifen,Color.parseColor("#FF4D4D"));
                }

                // TYPE codes 0 to 5 each select a fixed transaction label. Other codes leave the
                // xiangmu view untouched.
                if (varList.getTYPE() == 0){
                    holder.setText(R.id.xiangmu,"消费赠送");
                }else if (varList.getTYPE() == 1){
                    holder.setText(R.id.xiangmu,"绑定转入");
                }else if(varList.getTYPE() == 2){
                    holder.setText(R.id.xiangmu,"系统清空");
                }else if(varList.getTYPE() == 3){
                    holder.setText(R.id.xiangmu,"会员消费");
                }else if(varList.getTYPE() == 4){
                    holder.setText(R.id.xiangmu,"消费退款");
                }else if(varList.getTYPE() == 5){
                    holder.setText(R.id.xiangmu,"签到赠送");
                }
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.jifenzhangdan_item;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, 1);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);

        // Refresh restarts from page 1, so the next empty-page reply replaces the data instead of
        // appending.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            // For example, with totalPage 3, pageNum 4 skips the request and only stops the
            // load-more indicator.
            if (pageNum <= totalPage) {
                getData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }
}
