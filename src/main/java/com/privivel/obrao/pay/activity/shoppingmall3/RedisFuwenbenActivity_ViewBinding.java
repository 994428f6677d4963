/*
 * ButterKnife binding for RedisFuwenbenActivity: it sets the single WebView field from the view
 * tree at construction and clears it on unbind.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class RedisFuwenbenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedisFuwenbenActivity target;

  @UiThread
  public RedisFuwenbenActivity_ViewBinding(RedisFuwenbenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedisFuwenbenActivity_ViewBinding(RedisFuwenbenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no mWebView id or the view there is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RedisFuwenbenActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
