/*
 * Binds the hotel order list screen's tab layout, refresh layout and recycler view from a root
 * view into the activity's fields, on top of the base binding, and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class HotelOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HotelOrderListActivity target;

    @UiThread
    public HotelOrderListActivity_ViewBinding(HotelOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelOrderListActivity_ViewBinding(HotelOrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class, so a layout change that drops or retypes one of these views breaks here, at
        // bind time.
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HotelOrderListActivity target = this.target;
        // target was nulled by the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTabLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // The base binding clears its own views only after this class has released its fields.
        super.unbind();
    }
}
