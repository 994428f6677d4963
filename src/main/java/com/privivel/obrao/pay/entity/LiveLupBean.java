/*
 * Holds a result string, a Page with total pages and total rows, and the VarList rows of title,
 * image URL and creation date. Only VarList is Serializable; the outer class and Page are not.
 */
package com.privivel.obrao.pay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of app/liveLupinList: one page of recorded lives.
 */
public class LiveLupBean {

    private String result;
    private Page page;
    private List<VarList> varList;

    public String getResult() {
        return result;
    }

    public Page getPage() {
        return page;
    }

    public List<VarList> getVarList() {
        return varList;
    }

    public static class Page {

        private int totalPage;
        /**
         * The totals cover the whole result set, not just this page.
         */
        private int totalResult;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }
    }

    /**
     * Serializable: a row goes to the detail screen as the "data" extra.
     */
    public static class VarList implements Serializable {

        /**
         * The upper-case names match the reply's keys as spelled, since no SerializedName renames
         * them.
         */
        private String LIVE_TITLE;
        private String IMAGE_URL;
        private String CREATE_DATE;

        public String getLIVE_TITLE() {
            return LIVE_TITLE;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }
    }
}
