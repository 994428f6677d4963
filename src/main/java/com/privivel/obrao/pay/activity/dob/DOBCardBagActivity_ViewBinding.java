/*
 * Connects the two card-bag buttons to DOBCardBagActivity.onClick through debounced listeners and
 * keeps the views so unbind can detach them; the one-argument constructor binds against the
 * window's decor view.
 */
package com.privivel.obrao.pay.activity.dob;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class DOBCardBagActivity_ViewBinding implements Unbinder {
  private DOBCardBagActivity target;

  private View view7f0900b3;

  private View view7f0900b5;

  @UiThread
  public DOBCardBagActivity_ViewBinding(DOBCardBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DOBCardBagActivity_ViewBinding(final DOBCardBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names onClick.
    view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and references drops the views' link to the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
