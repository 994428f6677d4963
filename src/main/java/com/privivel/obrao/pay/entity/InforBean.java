/*
 * Holds one user record behind a single userX wrapper, as plain get/set pairs with no checks,
 * conversion or behavior of their own. A caller reaches any user value in two steps: getUserX()
 * first, then the field getter. The first step returns null until setUserX runs or a mapper fills
 * it. Every value is kept as a String, including dates and the numeric-looking lINTEGAR, so
 * parsing and validation fall to whoever reads it.
 */
package com.privivel.obrao.pay.entity;

public class InforBean {

    /**
     * Null until set, since nothing here creates a default UserXBean. On an empty InforBean,
     * getUserX().getNAME() therefore throws NullPointerException.
     */
    private UserXBean userX;

    public UserXBean getUserX() {
        return userX;
    }

    public void setUserX(UserXBean userX) {
        this.userX = userX;
    }

    /**
     * Static nested, so it can be constructed and passed around without an enclosing InforBean
     * instance.
     */
    public static class UserXBean {

        /**
         * None of these fields carries a serialization annotation. Any mapping that matches by
         * field name needs these exact upper-case spellings, and renaming a field changes the key
         * it binds to.
         */
        private String DEL_FLAG;
        private String REGISTERED_DATE;
        private String SEX;
        private String IDNUMBER;
        private String NAME;
        private String PASSWORD;
        private String MEMBER_TYPE;
        private String CREATE_BY;
        private String USERNAME;
        private String MEMBER_CREATE_WAY;
        private String CREATE_DATE;
        private String PHONE;
        private String ID;
        private String MEMBER_GRADE;
        private String MEMBER_STATUS;
        /**
         * The only field with an initializer, so a new instance reports "0" here while every other
         * field is null. Calling setlINTEGAR(null) replaces that default with null.
         */
        private String lINTEGAR="0";

        /**
         * The accessor keeps the lower-case first letter, so bean-style introspection sees the
         * property as lINTEGAR.
         */
        public String getlINTEGAR() {
            return lINTEGAR;
        }

        public void setlINTEGAR(String lINTEGAR) {
            this.lINTEGAR = lINTEGAR;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getDEL_FLAG() {
            return DEL_FLAG;
        }

        public void setDEL_FLAG(String DEL_FLAG) {
            this.DEL_FLAG = DEL_FLAG;
        }


        public String getMEMBER_TYPE() {
            return MEMBER_TYPE;
        }

        public void setMEMBER_TYPE(String MEMBER_TYPE) {
            this.MEMBER_TYPE = MEMBER_TYPE;
        }

        public String getIDNUMBER() {
            return IDNUMBER;
        }

        public void setIDNUMBER(String IDNUMBER) {
            this.IDNUMBER = IDNUMBER;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getMEMBER_STATUS() {
            return MEMBER_STATUS;
        }

        public void setMEMBER_STATUS(String MEMBER_STATUS) {
            this.MEMBER_STATUS = MEMBER_STATUS;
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

        public String getMEMBER_CREATE_WAY() {
            return MEMBER_CREATE_WAY;
        }

        public void setMEMBER_CREATE_WAY(String MEMBER_CREATE_WAY) {
            this.MEMBER_CREATE_WAY = MEMBER_CREATE_WAY;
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

        public String getREGISTERED_DATE() {
            return REGISTERED_DATE;
        }

        public void setREGISTERED_DATE(String REGISTERED_DATE) {
            this.REGISTERED_DATE = REGISTERED_DATE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMEMBER_GRADE() {
            return MEMBER_GRADE;
        }

        public void setMEMBER_GRADE(String MEMBER_GRADE) {
            this.MEMBER_GRADE = MEMBER_GRADE;
        }
    }
}
