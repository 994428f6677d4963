/*
 * Binds the views of an integral order detail screen to fields of IntegralOrdDetailActivity and
 * later clears them, using ButterKnife's Utils to look each view up by its resource id. A
 * constructor resolves every field from a root view, after the base class has bound its own fields
 * from the same root. unbind() nulls the same fields, then hands off to the base class. Binding
 * must happen before unbind(), and unbind() may run only once per binding.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;
import com.privivel.obrao.pay.utils.view.ColourLineView;
import com.privivel.obrao.pay.utils.view.MyListView;

public class IntegralOrdDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind() can reach the activity again; null means the bindings have already been
   * cleared.
   */
  private IntegralOrdDetailActivity target;

  @UiThread
  public IntegralOrdDetailActivity_ViewBinding(IntegralOrdDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrdDetailActivity_ViewBinding(IntegralOrdDetailActivity target, View source) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // screen's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The list is bound as the custom MyListView type, so the layout must declare that class for
    // this id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.mTvbianhao = Utils.findRequiredViewAsType(source, R.id.mTvbianhao, "field 'mTvbianhao'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", Button.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.mBtnPay, "field 'mBtnPay'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'dd'", TextView.class);
    // Several ids bind to layout containers rather than text views, so a type change in the XML
    // must be matched here.
    target.daojishi = Utils.findRequiredViewAsType(source, R.id.daojishi, "field 'daojishi'", RelativeLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
    target.fukuan = Utils.findRequiredViewAsType(source, R.id.fukuan, "field 'fukuan'", TextView.class);
    target.paytime = Utils.findRequiredViewAsType(source, R.id.paytime, "field 'paytime'", TextView.class);
    target.pay1 = Utils.findRequiredViewAsType(source, R.id.pay1, "field 'pay1'", LinearLayout.class);
    target.pay2 = Utils.findRequiredViewAsType(source, R.id.pay2, "field 'pay2'", LinearLayout.class);
    target.pay3 = Utils.findRequiredViewAsType(source, R.id.pay3, "field 'pay3'", LinearLayout.class);
    target.paytime1 = Utils.findRequiredViewAsType(source, R.id.paytime1, "field 'paytime1'", TextView.class);
    target.paytime3 = Utils.findRequiredViewAsType(source, R.id.paytime3, "field 'paytime3'", TextView.class);
    target.kauidi = Utils.findRequiredViewAsType(source, R.id.kauidi, "field 'kauidi'", TextView.class);
    target.re0 = Utils.findRequiredViewAsType(source, R.id.re0, "field 're0'", RelativeLayout.class);
    target.rl_layout1 = Utils.findRequiredViewAsType(source, R.id.rl_layout1, "field 'rl_layout1'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ColourLineView.class);
  }

  @Override
  public void unbind() {
    IntegralOrdDetailActivity target = this.target;
    // Calling unbind() a second time fails fast instead of clearing an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field drops the activity's references to these views.
    target.tv_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.mListView = null;
    target.mTvMoney = null;
    target.jine = null;
    target.mTvbianhao = null;
    target.time = null;
    target.quxiao = null;
    target.mBtnPay = null;
    target.iv_back = null;
    target.dd = null;
    target.daojishi = null;
    target.re = null;
    target.zhuangtai = null;
    target.fukuan = null;
    target.paytime = null;
    target.pay1 = null;
    target.pay2 = null;
    target.pay3 = null;
    target.paytime1 = null;
    target.paytime3 = null;
    target.kauidi = null;
    target.re0 = null;
    target.rl_layout1 = null;
    target.line1 = null;

    // Base fields are cleared last, reversing the order used when binding.
    super.unbind();
  }
}
