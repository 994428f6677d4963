/*
 * Models a shopping cart reply as a result string plus a list of groups, each group holding its
 * own list of goods. A group and each of its goods carry their own checked selection flag. Both
 * nested types implement Serializable, while the outer wrapper does not. Each nested type
 * overrides toString, and a group's text embeds the text of every good in its list.
 */
package com.privivel.obrao.pay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so only the nested beans can be written with Java serialization; result
 * and varList are null until set.
 */
public class ShopCarBean  {

    private String result;
    private List<VarListBean> varList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<VarListBean> getVarList() {
        return varList;
    }

    public void setVarList(List<VarListBean> varList) {
        this.varList = varList;
    }

    /**
     * One cart group with GOODS_ID, MEMBER_ID, USER_ID, NAME and its goods. No serialVersionUID is
     * declared, so the JVM derives one from the class shape, and adding or removing a member makes
     * previously serialized copies unreadable.
     */
    public static class VarListBean implements Serializable {

        private String GOODS_ID;
        private String MEMBER_ID;
        private String USER_ID;
        private String NAME;
        /**
         * Defaults to false for every new group; setChecked overwrites only this flag and never
         * touches the checked flag of any good in goods.
         */
        private boolean checked;


        public boolean isChecked() {
            return this.checked;
        }
        public void setChecked(boolean isChecked) {
            this.checked = isChecked;
        }


        /**
         * Null until set; when a group is serialized, this list's implementation must itself be
         * Serializable, or writing fails with NotSerializableException.
         */
        private List<GoodsBean> goods;

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }


        /**
         * Returns the stored list itself, so edits made through it change this group.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One cart line. MEMBER_PRICE, NTEGRAL_PRICE, EMPLOYEES_PRICE and MARKET_PRICE are
         * doubles, while SCORE_PRICE, jiage and SHOPPING_NUMBER are text, so any arithmetic on the
         * text fields needs parsing first. Like the group, it has no declared serialVersionUID.
         */
        public static class GoodsBean implements Serializable  {

            private String SPECIF_NAME;//规格
            private String cODING;//代码


            /**
             * Per-line selection flag, false on creation and independent of the group's own
             * checked field.
             */
            private boolean checked;

            private String COMMODITY;

            private String IS_NOT_PACKAGE;
            private String SCORE_PRICE;//积分

            /**
             * shopstate and jiage are plain Strings with no set of values defined here.
             */
            private String shopstate ;
            private String jiage;

            /**
             * Kept as text, so a test on it is a string comparison made by the caller.
             */
            private String IS_NOT_CARD;
            public String getIS_NOT_CARD() {
                return IS_NOT_CARD;
            }

            public void setIS_NOT_CARD(String IS_NOT_CARD) {
                this.IS_NOT_CARD = IS_NOT_CARD;
            }

            public String getSPECIF_NAME() {
                return SPECIF_NAME;
            }

            public void setSPECIF_NAME(String SPECIF_NAME) {
                this.SPECIF_NAME = SPECIF_NAME;
            }

            public String getcODING() {
                return cODING;
            }

            public void setcODING(String cODING) {
                this.cODING = cODING;
            }

            public String getShopstate() {
                return shopstate;
            }

            public void setShopstate(String shopstate) {
                this.shopstate = shopstate;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getCOMMODITY() {
                return COMMODITY;
            }

            public void setCOMMODITY(String COMMODITY) {
                this.COMMODITY = COMMODITY;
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

            public boolean isChecked() {
                return this.checked;
            }
            public void setChecked(boolean isChecked) {
                this.checked = isChecked;
            }

            /**
             * memberName is separate from MEMBER_ID; setting one never updates the other.
             */
            private String memberName;
            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
            private String SHOPPING_NUMBER;
            private String DEL_FLAG;
            /**
             * These prices default to 0.0 when never set, like MARKET_PRICE further down, so an
             * unset price cannot be told apart from a zero price.
             */
            private double NTEGRAL_PRICE;
            private double MEMBER_PRICE;
            private String GOODS_ID;
            private String SPECIF_ID;
            private String CREATE_DATE;
            /**
             * goodsName1 and goodsName are two separate fields with their own accessors; filling
             * one leaves the other null.
             */
            private String goodsName1;
            private String MEMBER_ID;
            private double EMPLOYEES_PRICE;
            private String goodsName;
            private String ID;
            private String GOODS_IMAGE;

            public String getSHOPPING_NUMBER() {
                return SHOPPING_NUMBER;
            }

            public void setSHOPPING_NUMBER(String SHOPPING_NUMBER) {
                this.SHOPPING_NUMBER = SHOPPING_NUMBER;
            }

            public String getDEL_FLAG() {
                return DEL_FLAG;
            }

            public void setDEL_FLAG(String DEL_FLAG) {
                this.DEL_FLAG = DEL_FLAG;
            }

            public double getNTEGRAL_PRICE() {
                return NTEGRAL_PRICE;
            }

            public void setNTEGRAL_PRICE(double NTEGRAL_PRICE) {
                this.NTEGRAL_PRICE = NTEGRAL_PRICE;
            }

            public double getMEMBER_PRICE() {
                return MEMBER_PRICE;
            }

            public void setMEMBER_PRICE(double MEMBER_PRICE) {
                this.MEMBER_PRICE = MEMBER_PRICE;
            }

            public String getGoodsName1() {
                return goodsName1;
            }

            public void setGoodsName1(String goodsName1) {
                this.goodsName1 = goodsName1;
            }

            public String getCREATE_DATE() {
                return CREATE_DATE;
            }

            public void setCREATE_DATE(String CREATE_DATE) {
                this.CREATE_DATE = CREATE_DATE;
            }

            public String getSPECIF_ID() {
                return SPECIF_ID;
            }

            public void setSPECIF_ID(String SPECIF_ID) {
                this.SPECIF_ID = SPECIF_ID;
            }

            public String getGOODS_ID() {
                return GOODS_ID;
            }

            public void setGOODS_ID(String GOODS_ID) {
                this.GOODS_ID = GOODS_ID;
            }

            public double getEMPLOYEES_PRICE() {
                return EMPLOYEES_PRICE;
            }

            public void setEMPLOYEES_PRICE(double EMPLOYEES_PRICE) {
                this.EMPLOYEES_PRICE = EMPLOYEES_PRICE;
            }

            public String getMEMBER_ID() {
                return MEMBER_ID;
            }

            public void setMEMBER_ID(String MEMBER_ID) {
                this.MEMBER_ID = MEMBER_ID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }


            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGOODS_IMAGE() {
                return GOODS_IMAGE;
            }

            public void setGOODS_IMAGE(String GOODS_IMAGE) {
                this.GOODS_IMAGE = GOODS_IMAGE;
            }

            /**
             * Declared after most of the accessors but still an ordinary instance field, and
             * toString includes it.
             */
            private double MARKET_PRICE;

            public double getMARKET_PRICE() {
                return MARKET_PRICE;
            }

            public void setMARKET_PRICE(double MARKET_PRICE) {
                this.MARKET_PRICE = MARKET_PRICE;
            }

            /**
             * Builds its text by concatenating twelve fields, quoting every value. Doubles print
             * through Java's default conversion, and null Strings print as null inside quotes.
             * With SHOPPING_NUMBER "2", MEMBER_PRICE 10 and everything else unset, the text starts
             * {"SHOPPING_NUMBER":"2",NTEGRAL_PRICE:"0.0",MEMBER_PRICE:"10.0",ID:"null". checked,
             * DEL_FLAG, GOODS_ID and several other fields do not appear.
             */
            @Override
            public String toString() {
                return "{" +
                        "\"SHOPPING_NUMBER\":\"" + SHOPPING_NUMBER + "\"" +
                        ",NTEGRAL_PRICE:\"" + NTEGRAL_PRICE + "\"" +
                        ",MEMBER_PRICE:\"" + MEMBER_PRICE + "\"" +
                        ",ID:\"" + ID + "\"" +
                        ",goodsName:\"" + goodsName + "\"" +
                        ",MARKET_PRICE:\"" + MARKET_PRICE + "\"" +
                        ",COMMODITY:\"" + COMMODITY + "\"" +
                        ",jiage:\"" + jiage + "\"" +
                        ",shopstate:\"" + shopstate + "\"" +
                        ",cODING:\"" + cODING + "\"" +
                        ",SPECIF_NAME:\"" + SPECIF_NAME + "\"" +
                        ",GOODS_IMAGE:\"" + GOODS_IMAGE + "\"" +
                        '}';
            }
        }

        /**
         * Builds a Java-style summary with String fields in single quotes, checked as true or
         * false, and goods through the list's own toString. For standard lists that prints each
         * good's text in brackets, separated by commas, and a null list prints goods=null. With
         * NAME "A", nothing else set and one good, the text reads {GOODS_ID='null',
         * MEMBER_ID='null', USER_ID='null', NAME='A', checked=false, goods=[{...}]}.
         */
        @Override
        public String toString() {
            return "{" +
                    "GOODS_ID='" + GOODS_ID + '\'' +
                    ", MEMBER_ID='" + MEMBER_ID + '\'' +
                    ", USER_ID='" + USER_ID + '\'' +
                    ", NAME='" + NAME + '\'' +
                    ", checked=" + checked +
                    ", goods=" + goods +
                    '}';
        }
    }
}
