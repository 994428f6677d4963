/*
 * Holds a result string, a Page of totals and the VarList articles. Each article carries a title,
 * author, image URL and publish date, plus either inline content or a link. NEWS_TYPE tells which
 * of CENTENT or NEWS_URL applies.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * One page of news: result, paging and the articles.
 */
public class NewBean {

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

        /**
         * The totals cover the whole result set, not just this page.
         */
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
         * Field names must match the reply's keys as spelled, CENTENT included, since nothing here
         * renames them.
         */
        private String TITLE;
        private String AUTHOR;
        private String IMAGE_URL;
        /**
         * yyyy-MM-dd...
         */
        private String FB_DATE;
        /**
         * "0" rich text in CENTENT, "1" link in NEWS_URL.
         */
        private String NEWS_TYPE;
        private String CENTENT;
        private String NEWS_URL;

        public String getTITLE() {
            return TITLE;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public String getFB_DATE() {
            return FB_DATE;
        }

        public String getNEWS_TYPE() {
            return NEWS_TYPE;
        }

        public String getCENTENT() {
            return CENTENT;
        }

        public String getNEWS_URL() {
            return NEWS_URL;
        }
    }
}
