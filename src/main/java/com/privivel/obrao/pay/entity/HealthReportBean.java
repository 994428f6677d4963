/*
 * Holds one report record as plain String fields, each with a getter and a setter. Nothing is
 * parsed, checked or derived, so every value comes back exactly as it was set and reads null until
 * then.
 */
package com.privivel.obrao.pay.entity;

/**
 * Field names mix upper-case keys with the lower-case name and username, so anything that maps by
 * field name must match that exact casing. The class does not implement Serializable, so Java
 * serialization of it fails as it stands.
 */
public class HealthReportBean {

    private String CREATE_DATE;
    private String SEX;
    private String name;
    private String CREATE_BY;
    private String REPORT_URL;
    private String DEL_FLAG;
    private String ID;
    /**
     * APPOINEMENT_ID uses this exact spelling in the field, the getter and the setter, so a mapper
     * keyed on field names needs the same spelling.
     */
    private String APPOINEMENT_ID;
    private String IDNUMBER;
    private String username;
    private String CARD_NUMBER;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCREATE_BY() {
        return CREATE_BY;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public String getREPORT_URL() {
        return REPORT_URL;
    }

    public void setREPORT_URL(String REPORT_URL) {
        this.REPORT_URL = REPORT_URL;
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

    public String getIDNUMBER() {
        return IDNUMBER;
    }

    public void setIDNUMBER(String IDNUMBER) {
        this.IDNUMBER = IDNUMBER;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }
}
