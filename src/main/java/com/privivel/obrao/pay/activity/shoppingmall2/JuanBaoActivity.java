/*
 * Lists the signed-in member's orders fetched with ORDER_STATE 4, ten per page, and lets each row
 * open either a goods page or a detail page for that order. initData first builds the adapter and
 * wires pull-to-refresh and load-more, then calls getData, which posts the page request and fills
 * the adapter from the reply. The listeners and the network callback share the inherited pageNum
 * and total fields: refresh resets pageNum to 1, while load-more reuses its current value. The
 * adapter must exist before the first request returns, because the callback writes straight into
 * it.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.privivel.obrao.pay.entity.OrderBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.IsNull;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.gson.GsonUtil;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen whose layout is R.layout.activity_juan_bao; JuanBaoActivity_ViewBinding fills its two
 * view fields.
 */
public class JuanBaoActivity extends BaseActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in setAdapter and then read by getData's callback and by the row click
     * listeners; it is null until initData has run.
     */
    private CommonRecyclerAdapter<OrderBean.VarList> mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stores the launching intent's "type" extra in the inherited field, or 0 when the extra
        // is absent.
        type = getIntent().getIntExtra("type", 0);
        setTitleText("我的劵包");
        setLeftIcon(R.mipmap.fanhui);
    }

    private void setAdapter() {
        mAdapter = new CommonRecyclerAdapter<OrderBean.VarList>() {
            @Override
            public int itemViewType(int position) {
                // The view type is the order's number of shop entries, but setLayoutId ignores it,
                // so an order with 2 entries and one with 0 both use R.layout.juanbaoitem.
                return mAdapter.getData().get(position).getShopMsg().size();
            }

            @Override
            public int setLayoutId(int itemViewType) {
                return R.layout.juanbaoitem;
            }

            @Override
            public void onBind(RecyclerViewHolder holder, int position, OrderBean.VarList item) {
                // Only the first shop entry is shown, and an order with an empty list skips the
                // image and title.
                List<OrderBean.VarList.ShopMsg> shopMsg = item.getShopMsg();
                if (shopMsg.size() != 0) {
                    OrderBean.VarList.ShopMsg shopMsg1 = shopMsg.get(0);
                    if (IsNull.isNullOrEmpty(shopMsg1)) {
                        holder.setImageByUrl(R.id.im_goods, shopMsg1.getGoodsImages(), 13);
                        holder.setText(R.id.tv_title, shopMsg1.getGoodsName() + "  ");
                    }
                }
                // SHOP_STATE selects the payment label: "0" WeChat, "1" Alipay, "2" 欧宝, "3"
                // points. Any other value leaves tv_goods_name untouched, and a null SHOP_STATE
                // throws NullPointerException.
                if(item.getSHOP_STATE().equals("0")){
                    holder.setText(R.id.tv_goods_name, "1张|实付" + item.getACTUAL_PAYMENT()+"(微信)");
                } else if(item.getSHOP_STATE().equals("1")){
                    holder.setText(R.id.tv_goods_name, "1张|实付" + item.getACTUAL_PAYMENT()+"(支付宝)");
                } else if(item.getSHOP_STATE().equals("2")){
                    holder.setText(R.id.tv_goods_name, "1张|实付" + item.getACTUAL_PAYMENT()+"(欧宝)");
                } else if(item.getSHOP_STATE().equals("3")){
                    holder.setText(R.id.tv_goods_name, "1张|实付" + item.getACTUAL_PAYMENT()+"(积分)");
                }
                holder.setText(R.id.tv_time,"下单时间："+item.getPLACE_ORDER_DATE());
                holder.setOnClickListener(R.id.button1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // Requires at least one shop entry. An order with an empty list does
                        // nothing when this button is tapped.
                        if (item.getShopMsg().isEmpty()) {
                            return;
                        }
                        // The goods ID goes to GoodsDetailActivity as the "data" extra, together
                        // with "che" set to 1.
                        intent.putExtra("data", item.getShopMsg().get(0).getGOODS_ID());
                        intent.putExtra("che",1);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.button2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JuanBaoActivity.this, JuanBaoDetailActivity.class);
                        // The cast needs OrderBean.VarList to be Serializable.
                        // JuanBaoDetailActivity reads these three extras back, order_total_amount
                        // through getDoubleExtra.
                        intent.putExtra("VarList", (Serializable) mAdapter.getData().get(position));
                        intent.putExtra("StroresName", item.getStroresName());
                        intent.putExtra("order_total_amount", item.getACTUAL_PAYMENT());
                        startActivity(intent);
                    }
                });
                // Tapping anywhere on the row opens the same detail screen with the same extras as
                // button2.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JuanBaoActivity.this, JuanBaoDetailActivity.class);
                        intent.putExtra("VarList", (Serializable) mAdapter.getData().get(position));
                        intent.putExtra("StroresName", item.getStroresName());
                        intent.putExtra("order_total_amount", item.getACTUAL_PAYMENT());
                        startActivity(intent);
                    }
                });
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pull-to-refresh restarts at page 1, while load-more calls getData with pageNum as the
        // previous successful reply left it.
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener((refreshLayout) -> {
            getData();
        });
    }

    @Override
    protected void initData() {
        // setAdapter has to come before getData because the response handler writes into mAdapter.
        setAdapter();
        //获取数据
        pageNum = 1;
        getData();
    }

    @Override
    protected void getData() {
        // The value stored under SP_KEY_TOKEN is what the request sends as MEMBER_ID.
        String id = SPUtil.getString("SP_KEY_TOKEN");
        // Posts a fixed filter of ORDER_STATE 4, IS_NOT_PACKAGE 0 and MALL_TYPE 0, with showCount
        // 10 and currentPage taken from pageNum.
        OkGo.<String>post(InfoUtils.getURL()+"app/mallmerchantsOrderList").params("MEMBER_ID", id)
                .params("ORDER_STATE", "4").params("showCount",10).params("IS_NOT_PACKAGE","0")
                .params("currentPage", pageNum).params("MALL_TYPE","0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed into OrderBean before any check, so getResult must be
                        // non-null or the equals call below throws.
                        OrderBean orderBean = GsonUtil.GsonToBean(s, OrderBean.class);
                        // Any result other than "success" is shown as a toast, and the refresh and
                        // load-more indicators are finished.
                        if (orderBean.getResult().equals("success")) {
                            Log.e("JSON", s);
                            OrderBean.Page page = orderBean.getPage();
                            // total is taken from the page block's totalResult and is compared
                            // with the adapter's row count before a later page is appended.
                            total = page.getTotalResult();
                            List<OrderBean.VarList> varList = orderBean.getVarList();
                            // An empty first page replaces the list and installs the
                            // empty-state view.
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
                            //停止刷新
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            // The toast shows the result string itself, so any non-success value
                            // in the reply is displayed verbatim.
                            ToastUtils.showShort(orderBean.getResult());
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures reach the default handler, and the indicators are finished.
                        super.onError(call, response, e);
                        // Both indicators are finished whichever gesture started the request, so
                        // neither spinner stays visible after a failure.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_juan_bao;
    }

}
