/*
 * Holds an order list with its paging data, read from JSON by Gson through the @SerializedName
 * keys on the fields. Data nests top-down: OrderBean owns a List of VarList orders, each VarList
 * owns a List of ShopMsg items, and Page owns one Pd holding the query values. Gson reads and
 * writes the fields directly and ignores the accessors, so an accessor's name may differ from its
 * key with no effect. A field without @SerializedName is matched by its own Java name, so renaming
 * such a field changes the JSON key it reads. Each toString calls its children's toString, so
 * printing an OrderBean prints the whole tree.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：     接口返回的订单列表数据实体类
 **/
public class OrderBean {

    private String result;
    /**
     * Orders of the reply, matched by the key "varList". It has no initializer, so it stays null
     * rather than empty when the key is absent, and callers that loop over it need a null check
     * first.
     */
    private List<VarList> varList;
    /**
     * Paging block, matched by the key "page". It is null when the key is absent, so
     * getPage().getTotalPage() would then throw a NullPointerException.
     */
    private Page page;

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
     * String concatenation calls List.toString on varList, which calls VarList.toString on each
     * order, and Page.toString on page. A null list or page prints as the word null.
     */
    @Override
    public String toString() {
        return "{" + "result='" + result + '\'' + ", varList=" + varList + ", page=" + page + '}';
    }

    /**
     * One order in the list. It implements Serializable so that it can be written by Java
     * serialization together with its items. That works only while shopMsg holds a serializable
     * List of ShopMsg, which the default ArrayList is.
     */
    public static class VarList implements Serializable {

        /**
         * Totals such as this one are double, so a missing key leaves 0.0 rather than null. An
         * absent value therefore reads the same as a real zero.
         */
        @SerializedName("SCORE_HJPRICE")
        private double scoreHjprice;
        /**
         * This field is a double on the order, while ShopMsg declares the same key ACTUAL_PAYMENT
         * as a String. Reading "the payment" therefore gives a number at order level and text at
         * item level.
         */
        @SerializedName("ACTUAL_PAYMENT")
        private double ACTUAL_PAYMENT;
        @SerializedName("DELIVERY_DATE")
        private String DELIVERY_DATE;
        @SerializedName("ENTER_DATE")
        private String ENTER_DATE;
        @SerializedName("METHOD_NAME")
        private String METHOD_NAME;
        /**
         * The key is lower camel case, unlike its neighbours, and Gson matches it with exactly
         * this spelling and case.
         */
        @SerializedName("stroresName")
        private String stroresName;
        @SerializedName("METHOD_NUMBER")
        private String METHOD_NUMBER;
        /**
         * Kept as text, unlike the double scoreHjprice beside it. Callers must parse it before
         * doing arithmetic, and a null or non-numeric value makes Double.parseDouble throw.
         */
        @SerializedName("SCORE_PRICE")
        private String SCORE_PRICE;
        @SerializedName("MARKET_HJPRICE")
        private double marketHjprice;
        @SerializedName("MEMBER_HJPRICE")
        private double memberHjprice;
        @SerializedName("CODING")
        private String coding;
        /**
         * The default is the four-letter text "null", not a null reference. A reply without PHONE
         * keeps that text, so a check such as phone == null does not detect a missing value. It
         * also prints the same as a real null in toString.
         */
        @SerializedName("PHONE")
        private String phone = "null";
        private List<ShopMsg> shopMsg = new ArrayList<>();
        @SerializedName("PAY_DATE")
        private String payDate;
        @SerializedName("PAY_WXANDALI_ID")
        private String payWxandaliId;
        @SerializedName("DEL_FLAG")
        private String delFlag;
        /**
         * The default is empty text rather than null. A reply without ORDER_STATE leaves it at
         * that, so equals calls on it do not throw.
         */
        @SerializedName("ORDER_STATE")
        private String orderState = "";
        /**
         * The key is spelled NTEGRAL_HJPRICE, and the field, accessors and any JSON producer must
         * keep that spelling for Gson to match it.
         */
        @SerializedName("NTEGRAL_HJPRICE")
        private double ntegralHjprice;
        /**
         * The key is "shopSize". No code here ties it to shopMsg, so it can differ from
         * getShopMsg().size() unless the caller keeps the two in step.
         */
        private int shopSize;
        /**
         * Like phone and consigneeName, this defaults to the text "null", which stays when the key
         * is missing.
         */
        @SerializedName("ADDRESS")
        private String address = "null";
        @SerializedName("PLACE_ORDER_DATE")
        private String placeOrderDate;
        @SerializedName("MEMBER_ID")
        private String memberId;
        @SerializedName("ID")
        private String ID;
        @SerializedName("SHOP_STATE")
        private String shopState;
        /**
         * Defaults to the text "null" for the same reason as phone. A display that must hide a
         * missing name has to compare against that text.
         */
        @SerializedName("CONSIGNEE_NAME")
        private String consigneeName = "null";
        /**
         * The three IS_NOT_ flags are text that starts as "1" and keeps "1" when the key is
         * missing. Compare them as strings, for example "1".equals(getIS_NOT_CARD()). Comparing
         * them as numbers or booleans does not work.
         */
        @SerializedName("IS_NOT_PACKAGE")
        private String IS_NOT_PACKAGE = "1";
        @SerializedName("IS_NOT_CARD")
        private String IS_NOT_CARD = "1";
        @SerializedName("IS_NOT_TJ")
        private String IS_NOT_TJ = "1";

        /**
         * The accessor names follow the JSON keys rather than the field names. Gson never calls
         * them, so renaming an accessor affects only Java callers, never parsing.
         */
        public double getsCORE_HJPRICE() {
            return scoreHjprice;
        }

        public void setsCORE_HJPRICE(double scoreHjprice) {
            this.scoreHjprice = scoreHjprice;
        }

        public double getACTUAL_PAYMENT() {
            return ACTUAL_PAYMENT;
        }

        public void setACTUAL_PAYMENT(double ACTUAL_PAYMENT) {
            this.ACTUAL_PAYMENT = ACTUAL_PAYMENT;
        }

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

        public String getSCORE_PRICE() {
            return SCORE_PRICE;
        }

        public void setSCORE_PRICE(String SCORE_PRICE) {
            this.SCORE_PRICE = SCORE_PRICE;
        }

        public String getENTER_DATE() {
            return ENTER_DATE;
        }

        public void setENTER_DATE(String ENTER_DATE) {
            this.ENTER_DATE = ENTER_DATE;
        }

        public String getDELIVERY_DATE() {
            return DELIVERY_DATE;
        }

        public void setDELIVERY_DATE(String DELIVERY_DATE) {
            this.DELIVERY_DATE = DELIVERY_DATE;
        }

        public String getMETHOD_NAME() {
            return METHOD_NAME;
        }

        public void setMETHOD_NAME(String METHOD_NAME) {
            this.METHOD_NAME = METHOD_NAME;
        }

        public String getMETHOD_NUMBER() {
            return METHOD_NUMBER;
        }

        public void setMETHOD_NUMBER(String METHOD_NUMBER) {
            this.METHOD_NUMBER = METHOD_NUMBER;
        }

        public String getStroresName() {
            return stroresName;
        }

        public void setStroresName(String stroresName) {
            this.stroresName = stroresName;
        }

        public double getMARKET_HJPRICE() {
            return marketHjprice;
        }

        public void setMARKET_HJPRICE(double MARKET_HJPRICE) {
            this.marketHjprice = MARKET_HJPRICE;
        }

        public double getMEMBER_HJPRICE() {
            return memberHjprice;
        }

        public void setMEMBER_HJPRICE(double MEMBER_HJPRICE) {
            this.memberHjprice = MEMBER_HJPRICE;
        }

        public String getCODING() {
            return coding;
        }

        public void setCODING(String CODING) {
            this.coding = CODING;
        }

        public String getPHONE() {
            return phone;
        }

        public void setPHONE(String PHONE) {
            this.phone = PHONE;
        }


        /**
         * Returns the stored list itself, not a copy. Adding to or clearing the result changes
         * this order's items directly.
         */
        public List<ShopMsg> getShopMsg() {
            return shopMsg;
        }

        /**
         * Replaces the list reference as given, and null is accepted. After setting null,
         * getShopMsg returns null, and toString prints shopMsg=null.
         */
        public void setShopMsg(List<ShopMsg> shopMsg) {
            this.shopMsg = shopMsg;
        }

        public String getPAY_DATE() {
            return payDate;
        }

        public void setPAY_DATE(String PAY_DATE) {
            this.payDate = PAY_DATE;
        }

        public String getPAY_WXANDALI_ID() {
            return payWxandaliId;
        }

        public void setPAY_WXANDALI_ID(String PAY_WXANDALI_ID) {
            this.payWxandaliId = PAY_WXANDALI_ID;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.delFlag = DEL_FLAG;
        }

        public String getORDER_STATE() {
            return orderState;
        }

        public void setORDER_STATE(String ORDER_STATE) {
            this.orderState = ORDER_STATE;
        }

        public double getNTEGRAL_HJPRICE() {
            return ntegralHjprice;
        }

        public void setNTEGRAL_HJPRICE(double NTEGRAL_HJPRICE) {
            this.ntegralHjprice = NTEGRAL_HJPRICE;
        }

        public int getShopSize() {
            return shopSize;
        }

        public void setShopSize(int shopSize) {
            this.shopSize = shopSize;
        }

        public String getADDRESS() {
            return address;
        }

        public void setADDRESS(String ADDRESS) {
            this.address = ADDRESS;
        }

        public String getPLACE_ORDER_DATE() {
            return placeOrderDate;
        }

        public void setPLACE_ORDER_DATE(String PLACE_ORDER_DATE) {
            this.placeOrderDate = PLACE_ORDER_DATE;
        }

        public String getMEMBER_ID() {
            return memberId;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.memberId = MEMBER_ID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSHOP_STATE() {
            return shopState;
        }

        public void setSHOP_STATE(String SHOP_STATE) {
            this.shopState = SHOP_STATE;
        }

        public String getCONSIGNEE_NAME() {
            return consigneeName;
        }

        public void setCONSIGNEE_NAME(String CONSIGNEE_NAME) {
            this.consigneeName = CONSIGNEE_NAME;
        }

        /**
         * The output lists only part of the fields. scoreHjprice, ACTUAL_PAYMENT, the DELIVERY,
         * ENTER and METHOD fields, stroresName, SCORE_PRICE and the three IS_NOT_ flags are left
         * out of the log text. shopMsg prints through each ShopMsg.toString.
         */
        @Override
        public String toString() {
            return "{" +
                    "mARKET_HJPRICE=" + marketHjprice +
                    ", mEMBER_HJPRICE=" + memberHjprice +
                    ", cODING='" + coding + '\'' +
                    ", pHONE='" + phone + '\'' +
                    ", shopMsg=" + shopMsg +
                    ", pAY_DATE='" + payDate + '\'' +
                    ", pAY_WXANDALI_ID='" + payWxandaliId + '\'' +
                    ", dEL_FLAG='" + delFlag + '\'' +
                    ", oRDER_STATE='" + orderState + '\'' +
                    ", nTEGRAL_HJPRICE=" + ntegralHjprice +
                    ", shopSize=" + shopSize +
                    ", aDDRESS='" + address + '\'' +
                    ", pLACE_ORDER_DATE='" + placeOrderDate + '\'' +
                    ", mEMBER_ID='" + memberId + '\'' +
                    ", ID='" + ID + '\'' +
                    ", sHOP_STATE='" + shopState + '\'' +
                    ", cONSIGNEE_NAME='" + consigneeName + '\'' +
                    '}';
        }

        /**
         * One item of an order, held in VarList.shopMsg. It implements Serializable so that an
         * order and its items can be serialized together.
         */
        public static class ShopMsg implements Serializable {

            @SerializedName("COMMODITY")
            private String COMMODITY;
            @SerializedName("SCORE_PRICE")
            private String SCORE_PRICE;
            @SerializedName("SPECIF_NAME")
            private String SPECIF_NAME;

            private String goodsImages;

            @SerializedName("CODING")
            private String coding;
            @SerializedName("EVALUATION")
            private String evaluation;
            @SerializedName("DEL_FLAG")
            private String delFlag;
            /**
             * Item prices are double and default to 0.0 when absent. This item-level key drops
             * "HJ" compared with the order-level NTEGRAL_HJPRICE.
             */
            @SerializedName("NTEGRAL_PRICE")
            private double ntegralPrice;
            @SerializedName("MEMBER_PRICE")
            private double memberPrice;
            @SerializedName("ORDER_STATE")
            private String orderState;
            @SerializedName("PARENT_ID")
            private String parentId;
            @SerializedName("SPECIF_ID")
            private String specifId;
            @SerializedName("GOODS_ID")
            private String goodsId;
            /**
             * This field is text here but a double on VarList under the same key. Parse it before
             * summing items or comparing them with the order total.
             */
            @SerializedName("ACTUAL_PAYMENT")
            private String actualPayment;
            /**
             * The count arrives as text. Convert it with Integer.parseInt before multiplying it by
             * a price; a null value makes that call throw.
             */
            @SerializedName("SHOP_NUMBER")
            private String shopNumber;
            @SerializedName("PLACE_ORDER_DATE")
            private String placeOrderDate;
            @SerializedName("MEMBER_ID")
            private String memberId;
            @SerializedName("ID")
            private String ID;
            /**
             * The field keeps the upper-case key as its name, while its accessors use getGoodsName
             * and setGoodsName. Gson binds through the annotation, so either name can change
             * without breaking the parse.
             */
            @SerializedName("GOODS_NAME")
            private String GOODS_NAME;
            @SerializedName("MARKET_PRICE")
            private double marketPrice;

            /**
             * Defaults to "1" when the key is missing, like the IS_NOT_ flags on VarList, and is
             * compared as text.
             */
            @SerializedName("IS_NOT_COUPONS")
            private String IS_NOT_COUPONS = "1";

            public String getCOMMODITY() {
                return COMMODITY;
            }

            public void setCOMMODITY(String COMMODITY) {
                this.COMMODITY = COMMODITY;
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

            public String getSPECIF_NAME() {
                return SPECIF_NAME;
            }

            public void setSPECIF_NAME(String SPECIF_NAME) {
                this.SPECIF_NAME = SPECIF_NAME;
            }

            public String getGoodsImages() {
                return goodsImages;
            }

            public void setGoodsImages(String goodsImages) {
                this.goodsImages = goodsImages;
            }

            public String getCODING() {
                return coding;
            }

            public void setCODING(String CODING) {
                this.coding = CODING;
            }

            public String getEVALUATION() {
                return evaluation;
            }

            public void setEVALUATION(String EVALUATION) {
                this.evaluation = EVALUATION;
            }

            public String getDEL_FLAG() {
                return delFlag;
            }

            public void setDEL_FLAG(String DEL_FLAG) {
                this.delFlag = DEL_FLAG;
            }

            public double getNTEGRAL_PRICE() {
                return ntegralPrice;
            }

            public void setNTEGRAL_PRICE(double NTEGRAL_PRICE) {
                this.ntegralPrice = NTEGRAL_PRICE;
            }

            public double getMEMBER_PRICE() {
                return memberPrice;
            }

            public void setMEMBER_PRICE(double MEMBER_PRICE) {
                this.memberPrice = MEMBER_PRICE;
            }

            public String getORDER_STATE() {
                return orderState;
            }

            public void setORDER_STATE(String ORDER_STATE) {
                this.orderState = ORDER_STATE;
            }

            public String getPARENT_ID() {
                return parentId;
            }

            public void setPARENT_ID(String PARENT_ID) {
                this.parentId = PARENT_ID;
            }

            public String getSPECIF_ID() {
                return specifId;
            }

            public void setSPECIF_ID(String SPECIF_ID) {
                this.specifId = SPECIF_ID;
            }

            public String getGOODS_ID() {
                return goodsId;
            }

            public void setGOODS_ID(String GOODS_ID) {
                this.goodsId = GOODS_ID;
            }

            public String getACTUAL_PAYMENT() {
                return actualPayment;
            }

            public void setACTUAL_PAYMENT(String ACTUAL_PAYMENT) {
                this.actualPayment = ACTUAL_PAYMENT;
            }

            public String getSHOP_NUMBER() {
                return shopNumber;
            }

            public void setSHOP_NUMBER(String SHOP_NUMBER) {
                this.shopNumber = SHOP_NUMBER;
            }

            public String getPLACE_ORDER_DATE() {
                return placeOrderDate;
            }

            public void setPLACE_ORDER_DATE(String PLACE_ORDER_DATE) {
                this.placeOrderDate = PLACE_ORDER_DATE;
            }

            public String getMEMBER_ID() {
                return memberId;
            }

            public void setMEMBER_ID(String MEMBER_ID) {
                this.memberId = MEMBER_ID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * The accessor is named in camel case, unlike its neighbours, but it reads and writes
             * the GOODS_NAME field.
             */
            public String getGoodsName() {
                return GOODS_NAME;
            }

            public void setGoodsName(String goodsName) {
                this.GOODS_NAME = goodsName;
            }

            public double getMARKET_PRICE() {
                return marketPrice;
            }

            public void setMARKET_PRICE(double MARKET_PRICE) {
                this.marketPrice = MARKET_PRICE;
            }

            /**
             * COMMODITY, SCORE_PRICE, SPECIF_NAME and IS_NOT_COUPONS are not part of this text.
             * Fields still at null print as the word null.
             */
            @Override
            public String toString() {
                return "{" +
                        "goodsImages='" + goodsImages + '\'' +
                        ", cODING='" + coding + '\'' +
                        ", eVALUATION='" + evaluation + '\'' +
                        ", dEL_FLAG='" + delFlag + '\'' +
                        ", nTEGRAL_PRICE=" + ntegralPrice +
                        ", mEMBER_PRICE=" + memberPrice +
                        ", oRDER_STATE='" + orderState + '\'' +
                        ", pARENT_ID='" + parentId + '\'' +
                        ", sPECIF_ID='" + specifId + '\'' +
                        ", gOODS_ID='" + goodsId + '\'' +
                        ", aCTUAL_PAYMENT='" + actualPayment + '\'' +
                        ", sHOP_NUMBER='" + shopNumber + '\'' +
                        ", pLACE_ORDER_DATE='" + placeOrderDate + '\'' +
                        ", mEMBER_ID='" + memberId + '\'' +
                        ", ID='" + ID + '\'' +
                        ", GOODS_NAME='" + GOODS_NAME + '\'' +
                        ", mARKET_PRICE=" + marketPrice +
                        '}';
            }
        }
    }


    public static class Page {

        /**
         * The counters are int, so a missing key gives 0. A caller dividing by showCount must
         * guard against that zero.
         */
        private int showCount;
        private int totalPage;
        private int totalResult;
        private int currentPage;
        private int currentResult;
        /**
         * A boolean that reads false when its key is missing.
         */
        private boolean entityOrField;
        /**
         * The three page strings are kept as text and stay null when absent. They are matched by
         * their exact field names, including the trailing 2 on the third.
         */
        private String pageStr;
        private String pageStrSimplify;
        private String pageStrSimplify2;
        /**
         * The query values that came back with the page. The key is "pd", and it is null when
         * absent.
         */
        private Pd pd;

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
         * Prints every Page field in declaration order and calls Pd.toString for pd, which prints
         * as null when absent.
         */
        @Override
        public String toString() {
            return "{" +
                    "showCount=" + showCount +
                    ", totalPage=" + totalPage +
                    ", totalResult=" + totalResult +
                    ", currentPage=" + currentPage +
                    ", currentResult=" + currentResult +
                    ", entityOrField=" + entityOrField +
                    ", pageStr='" + pageStr + '\'' +
                    ", pageStrSimplify='" + pageStrSimplify + '\'' +
                    ", pageStrSimplify2='" + pageStrSimplify2 + '\'' +
                    ", pd=" + pd +
                    '}';
        }

        /**
         * The query values echoed with the page. showCount and currentPage here are String, while
         * Page holds the same names as int. The two sets of fields are separate and can disagree,
         * since no code here links them.
         */
        public static class Pd {

            private String showCount;
            @SerializedName("MEMBER_ID")
            private String mEMBER_ID;
            @SerializedName("ORDER_STATE")
            private String oRDER_STATE;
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

            public String getORDER_STATE() {
                return oRDER_STATE;
            }

            public void setORDER_STATE(String ORDER_STATE) {
                this.oRDER_STATE = ORDER_STATE;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }

            /**
             * Quotes each of the four text values, so a missing value prints as 'null'.
             */
            @Override
            public String toString() {
                return "{" +
                        "showCount='" + showCount + '\'' +
                        ", mEMBER_ID='" + mEMBER_ID + '\'' +
                        ", oRDER_STATE='" + oRDER_STATE + '\'' +
                        ", currentPage='" + currentPage + '\'' +
                        '}';
            }
        }
    }
}
