/*
 * Models a paged list response for Gson: a result string, a Page block describing paging, and a
 * list of VarList rows. Gson's @SerializedName binds each upper-case JSON key to a field whose
 * first letter is lower-cased, while the getters and setters keep the upper-case form. Page nests
 * Pd, which repeats showCount and currentPage as Strings next to Page's int copies. The two copies
 * are stored independently, and nothing here keeps them in step or validates any value.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JiFenZhangDanBean {

    private String result;
    private Page page;
    /**
     * Null when the response lacks the key, whereas an empty JSON array gives an empty list.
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

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class VarList {
        @SerializedName("MEMBER_ID")
        private String mEMBER_ID;
        /**
         * The annotation value, not the field name, must match the incoming key exactly, spelling
         * included. A key written any other way leaves this field at 0.0.
         */
        @SerializedName("INGEGRAL")
        private double iNGEGRAL;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        /**
         * BFAMOUNT and AFAMOUNT are doubles, so missing keys read as 0.0 and binary rounding
         * applies. Nothing here relates them to INGEGRAL.
         */
        @SerializedName("AFAMOUNT")
        private double aFAMOUNT;
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        @SerializedName("BFAMOUNT")
        private double bFAMOUNT;
        /**
         * Has no annotation, so Gson binds this field and username to the lower-case keys "name"
         * and "username" rather than to the upper-case style used elsewhere.
         */
        private String name;
        @SerializedName("TYPE_FLAG")
        private String tYPE_FLAG;
        @SerializedName("TYPE")
        private int tYPE;
        @SerializedName("ORDER_NUMBER")
        private String oRDER_NUMBER;
        @SerializedName("ID")
        private String iD;
        private String username;
        @SerializedName("TRANSACTION_NAME")
        private String tRANSACTION_NAME;

        public double getINGEGRAL() {
            return iNGEGRAL;
        }

        public void setINGEGRAL(double INGEGRAL) {
            this.iNGEGRAL = INGEGRAL;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.dEL_FLAG = DEL_FLAG;
        }

        public double getAFAMOUNT() {
            return aFAMOUNT;
        }

        public void setAFAMOUNT(double AFAMOUNT) {
            this.aFAMOUNT = AFAMOUNT;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.cREATE_DATE = CREATE_DATE;
        }

        public double getBFAMOUNT() {
            return bFAMOUNT;
        }

        public void setBFAMOUNT(double BFAMOUNT) {
            this.bFAMOUNT = BFAMOUNT;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTYPE_FLAG() {
            return tYPE_FLAG;
        }

        public void setTYPE_FLAG(String TYPE_FLAG) {
            this.tYPE_FLAG = TYPE_FLAG;
        }


        public String getORDER_NUMBER() {
            return oRDER_NUMBER;
        }

        public void setORDER_NUMBER(String ORDER_NUMBER) {
            this.oRDER_NUMBER = ORDER_NUMBER;
        }

        public String getMEMBER_ID() {
            return mEMBER_ID;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.mEMBER_ID = MEMBER_ID;
        }

        public String getID() {
            return iD;
        }

        public void setID(String ID) {
            this.iD = ID;
        }

        public int getTYPE() {
            return tYPE;
        }

        public void setTYPE(int TYPE) {
            this.tYPE = TYPE;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTRANSACTION_NAME() {
            return tRANSACTION_NAME;
        }

        public void setTRANSACTION_NAME(String TRANSACTION_NAME) {
            this.tRANSACTION_NAME = TRANSACTION_NAME;
        }
    }

    /**
     * Holds paging state as received. Nothing derives totalPage from totalResult and showCount or
     * checks currentPage against totalPage. For example, totalResult 25 with showCount 10 yields 3
     * pages only if the sender says so.
     */
    public static class Page {

        /**
         * entityOrField and the three pageStr strings are carried through unchanged, and no code
         * here reads or builds them.
         */
        private boolean entityOrField;
        private Pd pd;
        private String pageStrSimplify;
        private String pageStrSimplify2;
        private String pageStr;
        /**
         * These ints default to 0 when absent, so a response without paging data looks like page 0
         * of 0.
         */
        private int currentResult;
        private int totalResult;
        private int showCount;
        private int currentPage;
        private int totalPage;

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(int totalResult) {
            this.totalResult = totalResult;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getCurrentResult() {
            return currentResult;
        }

        public void setCurrentResult(int currentResult) {
            this.currentResult = currentResult;
        }

        public boolean isEntityOrField() {
            return entityOrField;
        }

        public void setEntityOrField(boolean entityOrField) {
            this.entityOrField = entityOrField;
        }

        public String getPageStr() {
            return pageStr;
        }

        public void setPageStr(String pageStr) {
            this.pageStr = pageStr;
        }

        public String getPageStrSimplify() {
            return pageStrSimplify;
        }

        public void setPageStrSimplify(String pageStrSimplify) {
            this.pageStrSimplify = pageStrSimplify;
        }

        public String getPageStrSimplify2() {
            return pageStrSimplify2;
        }

        public void setPageStrSimplify2(String pageStrSimplify2) {
            this.pageStrSimplify2 = pageStrSimplify2;
        }

        public Pd getPd() {
            return pd;
        }

        public void setPd(Pd pd) {
            this.pd = pd;
        }

        /**
         * Holds the query values as Strings. Pd's showCount "10" and Page's showCount 10 are
         * separate fields, so updating one leaves the other unchanged.
         */
        public static class Pd {
            @SerializedName("MEMBER_ID")
            private String mEMBER_ID;
            private String showCount;
            private String currentPage;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getMEMBER_ID() {
                return mEMBER_ID;
            }

            public void setMEMBER_ID(String MEMBER_ID) {
                this.mEMBER_ID = MEMBER_ID;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }


        }
    }
}
