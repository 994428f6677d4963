/*
 * Wires the apply-new-card and binding-card buttons of COBCardBagActivity to its onClick through
 * debouncing listeners, and undoes that wiring on unbind. The one-argument constructor searches
 * the activity's decor view, and findRequiredView fails if either button id is missing from it.
 */
package com.privivel.obrao.pay.activity.cob;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class COBCardBagActivity_ViewBinding implements Unbinder {
  private COBCardBagActivity target;

  private View btApplyNewCardView;

  private View btBindingCardView;

  @UiThread
  public COBCardBagActivity_ViewBinding(COBCardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COBCardBagActivity_ViewBinding(final COBCardBagActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
    btApplyNewCardView = view;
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
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btApplyNewCardView.setOnClickListener(null);
    btApplyNewCardView = null;
    btBindingCardView.setOnClickListener(null);
    btBindingCardView = null;
  }
}
