/*
 * Connects the two card buttons of BalanceCardBagActivity to its onClick through debouncing
 * listeners, and detaches them on unbind. ButterKnife.bind in that activity creates it after
 * initView, so these listeners replace the ones initView set.
 */
package com.privivel.obrao.pay.activity.balance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class BalanceCardBagActivity_ViewBinding implements Unbinder {
  private BalanceCardBagActivity target;

  private View btApplyNewCardView;

  private View btBindingCardView;

  @UiThread
  public BalanceCardBagActivity_ViewBinding(BalanceCardBagActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceCardBagActivity_ViewBinding(final BalanceCardBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the onClick method in its message.
    view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
    btApplyNewCardView = view;
    // Debouncing drops a click that arrives before the previous one is re-enabled, so a quick
    // double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
    btBindingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btApplyNewCardView.setOnClickListener(null);
    btApplyNewCardView = null;
    btBindingCardView.setOnClickListener(null);
    btBindingCardView = null;
  }
}
