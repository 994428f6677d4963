/*
 * Holds a two-field reply, a message text and a state string, each stored and returned unchanged.
 */
package com.privivel.obrao.pay.entity;

public class SendCodeBean {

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
