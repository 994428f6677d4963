/*
 * Models a paged list reply in three parts: a result string, a Page of paging counters with a
 * nested Pd, and a list of VarList rows. VarList is the only class here that implements
 * Serializable. It is also the only one that uses Gson's @SerializedName, which binds the
 * upper-case JSON keys to its lower-first field names. The other fields map by exact field name,
 * and no method checks or derives any value.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Neither the outer class nor Page implements Serializable, so Java serialization of a GuiHuanBean
 * throws NotSerializableException even though its VarList rows could be serialized on their own.
 */
public class GuiHuanBean {

    /**
     * result is kept as the string that was set, and nothing here checks its value or uses it to
     * decide whether page or varList is filled.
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

    /**
     * The paging counters are ints, so any that are unset read 0. Nothing keeps them consistent:
     * with totalResult 25 and showCount 10, totalPage keeps whatever value was set and is not
     * recomputed as 3.
     */
    public static class Page {
        private int currentPage;
        private int currentResult;
        private boolean entityOrField;
        /**
         * Three separate page strings are stored side by side, and this class never builds them
         * from the counters.
         */
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;

        private Pd pd;
        private int showCount;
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
         * Pd keeps showCount and currentPage as Strings, unlike Page's int fields of the same
         * names. The two copies can therefore disagree, for example Page.currentPage 2 alongside
         * Pd.currentPage "1", so code must read the one it needs.
         */
        public static class Pd {
            private String PARENT_ID;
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

            public String getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(String PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }
        }
    }

    public static class VarList implements Serializable {
        @SerializedName(value = "CREATE_DATE")
        private String cREATE_DATE;
        @SerializedName(value = "YESMARGIN")
        private String yESMARGIN;
        @SerializedName(value = "DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName(value = "ID")
        private String iD;
        @SerializedName(value = "YESINTEGRAL")
        private String yESINTEGRAL;
        @SerializedName(value = "PARENT_ID")
        private String pARENT_ID;
        @SerializedName(value = "NOINTEGRAL")
        private String nOINTEGRAL;
        @SerializedName(value = "NOJFMARGIN")
        private String nOJFMARGIN;

        /**
         * Every value in VarList is a String, so YESMARGIN, NOINTEGRAL and the rest are never
         * turned into numbers here, and callers parse them before any arithmetic.
         */
        public String getNOJFMARGIN() {
            return nOJFMARGIN;
        }

        public void setNOJFMARGIN(String nOJFMARGIN) {
            this.nOJFMARGIN = nOJFMARGIN;
        }

        public String getNOINTEGRAL() {
            return nOINTEGRAL;
        }

        public void setNOINTEGRAL(String nOINTEGRAL) {
            this.nOINTEGRAL = nOINTEGRAL;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        public String getYESMARGIN() {
            return yESMARGIN;
        }

        public void setYESMARGIN(String yESMARGIN) {
            this.yESMARGIN = yESMARGIN;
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

        public String getYESINTEGRAL() {
            return yESINTEGRAL;
        }

        public void setYESINTEGRAL(String yESINTEGRAL) {
            this.yESINTEGRAL = yESINTEGRAL;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.pARENT_ID = pARENT_ID;
        }

    }
}
