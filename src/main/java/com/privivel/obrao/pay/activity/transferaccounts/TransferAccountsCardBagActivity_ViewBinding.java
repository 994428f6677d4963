/*
 * Wires the two buttons of TransferAccountsCardBagActivity to its onClick through debouncing
 * listeners and undoes that in unbind. The button views are kept in fields so unbind can detach
 * their listeners.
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
 * Implements Unbinder directly because the activity extends AppCompatActivity, with no binding
 * base class to chain to.
 */
public class TransferAccountsCardBagActivity_ViewBinding implements Unbinder {
    private TransferAccountsCardBagActivity target;

    /**
     * Held only so unbind can reach the two buttons again.
     */
    private View view7f0802b4;
    private View view7f0802b5;

    @UiThread
    public TransferAccountsCardBagActivity_ViewBinding(TransferAccountsCardBagActivity target) {
        // Looks views up from the decor view, which works because the activity calls
        // ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferAccountsCardBagActivity_ViewBinding(final TransferAccountsCardBagActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names the method the view was
        // meant for.
        view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
        view7f0802b4 = view;
        // The debouncing listener ignores a click that comes too soon after another, then passes
        // the view to onClick, which switches on its id.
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
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        view7f0802b4.setOnClickListener(null);
        view7f0802b4 = null;
        view7f0802b5.setOnClickListener(null);
        view7f0802b5 = null;
    }
}
