package com.privivel.obrao.pay.utils.recycleview;

/**
 * Row click callback that HotelDetailsActivity's expandable room list accepts; the list does not
 * call it yet, so it declares nothing.
 */
public interface OnItemViewClickListener {
}
