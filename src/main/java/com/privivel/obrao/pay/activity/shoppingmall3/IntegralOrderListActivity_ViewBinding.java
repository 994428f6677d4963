/*
 * Binds the order-list activity's tab layout, refresh layout and recycler view through ButterKnife
 * and clears them again on unbind. The one-argument constructor uses the activity's window decor
 * view as the lookup root. The two-argument one runs the base binding first and then fills the
 * three fields.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class IntegralOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralOrderListActivity target;

  @UiThread
  public IntegralOrderListActivity_ViewBinding(IntegralOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderListActivity_ViewBinding(IntegralOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the layout must contain all three views.
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralOrderListActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check, before the fields
    // and the base binding are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
