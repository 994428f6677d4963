/*
 * Binds the views of BookActivity's layout onto that activity's fields, on top of the bindings its
 * base class makes, and clears them again. The one-argument constructor uses the window's decor
 * view as the search root and hands off to the two-argument constructor. That constructor calls
 * the superclass first, keeps the target, then looks up each id under the root. unbind may run
 * only once after binding: it nulls every field it set, then lets the superclass clear its own.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class BookActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between binding and unbind; null means the bindings are already cleared.
   */
  private BookActivity target;

  @UiThread
  public BookActivity_ViewBinding(BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup casts the view found under source to the given class. The quoted field
    // description appears in the error raised if the id is missing or holds a view of another
    // type.
    target.qiandao = Utils.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    target.textqian = Utils.findRequiredViewAsType(source, R.id.textqian, "field 'textqian'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.lianxu1 = Utils.findRequiredViewAsType(source, R.id.lianxu1, "field 'lianxu1'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", ImageView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", ImageView.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", ImageView.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", ImageView.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", ImageView.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", ImageView.class);
    target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", ImageView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiandao = null;
    target.textqian = null;
    target.text = null;
    target.lianxu1 = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.jifen = null;
    target.guize = null;

    // The superclass runs last, after this class has released its own fields.
    super.unbind();
  }
}
