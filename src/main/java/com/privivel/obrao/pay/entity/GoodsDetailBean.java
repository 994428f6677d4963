/*
 * Holds a two-level record made of one DetailsBean and a list of ListAllBean rows. The rows repeat
 * many of the DetailsBean columns and add INVENTORY_NUMBER, EMPLOYEES_PRICE and GOODS_ID. All
 * three classes only store values through getters and setters, and all three implement
 * Serializable, so a whole GoodsDetailBean can go through Java serialization as long as the list
 * given to setListAll is serializable too. No method checks or converts anything, so prices, dates
 * and flags stay as the strings that were set and callers must parse them. The toString methods
 * build a brace-wrapped dump, and the outer one nests the inner beans' own output.
 */
package com.privivel.obrao.pay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Neither field is set when the object is built, so getDetails and getListAll return null until a
 * setter or a deserializer fills them, and code that reads an unfilled bean has to handle null.
 */
public class GoodsDetailBean implements Serializable {

    private DetailsBean details;
    /**
     * setListAll stores the caller's list reference as given, with no copy, so later changes to
     * that list show up through getListAll and toString.
     */
    private List<ListAllBean> listAll;


    @Override
    public String toString() {
        // String concatenation passes each part through String.valueOf, so a null details or
        // listAll prints as null instead of throwing. A filled list prints through the List's own
        // toString, for example {details={MENUTYPE_ID='7', ...}, listAll=[{UPDATE_DATE='...',
        // ...}]}, with one inner brace block per element.
        return "{" +
                "details=" + details +
                ", listAll=" + listAll +
                '}';
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * Returns the stored list itself, so edits made through the returned list change this bean's
     * contents.
     */
    public List<ListAllBean> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAllBean> listAll) {
        this.listAll = listAll;
    }

    /**
     * Every field here except SORT is a String. Numbers such as MARKET_PRICE or MEMBER_PRICE
     * therefore keep whatever text was set, and any arithmetic needs the caller to parse them
     * first.
     */
    public static class DetailsBean implements Serializable{

        private String MENUTYPE_ID;
        private String UPDATE_DATE;
        private String UPDATE_BY;
        private String CODING;
        private String IS_NOT_RELEASE;
        private String DEL_FLAG;
        private String NTEGRAL_PRICE;
        private String MEMBER_PRICE;
        private String CREATE_DATE;
        private String GOODS_NAME;
        private String STORES_ID;
        private String CREATE_BY;
        /**
         * This SORT is an int, unlike ListAllBean.SORT, so an unset value reads as 0 instead of
         * null, and a value that is not a number cannot be stored here.
         */
        private int SORT;
        private String ID;
        private String GOODS_IMAGE;
        private String PROPERTION_TYPE;
        private String MARKET_PRICE;
        /**
         * This field is camel case while its neighbours are upper case, so anything that maps by
         * field name must use the exact key merchantsName.
         */
        private String merchantsName;//商户名字
        /**
         * Each of the four IS_NOT_ fields starts as "1" instead of null. It stays "1" until a
         * setter or a deserializer writes over it, so a record that never receives these values
         * reads "1" rather than null.
         */
        private String IS_NOT_COUPONS ="1";
        private String SCORE_PRICE;
        private String COMMODITY;
        private String PRICE;
        private String IS_NOT_PACKAGE = "1";
        private String IS_NOT_CARD = "1";
        private String IS_NOT_TJ = "1";

        public String getIS_NOT_TJ() {
            return IS_NOT_TJ;
        }

        public void setIS_NOT_TJ(String IS_NOT_TJ) {
            this.IS_NOT_TJ = IS_NOT_TJ;
        }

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
        /**
         * The parameter name differs from the field only in the case of its first letter, so this
         * bare assignment still targets the field PRICE without needing this.
         */
        public void setPRICE(String pRICE) {
            PRICE = pRICE;
        }
        public String getIS_NOT_COUPONS() {
            return IS_NOT_COUPONS;
        }

        public void setIS_NOT_COUPONS(String IS_NOT_COUPONS) {
            this.IS_NOT_COUPONS = IS_NOT_COUPONS;
        }


        public String getSCORE_PRICE() {
            return SCORE_PRICE;
        }

        public void setSCORE_PRICE(String SCORE_PRICE) {
            this.SCORE_PRICE = SCORE_PRICE;
        }

        public String getCOMMODITY() {
            return COMMODITY;
        }

        public void setCOMMODITY(String COMMODITY) {
            this.COMMODITY = COMMODITY;
        }

        public String getMerchantsName() {
            return merchantsName;
        }

        public void setMerchantsName(String merchantsName) {
            this.merchantsName = merchantsName;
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

        public String getSTORES_ID() {
            return STORES_ID;
        }

        public void setSTORES_ID(String STORES_ID) {
            this.STORES_ID = STORES_ID;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        /**
         * Returns 0 when no sort value was ever set, because int fields default to 0.
         */
        public int getSORT() {
            return SORT;
        }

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

        public String getPROPERTION_TYPE() {
            return PROPERTION_TYPE;
        }

        public void setPROPERTION_TYPE(String PROPERTION_TYPE) {
            this.PROPERTION_TYPE = PROPERTION_TYPE;
        }

        public String getMARKET_PRICE() {
            return MARKET_PRICE;
        }

        public void setMARKET_PRICE(String MARKET_PRICE) {
            this.MARKET_PRICE = MARKET_PRICE;
        }

        /**
         * Prints only the fields from MENUTYPE_ID to MARKET_PRICE, in their declared order.
         * merchantsName, SCORE_PRICE, COMMODITY, PRICE and the flags IS_NOT_COUPONS,
         * IS_NOT_PACKAGE, IS_NOT_CARD and IS_NOT_TJ are not printed, so a log of this output will
         * not show them.
         */
        @Override
        public String toString() {
            // String values are wrapped in single quotes and SORT is not. A null GOODS_NAME
            // therefore prints as GOODS_NAME='null', which looks the same as the text null, and
            // SORT=0 shows an unset int.
            return "{" +
                    "MENUTYPE_ID='" + MENUTYPE_ID + '\'' +
                    ", UPDATE_DATE='" + UPDATE_DATE + '\'' +
                    ", UPDATE_BY='" + UPDATE_BY + '\'' +
                    ", CODING='" + CODING + '\'' +
                    ", IS_NOT_RELEASE='" + IS_NOT_RELEASE + '\'' +
                    ", DEL_FLAG='" + DEL_FLAG + '\'' +
                    ", NTEGRAL_PRICE='" + NTEGRAL_PRICE + '\'' +
                    ", MEMBER_PRICE='" + MEMBER_PRICE + '\'' +
                    ", CREATE_DATE='" + CREATE_DATE + '\'' +
                    ", GOODS_NAME='" + GOODS_NAME + '\'' +
                    ", STORES_ID='" + STORES_ID + '\'' +
                    ", CREATE_BY='" + CREATE_BY + '\'' +
                    ", SORT=" + SORT +
                    ", ID='" + ID + '\'' +
                    ", GOODS_IMAGE='" + GOODS_IMAGE + '\'' +
                    ", PROPERTION_TYPE='" + PROPERTION_TYPE + '\'' +
                    ", MARKET_PRICE='" + MARKET_PRICE + '\'' +
                    '}';
        }
    }

    /**
     * All eighteen fields here are Strings, SORT included, so this SORT keeps its text as given
     * and reads null when unset, whereas DetailsBean.SORT reads 0.
     */
    public static class ListAllBean implements Serializable {

        private String UPDATE_DATE;
        private String INVENTORY_NUMBER;
        private String UPDATE_BY;
        private String CODING;
        private String IS_NOT_RELEASE;
        private String DEL_FLAG;
        private String NTEGRAL_PRICE;
        private String MEMBER_PRICE;
        private String CREATE_DATE;
        private String GOODS_NAME;
        /**
         * GOODS_ID appears only in the rows and not in DetailsBean. Nothing here compares it with
         * DetailsBean.ID, so the beans do not check that rows and details belong together.
         */
        private String GOODS_ID;
        private String CREATE_BY;
        private String SORT;
        private String EMPLOYEES_PRICE;
        private String ID;
        private String GOODS_IMAGE;
        private String MARKET_PRICE;
        /**
         * SCORE_PRICE is declared last, and it is the only field that this class's toString leaves
         * out.
         */
        private String SCORE_PRICE;

        public String getSCORE_PRICE() {
            return SCORE_PRICE;
        }

        public void setSCORE_PRICE(String SCORE_PRICE) {
            this.SCORE_PRICE = SCORE_PRICE;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getINVENTORY_NUMBER() {
            return INVENTORY_NUMBER;
        }

        public void setINVENTORY_NUMBER(String INVENTORY_NUMBER) {
            this.INVENTORY_NUMBER = INVENTORY_NUMBER;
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

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public String getSORT() {
            return SORT;
        }

        public void setSORT(String SORT) {
            this.SORT = SORT;
        }

        public String getEMPLOYEES_PRICE() {
            return EMPLOYEES_PRICE;
        }

        public void setEMPLOYEES_PRICE(String EMPLOYEES_PRICE) {
            this.EMPLOYEES_PRICE = EMPLOYEES_PRICE;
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

        /**
         * Prints every field except SCORE_PRICE, each in quotes, including SORT because it is a
         * String here. For example, a row with only GOODS_NAME set to Tea prints
         * {UPDATE_DATE='null', ..., GOODS_NAME='Tea', ...}.
         */
        @Override
        public String toString() {
            return "{" +
                    "UPDATE_DATE='" + UPDATE_DATE + '\'' +
                    ", INVENTORY_NUMBER='" + INVENTORY_NUMBER + '\'' +
                    ", UPDATE_BY='" + UPDATE_BY + '\'' +
                    ", CODING='" + CODING + '\'' +
                    ", IS_NOT_RELEASE='" + IS_NOT_RELEASE + '\'' +
                    ", DEL_FLAG='" + DEL_FLAG + '\'' +
                    ", NTEGRAL_PRICE='" + NTEGRAL_PRICE + '\'' +
                    ", MEMBER_PRICE='" + MEMBER_PRICE + '\'' +
                    ", CREATE_DATE='" + CREATE_DATE + '\'' +
                    ", GOODS_NAME='" + GOODS_NAME + '\'' +
                    ", GOODS_ID='" + GOODS_ID + '\'' +
                    ", CREATE_BY='" + CREATE_BY + '\'' +
                    ", SORT='" + SORT + '\'' +
                    ", EMPLOYEES_PRICE='" + EMPLOYEES_PRICE + '\'' +
                    ", ID='" + ID + '\'' +
                    ", GOODS_IMAGE='" + GOODS_IMAGE + '\'' +
                    ", MARKET_PRICE='" + MARKET_PRICE + '\'' +
                    '}';
        }
    }
}
