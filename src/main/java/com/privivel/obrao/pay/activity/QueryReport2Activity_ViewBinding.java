/*
 * ButterKnife view binding for QueryReport2Activity: the constructor looks up the list view and
 * stores it in the activity's mRecyclerView, and unbind clears it again.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

/**
 * Binds QueryReport2Activity's mRecyclerView; ButterKnife.bind(this) would create it.
 */
public class QueryReport2Activity_ViewBinding implements Unbinder {
  private QueryReport2Activity target;

  @UiThread
  public QueryReport2Activity_ViewBinding(QueryReport2Activity target) {
    // With no root given, lookups start at the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryReport2Activity_ViewBinding(QueryReport2Activity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryReport2Activity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
