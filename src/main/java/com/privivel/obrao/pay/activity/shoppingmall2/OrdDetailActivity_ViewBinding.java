/*
 * Binds each view field of OrdDetailActivity to its layout id and clears the fields again. The
 * one-argument constructor uses the activity window's decor view as the search root; the
 * two-argument one lets the base binding run, then looks up every id under that root, checks its
 * type and assigns the field. unbind nulls the same fields so the activity no longer holds its
 * views, and it may run only once per binding.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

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

/**
 * Keeps the activity it filled so unbind can clear the same fields; set to null by unbind.
 */
public class OrdDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrdDetailActivity target;

  @UiThread
  public OrdDetailActivity_ViewBinding(OrdDetailActivity target) {
    // Searches the whole window's view tree, so the layout must already be set on the activity
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdDetailActivity_ViewBinding(OrdDetailActivity target, View source) {
    // The base binding handles its own part before this class assigns its fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class;
    // the quoted field name goes into that error message.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.mTvbianhao = Utils.findRequiredViewAsType(source, R.id.mTvbianhao, "field 'mTvbianhao'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", Button.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.mBtnPay, "field 'mBtnPay'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'dd'", TextView.class);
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
    target.xiadan = Utils.findRequiredViewAsType(source, R.id.xiadan, "field 'xiadan'", TextView.class);
    target.rl_layout1 = Utils.findRequiredViewAsType(source, R.id.rl_layout1, "field 'rl_layout1'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ColourLineView.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call sees the unbound state.
    this.target = null;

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
    target.xiadan = null;
    target.rl_layout1 = null;
    target.line1 = null;
    target.re1 = null;
    target.ll = null;

    // The base binding's part is released last, after this class's own fields.
    super.unbind();
  }
}
