/*
 * Binds five fields of ShoppingFragment1 to views in the fragment's root view, found by id, after
 * the base binder has run, and sets them back to null on unbind. mBanner and header are not bound
 * here, because the fragment takes them from its inflated list header. Each lookup must find a
 * view of the stated type; the quoted field name is used in the error raised when a view is
 * missing.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class ShoppingFragment1_ViewBinding extends BaseFragment_ViewBinding {
  private ShoppingFragment1 target;

  @UiThread
  public ShoppingFragment1_ViewBinding(ShoppingFragment1 target, View source) {
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment1 target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.sousuo = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.fab = null;

    // The base binder is released only after this class's own fields are cleared.
    super.unbind();
  }
}
