/*
 * Connects JinGangActivity's two annotated view fields to its layout. The constructors look up the
 * refresh layout and the recycler view in a source view and assign them, failing if either is
 * missing or of another type. unbind clears both fields and can succeed only once.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class JinGangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JinGangActivity target;

  @UiThread
  public JinGangActivity_ViewBinding(JinGangActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinGangActivity_ViewBinding(JinGangActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JinGangActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
