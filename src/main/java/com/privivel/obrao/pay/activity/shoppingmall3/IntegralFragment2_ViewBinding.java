/*
 * Assigns IntegralFragment2's WebView field from the root view by id, and clears it on unbind,
 * failing on a second call.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class IntegralFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private IntegralFragment2 target;

  @UiThread
  public IntegralFragment2_ViewBinding(IntegralFragment2 target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the layout has no WebView with this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    IntegralFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so a repeat unbind reaches the check above.
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
