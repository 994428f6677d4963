// Stand-in for XPopup's PopupAnimator (com.lxj:xpopup), which is not served: a small stand-in
// written from the app's calls. The app uses it only as a return type; popups here do not animate.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
