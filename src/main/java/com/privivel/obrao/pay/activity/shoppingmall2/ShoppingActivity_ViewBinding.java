/*
 * Binds ShoppingActivity.mJPTabBar to the view with id mJPTabBar after the base binder has run,
 * and clears it again on unbind.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class ShoppingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShoppingActivity target;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mJPTabBar = Utils.findRequiredViewAsType(source, R.id.mJPTabBar, "field 'mJPTabBar'", JPTabBar.class);
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJPTabBar = null;

    super.unbind();
  }
}
