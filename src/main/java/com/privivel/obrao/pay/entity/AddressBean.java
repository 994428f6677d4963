/*
 * Holds a reply that carries one address record: result is a status string and pd holds the
 * record's fields, all as strings. The outer and nested classes both implement Serializable, so
 * the whole object, nested record included, can be written with Java serialization. The nested
 * class is static, so it can be built without an outer instance.
 */
package com.privivel.obrao.pay.entity;

import java.io.Serializable;

public class AddressBean implements Serializable{


    /**
     * Stays null until set, so getPd() on a reply that carries no record returns null rather than
     * an empty PdBean.
     */
    private PdBean pd;
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PdBean getPd() {
        return pd;
    }

    public void setPd(PdBean pd) {
        this.pd = pd;
    }



    public static class PdBean implements Serializable{


        private String CREATE_DATE;
        private String DEFAULT_ADDRESS;
        private String PHONE;
        private String ADDRESS;
        private String MEMBER_ID;
        private String DEL_FLAG;
        private String ID;
        private String NAME;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getDEFAULT_ADDRESS() {
            return DEFAULT_ADDRESS;
        }

        public void setDEFAULT_ADDRESS(String DEFAULT_ADDRESS) {
            this.DEFAULT_ADDRESS = DEFAULT_ADDRESS;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(String MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
