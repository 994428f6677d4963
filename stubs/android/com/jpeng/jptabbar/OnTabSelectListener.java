// Stand-in for JPTabBar's OnTabSelectListener (com.jpeng:JPTabBar), which is not served: a small
// stand-in written from the app's calls.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    /** True keeps the tab at index from being selected. */
    boolean onInterruptSelect(int index);
}
