/*
 * Connects ShoppingFragment2's fields to their views by id and wires its checkout button, then
 * releases them on unbind. The constructor fills each bound field from the source view and
 * attaches a debouncing click listener that forwards to onViewClicked. unbind clears the same
 * fields and that listener, and throws if it is called a second time.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class ShoppingFragment2_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null on unbind, so a second unbind sees null and throws.
   */
  private ShoppingFragment2 target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btCheckView;

  @UiThread
  public ShoppingFragment2_ViewBinding(final ShoppingFragment2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", CheckBox.class);
    target.tv_amt = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_amt'", TextView.class);
    target.tv_amt1 = Utils.findRequiredViewAsType(source, R.id.tv_integral1, "field 'tv_amt1'", TextView.class);
    target.tv_amt2 = Utils.findRequiredViewAsType(source, R.id.tv_integral2, "field 'tv_amt2'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.co, "field 'co'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_check, "method 'onViewClicked'");
    btCheckView = view;
    // Butter Knife's debouncing listener ignores repeated clicks in quick succession, so a fast
    // double tap leads to a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rb_check = null;
    target.tv_amt = null;
    target.tv_amt1 = null;
    target.tv_amt2 = null;
    target.bottomBar = null;

    // Removing the listener drops its reference to the fragment.
    btCheckView.setOnClickListener(null);
    btCheckView = null;

    super.unbind();
  }
}
