package com.privivel.obrao.pay.entity;

import java.io.Serializable;

/**
 * Reply of placing an order (flag "0" placed, msg, the order's ID); passed whole to the pay screens.
 */
public class BookingOrderBean implements Serializable {

    private String flag;
    private String msg;
    private String ID;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
