/*
 * ButterKnife binding for the title bar that BaseActivity's activity_base layout supplies: the
 * constructor stores the bar, its left icon and its title text into the activity, and unbind nulls
 * them.
 */
package com.privivel.obrao.pay.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

/**
 * Binds BaseActivity's title bar (from activity_base) for every screen's binding.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Lookups start at the decor view, which already holds activity_base and the inflated screen
    // layout when BaseActivity binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.base_iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.base_tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
  }
}
