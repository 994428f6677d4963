/*
 * Holds a result string, a Page of totals and the VarList activities. Each activity has a name,
 * image URL, state code, start and end dates, and detail content.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of app/mallActivity: one page of mall activities.
 */
public class SkayBean {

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
        private int totalResult;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalResult() {
            return totalResult;
        }
    }

    public static class VarList {

        /**
         * These fields keep the reply's upper-case keys as their names, so they need no
         * annotation.
         */
        private String NAME;
        private String IMAGE_URL;
        /**
         * "0" in progress, "1" ended, "2" not started.
         */
        private String STATE;
        /**
         * STATE_DATE and END_DATE stay strings; nothing here parses or compares them.
         */
        private String STATE_DATE;
        private String END_DATE;
        /**
         * Detail content; "0" means none.
         */
        @SerializedName("HTML_CONTENT")
        private String hTML_CONTENT;

        public String getNAME() {
            return NAME;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public String getSTATE() {
            return STATE;
        }

        public String getSTATE_DATE() {
            return STATE_DATE;
        }

        public String getEND_DATE() {
            return END_DATE;
        }

        /**
         * The field's name differs from the reply's key, so the SerializedName annotation fills it
         * from HTML_CONTENT.
         */
        public String gethTML_CONTENT() {
            return hTML_CONTENT;
        }
    }
}
