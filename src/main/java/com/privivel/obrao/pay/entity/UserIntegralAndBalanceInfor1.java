/*
 * Holds a list of ListAll records whose fields Gson fills from JSON, with @SerializedName tying
 * most of them to upper-case keys and the rest matched by exact field name. Amount-like values are
 * split between String and double types, so callers must parse the String ones before doing
 * arithmetic. A few fields start with non-null defaults that survive when their keys are absent,
 * and two getter/setter pairs share one field each, so a write through either name is seen by
 * both.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIntegralAndBalanceInfor1 {

    /**
     * Unannotated, so Gson reads the key listAll; it stays null when the key is missing, so check
     * before iterating.
     */
    private List<ListAll> listAll;

    public List<ListAll> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAll> listAll) {
        this.listAll = listAll;
    }

    /**
     * Static nested with the implicit no-arg constructor, so Gson builds each element through it
     * and the field initializers below run before JSON values are applied.
     */
    public static class ListAll {
        @SerializedName("IS_NOT_ACTIVATION")
        private String iS_NOT_ACTIVATION;
        @SerializedName("PARENT_ID")
        private String pARENT_ID;
        @SerializedName("ACTIVATION_BY")
        private String aCTIVATION_BY;
        /**
         * Stays "0.0" when the BALANCE key is absent, but an explicit JSON null replaces it with
         * null; Double.parseDouble turns the default into 0.0 and throws NullPointerException on
         * null.
         */
        @SerializedName("BALANCE")
        private String bALANCE = "0.0";
        @SerializedName("CARD_NUMBER")
        private String cARD_NUMBER;
        @SerializedName("CARD_PASSWORD")
        private String cARD_PASSWORD;
        @SerializedName("CARD_TYPE")
        private String cARD_TYPE;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        @SerializedName("CREATE_DATE")
        private String cREATE_DATE;
        @SerializedName("DEL_FLAG")
        private String dEL_FLAG;
        @SerializedName("GIVING_AMOUNT")
        private String gIVING_AMOUNT;
        @SerializedName("ID")
        private String iD;
        /**
         * Same default rules as bALANCE; this one field backs both the getiNTEGRAL/setiNTEGRAL and
         * getINTEGRAL/setINTEGRAL pairs.
         */
        @SerializedName("INTEGRAL")
        private String iNTEGRAL = "0.0";
        @SerializedName("IS_NOT_BINDING")
        private String iS_NOT_BINDING;
        /**
         * Primitive double: Gson accepts a JSON number or a numeric string such as "12.5", keeps
         * 0.0 when the key is absent or null, and fails the whole parse on text like "abc".
         */
        @SerializedName("OBEAN_AMOUNT")
        private double oBEAN_AMOUNT = 0.0;
        @SerializedName("OBRAO_TPT")
        private String oBRAO_TPT;
        @SerializedName("OBRAO_MARGIN")
        private String oBRAO_MARGIN;
        @SerializedName("ORIGINAL_AMOUNT")
        private String oRIGINAL_AMOUNT;
        @SerializedName("PERIOD_VALIDITY")
        private String pERIOD_VALIDITY;
        /**
         * Numeric, while INTEGRAL is a String, so the two integral values need different handling
         * before they can be compared or added.
         */
        @SerializedName("SCORE_INTEGRAL")
        private double sCORE_INTEGRAL;
        @SerializedName("START")
        private String sTART;
        @SerializedName("WITHDRAWAL_LIMIT")
        private String wITHDRAWAL_LIMIT;
        @SerializedName("zsName")
        private String zsName;
        @SerializedName("YDAYINTEGRAL")
        private double yDAYINTEGRAL;
        /**
         * Mapped to a lowercase key unlike its neighbors; a value present in the JSON replaces the
         * start value.
         */
        @SerializedName("ischecked")
        private boolean ischecked = false;//默认不选中
        /**
         * The annotation repeats the field name, so renaming the field leaves the JSON key
         * unchanged.
         */
        @SerializedName("IS_NOT_ADV")
        private String IS_NOT_ADV;

        /**
         * Unannotated, so Gson uses the key advJfMaxNumber; being a boxed Double it can become
         * null through the setter or a JSON null, and unboxing it then throws
         * NullPointerException.
         */
        private Double advJfMaxNumber = 0.0;

        public Double getAdvJfMaxNumber() {
            return advJfMaxNumber;
        }

        public void setAdvJfMaxNumber(Double advJfMaxNumber) {
            this.advJfMaxNumber = advJfMaxNumber;
        }

        public String getIS_NOT_ADV() {
            return IS_NOT_ADV;
        }

        public void setIS_NOT_ADV(String IS_NOT_ADV) {
            this.IS_NOT_ADV = IS_NOT_ADV;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public String getZsName() {
            return zsName;
        }

        public void setZsName(String zsName) {
            this.zsName = zsName;
        }

        public String getoBRAO_TPT() {
            return oBRAO_TPT;
        }

        public void setoBRAO_TPT(String oBRAO_TPT) {
            this.oBRAO_TPT = oBRAO_TPT;
        }

        public String getoBRAO_MARGIN() {
            return oBRAO_MARGIN;
        }

        public void setoBRAO_MARGIN(String oBRAO_MARGIN) {
            this.oBRAO_MARGIN = oBRAO_MARGIN;
        }

        /**
         * Reads the same field as getINTEGRAL; the two accessor pairs are interchangeable.
         */
        public String getiNTEGRAL() {
            return iNTEGRAL;
        }

        public void setiNTEGRAL(String iNTEGRAL) {
            this.iNTEGRAL = iNTEGRAL;
        }

        /**
         * Reads the same field as getBALANCE, so a write through either setter is seen by both
         * getters.
         */
        public String getbALANCE() {
            return bALANCE;
        }

        public void setbALANCE(String bALANCE) {
            this.bALANCE = bALANCE;
        }

        public double getoBEAN_AMOUNT() {
            return oBEAN_AMOUNT;
        }

        public void setoBEAN_AMOUNT(double oBEAN_AMOUNT) {
            this.oBEAN_AMOUNT = oBEAN_AMOUNT;
        }

        /**
         * Declared among the accessors, which has no effect on Gson: the MZKJE key still maps
         * here, with the same numeric rules as oBEAN_AMOUNT but no explicit start value.
         */
        @SerializedName("MZKJE")
        private double mZKJE;

        public String getWITHDRAWAL_LIMIT() {
            return wITHDRAWAL_LIMIT;
        }

        public void setWITHDRAWAL_LIMIT(String wITHDRAWAL_LIMIT) {
            this.wITHDRAWAL_LIMIT = wITHDRAWAL_LIMIT;
        }

        public String getACTIVATION_BY() {
            return aCTIVATION_BY;
        }

        public void setACTIVATION_BY(String aCTIVATION_BY) {
            this.aCTIVATION_BY = aCTIVATION_BY;
        }

        public String getGIVING_AMOUNT() {
            return gIVING_AMOUNT;
        }

        public void setGIVING_AMOUNT(String gIVING_AMOUNT) {
            this.gIVING_AMOUNT = gIVING_AMOUNT;
        }

        public String getDEL_FLAG() {
            return dEL_FLAG;
        }

        public void setDEL_FLAG(String dEL_FLAG) {
            this.dEL_FLAG = dEL_FLAG;
        }

        public String getCARD_TYPE() {
            return cARD_TYPE;
        }

        public void setCARD_TYPE(String cARD_TYPE) {
            this.cARD_TYPE = cARD_TYPE;
        }

        /**
         * Returns the stored text without parsing, so "0.0" and "0" are different strings even
         * though they parse to the same number.
         */
        public String getINTEGRAL() {
            return iNTEGRAL;
        }

        public void setINTEGRAL(String iNTEGRAL) {
            this.iNTEGRAL = iNTEGRAL;
        }

        public double getSCORE_INTEGRAL() {
            return sCORE_INTEGRAL;
        }

        public void setSCORE_INTEGRAL(double sCORE_INTEGRAL) {
            this.sCORE_INTEGRAL = sCORE_INTEGRAL;
        }

        public String getCARD_NUMBER() {
            return cARD_NUMBER;
        }

        public void setCARD_NUMBER(String cARD_NUMBER) {
            this.cARD_NUMBER = cARD_NUMBER;
        }

        /**
         * Same field as getbALANCE; returns the default "0.0" when nothing overwrote it.
         */
        public String getBALANCE() {
            return bALANCE;
        }

        public void setBALANCE(String bALANCE) {
            this.bALANCE = bALANCE;
        }

        public String getPARENT_ID() {
            return pARENT_ID;
        }

        public void setPARENT_ID(String pARENT_ID) {
            this.pARENT_ID = pARENT_ID;
        }

        public String getIS_NOT_ACTIVATION() {
            return iS_NOT_ACTIVATION;
        }

        public void setIS_NOT_ACTIVATION(String iS_NOT_ACTIVATION) {
            this.iS_NOT_ACTIVATION = iS_NOT_ACTIVATION;
        }

        public String getPERIOD_VALIDITY() {
            return pERIOD_VALIDITY;
        }

        public void setPERIOD_VALIDITY(String pERIOD_VALIDITY) {
            this.pERIOD_VALIDITY = pERIOD_VALIDITY;
        }

        public String getCREATE_DATE() {
            return cREATE_DATE;
        }

        public void setCREATE_DATE(String cREATE_DATE) {
            this.cREATE_DATE = cREATE_DATE;
        }

        public String getORIGINAL_AMOUNT() {
            return oRIGINAL_AMOUNT;
        }

        public void setORIGINAL_AMOUNT(String oRIGINAL_AMOUNT) {
            this.oRIGINAL_AMOUNT = oRIGINAL_AMOUNT;
        }

        public String getCARD_PASSWORD() {
            return cARD_PASSWORD;
        }

        public void setCARD_PASSWORD(String cARD_PASSWORD) {
            this.cARD_PASSWORD = cARD_PASSWORD;
        }

        public String getCREATE_BY() {
            return cREATE_BY;
        }

        public void setCREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getSTART() {
            return sTART;
        }

        public void setSTART(String sTART) {
            this.sTART = sTART;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        /**
         * Unannotated, so Gson matches the key ACTIVATION_DATE by exact field name and case; like
         * the other dates it stays unparsed text.
         */
        private String ACTIVATION_DATE;

        public String getACTIVATION_DATE() {
            return ACTIVATION_DATE;
        }

        public void setACTIVATION_DATE(String ACTIVATION_DATE) {
            this.ACTIVATION_DATE = ACTIVATION_DATE;
        }

        /**
         * Unannotated lowercase fields; the JSON keys must be spelled okjdk and isrealnamecard
         * exactly to fill them.
         */
        private String okjdk;

        public String getOkjdk() {
            return okjdk;
        }

        public void setOkjdk(String okjdk) {
            this.okjdk = okjdk;
        }

        private String isrealnamecard;

        public String getIsrealnamecard() {
            return isrealnamecard;
        }

        public void setIsrealnamecard(String isrealnamecard) {
            this.isrealnamecard = isrealnamecard;
        }

        public double getYDAYINTEGRAL() {
            return yDAYINTEGRAL;
        }

        public void setYDAYINTEGRAL(double YDAYINTEGRAL) {
            this.yDAYINTEGRAL = YDAYINTEGRAL;
        }

        public String getIS_NOT_BINDING() {
            return iS_NOT_BINDING;
        }

        public void setIS_NOT_BINDING(String iS_NOT_BINDING) {
            this.iS_NOT_BINDING = iS_NOT_BINDING;
        }

        /**
         * Returns 0.0 when MZKJE was absent or null in the JSON, since a primitive cannot hold
         * null.
         */
        public double getMZKJE() {
            return mZKJE;
        }

        public void setMZKJE(double MZKJE) {
            this.mZKJE = MZKJE;
        }
    }
}
