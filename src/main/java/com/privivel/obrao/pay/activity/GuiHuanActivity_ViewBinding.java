/*
 * Looks up the activity's list, back button and refresh layout by id and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class GuiHuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuiHuanActivity target;

  @UiThread
  public GuiHuanActivity_ViewBinding(GuiHuanActivity target) {
    // The window's decor view is the search root, so the three views are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiHuanActivity_ViewBinding(GuiHuanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GuiHuanActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_back = null;
    target.mSmartRefreshLayout = null;

    // This class clears its own three fields before the base binding releases its own.
    super.unbind();
  }
}
