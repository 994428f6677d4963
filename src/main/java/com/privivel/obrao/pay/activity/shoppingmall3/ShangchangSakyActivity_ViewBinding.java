/*
 * Looks up the screen's SmartRefreshLayout and RecyclerView by id and stores them in the
 * activity's fields after the superclass binding runs. unbind clears those fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class ShangchangSakyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShangchangSakyActivity target;

  @UiThread
  public ShangchangSakyActivity_ViewBinding(ShangchangSakyActivity target) {
    // With no source view given, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangchangSakyActivity_ViewBinding(ShangchangSakyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShangchangSakyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the superclass releases its own bindings.
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
