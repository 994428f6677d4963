/*
 * Connects the apply-new-card and bind-card buttons of TransferAccountsChangeCardActivity to its
 * onClick, filtering rapid repeat taps, and detaches them in unbind. The button views are stored
 * so unbind can reach them after binding.
 */
package com.privivel.obrao.pay.activity.transferaccounts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

/**
 * No base binding exists to chain to, so this class implements Unbinder itself.
 */
public class TransferAccountsChangeCardActivity_ViewBinding implements Unbinder {
    private TransferAccountsChangeCardActivity target;

    /**
     * Kept only for unbind, which clears their listeners.
     */
    private View view7f0802b4;
    private View view7f0802b5;

    @UiThread
    public TransferAccountsChangeCardActivity_ViewBinding(TransferAccountsChangeCardActivity target) {
        // The decor view is the lookup root, so setContentView must have run before binding; the
        // activity does that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferAccountsChangeCardActivity_ViewBinding(final TransferAccountsChangeCardActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the layout lacks this id, naming the onClick method it was needed for.
        view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
        view7f0802b4 = view;
        // Rapid repeat clicks are dropped before the view reaches the activity's onClick, which
        // then chooses by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
        view7f0802b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first means a second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each listener releases its reference to the activity before the view field is
        // dropped.
        view7f0802b4.setOnClickListener(null);
        view7f0802b4 = null;
        view7f0802b5.setOnClickListener(null);
        view7f0802b5 = null;
    }
}
