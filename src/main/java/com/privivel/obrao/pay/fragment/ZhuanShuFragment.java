/*
 * Builds the same voucher-list request as YiKaTongFragment (member token, STATE 0), adds CARD_ID
 * when an "id" argument is present, and lets YiKaTongFragment.showVouchers send it and fill the
 * list.
 */
package com.privivel.obrao.pay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment;
import com.privivel.obrao.pay.utils.SPUtil;

/**
 * 专属抵用金: the member's vouchers bound to the card whose id diYongJinActivity passes in the
 * "id" argument (app/coupons/listcouponsPackage with CARD_ID).
 */
public class ZhuanShuFragment extends BaseFragment {

    private RecyclerView mRecyclerView;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_zhuan_shu;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initData() {
        // With no arguments or no "id" key, id is null, so no CARD_ID is sent and the request
        // matches YiKaTongFragment's.
        String id = getArguments() == null ? null : getArguments().getString("id");
        PostRequest post = (PostRequest) OkGo.post(InfoUtils.getURL() + "app/coupons/listcouponsPackage")
                .params("MEMBER_ID", SPUtil.getString("SP_KEY_TOKEN"))
                .params("STATE", "0");
        if (id != null) {
            post.params("CARD_ID", id);
        }
        YiKaTongFragment.showVouchers(mContext, mRecyclerView, post);
    }
}
