package com.privivel.obrao.pay.utils.view.cll;

/**
 * Told by the floor list's right side (SortDetailFragment) which floor is now on top, so the left
 * side can follow; isClick is true when the change came from a click on the left.
 */
public interface CheckListener {
    void check(int position, boolean isClick);
}
