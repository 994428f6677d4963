/*
 * Connects IntegralCardBagActivity's apply and bind buttons to its onClick through debouncing
 * listeners, finding both views under the given root. The one-argument constructor uses the
 * activity's decor view as that root. unbind clears the target and both listeners, and a second
 * call throws.
 */
package com.privivel.obrao.pay.activity.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;

public class IntegralCardBagActivity_ViewBinding implements Unbinder {
    private IntegralCardBagActivity target;

    private View btApplyNewCardView;
    private View btBindingCardView;

    @UiThread
    public IntegralCardBagActivity_ViewBinding(IntegralCardBagActivity target) {
        // Delegates with the window's decor view, so the buttons are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralCardBagActivity_ViewBinding(final IntegralCardBagActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the text names the bound method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
        btApplyNewCardView = view;
        // A debouncing listener ignores a click that follows another too closely, so a rapid
        // double tap does not start the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
        btBindingCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeat call fail at this check; the view fields are kept
        // only so their listeners can be detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Setting the listeners to null drops the anonymous listeners that hold a reference to the
        // activity.
        btApplyNewCardView.setOnClickListener(null);
        btApplyNewCardView = null;
        btBindingCardView.setOnClickListener(null);
        btBindingCardView = null;
    }
}
