/*
 * Binds eleven views from the layout into fields of COBDetailActivity1, on top of what the base
 * binding binds, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the lookup root, while the two-argument one accepts any root view. Each lookup
 * must find a view of the stated type or Butter Knife's Utils throws, with the quoted field name
 * in the message. unbind may run only once, because it clears the stored target before nulling the
 * fields and handing off to the base class.
 */
package com.privivel.obrao.pay.activity.cob;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;
import com.privivel.obrao.pay.utils.MultiLineRadioGroup;

public class COBDetailActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private COBDetailActivity1 target;

  @UiThread
  public COBDetailActivity1_ViewBinding(COBDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COBDetailActivity1_ViewBinding(COBDetailActivity1 target, View source) {
    // The base class binds its own views first, so they are ready before this subclass fills its
    // fields.
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.kahao = Utils.findRequiredViewAsType(source, R.id.kahao, "field 'kahao'", TextView.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", MultiLineRadioGroup.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", EditText.class);
    target.qingkong = Utils.findRequiredViewAsType(source, R.id.qingkong, "field 'qingkong'", ImageButton.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // The field text1 is filled from the view with id R.id.text, not from an id named text1, so
    // renaming either one needs care.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text, "field 'text1'", TextView.class);
  }

  @Override
  public void unbind() {
    COBDetailActivity1 target = this.target;
    // A second call sees the target already nulled and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.yue = null;
    target.kahao = null;
    target.xuanze = null;
    target.type = null;
    target.jine = null;
    target.qingkong = null;
    target.button = null;
    target.re = null;
    target.scroll_view = null;
    target.text1 = null;

    // The base bindings are released only after this class's fields are nulled.
    super.unbind();
  }
}
