package com.privivel.obrao.pay.utils.view.cll;

/**
 * Click on a row of the floor list: id of the clicked view and the row's position.
 */
public interface RvListener {
    void onItemClick(int id, int position);
}
