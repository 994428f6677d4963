/*
 * Binds a ShoppingFragment3's two TextView fields and eight clickable views from an inflated
 * layout, and sends every click to target.onViewClicked along with the clicked view. The
 * constructor runs the base binding first, then looks up each view by id and fails if any is
 * missing. It keeps each clickable view in a field so that unbind can detach it later. unbind
 * clears the target reference, both fields and every listener before delegating to the base class,
 * and may run only once per binding.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class ShoppingFragment3_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private ShoppingFragment3 target;

  /**
   * Each of the eight view fields keeps a clicked view so unbind can remove its listener; the
   * fragment itself gets no reference to these views.
   */
  private View viewQuanbu;

  private View viewDaifukuan;

  private View viewDaifahuo;

  private View viewDaishouho;

  private View viewYiwancheng;

  private View viewDizhi;

  private View viewJuanbao;

  private View viewLianxiren;

  @UiThread
  public ShoppingFragment3_ViewBinding(ShoppingFragment3 target, View source) {
    // super runs first so the base class bindings exist before this subclass adds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if tv_phone is missing or is not a TextView; the quoted text
    // names the field in that error.
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    // One local is reused for each clickable view, and its value is copied into a field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.quanbu, "method 'onViewClicked'");
    viewQuanbu = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // rapid double tap reaches onViewClicked once; the fragment tells buttons apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifukuan, "method 'onViewClicked'");
    viewDaifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "method 'onViewClicked'");
    viewDaifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouho, "method 'onViewClicked'");
    viewDaishouho = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiwancheng, "method 'onViewClicked'");
    viewYiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dizhi, "method 'onViewClicked'");
    viewDizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.juanbao, "method 'onViewClicked'");
    viewJuanbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
    viewLianxiren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local lets the field be nulled early while the rest of the method still
    // clears the fragment.
    ShoppingFragment3 target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumber = null;
    target.mName = null;

    // Removing each listener drops the anonymous listener's hold on target, so the view tree no
    // longer keeps the fragment reachable.
    viewQuanbu.setOnClickListener(null);
    viewQuanbu = null;
    viewDaifukuan.setOnClickListener(null);
    viewDaifukuan = null;
    viewDaifahuo.setOnClickListener(null);
    viewDaifahuo = null;
    viewDaishouho.setOnClickListener(null);
    viewDaishouho = null;
    viewYiwancheng.setOnClickListener(null);
    viewYiwancheng = null;
    viewDizhi.setOnClickListener(null);
    viewDizhi = null;
    viewJuanbao.setOnClickListener(null);
    viewJuanbao = null;
    viewLianxiren.setOnClickListener(null);
    viewLianxiren = null;

    // The base class clears its own bindings last, after this subclass has released everything it
    // set.
    super.unbind();
  }
}
