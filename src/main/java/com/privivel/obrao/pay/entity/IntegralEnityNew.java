/*
 * Wraps a response made of a numeric code, two message strings and a list of records. Each record
 * is a flat set of String values read and written through get/set pairs with no logic. Nothing
 * here interprets code or checks that data is present. An absent list stays null rather than
 * empty, so callers must test it before iterating.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

public class IntegralEnityNew {

    /**
     * A primitive int, so a missing value reads as 0, which cannot be told apart from a real 0
     * code.
     */
    private int code;
    private String lwmsg;
    private String msg;
    /**
     * setData stores the list by reference and getData hands back that same list, so changes made
     * through either side are shared.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLwmsg() {
        return lwmsg;
    }

    public void setLwmsg(String lwmsg) {
        this.lwmsg = lwmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * Amounts, rates and point totals are all kept as Strings, so no numeric format is
         * enforced. A value such as "12.5" must be parsed by the caller, and a malformed one fails
         * only at that point.
         */
        private String AMOUNT;
        private String USERUID;
        private String INTEGRALID;
        private String CNUMBER;
        private String TOTALINTEGRAL;
        private String CDATE;
        private String RATE;
        private String ENTERTIME;
        private String REGION;
        private String INTEGRAL;
        private String ID;

        public String getINTEGRALID() {
            return INTEGRALID;
        }

        public void setINTEGRALID(String INTEGRALID) {
            this.INTEGRALID = INTEGRALID;
        }

        public String getCNUMBER() {
            return CNUMBER;
        }

        public void setCNUMBER(String CNUMBER) {
            this.CNUMBER = CNUMBER;
        }

        public String getCDATE() {
            return CDATE;
        }

        public void setCDATE(String CDATE) {
            this.CDATE = CDATE;
        }

        public String getTOTALINTEGRAL() {
            return TOTALINTEGRAL;
        }

        public void setTOTALINTEGRAL(String TOTALINTEGRAL) {
            this.TOTALINTEGRAL = TOTALINTEGRAL;
        }

        public String getUSERUID() {
            return USERUID;
        }

        public void setUSERUID(String USERUID) {
            this.USERUID = USERUID;
        }

        public String getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public String getRATE() {
            return RATE;
        }

        public void setRATE(String RATE) {
            this.RATE = RATE;
        }

        public String getENTERTIME() {
            return ENTERTIME;
        }

        public void setENTERTIME(String ENTERTIME) {
            this.ENTERTIME = ENTERTIME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getINTEGRAL() {
            return INTEGRAL;
        }

        public void setINTEGRAL(String INTEGRAL) {
            this.INTEGRAL = INTEGRAL;
        }

        public String getREGION() {
            return REGION;
        }

        public void setREGION(String REGION) {
            this.REGION = REGION;
        }
    }
}
