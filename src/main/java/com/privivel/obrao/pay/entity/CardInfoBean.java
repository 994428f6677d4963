/*
 * Holds one card's values as seven Strings, including BALANCE and INTEGRAL, with plain accessors
 * that store and return them unchanged.
 */
package com.privivel.obrao.pay.entity;

public class CardInfoBean {

    /**
     * These accessors come before the field they use; Java resolves fields declared anywhere in
     * the class, so the order has no effect.
     */
    public String getIS_NOT_ACTIVATION() {
        return IS_NOT_ACTIVATION;
    }

    public void setIS_NOT_ACTIVATION(String IS_NOT_ACTIVATION) {
        this.IS_NOT_ACTIVATION = IS_NOT_ACTIVATION;
    }

    private String CARD_TYPE;
    private String START;
    private String ID;
    /**
     * Starts as "0" rather than null, so an instance whose INTEGRAL is never set reports "0";
     * calling the setter with null still overwrites it.
     */
    private String INTEGRAL= "0";
    private String CARD_NUMBER;
    private String BALANCE;
    private String IS_NOT_ACTIVATION;


    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getSTART() {
        return START;
    }

    public void setSTART(String START) {
        this.START = START;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getINTEGRAL() {
        return INTEGRAL;
    }

    public void setINTEGRAL(String INTEGRAL) {
        this.INTEGRAL = INTEGRAL;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }
}
