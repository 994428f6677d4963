/*
 * Attaches debounced click listeners to the apply and bind buttons of
 * TransferDepositCardBagActivity, forwarding each click to its onClick, and detaches them in
 * unbind. The one-argument constructor uses the window's decor view as the root in which both ids
 * are looked up.
 */
package com.privivel.obrao.pay.activity.transferdeposit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class TransferDepositCardBagActivity_ViewBinding implements Unbinder {
  private TransferDepositCardBagActivity target;

  private View viewApplyNewCard;

  private View viewBindingCard;

  @UiThread
  public TransferDepositCardBagActivity_ViewBinding(TransferDepositCardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDepositCardBagActivity_ViewBinding(final TransferDepositCardBagActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
    viewApplyNewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
    viewBindingCard = view;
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
    // A second call to unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity.
    viewApplyNewCard.setOnClickListener(null);
    viewApplyNewCard = null;
    viewBindingCard.setOnClickListener(null);
    viewBindingCard = null;
  }
}
