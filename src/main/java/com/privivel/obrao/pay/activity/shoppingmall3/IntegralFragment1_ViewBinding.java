/*
 * Looks up each @BindView view of IntegralFragment1 in the root view when constructed, and assigns
 * it to its field. unbind clears them all once, and a second call fails.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class IntegralFragment1_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeated call.
   */
  private IntegralFragment1 target;

  @UiThread
  public IntegralFragment1_ViewBinding(IntegralFragment1 target, View source) {
    // The base binding is set up before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is not of the given type. A layout change that drops one of these ids breaks the
    // screen at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mbanner, "field 'mBanner'", Banner.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.ll_louceng = Utils.findRequiredViewAsType(source, R.id.ll_louceng, "field 'll_louceng'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.ll_transfer_deposit = Utils.findRequiredViewAsType(source, R.id.ll_transfer_deposit, "field 'll_transfer_deposit'", LinearLayout.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.ll_buy_card = Utils.findRequiredViewAsType(source, R.id.ll_buy_card, "field 'll_buy_card'", LinearLayout.class);
    target.ll_transfer_accounts = Utils.findRequiredViewAsType(source, R.id.ll_transfer_accounts, "field 'll_transfer_accounts'", LinearLayout.class);
    target.ll_shangchang = Utils.findRequiredViewAsType(source, R.id.ll_shangchang, "field 'll_shangchang'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.zhangdan = Utils.findRequiredViewAsType(source, R.id.zhangdan, "field 'zhangdan'", TextView.class);
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", RelativeLayout.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralFragment1 target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // Each of the 20 view fields is set to null so the fragment no longer holds the views after
    // unbinding.
    target.mBanner = null;
    target.iv_back = null;
    target.sousuo = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.jifen = null;
    target.ll_louceng = null;
    target.ll_balance = null;
    target.ll_transfer_deposit = null;
    target.ll_integral = null;
    target.ll_buy_card = null;
    target.ll_transfer_accounts = null;
    target.ll_shangchang = null;
    target.ll_service = null;
    target.zhangdan = null;
    target.qiandao = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.mSmartRefreshLayout = null;

    // The base class releases its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
