/*
 * Butter Knife binding for TeJiaActivity. The constructors find the refresh layout, recycler view
 * and buy button in the given root view and assign them to the activity's fields. The one-argument
 * constructor uses the window's decor view as that root. A missing view or one of the wrong type
 * fails the lookup. unbind clears the fields and can run only once.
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

public class TeJiaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeJiaActivity target;

  @UiThread
  public TeJiaActivity_ViewBinding(TeJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeJiaActivity_ViewBinding(TeJiaActivity target, View source) {
    // The base binding runs first, so views it handles are bound before these three.
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.mBtnBuy, "field 'mBtnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    TeJiaActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBtnBuy = null;

    super.unbind();
  }
}
