/*
 * Connects COBChangeCardActivity's apply-new-card and binding-card buttons to its onClick with
 * debouncing listeners, which ignore rapid repeat taps. unbind removes those listeners. The
 * single-argument constructor looks the buttons up in the activity's decor view, and
 * findRequiredView fails if either id is absent.
 */
package com.privivel.obrao.pay.activity.cob;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class COBChangeCardActivity_ViewBinding implements Unbinder {
  private COBChangeCardActivity target;

  private View btApplyNewCardView;

  private View btBindingCardView;

  @UiThread
  public COBChangeCardActivity_ViewBinding(COBChangeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COBChangeCardActivity_ViewBinding(final COBChangeCardActivity target, View source) {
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
    // target being null means unbind already ran, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btApplyNewCardView.setOnClickListener(null);
    btApplyNewCardView = null;
    btBindingCardView.setOnClickListener(null);
    btBindingCardView = null;
  }
}
