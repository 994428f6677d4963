package com.privivel.obrao.pay.utils;

/**
 * Called by the cart and order adapters when a row's count or choice changed, so the screen can
 * recount its totals.
 */
public interface RefreshListener {
    void onRefresh();
}
