package com.privivel.obrao.pay.entity;

/**
 * Plain flag/msg reply ("0" means success), e.g. of wx/checkCardPassWord.
 */
public class CommonBean {

    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
