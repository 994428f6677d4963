/*
 * Binds views from a layout into fields of TransferDepositChangeCardActivity1 and sends clicks on
 * two buttons to its onClick. The constructor looks up each view by id under the source view,
 * casts it to the field's type and attaches debouncing click listeners. unbind reverses this: it
 * clears the target's fields, detaches both listeners, then lets the superclass clear its own
 * bindings. It may run only once per binding.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class TransferDepositChangeCardActivity1_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; set to null once unbinding starts, which
     * marks the bindings as cleared.
     */
    private TransferDepositChangeCardActivity1 target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View view7f0900b3;
    private View view7f0900b5;

    @UiThread
    public TransferDepositChangeCardActivity1_ViewBinding(TransferDepositChangeCardActivity1 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferDepositChangeCardActivity1_ViewBinding(final TransferDepositChangeCardActivity1 target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.kahao = Utils.findRequiredViewAsType(source, R.id.kahao, "field 'kahao'", TextView.class);
        target.fukuan = Utils.findRequiredViewAsType(source, R.id.fukuan, "field 'fukuan'", EditText.class);
        target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", ImageView.class);
        view7f0900b3 = Utils.findRequiredView(source, R.id.bt_apply_new_card, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, and both buttons call the same
        // target.onClick, which tells them apart by clickedView.
        view7f0900b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view7f0900b5 = Utils.findRequiredView(source, R.id.bt_binding_card, "method 'onClick'");
        view7f0900b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TransferDepositChangeCardActivity1 target = this.target;
        // A second unbind fails here instead of dereferencing the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.kahao = null;
        target.fukuan = null;
        target.jine = null;
        target.button = null;
        target.ll = null;
        target.you = null;

        // Listeners are detached before the references are dropped, so the views stop holding the
        // anonymous listeners that point at the activity.
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;

        // The superclass is unbound last, after this class has cleared its own bindings.
        super.unbind();
    }
}
