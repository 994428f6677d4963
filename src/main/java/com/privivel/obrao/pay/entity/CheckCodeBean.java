/*
 * Carries two Strings, Msg and state, through plain accessors; both are null until their setters
 * run.
 */
package com.privivel.obrao.pay.entity;

public class CheckCodeBean {

    private String Msg;
    private String state;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


}
