/*
 * Binds the search-detail activity's refresh layout and recycler view through ButterKnife and
 * nulls them on unbind. With one argument it looks views up under the window decor view, and both
 * constructors run the base binding before filling these fields.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class IntegralSearchDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralSearchDetailActivity target;

  @UiThread
  public IntegralSearchDetailActivity_ViewBinding(IntegralSearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSearchDetailActivity_ViewBinding(IntegralSearchDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs, so the layout must hold
    // both views.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralSearchDetailActivity target = this.target;
    // Only the first unbind succeeds; target is nulled below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
