package com.privivel.obrao.pay.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the mall and hotel tabs. onCreateView inflates setLayoutContent, binds it with
 * ButterKnife, then calls initView and initData; the binding is released with the view.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Next page to request; list tabs advance it themselves.
     */
    protected int pageNum = 1;
    /**
     * Row count the server reported for the list.
     */
    protected int total;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutContent(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int setLayoutContent();

    protected void initView(Bundle savedInstanceState, View view) {
    }

    protected void initData() {
    }

    /**
     * Loads the tab's data; tabs call it themselves.
     */
    protected void getData() {
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
