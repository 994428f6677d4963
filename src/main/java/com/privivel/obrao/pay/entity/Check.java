package com.privivel.obrao.pay.entity;

/**
 * Code/msg reply of the transfer card-number check (code 200 means the card is valid).
 */
public class Check {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
