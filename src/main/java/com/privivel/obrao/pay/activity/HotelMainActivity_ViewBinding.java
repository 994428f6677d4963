/*
 * Binds HotelMainActivity's mJPTabBar to the view with id mJPTabBar and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view. unbind throws
 * IllegalStateException if it was already called, nulls the field, and then releases the base
 * bindings.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity_ViewBinding;

public class HotelMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HotelMainActivity target;

    @UiThread
    public HotelMainActivity_ViewBinding(HotelMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelMainActivity_ViewBinding(HotelMainActivity target, View source) {
        // The base bindings are set up first, then this class's own field.
        super(target,source);
        this.target = target;

        target.mJPTabBar = Utils.findRequiredViewAsType(source, R.id.mJPTabBar, "field 'mJPTabBar'", JPTabBar.class);
    }

    @Override
    public void unbind() {
        HotelMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJPTabBar = null;

        super.unbind();
    }
}
