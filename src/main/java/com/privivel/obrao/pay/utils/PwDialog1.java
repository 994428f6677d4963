package com.privivel.obrao.pay.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.dialog.PwDialog;

/**
 * Payment-password prompt of the hotel card payments: the app's PwDialog, which the callers place
 * as a full-width panel at the bottom of the screen.
 */
public class PwDialog1 extends PwDialog {

    public PwDialog1(@NonNull Context context, OnClickBtn onClickBtn) {
        super(context, onClickBtn);
    }
}
