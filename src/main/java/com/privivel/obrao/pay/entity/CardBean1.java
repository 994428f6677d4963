/*
 * Holds one record of card settings as plain mutable fields: seventeen String values and two
 * doubles, MIN_PAY_NUMBER and BASE_NUMBER. Each field has its own getter and setter. No method
 * reads another field or checks its input, so values pass through exactly as set. The class has
 * only the implicit no-argument constructor, so a fresh instance holds null in every String and
 * 0.0 in both doubles.
 */
package com.privivel.obrao.pay.entity;

public class CardBean1 {

    /**
     * The IS_NOT_ fields and DEL_FLAG are Strings rather than booleans, so an unset one reads as
     * null, any text the setter receives is kept verbatim, and callers must compare them as
     * Strings with equals.
     */
    private String IS_NOT_ROLL_OUT;
    private String CARD_TYPE;
    private String DEL_FLAG;
    private String IS_NOT_CONSUMPTION_INTEGRAL;
    private String IS_NOT_CREATE_INTEGRAL;
    private String IS_NOT_ROLL_OUT_EMPLOYEES_CARD;
    private String UPDATE_BY;
    /**
     * A double, unlike its String neighbours; it reads 0.0 until set, so an unset value cannot be
     * told apart from an explicit zero.
     */
    private double MIN_PAY_NUMBER;
    /**
     * Dates are held as Strings with no parsing here, so their format is whatever the setter
     * receives.
     */
    private String UPDATE_DATE;
    private String IS_NOT_INTO;
    /**
     * Also a double, with the same 0.0-until-set behaviour as MIN_PAY_NUMBER.
     */
    private double BASE_NUMBER;
    private String CREATE_DATE;
    private String IS_NOT_TX;
    private String IS_NOT_PAY;
    private String TRANSFER_TYPE;
    private String IS_NOT_REBATE;
    private String CREATE_BY;
    private String ID;
    private String CARD_NAME;

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getIS_NOT_INTO() {
        return IS_NOT_INTO;
    }

    public void setIS_NOT_INTO(String IS_NOT_INTO) {
        this.IS_NOT_INTO = IS_NOT_INTO;
    }

    public String getCARD_NAME() {
        return CARD_NAME;
    }

    public void setCARD_NAME(String CARD_NAME) {
        this.CARD_NAME = CARD_NAME;
    }

    public String getIS_NOT_ROLL_OUT_EMPLOYEES_CARD() {
        return IS_NOT_ROLL_OUT_EMPLOYEES_CARD;
    }

    public void setIS_NOT_ROLL_OUT_EMPLOYEES_CARD(String IS_NOT_ROLL_OUT_EMPLOYEES_CARD) {
        this.IS_NOT_ROLL_OUT_EMPLOYEES_CARD = IS_NOT_ROLL_OUT_EMPLOYEES_CARD;
    }

    public String getUPDATE_BY() {
        return UPDATE_BY;
    }

    public void setUPDATE_BY(String UPDATE_BY) {
        this.UPDATE_BY = UPDATE_BY;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }

    public String getIS_NOT_ROLL_OUT() {
        return IS_NOT_ROLL_OUT;
    }

    public void setIS_NOT_ROLL_OUT(String IS_NOT_ROLL_OUT) {
        this.IS_NOT_ROLL_OUT = IS_NOT_ROLL_OUT;
    }

    public String getIS_NOT_CONSUMPTION_INTEGRAL() {
        return IS_NOT_CONSUMPTION_INTEGRAL;
    }

    public void setIS_NOT_CONSUMPTION_INTEGRAL(String IS_NOT_CONSUMPTION_INTEGRAL) {
        this.IS_NOT_CONSUMPTION_INTEGRAL = IS_NOT_CONSUMPTION_INTEGRAL;
    }

    public double getBASE_NUMBER() {
        return BASE_NUMBER;
    }

    /**
     * Stores the value as given; nothing here checks its range, so negative or NaN values are kept
     * as passed.
     */
    public void setBASE_NUMBER(double BASE_NUMBER) {
        this.BASE_NUMBER = BASE_NUMBER;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getIS_NOT_TX() {
        return IS_NOT_TX;
    }

    public void setIS_NOT_TX(String IS_NOT_TX) {
        this.IS_NOT_TX = IS_NOT_TX;
    }

    public String getIS_NOT_PAY() {
        return IS_NOT_PAY;
    }

    public void setIS_NOT_PAY(String IS_NOT_PAY) {
        this.IS_NOT_PAY = IS_NOT_PAY;
    }

    public String getTRANSFER_TYPE() {
        return TRANSFER_TYPE;
    }

    public void setTRANSFER_TYPE(String TRANSFER_TYPE) {
        this.TRANSFER_TYPE = TRANSFER_TYPE;
    }

    public String getCREATE_BY() {
        return CREATE_BY;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public String getIS_NOT_REBATE() {
        return IS_NOT_REBATE;
    }

    public void setIS_NOT_REBATE(String IS_NOT_REBATE) {
        this.IS_NOT_REBATE = IS_NOT_REBATE;
    }

    public String getIS_NOT_CREATE_INTEGRAL() {
        return IS_NOT_CREATE_INTEGRAL;
    }

    public void setIS_NOT_CREATE_INTEGRAL(String IS_NOT_CREATE_INTEGRAL) {
        this.IS_NOT_CREATE_INTEGRAL = IS_NOT_CREATE_INTEGRAL;
    }

    public double getMIN_PAY_NUMBER() {
        return MIN_PAY_NUMBER;
    }

    /**
     * Accepts any double; binary floating point holds a value such as 0.1 only approximately, so
     * exact equality tests against sums of amounts can fail.
     */
    public void setMIN_PAY_NUMBER(double MIN_PAY_NUMBER) {
        this.MIN_PAY_NUMBER = MIN_PAY_NUMBER;
    }

    public String getID() {
        return ID;
    }

    /**
     * ID is a String, so identifiers must be compared with equals rather than ==.
     */
    public void setID(String ID) {
        this.ID = ID;
    }
}
