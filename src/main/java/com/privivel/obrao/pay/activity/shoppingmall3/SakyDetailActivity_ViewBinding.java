/*
 * ButterKnife binding for SakyDetailActivity: it sets the single WebView field from the decor
 * view, or from a given root, and unbinding clears it once, throwing if called again.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class SakyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SakyDetailActivity target;

  @UiThread
  public SakyDetailActivity_ViewBinding(SakyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SakyDetailActivity_ViewBinding(SakyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no mWebView id or the view there is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SakyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
