/*
 * Binds the search activity's back ImageView through ButterKnife, using the window decor view
 * unless a source view is given, and nulls it again on unbind.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class IntegralSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralSearchActivity target;

  @UiThread
  public IntegralSearchActivity_ViewBinding(IntegralSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSearchActivity_ViewBinding(IntegralSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks iv_back or that view is not an ImageView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntegralSearchActivity target = this.target;
    // Unbinding twice throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;

    super.unbind();
  }
}
