package com.privivel.obrao.pay.entity;

/**
 * Alipay order reply: code 200 and the signed order string (data) handed to PayTask.payV2.
 */
public class AliPayEnity {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
