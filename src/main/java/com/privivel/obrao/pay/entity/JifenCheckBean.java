package com.privivel.obrao.pay.entity;

/**
 * Which points format a card uses: flag "0" old, "1" new.
 */
public class JifenCheckBean {

    private String flag;

    public String getFlag() {
        return flag;
    }
}
