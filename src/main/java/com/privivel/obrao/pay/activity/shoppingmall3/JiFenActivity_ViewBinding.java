/*
 * Binds JiFenActivity's annotated view fields for ButterKnife. The constructor looks up four
 * required views under the source view and assigns them to the activity. unbind clears those
 * fields before the base binding is released.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class JiFenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JiFenActivity target;

  @UiThread
  public JiFenActivity_ViewBinding(JiFenActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenActivity_ViewBinding(JiFenActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.zongjifen = Utils.findRequiredViewAsType(source, R.id.zongjifen, "field 'zongjifen'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JiFenActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_back = null;
    target.zongjifen = null;
    target.mSmartRefreshLayout = null;

    // The base binding is released after this class's fields are cleared.
    super.unbind();
  }
}
