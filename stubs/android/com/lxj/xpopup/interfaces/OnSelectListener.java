// Stand-in for XPopup's OnSelectListener (com.lxj:xpopup), which is not served: a small stand-in
// written from the app's calls. Called when an item of a list popup is tapped.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
