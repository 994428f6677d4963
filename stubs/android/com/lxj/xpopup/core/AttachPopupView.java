// Stand-in for XPopup's AttachPopupView (com.lxj:xpopup), which is not served: a small stand-in written
// from the app's calls. A popup shown just under the Builder's atView (placed by BasePopupView.show()).
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
