// Stand-in for XPopup's popup options (com.lxj:xpopup), which is not served: a small stand-in
// written from the app's calls. XPopup.Builder fills one and hands it to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attached popup shows under. */
    public View atView;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Pixels; 0 means as the popup itself says. */
    public int maxHeight;
    public int popupWidth;
    public int offsetX;
    public int offsetY;
    /** A dismissed popup drops its views and is built afresh on its next show. */
    public boolean isDestroyOnDismiss;
    // Stored only: keyboard and drag handling have no effect here.
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
}
