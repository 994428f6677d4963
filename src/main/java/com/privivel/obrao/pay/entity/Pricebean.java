/*
 * Describes a price list reply that Gson maps onto a result string and a list of VarList rows, one
 * row per priced entry. Every row field carries @SerializedName with the same upper-case key, so
 * the JSON key stays fixed even if a Java field is renamed. Prices are doubles and the two
 * counters are ints, so a key missing from the reply leaves them at 0 rather than null, while
 * String fields stay null.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pricebean {

    private String result;
    /**
     * Null when the reply has no varList key, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<VarList> getVarList() {
        return varList;
    }

    public void setVarList(List<VarList> varList) {
        this.varList = varList;
    }

    /**
     * One priced entry for each JSON object in varList; the implicit no-argument constructor
     * leaves every unmatched field at its Java default.
     */
    public static class VarList {

        /**
         * Gson skips JSON keys that match no annotation value, so a misspelled value here leaves
         * the field at its default without any error.
         */
        @SerializedName("NOTE")
        private String NOTE;
        /**
         * XB_PRICE, MARKET_PRICE, AMOUNT_PRICE, JF_PRICE and ZYMERCHANTSCARD_PRICE are doubles, so
         * both 120 and 120.5 in the reply are accepted, and 120 is held as 120.0.
         */
        @SerializedName("XB_PRICE")
        private double XB_PRICE;
        @SerializedName("HOTEL_ID")
        private String HOTEL_ID;
        /**
         * IS_NOT_EAT and DEL_FLAG are Strings, so tests on them are string comparisons, e.g.
         * equals("1"), not numeric checks.
         */
        @SerializedName("IS_NOT_EAT")
        private String IS_NOT_EAT;
        @SerializedName("MARKET_PRICE")
        private double MARKET_PRICE;
        @SerializedName("DEL_FLAG")
        private String DEL_FLAG;
        @SerializedName("CREATE_BY")
        private String CREATE_BY;
        @SerializedName("AMOUNT_PRICE")
        private double AMOUNT_PRICE;
        /**
         * DATE_CONF and ALLDAYSROOM_NUMBER are ints: a JSON value of 3 reads as 3, while a
         * fractional value such as 2.5 makes Gson reject the whole parse.
         */
        @SerializedName("DATE_CONF")
        private int DATE_CONF;
        @SerializedName("CREATE_DATE")
        private String CREATE_DATE;
        @SerializedName("ID")
        private String ID;
        @SerializedName("JF_PRICE")
        private double JF_PRICE;
        @SerializedName("PARENT_ID")
        private String PARENT_ID;
        @SerializedName("ALLDAYSROOM_NUMBER")
        private int ALLDAYSROOM_NUMBER;
        @SerializedName("ZYMERCHANTSCARD_PRICE")
        private double ZYMERCHANTSCARD_PRICE;

        /**
         * Accessors return the stored values unchanged; getZYMERCHANTSCARD_PRICE, for example,
         * returns what the ZYMERCHANTSCARD_PRICE key carried, or 0.0 if the key was absent.
         */
        public double getZYMERCHANTSCARD_PRICE() {
            return ZYMERCHANTSCARD_PRICE;
        }

        public void setZYMERCHANTSCARD_PRICE(double ZYMERCHANTSCARD_PRICE) {
            this.ZYMERCHANTSCARD_PRICE = ZYMERCHANTSCARD_PRICE;
        }

        public String getIS_NOT_EAT() {
            return IS_NOT_EAT;
        }

        public void setIS_NOT_EAT(String IS_NOT_EAT) {
            this.IS_NOT_EAT = IS_NOT_EAT;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public int getDATE_CONF() {
            return DATE_CONF;
        }

        public void setDATE_CONF(int DATE_CONF) {
            this.DATE_CONF = DATE_CONF;
        }

        public String getHOTEL_ID() {
            return HOTEL_ID;
        }

        public void setHOTEL_ID(String HOTEL_ID) {
            this.HOTEL_ID = HOTEL_ID;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public int getALLDAYSROOM_NUMBER() {
            return ALLDAYSROOM_NUMBER;
        }

        public void setALLDAYSROOM_NUMBER(int ALLDAYSROOM_NUMBER) {
            this.ALLDAYSROOM_NUMBER = ALLDAYSROOM_NUMBER;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public double getJF_PRICE() {
            return JF_PRICE;
        }

        public void setJF_PRICE(double JF_PRICE) {
            this.JF_PRICE = JF_PRICE;
        }

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public double getXB_PRICE() {
            return XB_PRICE;
        }

        public void setXB_PRICE(double XB_PRICE) {
            this.XB_PRICE = XB_PRICE;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public double getAMOUNT_PRICE() {
            return AMOUNT_PRICE;
        }

        public void setAMOUNT_PRICE(double AMOUNT_PRICE) {
            this.AMOUNT_PRICE = AMOUNT_PRICE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getMARKET_PRICE() {
            return MARKET_PRICE;
        }

        public void setMARKET_PRICE(double MARKET_PRICE) {
            this.MARKET_PRICE = MARKET_PRICE;
        }
    }
}
