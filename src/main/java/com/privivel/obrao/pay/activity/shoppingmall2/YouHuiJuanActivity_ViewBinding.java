/*
 * Connects YouHuiJuanActivity's refresh layout, list and buy button to views from its layout when
 * constructed. unbind sets those same fields back to null.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class YouHuiJuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YouHuiJuanActivity target;

  @UiThread
  public YouHuiJuanActivity_ViewBinding(YouHuiJuanActivity target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouHuiJuanActivity_ViewBinding(YouHuiJuanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.mBtnBuy, "field 'mBtnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    YouHuiJuanActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBtnBuy = null;

    // The base class releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
