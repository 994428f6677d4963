/*
 * ButterKnife binding that fills PayPasswordActivity's four view fields from the view tree and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the root, and unbind clears this class's fields before the base class's.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class PayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayPasswordActivity target;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.paypasswordMoney = Utils.findRequiredViewAsType(source, R.id.paypassword_money, "field 'paypasswordMoney'", TextView.class);
    target.paypasswordPassword = Utils.findRequiredViewAsType(source, R.id.paypassword_password, "field 'paypasswordPassword'", EditText.class);
    target.paypassword_zhifutext = Utils.findRequiredViewAsType(source, R.id.paypassword_zhifutext, "field 'paypassword_zhifutext'", TextView.class);
    target.paypasswordSure = Utils.findRequiredViewAsType(source, R.id.paypassword_sure, "field 'paypasswordSure'", Button.class);
  }

  @Override
  public void unbind() {
    PayPasswordActivity target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paypasswordMoney = null;
    target.paypasswordPassword = null;
    target.paypassword_zhifutext = null;
    target.paypasswordSure = null;

    super.unbind();
  }
}
