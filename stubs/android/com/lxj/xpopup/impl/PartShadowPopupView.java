// Stand-in for XPopup's PartShadowPopupView (com.lxj:xpopup), which is not served: a small stand-in written
// from the app's calls. A popup shown full width just under the Builder's atView (placed by BasePopupView.show()).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }
}
