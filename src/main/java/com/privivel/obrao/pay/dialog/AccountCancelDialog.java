/*
 * Shows dialog_account_cancel and, in onCreate, binds three views to fixed indexes through report.
 * Each tap is forwarded to the OnClickBtn given to the constructor.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.R;

/**
 * Account cancellation sheet: only reports taps (0 the rules, 1 confirm, 2 not now); the caller
 * closes it.
 */
public class AccountCancelDialog extends Dialog {

    private OnClickBtn onClickBtn;

    public interface OnClickBtn {
        void onClick(int index);
    }

    public AccountCancelDialog(@NonNull Context context, OnClickBtn onClickBtn) {
        super(context);
        this.onClickBtn = onClickBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_cancel);
        report(R.id.tv_cancellation_details, 0);
        report(R.id.bt_sure, 1);
        report(R.id.bt_cancel, 2);
    }

    /**
     * The lookup needs the layout set first, so this must run after setContentView. An id missing
     * from the layout gives null here and a NullPointerException.
     */
    private void report(int id, final int index) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback turns every tap into a no-op.
                if (onClickBtn != null) {
                    onClickBtn.onClick(index);
                }
            }
        });
    }
}
