package com.privivel.obrao.pay.entity;

/**
 * QR payload of a coupon-pack order, written as JSON: A order ID, B goods ID, C spec name,
 * D amount, E payment state.
 */
public class GouZaoBean {

    private String A;
    private String B;
    private String C;
    private String D;
    private String E;

    public void setA(String A) {
        this.A = A;
    }

    public void setB(String B) {
        this.B = B;
    }

    public void setC(String C) {
        this.C = C;
    }

    public void setD(String D) {
        this.D = D;
    }

    public void setE(String E) {
        this.E = E;
    }
}
