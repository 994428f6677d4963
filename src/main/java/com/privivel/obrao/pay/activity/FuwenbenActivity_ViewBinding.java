/*
 * Binds the WebView and three TextViews of a FuwenbenActivity after the base binding runs, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class FuwenbenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FuwenbenActivity target;

  @UiThread
  public FuwenbenActivity_ViewBinding(FuwenbenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuwenbenActivity_ViewBinding(FuwenbenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so the layout must contain all four ids or binding throws before
    // the activity can use them.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    FuwenbenActivity target = this.target;
    // Target is set to null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tv_title = null;
    target.company = null;
    target.time = null;

    // The base class's views are released only after this class's own four fields.
    super.unbind();
  }
}
