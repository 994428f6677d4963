/*
 * Wires twenty-one home-page views to one click handler and can undo that wiring. The constructor
 * looks up each id in the given source view, keeps the view in a field, and sets a listener whose
 * doClick calls target.onClick with the tapped view. unbind clears target, removes every listener
 * and drops every view reference. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.privivel.obrao.pay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

/**
 * Routes the home page's menu entries to HomeFragment.onClick through debouncing listeners.
 * ButterKnife.bind(this, mRootView) creates it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call and throws.
   */
  private HomeFragment target;

  /**
   * Each view is kept only so unbind can remove its listener; the fields are never used to read
   * the views.
   */
  private View llEcologicalView;
  private View llHotelView;
  private View llMessageCenterView;
  private View llEntertainmentView;
  private View llHousePropertyView;
  private View llShoppingMallView;
  private View llMedicalHealthView;
  private View llXiaofeijifenView;
  private View llBuyCardView;
  private View llTransferAccountsView;
  private View llTransferDepositView;
  private View llSaoView;
  private View llBalanceView;
  private View llBillView;
  private View llIntegralView;
  private View llPayView;
  private View llCardBagView;
  private View llServiceView;
  private View llJifenView;
  private View llDuioubaoView;
  private View llChongoubaoView;

  /**
   * Setting listeners touches views, so this must run on the main thread.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source, naming the method in its message. A
    // layout that drops any of these ids therefore fails at bind time instead of silently missing
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_ecological, "method 'onClick'");
    llEcologicalView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the main thread. A second tap in that window is dropped, even
    // one on a different entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the tapped view, so the single handler can branch on its id.
        target.onClick(p0);
      }
    });
    // Each remaining entry follows the same pattern: required lookup, stored field, then a
    // debounced listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.ll_hotel, "method 'onClick'");
    llHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_center, "method 'onClick'");
    llMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entertainment, "method 'onClick'");
    llEntertainmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_property, "method 'onClick'");
    llHousePropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_mall, "method 'onClick'");
    llShoppingMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_health, "method 'onClick'");
    llMedicalHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaofeijifen, "method 'onClick'");
    llXiaofeijifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_card, "method 'onClick'");
    llBuyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_accounts, "method 'onClick'");
    llTransferAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_deposit, "method 'onClick'");
    llTransferDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sao, "method 'onClick'");
    llSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onClick'");
    llBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_bag, "method 'onClick'");
    llCardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onClick'");
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duioubao, "method 'onClick'");
    llDuioubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the twenty-one bindings. A new entry needs a field, a block like this
    // and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_chongoubao, "method 'onClick'");
    llChongoubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass binding that overrides unbind must call this, so these listeners
   * are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the fragment is no longer held through this field, and so a repeated call
    // is detected even if a later line throws.
    target = null;

    // Each listener captured the final target parameter, not the field, so removing the listener
    // is what drops its reference to the fragment. Nulling only the field would leave the fragment
    // reachable from its views.
    llEcologicalView.setOnClickListener(null);
    // Fields are nulled so this binding no longer keeps the views alive.
    llEcologicalView = null;
    llHotelView.setOnClickListener(null);
    llHotelView = null;
    llMessageCenterView.setOnClickListener(null);
    llMessageCenterView = null;
    llEntertainmentView.setOnClickListener(null);
    llEntertainmentView = null;
    llHousePropertyView.setOnClickListener(null);
    llHousePropertyView = null;
    llShoppingMallView.setOnClickListener(null);
    llShoppingMallView = null;
    llMedicalHealthView.setOnClickListener(null);
    llMedicalHealthView = null;
    llXiaofeijifenView.setOnClickListener(null);
    llXiaofeijifenView = null;
    llBuyCardView.setOnClickListener(null);
    llBuyCardView = null;
    llTransferAccountsView.setOnClickListener(null);
    llTransferAccountsView = null;
    llTransferDepositView.setOnClickListener(null);
    llTransferDepositView = null;
    llSaoView.setOnClickListener(null);
    llSaoView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llBillView.setOnClickListener(null);
    llBillView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    llCardBagView.setOnClickListener(null);
    llCardBagView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    llDuioubaoView.setOnClickListener(null);
    llDuioubaoView = null;
    // Matches the last lookup in the constructor. Each bound view needs its pair of lines here, or
    // its listener keeps calling the fragment after unbind.
    llChongoubaoView.setOnClickListener(null);
    llChongoubaoView = null;
  }
}
