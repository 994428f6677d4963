/*
 * Builds the voucher-list request for the current member with STATE 0 and no card, and hands it to
 * showVouchers, which ZhuanShuFragment also calls with its own request. showVouchers first sets up
 * a vertical list and its adapter, then sends the request. A successful reply fills the adapter;
 * any other result shows the server's result text as a toast. initView must set mRecyclerView
 * before initData runs, because initData passes it on.
 */
package com.privivel.obrao.pay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.CommonRecyclerAdapter;
import com.privivel.obrao.pay.activity.base.adapter.recycleradapter.RecyclerViewHolder;
import com.privivel.obrao.pay.entity.YouHuiBean;
import com.privivel.obrao.pay.utils.SPUtil;
import com.privivel.obrao.pay.utils.comm.ToastUtils;
import com.privivel.obrao.pay.utils.recycleview.RecyclerEmptyView;
import com.privivel.obrao.pay.utils.recycleview.RecyclerManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通用抵用金: the member's vouchers usable with any card (app/coupons/listcouponsPackage, the
 * path of the points mall's coupon list, without a card). Each row shows name, value, expiry and
 * rule.
 */
public class YiKaTongFragment extends BaseFragment {

    /**
     * Set in initView and null until then; showVouchers receives it as the list to fill.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_yi_ka_tong;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initData() {
        // MEMBER_ID takes the stored string under SP_KEY_TOKEN, and STATE is fixed at "0"; there
        // is no CARD_ID, which is the only difference from the request ZhuanShuFragment builds.
        PostRequest post = (PostRequest) OkGo.post(InfoUtils.getURL() + "app/coupons/listcouponsPackage")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("STATE", "0");
        showVouchers(mContext, mRecyclerView, post);
    }

    /**
     * Sends the voucher request and lists the answer (YouHuiBean: result, varList) in the list;
     * shared with ZhuanShuFragment.
     */
    static void showVouchers(Context context, RecyclerView recyclerView, PostRequest post) {
        // Created before the request is sent, so the list already has an adapter while the reply
        // is pending; rows bind from whatever list setNewData later supplies.
        final CommonRecyclerAdapter<YouHuiBean.VarList> adapter = new CommonRecyclerAdapter<YouHuiBean.VarList>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, YouHuiBean.VarList item) {
                holder.setText(R.id.mingcheng, item.getCOUPONS_NAME());
                // Adding an empty string turns the value into text, whatever its type.
                holder.setText(R.id.qian, item.getVALUEOF() + "");
                holder.setText(R.id.time, "到期时间:" + item.getEND_DATE());
                holder.setText(R.id.guize, "使用规则:" + item.getNOTE());
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_di_yong_jin;
            }
        };
        // The empty view is attached only after a successful reply, so a failed or pending request
        // never shows the "暂无抵用金" text.
        final RecyclerEmptyView emptyView = new RecyclerEmptyView(context);
        emptyView.setEmptyContent("暂无抵用金");
        RecyclerManager.LinearLayoutManager(context, recyclerView, RecyclerView.VERTICAL);
        recyclerView.setAdapter(adapter);
        // Only onSuccess is overridden, so when the request itself fails the list stays empty and
        // no toast appears.
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                YouHuiBean bean = new Gson().fromJson(s, YouHuiBean.class);
                // The literal is on the left, so a null result also goes to the toast branch
                // instead of throwing.
                if ("success".equals(bean.getResult())) {
                    adapter.setNewData(bean.getVarList());
                    adapter.setEmptyView(emptyView);
                } else {
                    ToastUtils.showShort(bean.getResult());
                }
            }
        });
    }
}
