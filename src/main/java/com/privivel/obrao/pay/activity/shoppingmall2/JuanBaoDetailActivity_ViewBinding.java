/*
 * Binds the eight views that JuanBaoDetailActivity uses. The constructors find each view by ID
 * under a root view and assign it to the matching activity field, and unbind sets them back to
 * null.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class JuanBaoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JuanBaoDetailActivity target;

  @UiThread
  public JuanBaoDetailActivity_ViewBinding(JuanBaoDetailActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuanBaoDetailActivity_ViewBinding(JuanBaoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its ID is missing or its view has another type, and the message
    // names the field, so the layout must contain all eight views.
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.im_goods = Utils.findRequiredViewAsType(source, R.id.im_goods, "field 'im_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.daoqitime = Utils.findRequiredViewAsType(source, R.id.daoqitime, "field 'daoqitime'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    JuanBaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.im = null;
    target.im_goods = null;
    target.tv_goods_name = null;
    target.tv_jiage = null;
    target.bianhao = null;
    target.daoqitime = null;
    target.iv_back = null;
    target.mWebView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
