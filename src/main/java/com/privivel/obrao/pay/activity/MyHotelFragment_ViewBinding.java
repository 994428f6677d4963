/*
 * ButterKnife binding for MyHotelFragment. The constructor finds the two text fields and the seven
 * clickable entries in the source view and sends each entry's clicks to onViewClicked; unbind
 * undoes all of it. The base binding is created first in the constructor and released last in
 * unbind. The entry views are kept in fields so unbind can remove their listeners, and a non-null
 * target marks the binding as still active.
 */
package com.privivel.obrao.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseFragment_ViewBinding;

public class MyHotelFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind; that null is what makes a second unbind call fail.
     */
    private MyHotelFragment target;

    /**
     * These view fields exist so unbind can detach the listeners and drop the references.
     */
    private View quanbuView;
    private View daifukuanView;
    private View daifahuoView;
    private View daishouhoView;
    private View yiwanchengView;
    private View dizhiView;
    private View juanbaoView;

    @UiThread
    public MyHotelFragment_ViewBinding(MyHotelFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type. A layout change that removes tv_phone or tv_name therefore
        // fails at bind time, not on first use.
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneNumber'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        // The description string names the handler method, so a missing view reports which method
        // needed it.
        quanbuView = Utils.findRequiredView(source, R.id.quanbu, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not open two screens.
        quanbuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        daifukuanView = Utils.findRequiredView(source, R.id.daifukuan, "method 'onViewClicked'");
        daifukuanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        daifahuoView = Utils.findRequiredView(source, R.id.daifahuo, "method 'onViewClicked'");
        daifahuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        daishouhoView = Utils.findRequiredView(source, R.id.daishouho, "method 'onViewClicked'");
        daishouhoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        yiwanchengView = Utils.findRequiredView(source, R.id.yiwancheng, "method 'onViewClicked'");
        yiwanchengView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        dizhiView = Utils.findRequiredView(source, R.id.dizhi, "method 'onViewClicked'");
        dizhiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        juanbaoView = Utils.findRequiredView(source, R.id.juanbao, "method 'onViewClicked'");
        juanbaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyHotelFragment target = this.target;
        // Calling unbind a second time throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneNumber = null;
        target.mName = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous classes that point back at the fragment.
        quanbuView.setOnClickListener(null);
        quanbuView = null;
        daifukuanView.setOnClickListener(null);
        daifukuanView = null;
        daifahuoView.setOnClickListener(null);
        daifahuoView = null;
        daishouhoView.setOnClickListener(null);
        daishouhoView = null;
        yiwanchengView.setOnClickListener(null);
        yiwanchengView = null;
        dizhiView.setOnClickListener(null);
        dizhiView = null;
        juanbaoView.setOnClickListener(null);
        juanbaoView = null;

        // The base binding is released after this class's own fields.
        super.unbind();
    }
}
