// Stand-in for XPopup's BottomPopupView (com.lxj:xpopup), which is not served: a small stand-in written
// from the app's calls. A popup shown along the bottom of the screen, full width (placed by BasePopupView.show()).
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }
}
