/*
 * Binds the coupon activity's RecyclerView field on top of the base activity's bindings and clears
 * it again in unbind.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class YouHuiJuanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YouHuiJuanActivity target;

    @UiThread
    public YouHuiJuanActivity_ViewBinding(YouHuiJuanActivity target) {
        // With no source view given, lookups start from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouHuiJuanActivity_ViewBinding(YouHuiJuanActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the message names the
        // field.
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YouHuiJuanActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView1 = null;

        // The base bindings are released after this class's own field.
        super.unbind();
    }
}
