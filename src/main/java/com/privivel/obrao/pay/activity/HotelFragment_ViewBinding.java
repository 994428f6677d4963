/*
 * Connects HotelFragment's three @BindView fields to views in its layout and clears them again.
 * The constructor looks up iv_back, mRecyclerView and mSmartRefreshLayout by id in source and
 * throws if one is missing or has the wrong type. unbind nulls those fields, throws
 * IllegalStateException on a second call, and then lets the base binding release its own views.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class HotelFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HotelFragment target;

    @UiThread
    public HotelFragment_ViewBinding(HotelFragment target, View source) {
        // The base binding runs first, so inherited fields are bound before this class's own
        // fields.
        super(target,source);
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HotelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        super.unbind();
    }
}
