package com.privivel.obrao.pay.entity;

/**
 * Cart order being filled in; the order forms only create it.
 */
public class MallBookOrder {
}
