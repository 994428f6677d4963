/*
 * Holds a result string and a list of VarList records whose fields Gson fills from JSON, most tied
 * to upper-case keys by @SerializedName. The accessors only store and return values: dates stay
 * unparsed text, and nothing relates one field to another, such as a start date to an end date.
 * Numeric fields are int or double, so a non-numeric JSON value for one of them fails the whole
 * parse.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YouHuiBean {

    /**
     * Unannotated, so Gson reads the key result; null when the key is missing.
     */
    private String result;
    /**
     * Null rather than empty when the key is missing, so check before iterating.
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
     * Static nested with the implicit no-arg constructor, so Gson can create each list element
     * without an outer instance.
     */
    public static class VarList {

        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        /**
         * An int, so Gson needs a whole number: 2 or "2" works, 2.5 fails the parse, and a missing
         * key leaves 0, which callers cannot tell from a real 0.
         */
        @SerializedName("COUPONS_TYPE")
        private int cOUPONS_TYPE;
        @SerializedName("STATE")
        private String sTATE;
        @SerializedName("MEMBER_ID")
        private String mEMBER_ID;
        @SerializedName("COUPONS_TYPE_ID")
        private String cOUPONS_TYPE_ID;
        @SerializedName("NOTE")
        private String nOTE;
        @SerializedName("ID")
        private String iD;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        @SerializedName("SCOPE_USE")
        private String sCOPE_USE;
        /**
         * Doubles like this and vALUEOF stay 0.0 when absent, and no rule here ties one to the
         * other.
         */
        @SerializedName("MJ_AMOUNT")
        private double mJ_AMOUNT;
        @SerializedName("RULES")
        private String rULES;
        /**
         * Date strings are not parsed here; comparing them as text matches date order only when
         * both use the same fixed-width format.
         */
        @SerializedName("END_DATE")
        private String eND_DATE;
        @SerializedName("IS_NOT_FF")
        private String iS_NOT_FF;
        @SerializedName("STATE_DATE")
        private String sTATE_DATE;
        @SerializedName("VALUEOF")
        private double vALUEOF;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("COUPONS_NUMBER")
        private String cOUPONS_NUMBER;
        @SerializedName("COUPONS_NAME")
        private String cOUPONS_NAME;
         /**
          * Same mapping rules as the other String fields: null when the key is absent.
          */
         @SerializedName("UPDATE_DATE")
        private String uPDATE_DATE;

        public String getUPDATE_DATE() {
            return uPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.uPDATE_DATE = UPDATE_DATE;
        }

        public String getCOUPONS_NAME() {
            return cOUPONS_NAME;
        }

        public void setCOUPONS_NAME(String cOUPONS_NAME) {
            this.cOUPONS_NAME = cOUPONS_NAME;
        }

        public String getCOUPONS_TYPE_ID() {
            return cOUPONS_TYPE_ID;
        }

        public void setCOUPONS_TYPE_ID(String cOUPONS_TYPE_ID) {
            this.cOUPONS_TYPE_ID = cOUPONS_TYPE_ID;
        }

        public String getSTATE_DATE() {
            return sTATE_DATE;
        }

        public void setSTATE_DATE(String sTATE_DATE) {
            this.sTATE_DATE = sTATE_DATE;
        }

        public String getEND_DATE() {
            return eND_DATE;
        }

        public void setEND_DATE(String eND_DATE) {
            this.eND_DATE = eND_DATE;
        }

        public String getSTATE() {
            return sTATE;
        }

        public void setSTATE(String sTATE) {
            this.sTATE = sTATE;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public double getVALUEOF() {
            return vALUEOF;
        }

        public void setVALUEOF(double vALUEOF) {
            this.vALUEOF = vALUEOF;
        }

        public String getIS_NOT_FF() {
            return iS_NOT_FF;
        }

        public void setIS_NOT_FF(String iS_NOT_FF) {
            this.iS_NOT_FF = iS_NOT_FF;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        /**
         * Returns the primitive value, so there is no null case to handle.
         */
        public int getCOUPONS_TYPE() {
            return cOUPONS_TYPE;
        }

        public void setCOUPONS_TYPE(int cOUPONS_TYPE) {
            this.cOUPONS_TYPE = cOUPONS_TYPE;
        }

        public double getMJ_AMOUNT() {
            return mJ_AMOUNT;
        }

        public void setMJ_AMOUNT(double mJ_AMOUNT) {
            this.mJ_AMOUNT = mJ_AMOUNT;
        }

        public String getCOUPONS_NUMBER() {
            return cOUPONS_NUMBER;
        }

        public void setCOUPONS_NUMBER(String cOUPONS_NUMBER) {
            this.cOUPONS_NUMBER = cOUPONS_NUMBER;
        }

        /**
         * Unannotated and declared among the accessors, so Gson matches the key ISSUE_BY by exact
         * field name; position in the class does not matter.
         */
        private String ISSUE_BY;

        public String getISSUE_BY() {
            return ISSUE_BY;
        }

        public void setISSUE_BY(String ISSUE_BY) {
            this.ISSUE_BY = ISSUE_BY;
        }
        public String getNOTE() {
            return nOTE;
        }

        public void setNOTE(String nOTE) {
            this.nOTE = nOTE;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getMEMBER_ID() {
            return mEMBER_ID;
        }

        public void setMEMBER_ID(String mEMBER_ID) {
            this.mEMBER_ID = mEMBER_ID;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getSCOPE_USE() {
            return sCOPE_USE;
        }

        public void setSCOPE_USE(String sCOPE_USE) {
            this.sCOPE_USE = sCOPE_USE;
        }

        /**
         * Returns the rules text as stored; nothing in this class interprets it.
         */
        public String getRULES() {
            return rULES;
        }

        public void setRULES(String rULES) {
            this.rULES = rULES;
        }
    }
}
