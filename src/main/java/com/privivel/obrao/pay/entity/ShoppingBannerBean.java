package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Banner list (app/getMenuBannber, app/sysbannberListAll): each entry's image and what a click
 * opens.
 */
public class ShoppingBannerBean {

    private List<VarList> varList;

    public List<VarList> getVarList() {
        return varList;
    }

    public static class VarList {

        private String COMPANY_BIG_URL;
        private String IMAGE_URL;
        /**
         * Rich-text content a click opens; "0000" means none.
         */
        private String CENTENT;
        private String PARENT_ID;

        public String getCOMPANY_BIG_URL() {
            return COMPANY_BIG_URL;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public String getCENTENT() {
            return CENTENT;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }
    }
}
