/*
 * Uses two levels of nesting: data holds DataBean groups, and each group's userIntegralDto holds
 * the entries with amount, region code, date and points. Readers therefore loop over both lists.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of wx/userIntegral (old points detail): groups, each with its point entries.
 */
public class IntegralEnity {

    /**
     * Null if the reply lacks it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<UserIntegralDtoBean> userIntegralDto;

        public List<UserIntegralDtoBean> getUserIntegralDto() {
            return userIntegralDto;
        }

        public static class UserIntegralDtoBean {

            /**
             * Both amount and integral are doubles, so sums of them can carry rounding error.
             */
            private double amount;
            /**
             * 1, 2, 3 plain; 10 locked.
             */
            private int region;
            private String cdate;
            private double integral;

            public double getAmount() {
                return amount;
            }

            public int getRegion() {
                return region;
            }

            public String getCdate() {
                return cdate;
            }

            public double getIntegral() {
                return integral;
            }
        }
    }
}
