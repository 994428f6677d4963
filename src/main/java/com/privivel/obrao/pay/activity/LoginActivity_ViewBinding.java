/*
 * Fills LoginActivity's view fields and sends clicks on five views to its onClick, and can later
 * undo that. The constructor finds each id under the source view; Utils throws if a view is
 * missing or has the wrong type. It keeps each clickable view so that unbind can detach its
 * listener. unbind clears the activity fields, drops the listeners and forgets the target, so it
 * works only once.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginLoginView;
  private View loginForgetView;
  private View loginRegisterView;
  private View details1View;
  private View details2View;

  /**
   * Uses the activity window's decor view as the root for all id lookups.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'loginUsername'", EditText.class);
    target.loginPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'loginPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginLogin' and method 'onClick'");
    target.loginLogin = Utils.castView(view, R.id.bt_login, "field 'loginLogin'", TextView.class);
    loginLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on login starts only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'loginForget' and method 'onClick'");
    target.loginForget = Utils.castView(view, R.id.tv_forget_password, "field 'loginForget'", TextView.class);
    loginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'loginRegister' and method 'onClick'");
    target.loginRegister = Utils.castView(view, R.id.tv_register, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb_check1 = Utils.findRequiredViewAsType(source, R.id.rb_check1, "field 'rb_check1'", CheckBox.class);
    target.beian = Utils.findRequiredViewAsType(source, R.id.beian, "field 'beian'", TextView.class);
    // details1 and details2 have no field in the activity; their views are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.details1, "method 'onClick'");
    details1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details2, "method 'onClick'");
    details2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared first, so a second unbind fails with this exception instead of
    // touching views it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUsername = null;
    target.loginPsd = null;
    target.loginLogin = null;
    target.loginForget = null;
    target.loginRegister = null;
    target.rb_check1 = null;
    target.beian = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the anonymous click handlers.
    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
    loginForgetView.setOnClickListener(null);
    loginForgetView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    details1View.setOnClickListener(null);
    details1View = null;
    details2View.setOnClickListener(null);
    details2View = null;
  }
}
