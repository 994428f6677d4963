package com.privivel.obrao.pay.utils.recycleview;

import java.util.List;

/**
 * Told the flattened rows (parents and their open children) each time an expandable list counts
 * them.
 */
public interface OnUIChangeListener {

    void getItems(List<Object> items);
}
