/*
 * Holds the parsed bill-list reply as a list of DataBean rows. Each row is one card transaction
 * with its amount, type code and display names, serial number, date, and the sign to show before
 * the amount.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of wx/oldBillList: the bill rows of a card.
 */
public class BillEnity {

    /**
     * Left null when the reply has no data field, as nothing in the class sets it; check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cnumber;
        private double amount;
        /**
         * 1 top-up, 2 purchase, 3 exchange, 4 transfer in.
         */
        private int type;
        private String typemc;
        private String typedetailmc;
        private String transactionname;
        private String serialnumber;
        /**
         * The date is kept as the reply's text; nothing here parses it.
         */
        private String CDATE;
        /**
         * Sign put before the amount: "+" or "-".
         */
        private String PAY_BALANCE_TYPE;

        public String getCnumber() {
            return cnumber;
        }

        public double getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }

        public String getTypemc() {
            return typemc;
        }

        public String getTypedetailmc() {
            return typedetailmc;
        }

        public String getTransactionname() {
            return transactionname;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getCDATE() {
            return CDATE;
        }

        public String getPAY_BALANCE_TYPE() {
            return PAY_BALANCE_TYPE;
        }
    }
}
