/*
 * Binds the views of TransferAccountsCardBagActivity1 in ButterKnife style. The constructor looks
 * up each required view by id in the source view and stores it in the matching target field. It
 * also attaches click listeners to two buttons that forward to target.onClick. Those two button
 * views are kept in fields so that unbind can detach their listeners. unbind clears the fields and
 * listeners, and only the first call succeeds.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class TransferAccountsCardBagActivity1_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs. A null value here marks the bindings as already
   * cleared.
   */
  private TransferAccountsCardBagActivity1 target;

  /**
   * Kept only so that unbind can remove this view's click listener. The view7f0900b5 field below
   * serves the same purpose for the second button.
   */
  private View view7f0900b3;

  private View view7f0900b5;

  @UiThread
  public TransferAccountsCardBagActivity1_ViewBinding(TransferAccountsCardBagActivity1 target) {
    // Passes the window's decor view as the source, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountsCardBagActivity1_ViewBinding(final TransferAccountsCardBagActivity1 target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.kahao = Utils.findRequiredViewAsType(source, R.id.kahao, "field 'kahao'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.fukuan = Utils.findRequiredViewAsType(source, R.id.fukuan, "field 'fukuan'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.rb_check1 = Utils.findRequiredViewAsType(source, R.id.rb_check1, "field 'rb_check1'", RadioButton.class);
    target.rb_check2 = Utils.findRequiredViewAsType(source, R.id.rb_check2, "field 'rb_check2'", RadioButton.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
    view7f0900b3 = view;
    // The debouncing listener drops a rapid repeat click before forwarding to target.onClick. Both
    // buttons reach the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAccountsCardBagActivity1 target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.kahao = null;
    target.name = null;
    target.text = null;
    target.xingming = null;
    target.fukuan = null;
    target.jine = null;
    target.ll1 = null;
    target.ll2 = null;
    target.rb_check1 = null;
    target.rb_check2 = null;
    target.button = null;
    target.you = null;

    // The listeners are detached before the references are dropped, so the buttons no longer keep
    // the activity reachable through the anonymous listeners.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;

    // The base binding clears its own views after this class has cleared its fields.
    super.unbind();
  }
}
