/*
 * Gson model of the response that GangedRvActivity parses: a result string and a list of Data
 * entries. Each Data field is bound to an upper-case JSON key through @SerializedName, so the Java
 * field names may be renamed freely, but each annotation string has to match the JSON key exactly.
 * GangedRvActivity reads only FLOOR, COMPANY_SMALL_URL, COMPANY_NAME and ID. A key missing from
 * the JSON leaves the field at its Java default: null for strings and 0 for the int and double
 * fields.
 */
package com.privivel.obrao.pay.utils.view.cll;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LouCenBean {


    private String result;
    /**
     * Built by Gson in response order, and GangedRvActivity keeps that order within each floor.
     * When the key is absent the field stays null.
     */
    private List<Data> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One record of the list. Gson fills the fields directly by reflection, so the getter and
     * setter names have no effect on parsing.
     */
    public static class Data {
        @SerializedName("DIMENSIONALITY")
        private String dIMENSIONALITY;
        @SerializedName("PRECISIONS")
        private String pRECISIONS;
        @SerializedName("DETAILED_ADDRESS")
        private String dETAILED_ADDRESS;
        /**
         * Parsed as a double, so the JSON value has to be numeric.
         */
        @SerializedName("PRICE")
        private double pRICE;
        @SerializedName("UPDATE_DATE")
        private String uPDATE_DATE;
        @SerializedName("UPDATE_BY")
        private String uPDATE_BY;
        @SerializedName("PHONE")
        private String pHONE;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        /**
         * Becomes the image source of the child item in GangedRvActivity.
         */
        @SerializedName("COMPANY_SMALL_URL")
        private String cOMPANY_SMALL_URL;
        @SerializedName("PARENT_ID")
        private String pARENT_ID;
        /**
         * Becomes the display name of the child item.
         */
        @SerializedName("COMPANY_NAME")
        private String cOMPANY_NAME;
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        /**
         * Routing key for GangedRvActivity, which handles only the values 1 to 7. A record without
         * FLOOR parses as 0 and is not shown.
         */
        @SerializedName("FLOOR")
        private int fLOOR;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        /**
         * The field name differs in case from the key, but the annotation keeps the binding to
         * SORT.
         */
        @SerializedName("SORT")
        private int sort;
        /**
         * Copied into the child item's cacode by GangedRvActivity.
         */
        @SerializedName("ID")
        private String id;
        @SerializedName("COMPANY_ID")
        private String cOMPANY_ID;

        public String getDIMENSIONALITY() {
            return dIMENSIONALITY;
        }

        public void setDIMENSIONALITY(String dIMENSIONALITY) {
            this.dIMENSIONALITY = dIMENSIONALITY;
        }

        public String getPRECISIONS() {
            return pRECISIONS;
        }

        public void setPRECISIONS(String pRECISIONS) {
            this.pRECISIONS = pRECISIONS;
        }

        public String getDETAILED_ADDRESS() {
            return dETAILED_ADDRESS;
        }

        public void setDETAILED_ADDRESS(String dETAILED_ADDRESS) {
            this.dETAILED_ADDRESS = dETAILED_ADDRESS;
        }

        public double getPRICE() {
            return pRICE;
        }

        public void setPRICE(double pRICE) {
            this.pRICE = pRICE;
        }

        public String getUPDATE_DATE() {
            return uPDATE_DATE;
        }

        public void setUPDATE_DATE(String uPDATE_DATE) {
            this.uPDATE_DATE = uPDATE_DATE;
        }

        public String getUPDATE_BY() {
            return uPDATE_BY;
        }

        public void setUPDATE_BY(String uPDATE_BY) {
            this.uPDATE_BY = uPDATE_BY;
        }

        public String getPHONE() {
            return pHONE;
        }

        public void setPHONE(String pHONE) {
            this.pHONE = pHONE;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public String getCOMPANY_SMALL_URL() {
            return cOMPANY_SMALL_URL;
        }

        public void setCOMPANY_SMALL_URL(String cOMPANY_SMALL_URL) {
            this.cOMPANY_SMALL_URL = cOMPANY_SMALL_URL;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.pARENT_ID = pARENT_ID;
        }

        public String getCOMPANY_NAME() {
            return cOMPANY_NAME;
        }

        public void setCOMPANY_NAME(String cOMPANY_NAME) {
            this.cOMPANY_NAME = cOMPANY_NAME;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        /**
         * The lower-case f in this name is the exact spelling GangedRvActivity calls, so renaming
         * it means changing the caller too.
         */
        public int getfLOOR() {
            return fLOOR;
        }

        public void setfLOOR(int fLOOR) {
            this.fLOOR = fLOOR;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        /**
         * The getter and setter are named SORT while the field is sort; only the annotation
         * matters to Gson.
         */
        public int getSORT() {
            return sort;
        }

        public void setSORT(int sort) {
            this.sort = sort;
        }

        /**
         * Returns the value bound to the ID key, which is the one identifier carried into the
         * displayed item.
         */
        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }

        public String getCOMPANY_ID() {
            return cOMPANY_ID;
        }

        public void setCOMPANY_ID(String cOMPANY_ID) {
            this.cOMPANY_ID = cOMPANY_ID;
        }
    }
}
