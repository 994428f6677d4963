/*
 * Groups address records into two lists, one under the key default and one under notdefault, with
 * the same element type for both. Only DefaultBean implements Serializable, so a single entry can
 * be Java-serialized on its own while the grouping object cannot.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllAddressBean {

    /**
     * default is a Java keyword and cannot name a field, so the annotation maps that key onto
     * defaultX. Without it, Gson would look for a key named defaultX and leave this list unfilled.
     */
    @SerializedName("default")
    private List<DefaultBean> defaultX;
    /**
     * This field has no annotation, so its key is notdefault exactly as spelled. Either list stays
     * null, not empty, when nothing sets it.
     */
    private List<DefaultBean> notdefault;

    public List<DefaultBean> getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(List<DefaultBean> defaultX) {
        this.defaultX = defaultX;
    }

    public List<DefaultBean> getNotdefault() {
        return notdefault;
    }

    public void setNotdefault(List<DefaultBean> notdefault) {
        this.notdefault = notdefault;
    }


    public static class DefaultBean implements Serializable {

        /**
         * This is the only primitive field. It starts false and, having no annotation, maps to a
         * key named isDefault, which is separate from the DEFAULT_ADDRESS string. When nothing
         * sets it, it stays false, so false can also mean not set.
         */
        private boolean isDefault;
        private String CREATE_DATE;
        private String DEFAULT_ADDRESS;
        private String PHONE;
        private String ADDRESS;
        private String MEMBER_ID;
        private String DEL_FLAG;
        private String ID;
        private String NAME;

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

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
