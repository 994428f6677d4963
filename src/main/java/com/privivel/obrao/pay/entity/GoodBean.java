/*
 * Holds a paged result: a result String, a PageBean with paging counts and a nested PdBean, and a
 * list of VarListBean items. Every nested class is static, so each can be built on its own and
 * attached through the outer setters. No method computes anything: each setter stores its argument
 * and each getter returns it. Keeping fields consistent, such as counts matching the list size,
 * rests with whoever fills the object.
 */
package com.privivel.obrao.pay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declared Serializable; result, page and varList all have serializable types, so Java
 * serialization of an instance with a non-null page writes the paging data too. No
 * serialVersionUID is declared, so adding or removing a field changes the computed id and earlier
 * serialized copies no longer read.
 */
public class GoodBean implements Serializable
{

    /**
     * result is a plain String; nothing here interprets it.
     */
    private String result;
    private PageBean page;
    /**
     * Null until set; no code here ties its size to PageBean's showCount or totalResult.
     */
    private List<VarListBean> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<VarListBean> getVarList() {
        return varList;
    }

    public void setVarList(List<VarListBean> varList) {
        this.varList = varList;
    }

    /**
     * PageBean and its nested classes declare no serialVersionUID either, so the same id-change
     * rule as the outer class applies to each of them.
     */
    public static class PageBean implements Serializable {

        /**
         * The five int fields start at 0 and the boolean at false, so an unfilled page reads as
         * zero results on page 0.
         */
        private int showCount;
        private int totalPage;
        /**
         * Nothing derives totalPage from totalResult and showCount: with totalResult 25 and
         * showCount 10, a caller must set totalPage to 3 itself, and a new instance keeps it at 0.
         */
        private int totalResult;
        private int currentPage;
        private int currentResult;
        private boolean entityOrField;
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;
        /**
         * pd is null until set; the count getters work without it, but getPd().getShowCount() on a
         * new instance throws NullPointerException.
         */
        private PdBean pd;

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

        /**
         * Uses the is prefix because the field is a primitive boolean, matching the JavaBeans
         * naming for boolean getters.
         */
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

        public PdBean getPd() {
            return pd;
        }

        public void setPd(PdBean pd) {
            this.pd = pd;
        }

        /**
         * PdBean is Serializable as well, so PageBean's pd field is written with it under Java
         * serialization.
         */
        public static class PdBean implements Serializable {

            private String IS_NOT_RELEASE;
            /**
             * showCount and currentPage are Strings here, while PageBean holds ints of the same
             * names; comparing them needs Integer.parseInt, which throws NumberFormatException on
             * null or non-numeric text.
             */
            private String showCount;
            /**
             * Setting PageBean's currentPage does not update this String, nor the reverse, so the
             * two copies can disagree.
             */
            private String currentPage;

            public String getShowCount() {
                return showCount;
            }

            public void setShowCount(String showCount) {
                this.showCount = showCount;
            }

            public String getIS_NOT_RELEASE() {
                return IS_NOT_RELEASE;
            }

            public void setIS_NOT_RELEASE(String IS_NOT_RELEASE) {
                this.IS_NOT_RELEASE = IS_NOT_RELEASE;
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
     * Holds one list item, mostly as Strings; only SORT is an int.
     */
    public static class VarListBean implements Serializable {

        private String IS_NOT_CARD;
        private String CODING;
        /**
         * This IS_NOT_RELEASE is independent of the one in PdBean; each object keeps its own
         * value.
         */
        private String IS_NOT_RELEASE;
        private String DEL_FLAG;
        private String STATE;
        /**
         * NTEGRAL_PRICE keeps this spelling in its accessors, getNTEGRAL_PRICE and
         * setNTEGRAL_PRICE, so callers must match it.
         */
        private String NTEGRAL_PRICE;
        /**
         * The price fields are Strings, so arithmetic needs parsing first, for example new
         * BigDecimal(getPRICE()). A null price then throws NullPointerException, while text like
         * 12.5 parses to exactly 12.5, unlike a double.
         */
        private String MEMBER_PRICE;
        private String MENUTYPE_ID;
        private String CREATE_DATE;
        private String GOODS_NAME;
        private String CREATE_BY;
        /**
         * SORT defaults to 0, so items whose value was never set tie at 0 under any ordering by
         * this field, and their relative order then depends on the sort used.
         */
        private int SORT;
        private String ID;
        /**
         * GOODS_IMAGE is stored as an unchecked String; nothing here resolves or validates it.
         */
        private String GOODS_IMAGE;
        private String MARKET_PRICE;
        /**
         * merchantsName is camel case among upper-case siblings, so a name-based mapper looks for
         * that exact key.
         */
        private String merchantsName;
        private String IS_NOT_PACKAGE;
        private String PRICE;
        private String UPDATE_BY;
        private String MERCHANTS_ID;
        private String UPDATE_DATE;
        private String SCORE_PRICE;

        public String getIS_NOT_CARD() {
            return IS_NOT_CARD;
        }

        public void setIS_NOT_CARD(String IS_NOT_CARD) {
            this.IS_NOT_CARD = IS_NOT_CARD;
        }

        public String getIS_NOT_PACKAGE() {
            return IS_NOT_PACKAGE;
        }

        public void setIS_NOT_PACKAGE(String IS_NOT_PACKAGE) {
            this.IS_NOT_PACKAGE = IS_NOT_PACKAGE;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getSCORE_PRICE() {
            return SCORE_PRICE;
        }

        public void setSCORE_PRICE(String SCORE_PRICE) {
            this.SCORE_PRICE = SCORE_PRICE;
        }

        public String getMerchantsName() {
            return merchantsName;
        }

        public void setMerchantsName(String merchantsName) {
            this.merchantsName = merchantsName;
        }

        public String getMERCHANTS_ID() {
            return MERCHANTS_ID;
        }

        public void setMERCHANTS_ID(String MERCHANTS_ID) {
            this.MERCHANTS_ID = MERCHANTS_ID;
        }

        public String getMENUTYPE_ID() {
            return MENUTYPE_ID;
        }

        public void setMENUTYPE_ID(String MENUTYPE_ID) {
            this.MENUTYPE_ID = MENUTYPE_ID;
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

        public String getCODING() {
            return CODING;
        }

        public void setCODING(String CODING) {
            this.CODING = CODING;
        }

        public String getIS_NOT_RELEASE() {
            return IS_NOT_RELEASE;
        }

        public void setIS_NOT_RELEASE(String IS_NOT_RELEASE) {
            this.IS_NOT_RELEASE = IS_NOT_RELEASE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getNTEGRAL_PRICE() {
            return NTEGRAL_PRICE;
        }

        public void setNTEGRAL_PRICE(String NTEGRAL_PRICE) {
            this.NTEGRAL_PRICE = NTEGRAL_PRICE;
        }

        public String getMEMBER_PRICE() {
            return MEMBER_PRICE;
        }

        public void setMEMBER_PRICE(String MEMBER_PRICE) {
            this.MEMBER_PRICE = MEMBER_PRICE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public int getSORT() {
            return SORT;
        }

        /**
         * Accepts any int, including negative values, which come before the default 0 in an
         * ascending sort.
         */
        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getGOODS_IMAGE() {
            return GOODS_IMAGE;
        }

        public void setGOODS_IMAGE(String GOODS_IMAGE) {
            this.GOODS_IMAGE = GOODS_IMAGE;
        }

        public String getMARKET_PRICE() {
            return MARKET_PRICE;
        }

        public void setMARKET_PRICE(String MARKET_PRICE) {
            this.MARKET_PRICE = MARKET_PRICE;
        }


    }
}
