/*
 * Connects the apply-new-card and binding-card buttons of a CardBagActivity to its onClick through
 * debouncing listeners, and removes that link on unbind. ButterKnife.bind(this) in onCreate
 * creates it.
 */
package com.privivel.obrao.pay.activity.cardbag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class CardBagActivity_ViewBinding implements Unbinder {
  private CardBagActivity target;

  /**
   * Kept so unbind can clear the listener on the bt_apply_new_card button; the next field does the
   * same for bt_binding_card.
   */
  private View view7f0900b3;

  private View view7f0900b5;

  @UiThread
  public CardBagActivity_ViewBinding(CardBagActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagActivity_ViewBinding(final CardBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
    view7f0900b5 = view;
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
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
