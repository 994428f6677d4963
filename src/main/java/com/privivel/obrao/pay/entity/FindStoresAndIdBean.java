/*
 * Wraps a single StoresMsgBean under the storesMsg field. The nested class holds twenty upper-case
 * String fields and one camel-case String, merchantsName, each with its own getter and setter that
 * store and return the value unchanged. Because StoresMsgBean is a static nested class, it can be
 * created and filled without an outer instance and then attached with setStoresMsg.
 */
package com.privivel.obrao.pay.entity;

public class FindStoresAndIdBean
{

    /**
     * Null on a new instance, so a chained call such as getStoresMsg().getSTORES_NAME() throws
     * NullPointerException until setStoresMsg has run.
     */
    private StoresMsgBean storesMsg;

    public StoresMsgBean getStoresMsg() {
        return storesMsg;
    }

    public void setStoresMsg(StoresMsgBean storesMsg) {
        this.storesMsg = storesMsg;
    }

    public static class StoresMsgBean {

        /**
         * No annotations rename these fields, so a mapper that binds by field name expects keys
         * spelled exactly as declared, in upper case.
         */
        private String IS_NOT_ROLE;
        private String USERNAME;
        private String CREATE_BY;
        private String CREATE_DATE;
        private String ID;
        private String IS_NOT_PAY;
        private String PASSWORD;
        private String STORES_NAME;
        private String IS_NOT_LEAVE;
        private String STORES_ADDRESS;
        private String GROUP_ID;
        /**
         * CARD_ISNOT_PASSWORD keeps this spelling in its accessors too, so callers must use
         * getCARD_ISNOT_PASSWORD rather than an IS_NOT_ form.
         */
        private String CARD_ISNOT_PASSWORD;
        /**
         * PAY_CODE_NUMBER and PAY_CODE are separate fields with separate setters; setting one
         * never changes the other.
         */
        private String PAY_CODE_NUMBER;
        private String PAY_CODE;
        private String DEL_FLAG;
        private String UPDATE_DATE;
        private String UPDATE_BY;
        private String PHONE;
        private String MERCHANTS_ID;
        /**
         * MACHINE_NUMBER is a String, so leading zeros in it survive where an int would drop them.
         */
        private String MACHINE_NUMBER;

        /**
         * These accessors appear before merchantsName is declared; placement inside the class body
         * does not affect access.
         */
        public String getMerchantsName() {
            return merchantsName;
        }

        public void setMerchantsName(String merchantsName) {
            this.merchantsName = merchantsName;
        }

        /**
         * Unlike the other fields it is camel case, so a name-based mapper looks for the key
         * merchantsName, not an upper-case form.
         */
        private String merchantsName;

        public String getMERCHANTS_ID() {
            return MERCHANTS_ID;
        }

        public void setMERCHANTS_ID(String MERCHANTS_ID) {
            this.MERCHANTS_ID = MERCHANTS_ID;
        }

        public String getMACHINE_NUMBER() {
            return MACHINE_NUMBER;
        }

        public void setMACHINE_NUMBER(String MACHINE_NUMBER) {
            this.MACHINE_NUMBER = MACHINE_NUMBER;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getUPDATE_BY() {
            return UPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.UPDATE_BY = UPDATE_BY;
        }

        public String getPAY_CODE() {
            return PAY_CODE;
        }

        public void setPAY_CODE(String PAY_CODE) {
            this.PAY_CODE = PAY_CODE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getIS_NOT_LEAVE() {
            return IS_NOT_LEAVE;
        }

        public void setIS_NOT_LEAVE(String IS_NOT_LEAVE) {
            this.IS_NOT_LEAVE = IS_NOT_LEAVE;
        }

        public String getSTORES_ADDRESS() {
            return STORES_ADDRESS;
        }

        public void setSTORES_ADDRESS(String STORES_ADDRESS) {
            this.STORES_ADDRESS = STORES_ADDRESS;
        }

        public String getGROUP_ID() {
            return GROUP_ID;
        }

        public void setGROUP_ID(String GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public String getCARD_ISNOT_PASSWORD() {
            return CARD_ISNOT_PASSWORD;
        }

        public void setCARD_ISNOT_PASSWORD(String CARD_ISNOT_PASSWORD) {
            this.CARD_ISNOT_PASSWORD = CARD_ISNOT_PASSWORD;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getPASSWORD() {
            return PASSWORD;
        }

        /**
         * Stores the String as given with no transformation; the getter returns the same
         * reference.
         */
        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public String getSTORES_NAME() {
            return STORES_NAME;
        }

        public void setSTORES_NAME(String STORES_NAME) {
            this.STORES_NAME = STORES_NAME;
        }

        public String getIS_NOT_PAY() {
            return IS_NOT_PAY;
        }

        public void setIS_NOT_PAY(String IS_NOT_PAY) {
            this.IS_NOT_PAY = IS_NOT_PAY;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getID() {
            return ID;
        }

        /**
         * ID is a String and is not checked for null or emptiness here.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIS_NOT_ROLE() {
            return IS_NOT_ROLE;
        }

        public void setIS_NOT_ROLE(String IS_NOT_ROLE) {
            this.IS_NOT_ROLE = IS_NOT_ROLE;
        }

        public String getPAY_CODE_NUMBER() {
            return PAY_CODE_NUMBER;
        }

        public void setPAY_CODE_NUMBER(String PAY_CODE_NUMBER) {
            this.PAY_CODE_NUMBER = PAY_CODE_NUMBER;
        }
    }
}
