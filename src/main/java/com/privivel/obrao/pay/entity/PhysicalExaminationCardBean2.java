/*
 * Holds a reply about a physical examination card: a message, a flag, a save-or-update marker and
 * one nested card record, plus a separate nested record for a person's appointment. Each type only
 * stores values through getters and setters, with no checks or conversion, so every field is null
 * until set. The outer object holds one DataBean through data. AppDataBean is not held by the
 * outer object, so code that uses it creates and fills its own instance.
 */
package com.privivel.obrao.pay.entity;

public class PhysicalExaminationCardBean2 {

    private String msg;
    /**
     * Status marker kept as text, so callers compare it as a String rather than as a boolean.
     */
    private String flag;
    /**
     * The single card record of this reply; it may be null, so readers must check it before
     * calling its getters.
     */
    private DataBean data;
    private String saveUpdate;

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

    /**
     * One card's row, with every column kept as a String, including IDs, flags and the update
     * date; each accessor uses its field's exact upper-case name, e.g. getCARD_NUMBER returns
     * CARD_NUMBER.
     */
    public static class DataBean {
        private String CARD_NUMBER;
        private String CARD_NAME;
        /**
         * 体检卡密码
         */
        private String PASSWORD;
        /**
         * 体检卡id
         */
        private String ID;
        /**
         * DEL_FLAG, IS_NOT_USE and STATES are plain Strings with no fixed set of values here, so
         * any status test on them is a string comparison done by the caller.
         */
        private String DEL_FLAG;
        /**
         * Spelled APPOINEMENT_ID, and both accessors use the same spelling, so renaming it means
         * changing the field, getAPPOINEMENT_ID and setAPPOINEMENT_ID together.
         */
        private String APPOINEMENT_ID;
        private String IS_NOT_USE;
        private String UPDATE_BY;
        /**
         * A date held as unparsed text; no format is enforced, so ordering by it needs parsing
         * first.
         */
        private String UPDATE_DATE;
        private String STATES;

        public String getSTATES() {
            return STATES;
        }

        public void setSTATES(String STATES) {
            this.STATES = STATES;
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
     * A person's booking record holding identity, card number, sex, appointment date and creation
     * date, all as Strings. It shares the DEL_FLAG, ID and CARD_NUMBER names with DataBean but is
     * a separate type, so values only move between the two when copied explicitly.
     */
    public static class AppDataBean {

        /**
         * These accessors sit above the IS_NOT_MEDICAL declaration; Java resolves fields
         * regardless of their order in the class, so moving them changes nothing.
         */
        public String getIS_NOT_MEDICAL() {
            return IS_NOT_MEDICAL;
        }

        public void setIS_NOT_MEDICAL(String IS_NOT_MEDICAL) {
            this.IS_NOT_MEDICAL = IS_NOT_MEDICAL;
        }

        private String DEL_FLAG;
        /**
         * 姓名
         */
        private String USERNAME;
        private String ID;

        /**
         * 身份证号码
         */
        private String IDNUMBER;
        /**
         * 体检卡卡号
         */
        private String CARD_NUMBER;
        private String SEX;
        /**
         * Appointment and creation dates are raw text with no format check; as Strings they
         * compare character by character, so any date ordering must parse them first.
         */
        private String APPOINTMENT_DATE;
        private String IS_NOT_MEDICAL;
        private String CREATE_DATE;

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
    }
}
