/*
 * Binds the six views used by OrderCheckActivity after the base class bindings, searching the
 * given root view or, by default, the activity's decor view. Each lookup throws if the id is
 * missing or the view has another type. unbind nulls those fields and then the base bindings; a
 * second call throws, because the first call cleared target.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class OrderCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderCheckActivity target;

    @UiThread
    public OrderCheckActivity_ViewBinding(OrderCheckActivity target) {
        // Delegates to the two-argument form with the window's decor view, so the content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCheckActivity_ViewBinding(OrderCheckActivity target, View source) {
        super(target, source);

        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    }

    @Override
    public void unbind() {
        OrderCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.time = null;
        target.jiage = null;
        target.text2 = null;
        target.button1 = null;
        target.button2 = null;

        super.unbind();
    }
}
