/*
 * Fills and clears the mWebView field of Service1Activity: a constructor looks the view up by id
 * under a root view and fails if it is missing or has the wrong type, and unbind sets the field
 * back to null.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class Service1Activity_ViewBinding implements Unbinder {
  private Service1Activity target;

  @UiThread
  public Service1Activity_ViewBinding(Service1Activity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Service1Activity_ViewBinding(Service1Activity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Service1Activity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
