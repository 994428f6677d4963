/*
 * Models a paged reply of rows with the same shape as GuiHuanBean: a result string, a Page of int
 * counters with a nested Pd of string values, and a list of VarList rows. Here Pd carries token
 * and cnumber besides showCount and currentPage. VarList has no @SerializedName, so each key must
 * match its upper-case field name, and four of its values are doubles instead of strings. None of
 * these classes implements Serializable, and no method computes or checks a value.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

public class HistoryBean {

    /**
     * result is a plain String, and nothing here reads it to decide whether page or varList is
     * present, so either can be null whatever its value.
     */
    private String result;

    private Page page;

    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<VarList> getVarList() {
        return varList;
    }

    public void setVarList(List<VarList> varList) {
        this.varList = varList;
    }

    /**
     * This Page matches GuiHuanBean.Page field for field but is a separate type. An instance of
     * one cannot be assigned to the other, and a change to one class does not carry over to the
     * other.
     */
    public static class Page {
        private int currentPage;
        private int currentResult;
        private boolean entityOrField;
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;

        private Pd pd;
        private int showCount;
        /**
         * totalPage, totalResult and showCount are stored independently. With totalResult 25 and
         * showCount 10, a caller that expects 3 pages has to compute that itself, because nothing
         * here derives totalPage.
         */
        private int totalPage;
        private int totalResult;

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
         * token and cnumber sit in Pd beside the paging strings and are returned exactly as set.
         * Pd has no toString, so printing it shows only the default Object form of class name and
         * hash.
         */
        public static class Pd {
            private String token;
            private String cnumber;
            private String showCount;
            private String currentPage;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }

            public String getCnumber() {
                return cnumber;
            }

            public void setCnumber(String cnumber) {
                this.cnumber = cnumber;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }

    /**
     * Rows keep CNUMBER, CDATE, ENTERTIME and the other text fields as Strings, but TOTALINTEGRAL,
     * AMOUNT, RATE and INTEGRAL are doubles. Those doubles read 0.0 when unset, so a missing
     * amount cannot be told apart from a real zero, and a value that is not a number cannot be
     * stored in them.
     */
    public static class VarList {
        private String CNUMBER;
        private String CDATE;
        /**
         * As doubles these values carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so sums of AMOUNT or INTEGRAL across rows may need rounding before
         * display.
         */
        private double TOTALINTEGRAL;
        private String USERUID;
        private String REGION;
        private String ENTERTIME;
        private double AMOUNT;
        private String ID;
        private double RATE;
        private double INTEGRAL;

        public String getCNUMBER() {
            return CNUMBER;
        }

        public void setCNUMBER(String CNUMBER) {
            this.CNUMBER = CNUMBER;
        }

        public String getCDATE() {
            return CDATE;
        }

        public void setCDATE(String CDATE) {
            this.CDATE = CDATE;
        }

        public double getTOTALINTEGRAL() {
            return TOTALINTEGRAL;
        }

        public void setTOTALINTEGRAL(double TOTALINTEGRAL) {
            this.TOTALINTEGRAL = TOTALINTEGRAL;
        }

        public String getUSERUID() {
            return USERUID;
        }

        public void setUSERUID(String USERUID) {
            this.USERUID = USERUID;
        }

        public double getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public double getRATE() {
            return RATE;
        }

        public void setRATE(double RATE) {
            this.RATE = RATE;
        }

        public String getENTERTIME() {
            return ENTERTIME;
        }

        public void setENTERTIME(String ENTERTIME) {
            this.ENTERTIME = ENTERTIME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getINTEGRAL() {
            return INTEGRAL;
        }

        public void setINTEGRAL(double INTEGRAL) {
            this.INTEGRAL = INTEGRAL;
        }

        public String getREGION() {
            return REGION;
        }

        public void setREGION(String REGION) {
            this.REGION = REGION;
        }


    }
}
