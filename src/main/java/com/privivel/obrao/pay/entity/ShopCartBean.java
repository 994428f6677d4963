package com.privivel.obrao.pay.entity;

/**
 * Flag/msg reply of adding goods to the cart ("0" means added).
 */
public class ShopCartBean {

    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
