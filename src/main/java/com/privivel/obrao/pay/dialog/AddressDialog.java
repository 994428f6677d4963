/*
 * Shows the default delivery address from the given AddressBean and offers an add-address button
 * and a close button. The button press is reported to the caller's callback with key 0, and then
 * the dialog dismisses itself.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.AddressBean;

public class AddressDialog extends Dialog {

    private Context context;
    private AddressBean addressBean;
    private OnClickBtn onClickBtn;
    LinearLayout layout1;
    private TextView mTvDefaultAddress;

    public interface OnClickBtn{
         void onClick(int key);
    }

    public AddressDialog(@NonNull Context context, AddressBean addressBean, OnClickBtn onClickBtn) {
        super(context);
        this.context = context;
        this.onClickBtn = onClickBtn;
        this.addressBean = addressBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_address);
        layout1 = findViewById(R.id.layout1);
        mTvDefaultAddress = findViewById(R.id.mTvDefaultAddress);

        findViewById(R.id.mBtnClose).setOnClickListener(v -> dismiss());

        // The callback runs before dismiss(), so the caller can start its next screen while the
        // dialog is still attached. onClickBtn is not null-checked here, so the constructor needs
        // a non-null callback.
        findViewById(R.id.mBtnAddAddress).setOnClickListener(v -> {
            onClickBtn.onClick(0);
            dismiss();
        });

        // With no default address record, layout1 is hidden and the address text is never set.
        // Otherwise the record's address string fills mTvDefaultAddress.
        if (addressBean.getPd()==null){
            layout1.setVisibility(View.GONE);
        }else{
            mTvDefaultAddress.setText(addressBean.getPd().getADDRESS());
        }
    }
}
