/*
 * Holds a result String and a list of VarList entries, each entry carrying Gson-mapped String
 * values plus a local select flag. Only VarList implements Serializable, so entries can be written
 * with Java serialization on their own, while the outer class cannot.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChuXingBean {

    private String result;
    /**
     * Null until set, so callers iterating the list must check it first.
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

    public static class VarList implements Serializable {

        private Boolean select;

        /**
         * Gson reads and writes the upper-case key named in each annotation into these
         * lower-case-first fields, so the JSON must use the annotated spelling.
         */
        @SerializedName("IS_NOT_DEFAULT")
        private String iS_NOT_DEFAULT;
        @SerializedName("PHONE")
        private String pHONE;
        @SerializedName("MEMBER_ID")
        private String mEMBER_ID;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("ID")
        private String iD;
        @SerializedName("NAME")
        private String nAME;

        public Boolean getSelect() {
            return select;
        }

        public void setSelect(Boolean select) {
            this.select = select;
        }

        public String getIS_NOT_DEFAULT() {
            return iS_NOT_DEFAULT;
        }

        public void setIS_NOT_DEFAULT(String iS_NOT_DEFAULT) {
            this.iS_NOT_DEFAULT = iS_NOT_DEFAULT;
        }

        public String getPHONE() {
            return pHONE;
        }

        public void setPHONE(String pHONE) {
            this.pHONE = pHONE;
        }

        public String getMEMBER_ID() {
            return mEMBER_ID;
        }

        public void setMEMBER_ID(String mEMBER_ID) {
            this.mEMBER_ID = mEMBER_ID;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }
    }
}
