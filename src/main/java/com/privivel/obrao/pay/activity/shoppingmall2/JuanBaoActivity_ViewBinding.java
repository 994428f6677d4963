/*
 * Binds JuanBaoActivity's refresh layout and list. The constructors look up both views by ID under
 * a root view and store them in the activity, and unbind clears them again.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class JuanBaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JuanBaoActivity target;

  @UiThread
  public JuanBaoActivity_ViewBinding(JuanBaoActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuanBaoActivity_ViewBinding(JuanBaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JuanBaoActivity target = this.target;
    // A second unbind call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
