/*
 * Models a response made of a result string and two independent lists. DataBean entries hold a
 * name, a sort key and audit fields. DetailsBean entries hold company, contact, price and HTML
 * content. Neither nested type carries a serialization annotation, so any name-based mapping
 * depends on the exact upper-case field names. No field in this code links a DataBean to a
 * DetailsBean, and neither list is sorted or filtered here.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

public class LeftBusinessEnity {

    private String result;
    /**
     * Either list may be null when absent. The two are set separately and may differ in length, so
     * index i of one says nothing about index i of the other.
     */
    private List<DataBean> data;
    private List<DetailsBean> details;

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

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }


    public static class DataBean {

        private String CREATE_DATE;
        /**
         * SORT is only stored, and nothing here orders the list by it, so callers that want that
         * order must sort the list themselves.
         */
        private int SORT;
        private String ID;
        /**
         * DEL_FLAG is kept as an opaque String, and no entry is filtered out here on its value.
         */
        private String DEL_FLAG;
        private String MENU_NAME;
        private String CREATE_BY;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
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

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getMENU_NAME() {
            return MENU_NAME;
        }

        public void setMENU_NAME(String MENU_NAME) {
            this.MENU_NAME = MENU_NAME;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }
    }
    /**
     * Parent and company identifiers are plain Strings, and nothing here resolves PARENT_ID or
     * COMPANY_ID to another object.
     */
    public static class DetailsBean {

        /**
         * DIMENSIONALITY and PRECISIONS are Strings rather than numbers, so a reader that needs
         * numeric values must parse them itself.
         */
        private String DIMENSIONALITY;
        private String PRECISIONS;
        private String DETAILED_ADDRESS;
        /**
         * The one double in this class. A missing value reads as 0.0, and because of binary
         * floating point, amounts such as 0.1 are not held exactly.
         */
        private double PRICE;
        private String UPDATE_DATE;
        private String UPDATE_BY;
        private String PHONE;
        private String DEL_FLAG;
        /**
         * A URL string stored as given, with no check of its form and no attempt to resolve it.
         */
        private String COMPANY_SMALL_URL;
        private String PARENT_ID;
        private String COMPANY_NAME;
        private String CREATE_DATE;
        private String CREATE_BY;
        /**
         * A primitive int, so an absent sort value becomes 0 and sorts alongside any entry that
         * really has 0.
         */
        private int SORT;
        private String ID;
        private String COMPANY_ID;
        /**
         * Kept exactly as received, with no escaping or stripping in this class.
         */
        private String HTML_CONTENT;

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
