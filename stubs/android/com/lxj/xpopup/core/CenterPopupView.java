// Stand-in for XPopup's CenterPopupView (com.lxj:xpopup), which is not served: a small stand-in written
// from the app's calls. A popup shown in the middle of the screen (placed by BasePopupView.show()).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
