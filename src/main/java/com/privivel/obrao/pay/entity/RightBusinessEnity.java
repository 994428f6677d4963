/*
 * Holds a reply made of a result string and a list of business entries. Each entry describes one
 * company-linked record with contact, address, content, price and sort order. The classes have no
 * annotations and only store values through getters and setters. So if a name-based mapper fills
 * them, each field's exact upper-case name is what ties it to its source key. Nothing is validated
 * or converted on the way in or out.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

public class RightBusinessEnity {

    private String result;
    /**
     * Null until set; setData stores the given list reference and getData returns that same
     * reference, so changes made through either one show up in this object.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One business entry; its fields are independent, and nothing checks that COMPANY_ID,
     * PARENT_ID or ID refer to an existing record.
     */
    public static class DataBean {

        private String PHONE;
        private String COMPANY_NAME;
        private String CREATE_DATE;
        /**
         * Raw HTML kept as a String; this class neither escapes nor parses it, so whatever renders
         * it receives the text exactly as stored.
         */
        private String HTML_CONTENT;
        private String PARENT_ID;
        private String ID;
        private String DEL_FLAG;
        private String CREATE_BY;
        /**
         * An int, so an unset sort value reads as 0 and ties with any entry whose value really is
         * 0; ordering by it is left to callers.
         */
        private int SORT;
        /**
         * A URL kept as text; nothing here checks its form.
         */
        private String COMPANY_SMALL_URL;
        private String COMPANY_ID;
        private String UPDATE_BY;
        private String UPDATE_DATE;
        /**
         * A double that defaults to 0.0 when never set, so a zero price and a missing price look
         * the same to callers.
         */
        private double PRICE;
        private String DETAILED_ADDRESS;
        /**
         * PRECISIONS and DIMENSIONALITY are text, so any numeric use needs parsing, e.g.
         * Double.parseDouble, which throws on null or non-numeric input.
         */
        private String PRECISIONS;
        private String DIMENSIONALITY;
        private String FLAG_NAME;

        public String getFLAG_NAME() {
            return FLAG_NAME;
        }

        public void setFLAG_NAME(String FLAG_NAME) {
            this.FLAG_NAME = FLAG_NAME;
        }

        public String getDIMENSIONALITY() {
            return DIMENSIONALITY;
        }

        public void setDIMENSIONALITY(String DIMENSIONALITY) {
            this.DIMENSIONALITY = DIMENSIONALITY;
        }

        public String getPRECISIONS() {
            return PRECISIONS;
        }

        public void setPRECISIONS(String PRECISIONS) {
            this.PRECISIONS = PRECISIONS;
        }

        public String getDETAILED_ADDRESS() {
            return DETAILED_ADDRESS;
        }

        public void setDETAILED_ADDRESS(String DETAILED_ADDRESS) {
            this.DETAILED_ADDRESS = DETAILED_ADDRESS;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getUPDATE_BY() {
            return UPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.UPDATE_BY = UPDATE_BY;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getCOMPANY_SMALL_URL() {
            return COMPANY_SMALL_URL;
        }

        public void setCOMPANY_SMALL_URL(String COMPANY_SMALL_URL) {
            this.COMPANY_SMALL_URL = COMPANY_SMALL_URL;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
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

        public int getSORT() {
            return SORT;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(String COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getHTML_CONTENT() {
            return HTML_CONTENT;
        }

        public void setHTML_CONTENT(String HTML_CONTENT) {
            this.HTML_CONTENT = HTML_CONTENT;
        }
    }
}
