/*
 * Looks up the feedback screen's EditText and Button by id into the activity's fields after the
 * superclass binding runs. unbind clears those fields and throws IllegalStateException if it is
 * called twice.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class SuggesionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggesionActivity target;

  @UiThread
  public SuggesionActivity_ViewBinding(SuggesionActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggesionActivity_ViewBinding(SuggesionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SuggesionActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the superclass releases its own bindings.
    target.edit = null;
    target.button = null;

    super.unbind();
  }
}
