/*
 * Models a paged list of rows: a result string, a Page block with paging counters and an echoed Pd
 * query, and a list of VarList rows. VarList implements XBanner's BaseBannerInfo, so its instances
 * satisfy the type that library's banner works with. Its two interface methods return null, while
 * the title and image address remain in TITLE and IMAGE_URL. Page keeps int counters and Pd keeps
 * String copies of the same values, and nothing keeps them in step. No class here validates or
 * converts data.
 */
package com.privivel.obrao.pay.entity;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.List;

public class LiveBean {

    private String result;
    private Page page;
    /**
     * Null when absent. The getter returns the stored list itself, so adding to it changes what
     * every holder of this LiveBean sees.
     */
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
     * Has the same fields as JiFenZhangDanBean.Page apart from what Pd holds, yet it is a separate
     * type, so edits to one do not carry over to the other.
     */
    public static class Page {

        private boolean entityOrField;
        private Pd pd;
        private String pageStrSimplify;
        private String pageStrSimplify2;
        private String pageStr;
        /**
         * These counters are stored as given. For example, totalResult 25 and showCount 10 imply 3
         * pages, but nothing here computes or checks totalPage.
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
         * This Pd carries MALL_TYPE where the other Pd carries MEMBER_ID. Its currentPage and
         * showCount are Strings such as "1" and "10", independent of Page's int fields.
         */
        public static class Pd {

            /**
             * Has no annotation, so name-based mapping relies on the exact key MALL_TYPE.
             */
            private String MALL_TYPE;
            private String currentPage;
            private String showCount;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getMALL_TYPE() {
                return MALL_TYPE;
            }

            public void setMALL_TYPE(String MALL_TYPE) {
                this.MALL_TYPE = MALL_TYPE;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }


        }
    }

    /**
     * Each row is also a banner entry through BaseBannerInfo. The two interface methods at the end
     * are the only behavior in this class, and neither reads a field.
     */
    public static class VarList implements BaseBannerInfo {

        private String DEL_FLAG;
        private String UPDATE_DATE;
        private String UPDATE_BY;
        /**
         * CENTENT keeps its spelling, and any name-based mapping depends on that exact field name.
         */
        private String CENTENT;
        private String CREATE_DATE;
        private String IS_NOT_USE;
        private String TITLE;
        /**
         * A primitive int, so an absent SORT reads as 0, and the list is not ordered by it here.
         */
        private int SORT;
        private String LIVE_URL;
        private String CREATE_BY;
        /**
         * IS_NOT_LIVE and IS_NOT_USE are Strings rather than booleans, and no value is checked
         * here, so any test of them is a text comparison made outside this class.
         */
        private String IS_NOT_LIVE;
        private String LIVE_TYPE;
        private String ID;
        private String DY_USER_ID;
        private String FB_DATE;
        /**
         * Holds the image address for a row, which getXBannerUrl does not return.
         */
        private String IMAGE_URL;
        private String NAME;

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public void setIMAGE_URL(String IMAGE_URL) {
            this.IMAGE_URL = IMAGE_URL;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getIS_NOT_LIVE() {
            return IS_NOT_LIVE;
        }

        public void setIS_NOT_LIVE(String IS_NOT_LIVE) {
            this.IS_NOT_LIVE = IS_NOT_LIVE;
        }

        public String getLIVE_TYPE() {
            return LIVE_TYPE;
        }

        public void setLIVE_TYPE(String LIVE_TYPE) {
            this.LIVE_TYPE = LIVE_TYPE;
        }

        public String getDY_USER_ID() {
            return DY_USER_ID;
        }

        public void setDY_USER_ID(String DY_USER_ID) {
            this.DY_USER_ID = DY_USER_ID;
        }

        public String getLIVE_URL() {
            return LIVE_URL;
        }

        public void setLIVE_URL(String LIVE_URL) {
            this.LIVE_URL = LIVE_URL;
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

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getCENTENT() {
            return CENTENT;
        }

        public void setCENTENT(String CENTENT) {
            this.CENTENT = CENTENT;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getIS_NOT_USE() {
            return IS_NOT_USE;
        }

        public void setIS_NOT_USE(String IS_NOT_USE) {
            this.IS_NOT_USE = IS_NOT_USE;
        }

        public int getSORT() {
            return SORT;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFB_DATE() {
            return FB_DATE;
        }

        public void setFB_DATE(String FB_DATE) {
            this.FB_DATE = FB_DATE;
        }

        /**
         * Returns null whatever TITLE holds, so code that reads the title through BaseBannerInfo
         * gets null.
         */
        @Override
        public String getXBannerTitle() {
            return null;
        }

        /**
         * Returns null rather than IMAGE_URL or LIVE_URL, so anything loading a banner image
         * through this interface receives null.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }
}
