package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of the health-check service's getBhkList: code 1 and the person's check records.
 */
public class TiJianBean {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String bhkcode;
        private String regdate;
        /**
         * 0 not finished, 1 check finished, 2 main check finished.
         */
        private int bhksta;

        public String getBhkcode() {
            return bhkcode;
        }

        public String getRegdate() {
            return regdate;
        }

        public int getBhksta() {
            return bhksta;
        }
    }
}
