/*
 * Binds mJPTabBar for IntegralShoppingActivity: it looks the view up in the window's decor view
 * (or in a given root) and assigns it, then clears the field on unbind. A second unbind throws,
 * because target is nulled on the first one.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class IntegralShoppingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralShoppingActivity target;

  @UiThread
  public IntegralShoppingActivity_ViewBinding(IntegralShoppingActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShoppingActivity_ViewBinding(IntegralShoppingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mJPTabBar = Utils.findRequiredViewAsType(source, R.id.mJPTabBar, "field 'mJPTabBar'", JPTabBar.class);
  }

  @Override
  public void unbind() {
    IntegralShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJPTabBar = null;

    super.unbind();
  }
}
