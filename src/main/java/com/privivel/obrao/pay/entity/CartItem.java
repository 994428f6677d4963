/*
 * Pairs an Item with a count that setI changes in place, so a cart line's quantity can be updated
 * without replacing the line. Item itself cannot change once built.
 */
package com.privivel.obrao.pay.entity;

/**
 * One line of CartActivity's local cart: an item and its quantity.
 */
public class CartItem {

    private Item item;
    /**
     * Quantity. Nothing here bounds it, so zero or negative values are kept as given.
     */
    private int i;

    public CartItem(Item item, int i) {
        this.item = item;
        this.i = i;
    }

    public Item getItem() {
        return item;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    /**
     * Name, price as text, image resource.
     */
    public static class Item {

        private String one;
        private String two;
        private int three;

        public Item(String one, String two, int three) {
            this.one = one;
            this.two = two;
            this.three = three;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public int getThree() {
            return three;
        }
    }
}
