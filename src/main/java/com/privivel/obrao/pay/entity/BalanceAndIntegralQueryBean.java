/*
 * Models the reply of a balance and points query: a result status string plus one CardDataBean
 * that describes the card. Almost every card value, amounts and counts included, is held as a
 * String. Callers must therefore parse BALANCE, INTEGRAL, WITHDRAWAL_LIMIT or lockAmount
 * themselves and decide what an empty or null text means. Only the nested class implements
 * Serializable, so a CardDataBean can be Java-serialized alone but the outer reply cannot.
 */
package com.privivel.obrao.pay.entity;

import java.io.Serializable;

//余额和积分查询
public class BalanceAndIntegralQueryBean {
    /**
     * Null until set, so getCardData() returns null when the reply carries no card data; check it
     * before reading the balance or points.
     */
    private CardDataBean cardData;
    private String result;

    public CardDataBean getCardData() {
        return cardData;
    }

    public void setCardData(CardDataBean cardData) {
        this.cardData = cardData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }



    /**
     * Static nested, so a card object holds no reference to the outer reply, which is not
     * Serializable, and can be serialized without it.
     */
    public static class CardDataBean implements Serializable {
        /**
         * Key styles are mixed: lockAmount, okjdk and isrealnamecard are lower or camel case while
         * the rest are upper case. Each field name is its key spelled as is, so keep the exact
         * spelling when editing.
         */
        private String lockAmount;//锁定金
        private String okjdk;
        private String isrealnamecard;//	是否为实名卡
        private String WITHDRAWAL_LIMIT;
        private String UPDATE_DATE;
        private String DEL_FLAG;
        private String CARD_TYPE;
        private String INTEGRAL;
        private String CARD_NUMBER;
        private String BALANCE;
        private String CREATE_BY;
        private String PARENT_ID;
        /**
         * IS_NOT_ACTIVATION and IS_NOT_BINDING are flags held as text, not booleans. This class
         * fixes no accepted values and stores whatever string it is given.
         */
        private String IS_NOT_ACTIVATION;
        private String PERIOD_VALIDITY;
        private String CREATE_DATE;
        private String CARD_PASSWORD;
        private String START;
        private String ID;
        private String IS_NOT_BINDING;
        /**
         * Unlike INTEGRAL, this field is a double. It reads 0.0 when never set, so a missing value
         * and a true zero look the same, and it needs no parsing before arithmetic.
         */
        private double YDAYINTEGRAL;

        public String getWITHDRAWAL_LIMIT() {
            return WITHDRAWAL_LIMIT;
        }

        public void setWITHDRAWAL_LIMIT(String WITHDRAWAL_LIMIT) {
            this.WITHDRAWAL_LIMIT = WITHDRAWAL_LIMIT;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getCARD_TYPE() {
            return CARD_TYPE;
        }

        public void setCARD_TYPE(String CARD_TYPE) {
            this.CARD_TYPE = CARD_TYPE;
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

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getIS_NOT_ACTIVATION() {
            return IS_NOT_ACTIVATION;
        }

        public void setIS_NOT_ACTIVATION(String IS_NOT_ACTIVATION) {
            this.IS_NOT_ACTIVATION = IS_NOT_ACTIVATION;
        }

        public String getPERIOD_VALIDITY() {
            return PERIOD_VALIDITY;
        }

        public void setPERIOD_VALIDITY(String PERIOD_VALIDITY) {
            this.PERIOD_VALIDITY = PERIOD_VALIDITY;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }
        /**
         * Getters and setters copy values unchanged, with no parsing or checks. A caller doing
         * math on lockAmount must convert the text itself; for example, parsing "12.50" gives
         * 12.5.
         */
        public String getLockAmount() {
            return lockAmount;
        }

        public void setLockAmount(String lockAmount) {
            this.lockAmount = lockAmount;
        }

        public String getCARD_PASSWORD() {
            return CARD_PASSWORD;
        }

        public void setCARD_PASSWORD(String CARD_PASSWORD) {
            this.CARD_PASSWORD = CARD_PASSWORD;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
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

        public String getOkjdk() {
            return okjdk;
        }

        public void setOkjdk(String okjdk) {
            this.okjdk = okjdk;
        }

        public String getIsrealnamecard() {
            return isrealnamecard;
        }

        public void setIsrealnamecard(String isrealnamecard) {
            this.isrealnamecard = isrealnamecard;
        }
        public double getYDAYINTEGRAL() {
            return YDAYINTEGRAL;
        }

        public void setYDAYINTEGRAL(double YDAYINTEGRAL) {
            this.YDAYINTEGRAL = YDAYINTEGRAL;
        }

        public String getIS_NOT_BINDING() {
            return IS_NOT_BINDING;
        }

        public void setIS_NOT_BINDING(String IS_NOT_BINDING) {
            this.IS_NOT_BINDING = IS_NOT_BINDING;
        }
    }
}
