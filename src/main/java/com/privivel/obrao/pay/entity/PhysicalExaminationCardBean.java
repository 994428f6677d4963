/*
 * Holds a card reply: msg and flag texts, a saveUpdate text, a DataBean with the card's own record
 * and an AppDataBean with the linked person's record. No field carries a mapping annotation, so a
 * reflection-based JSON mapper matches each key to the field name exactly as written, case
 * included. Every value is a String or one of the two nested beans. None has an initializer, so
 * any value missing from the input stays null.
 */
package com.privivel.obrao.pay.entity;

/**
 * 类描述：     体检卡数据
 **/
public class PhysicalExaminationCardBean {

    /**
     * The message and flag are text. Callers testing the flag must compare strings, and a missing
     * flag is null, so put the literal first in the equals call.
     */
    private String msg;
    private String flag;
    /**
     * The card record. It is null when the reply has no data, so check it before calling
     * getData().getCARD_NUMBER().
     */
    private DataBean data;
    private String saveUpdate;

    /**
     * The linked person's record, matched by the key "appData". It is null when absent.
     */
    private AppDataBean appData;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSaveUpdate() {
        return saveUpdate;
    }

    public void setSaveUpdate(String saveUpdate) {
        this.saveUpdate = saveUpdate;
    }

    public AppDataBean getAppData() {
        return appData;
    }

    public void setAppData(AppDataBean appData) {
        this.appData = appData;
    }

    /**
     * The card record. Every field, including the dates and the IS_NOT_USE flag, is a String, so
     * date or flag checks must parse or compare text.
     */
    public static class DataBean {

        /**
         * The key must be spelled APPOINEMENT_ID as written here. AppDataBean uses the different
         * spelling APPOINTMENT_DATE for its own key.
         */
        private String APPOINEMENT_ID;
        private String CREATE_DATE;
        private String PASSWORD;
        private String UPDATE_DATE;
        private String CARD_NAME;
        private String UPDATE_BY;
        private String IS_NOT_USE;
        private String CREATE_BY;
        private String DEL_FLAG;
        private String ID;
        /**
         * CARD_NUMBER also appears in AppDataBean. Nothing here checks that the two values match.
         */
        private String CARD_NUMBER;
        private String STATES;

        public String getSTATES() {
            return STATES;
        }

        public void setSTATES(String STATES) {
            this.STATES = STATES;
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

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getCARD_NAME() {
            return CARD_NAME;
        }

        public void setCARD_NAME(String CARD_NAME) {
            this.CARD_NAME = CARD_NAME;
        }

        public String getUPDATE_BY() {
            return UPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.UPDATE_BY = UPDATE_BY;
        }

        public String getIS_NOT_USE() {
            return IS_NOT_USE;
        }

        public void setIS_NOT_USE(String IS_NOT_USE) {
            this.IS_NOT_USE = IS_NOT_USE;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getAPPOINEMENT_ID() {
            return APPOINEMENT_ID;
        }

        public void setAPPOINEMENT_ID(String APPOINEMENT_ID) {
            this.APPOINEMENT_ID = APPOINEMENT_ID;
        }

        public String getCARD_NUMBER() {
            return CARD_NUMBER;
        }

        public void setCARD_NUMBER(String CARD_NUMBER) {
            this.CARD_NUMBER = CARD_NUMBER;
        }
    }


    /**
     * The person record tied to the card. It is a separate object from DataBean, and both can be
     * null independently of each other.
     */
    public static class AppDataBean {

        private String APPOINTMENT_DATE;
        private String DEL_FLAG;
        private String USERNAME;
        private String ID;
        private String IDNUMBER;
        private String CARD_NUMBER;
        private String NAME;
        /**
         * A text flag that is null when absent. Compare it with equals on the expected text rather
         * than treating it as a boolean.
         */
        private String IS_NOT_MEDICAL;
        private String SEX;
        /**
         * Like the dates in DataBean, this date is kept as raw text with no parsing or format
         * check.
         */
        private String CREATE_DATE;

        public String getIS_NOT_MEDICAL() {
            return IS_NOT_MEDICAL;
        }

        public void setIS_NOT_MEDICAL(String IS_NOT_MEDICAL) {
            this.IS_NOT_MEDICAL = IS_NOT_MEDICAL;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getAPPOINTMENT_DATE() {
            return APPOINTMENT_DATE;
        }

        public void setAPPOINTMENT_DATE(String APPOINTMENT_DATE) {
            this.APPOINTMENT_DATE = APPOINTMENT_DATE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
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

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIDNUMBER() {
            return IDNUMBER;
        }

        public void setIDNUMBER(String IDNUMBER) {
            this.IDNUMBER = IDNUMBER;
        }

        public String getCARD_NUMBER() {
            return CARD_NUMBER;
        }

        public void setCARD_NUMBER(String CARD_NUMBER) {
            this.CARD_NUMBER = CARD_NUMBER;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
