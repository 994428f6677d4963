/*
 * Binds only the SmartRefreshLayout of a GuanWangActivity, using the decor view as root when no
 * source is given, and nulls it on unbind. It implements Unbinder directly, so there is no base
 * binding to call.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;

public class GuanWangActivity_ViewBinding implements Unbinder {
  private GuanWangActivity target;

  @UiThread
  public GuanWangActivity_ViewBinding(GuanWangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanWangActivity_ViewBinding(GuanWangActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanWangActivity target = this.target;
    // Target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
  }
}
