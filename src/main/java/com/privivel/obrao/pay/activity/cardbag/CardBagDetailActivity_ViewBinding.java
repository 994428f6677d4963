/*
 * Sets CardBagDetailActivity's mSmartRefreshLayout field to the layout view whose id is
 * mSmartRefreshLayout, and clears it again on unbind.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;

public class CardBagDetailActivity_ViewBinding implements Unbinder {
  private CardBagDetailActivity target;

  @UiThread
  public CardBagDetailActivity_ViewBinding(CardBagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagDetailActivity_ViewBinding(CardBagDetailActivity target, View source) {
    this.target = target;

    // Writes the field directly, so mSmartRefreshLayout must not be private. The lookup throws if
    // the view is missing or is not a SmartRefreshLayout.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing this.target so its field can still be nulled; a
    // repeated unbind throws.
    CardBagDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
  }
}
