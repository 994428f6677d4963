/*
 * Finds the three views ChuXingRenActivity marks with @BindView and assigns them to its fields,
 * after the BaseActivity_ViewBinding constructor has run. unbind nulls those fields and then calls
 * the base unbind.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class ChuXingRenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChuXingRenActivity target;

  @UiThread
  public ChuXingRenActivity_ViewBinding(ChuXingRenActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuXingRenActivity_ViewBinding(ChuXingRenActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChuXingRenActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.re1 = null;
    target.recyclerView = null;

    super.unbind();
  }
}
