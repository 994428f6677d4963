/*
 * ButterKnife binding for NewsActivity. It finds the refresh layout and the RecyclerView by id and
 * assigns them to the activity's fields, and unbind clears them again before releasing the base
 * binding. The one-argument constructor uses the window's decor view as the root for the lookups.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsActivity target;



    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups throw if the id is missing or the view is of another type, so layout
        // mismatches fail at bind time.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // The base binding is released only after this class has cleared its own fields.
        super.unbind();
    }
}
