/*
 * Binds LiveActivity's refresh layout and list by id on top of the base binding, and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as the lookup root. After one
 * unbind, a second call throws.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class LiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null on unbind; null marks the binding as already released.
     */
    private LiveActivity target;
    @UiThread
    public LiveActivity_ViewBinding(LiveActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveActivity_ViewBinding(LiveActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has another type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated unbind reaches the exception above.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        super.unbind();
    }
}
