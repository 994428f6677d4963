package com.privivel.obrao.pay.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Full-screen image viewer of the pick-up screen: XPopup's ImageViewerPopupView.
 */
public class CustomImageViewerPopup extends ImageViewerPopupView {

    public CustomImageViewerPopup(@NonNull Context context) {
        super(context);
    }
}
