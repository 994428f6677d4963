package com.privivel.obrao.pay.entity;

/**
 * Reply of paying a merchant by card: merchant.flag ("0" paid) and merchant.msg.
 */
public class PayResultBean {

    private MerchantBean merchant;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public static class MerchantBean {

        private String flag;
        private String msg;

        public String getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
