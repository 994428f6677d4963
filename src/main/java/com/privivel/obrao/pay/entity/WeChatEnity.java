/*
 * A code/msg envelope around one DataBean whose seven values are copied by callers into a PayReq.
 * There are no setters, so every value comes only from parsing the reply.
 */
package com.privivel.obrao.pay.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order reply: code 200 and the fields of the PayReq to send.
 */
public class WeChatEnity {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object; check it before calling getData().getAppid().
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword.
         */
        @SerializedName("package")
        private String wxpackage;
        private String noncestr;
        /**
         * Parsed as an int, so a timestamp beyond Integer.MAX_VALUE would not fit.
         */
        private int timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getWxpackage() {
            return wxpackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
