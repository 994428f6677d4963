/*
 * Binds IntegralFragment3's view fields in ButterKnife style. The constructor first lets the base
 * binding run, then looks up each required view by id in source and assigns it with the expected
 * type. unbind reverses this by nulling the same fields before delegating to the base class. It
 * can run only once per binding.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class IntegralFragment3_ViewBinding extends BaseFragment_ViewBinding {
  private IntegralFragment3 target;

  @UiThread
  public IntegralFragment3_ViewBinding(IntegralFragment3 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has another type, so
    // the layout must contain all eight views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.kashuliang = Utils.findRequiredViewAsType(source, R.id.kashuliang, "field 'kashuliang'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", TextView.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.re4 = Utils.findRequiredViewAsType(source, R.id.re4, "field 're4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralFragment3 target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.jifen = null;
    target.kashuliang = null;
    target.qiandao = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;

    super.unbind();
  }
}
