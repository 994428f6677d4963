/*
 * Finds each view bound in HotelOrderActivity in a root view and stores it in the matching field,
 * checking that it exists and has the declared type. unbind reverses this by clearing those
 * fields, then lets the base binding clear its own.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class HotelOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HotelOrderActivity target;

  /**
   * With no root view given, the activity window's decor view is used, so lookups cover the whole
   * content tree.
   */
  @UiThread
  public HotelOrderActivity_ViewBinding(HotelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelOrderActivity_ViewBinding(HotelOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is used in the exception message when the id is missing or the view
    // has a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.hotelname1 = Utils.findRequiredViewAsType(source, R.id.hotelname1, "field 'hotelname1'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", TextView.class);
    target.kaishiriqi = Utils.findRequiredViewAsType(source, R.id.kaishiriqi, "field 'kaishiriqi'", TextView.class);
    target.kaishixingqi = Utils.findRequiredViewAsType(source, R.id.kaishixingqi, "field 'kaishixingqi'", TextView.class);
    target.jiwan = Utils.findRequiredViewAsType(source, R.id.jiwan, "field 'jiwan'", TextView.class);
    target.endriqi = Utils.findRequiredViewAsType(source, R.id.endriqi, "field 'endriqi'", TextView.class);
    target.endxingqi = Utils.findRequiredViewAsType(source, R.id.endxingqi, "field 'endxingqi'", TextView.class);
    target.lainxiren = Utils.findRequiredViewAsType(source, R.id.lainxiren, "field 'lainxiren'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.zhu = Utils.findRequiredViewAsType(source, R.id.zhu, "field 'zhu'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelOrderActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so a repeat throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.hotelname1 = null;
    target.mEtName = null;
    target.kaishiriqi = null;
    target.kaishixingqi = null;
    target.jiwan = null;
    target.endriqi = null;
    target.endxingqi = null;
    target.lainxiren = null;
    target.phone = null;
    target.beizhu = null;
    target.button = null;
    target.zongjia = null;
    target.text = null;
    target.im = null;
    target.text1 = null;
    target.zhu = null;

    // Runs after this class's fields are cleared, so the base binding releases its own views last.
    super.unbind();
  }
}
