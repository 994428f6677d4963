/*
 * Attaches the eight views of the collection layout to CollectionActivity's fields and detaches
 * them again, on top of the base class bindings. The one-argument constructor searches the
 * window's decor view. The other constructor calls the superclass before its own lookups. unbind
 * nulls each field before calling the superclass and refuses a second call.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class CollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; the check at the start of unbind tests this.
   */
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or holds a view
    // of another type.
    target.collectionpassward = Utils.findRequiredViewAsType(source, R.id.collection_passward, "field 'collectionpassward'", EditText.class);
    target.collectionCardNum = Utils.findRequiredViewAsType(source, R.id.collection_cardNum, "field 'collectionCardNum'", TextView.class);
    target.collectionSure = Utils.findRequiredViewAsType(source, R.id.collection_sure, "field 'collectionSure'", Button.class);
    target.collectionClear = Utils.findRequiredViewAsType(source, R.id.collection_clear, "field 'collectionClear'", Button.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.rb_check1 = Utils.findRequiredViewAsType(source, R.id.rb_check1, "field 'rb_check1'", RadioButton.class);
    target.rb_check2 = Utils.findRequiredViewAsType(source, R.id.rb_check2, "field 'rb_check2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionpassward = null;
    target.collectionCardNum = null;
    target.collectionSure = null;
    target.collectionClear = null;
    target.ll1 = null;
    target.ll2 = null;
    target.rb_check1 = null;
    target.rb_check2 = null;

    super.unbind();
  }
}
