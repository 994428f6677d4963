/*
 * Holds a list of card records under the key listAll. Each ListAll record uses @SerializedName to
 * read upper-case keys such as CARD_NUMBER or BALANCE into camel-case fields. Its getters and
 * setters keep the upper-case names, so accessor names mirror the keys, not the fields. Amounts,
 * points and dates all stay as strings for callers to parse. Neither class implements
 * Serializable.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardBean {

    /**
     * This field has no annotation, so its key is listAll as spelled. The list stays null, not
     * empty, when nothing sets it.
     */
    private List<ListAll> listAll;

    public List<ListAll> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAll> listAll) {
        this.listAll = listAll;
    }

    /**
     * Static nested, so each record holds no reference to the outer CardBean and can be made
     * without one.
     */
    public static class ListAll {

        /**
         * The annotation fixes the key, so these camel-case fields can be renamed without changing
         * what Gson reads. Changing the annotation string does change the key.
         */
        @SerializedName("DEL_FLAG")
        private String delFlag;
        @SerializedName("CARD_NAME")
        private String cardName;
        @SerializedName("IS_NOT_LOCK")
        private String isNotLock;
        @SerializedName("CARD_TYPE")
        private String cardType;
        @SerializedName("INTEGRAL")
        private String integral;
        @SerializedName("ACTIVITY_ID")
        private String activityId;
        @SerializedName("CARD_NUMBER")
        private String cardNumber;
        @SerializedName("BALANCE")
        private String balance;
        @SerializedName("PARENT_ID")
        private String parentId;
        @SerializedName("IS_NOT_ACTIVATION")
        private String isNotActivation;
        @SerializedName("PERIOD_VALIDITY")
        private String periodValidity;
        /**
         * Dates such as CREATE_DATE, EFFECTIVE_DATE, ACTIVATION_DATE and PERIOD_VALIDITY are kept
         * as text in whatever format they are given. The class parses none of them, so comparing
         * dates needs parsing first.
         */
        @SerializedName("CREATE_DATE")
        private String createDate;
        @SerializedName("CARD_PASSWORD")
        private String cardPassword;
        @SerializedName("CREATE_BY")
        private String createBy;
        @SerializedName("START")
        private String start;
        @SerializedName("ID")
        private String id;
        /**
         * okjdk and isrealnamecard carry no annotation, so their keys are the field names exactly.
         * Unlike the fields around them, renaming either one changes which key fills it.
         */
        private String okjdk;
        private String isrealnamecard;
        @SerializedName("ACTIVATION_DATE")
        private String activationDate;
        @SerializedName("IS_NOT_BINDING")
        private String isNotBinding;
        @SerializedName("MERCHANTS_ID")
        private String merchantsId;
        /**
         * GIVING_AMOUNT and ORIGINAL_AMOUNT, like BALANCE and INTEGRAL, are text, so summing them
         * needs parsing first. For example, "50" and "10" join to "5010" as strings but add to 60
         * as numbers.
         */
        @SerializedName("GIVING_AMOUNT")
        private String givingAmount;
        @SerializedName("ORIGINAL_AMOUNT")
        private String originalAmount;
        @SerializedName("EFFECTIVE_DATE")
        private String effectiveDate;
        @SerializedName("ACTIVATION_BY")
        private String activationBy;

        /**
         * The annotation names the same key as the field, zsName. It pins that key, so renaming
         * the field leaves the mapping unchanged.
         */
        @SerializedName("zsName")
        private String zsName;

        public String getZsName() {
            return zsName;
        }

        public void setZsName(String zsName) {
            this.zsName = zsName;
        }

        /**
         * Accessor names follow the keys, not the fields: getIS_NOT_LOCK reads isNotLock.
         * JavaBeans introspection derives the property name IS_NOT_LOCK from this getter, while
         * Gson reads the field through its annotation, so the two views name it differently.
         */
        public String getIS_NOT_LOCK() {
            return isNotLock;
        }

        public void setIS_NOT_LOCK(String isNotLock) {
            this.isNotLock = isNotLock;
        }

        public String getCARD_NAME() {
            return cardName;
        }

        public void setCARD_NAME(String cardName) {
            this.cardName = cardName;
        }

        public String getDEL_FLAG() {
            return delFlag;
        }

        public void setDEL_FLAG(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCARD_TYPE() {
            return cardType;
        }

        public void setCARD_TYPE(String cardType) {
            this.cardType = cardType;
        }

        public String getINTEGRAL() {
            return integral;
        }

        public void setINTEGRAL(String integral) {
            this.integral = integral;
        }

        public String getACTIVITY_ID() {
            return activityId;
        }

        public void setACTIVITY_ID(String activityId) {
            this.activityId = activityId;
        }

        public String getCARD_NUMBER() {
            return cardNumber;
        }

        public void setCARD_NUMBER(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getBALANCE() {
            return balance;
        }

        public void setBALANCE(String balance) {
            this.balance = balance;
        }

        public String getPARENT_ID() {
            return parentId;
        }

        public void setPARENT_ID(String parentId) {
            this.parentId = parentId;
        }

        public String getIS_NOT_ACTIVATION() {
            return isNotActivation;
        }

        public void setIS_NOT_ACTIVATION(String isNotActivation) {
            this.isNotActivation = isNotActivation;
        }

        public String getPERIOD_VALIDITY() {
            return periodValidity;
        }

        public void setPERIOD_VALIDITY(String periodValidity) {
            this.periodValidity = periodValidity;
        }

        public String getCREATE_DATE() {
            return createDate;
        }

        public void setCREATE_DATE(String createDate) {
            this.createDate = createDate;
        }

        public String getCARD_PASSWORD() {
            return cardPassword;
        }

        public void setCARD_PASSWORD(String cardPassword) {
            this.cardPassword = cardPassword;
        }

        public String getCREATE_BY() {
            return createBy;
        }

        public void setCREATE_BY(String createBy) {
            this.createBy = createBy;
        }

        public String getSTART() {
            return start;
        }

        public void setSTART(String start) {
            this.start = start;
        }

        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }

        public String getACTIVATION_DATE() {
            return activationDate;
        }

        public void setACTIVATION_DATE(String activationDate) {
            this.activationDate = activationDate;
        }

        public String getOkjdk() {
            return okjdk;
        }

        public void setOkjdk(String okjdk) {
            this.okjdk = okjdk;
        }

        public String getIsrealnamecard() {
            return isrealnamecard;
        }

        public void setIsrealnamecard(String isrealnamecard) {
            this.isrealnamecard = isrealnamecard;
        }

        /**
         * Flags such as IS_NOT_LOCK, IS_NOT_ACTIVATION and IS_NOT_BINDING are strings, not
         * booleans, and are passed through untouched. The class defines no accepted values for
         * them.
         */
        public String getIS_NOT_BINDING() {
            return isNotBinding;
        }

        public void setIS_NOT_BINDING(String isNotBinding) {
            this.isNotBinding = isNotBinding;
        }

        public String getMERCHANTS_ID() {
            return merchantsId;
        }

        public void setMERCHANTS_ID(String merchantsId) {
            this.merchantsId = merchantsId;
        }

        public String getGIVING_AMOUNT() {
            return givingAmount;
        }

        public void setGIVING_AMOUNT(String givingAmount) {
            this.givingAmount = givingAmount;
        }

        public String getORIGINAL_AMOUNT() {
            return originalAmount;
        }

        public void setORIGINAL_AMOUNT(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public String getEFFECTIVE_DATE() {
            return effectiveDate;
        }

        public void setEFFECTIVE_DATE(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getACTIVATION_BY() {
            return activationBy;
        }

        public void setACTIVATION_BY(String activationBy) {
            this.activationBy = activationBy;
        }
    }
}
