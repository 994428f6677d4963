/*
 * Binds the WebView with id mWebView into a Fuwenben2Activity after the base binding has set up
 * its own views, and clears it again on unbind. The one-argument constructor uses the window's
 * decor view as the root for the search.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class Fuwenben2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Fuwenben2Activity target;

  @UiThread
  public Fuwenben2Activity_ViewBinding(Fuwenben2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fuwenben2Activity_ViewBinding(Fuwenben2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    Fuwenben2Activity target = this.target;
    // Because target is set to null on the first unbind, a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
