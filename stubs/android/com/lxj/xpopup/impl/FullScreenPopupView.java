// Stand-in for XPopup's FullScreenPopupView (com.lxj:xpopup), which is not served: a small stand-in written
// from the app's calls. A popup filling the screen (placed by BasePopupView.show()).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }
}
