/*
 * Holds a list of DataBean records. Each record has a serial number, amount, state code, card
 * number and entry time, all kept as strings from the reply.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of wx/getwithdrawApply: the DOB withdrawal records.
 */
public class DHJLUEnity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String serialnumber;
        /**
         * The amount is text, not a number, so it must be parsed before any arithmetic.
         */
        private String amount;
        /**
         * "0" waiting, "1" confirmed, "2" credited, "3" cancelled.
         */
        private String state;
        private String cnumber;
        private String entertime;

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getState() {
            return state;
        }

        public String getCnumber() {
            return cnumber;
        }

        public String getEntertime() {
            return entertime;
        }
    }
}
