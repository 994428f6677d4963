/*
 * Wraps a reply about a bound bank card: an int code and the message strings msg and lwmsg around
 * one Data record. That record holds the cardholder name, card number, bank name and bank type.
 * Neither class implements Serializable.
 */
package com.privivel.obrao.pay.entity;

public class BankBean {

    private String msg;
    /**
     * Primitive int, so it reads 0 when never set; from this field alone, a missing code and a
     * code of 0 cannot be told apart.
     */
    private int code;
    /**
     * Null until set, so a reply without a card record leaves getData() returning null.
     */
    private Data data;
    private String lwmsg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getLwmsg() {
        return lwmsg;
    }

    public void setLwmsg(String lwmsg) {
        this.lwmsg = lwmsg;
    }

    /**
     * Static nested, so a Data record carries no reference to the enclosing reply. Field names
     * match the keys as written, upper case with underscores. A field-based mapper such as Gson
     * reads each field under its exact name, so a rename changes which key fills it.
     */
    public static class Data {

        private String CREATE_DATE;
        private String CREATE_BY;
        private String MEMBER_ID;
        private String ID;
        private String NAME_OF_CARDHOLDER;
        private String BANK_CARD_NUMBER;
        private String BANK_NAME;
        private String DEL_FLAG;
        private String BANK_TYPE;

        public String getNAME_OF_CARDHOLDER() {
            return NAME_OF_CARDHOLDER;
        }

        public void setNAME_OF_CARDHOLDER(String NAME_OF_CARDHOLDER) {
            this.NAME_OF_CARDHOLDER = NAME_OF_CARDHOLDER;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public String getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getBANK_TYPE() {
            return BANK_TYPE;
        }

        public void setBANK_TYPE(String BANK_TYPE) {
            this.BANK_TYPE = BANK_TYPE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
        public String getBANK_CARD_NUMBER() {
            return BANK_CARD_NUMBER;
        }

        public void setBANK_CARD_NUMBER(String BANK_CARD_NUMBER) {
            this.BANK_CARD_NUMBER = BANK_CARD_NUMBER;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }
    }
}
