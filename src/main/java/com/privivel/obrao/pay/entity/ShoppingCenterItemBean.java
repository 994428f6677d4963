/*
 * Holds a list of VarList entries, each with an ID, a menu name and a type image string.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of app/shangchengPageJgq: the mall's menu grid entries.
 */
public class ShoppingCenterItemBean {

    /**
     * Null when the reply has no varList.
     */
    private List<VarList> varList;

    public List<VarList> getVarList() {
        return varList;
    }

    public static class VarList {

        private String ID;
        private String MENU_NAME;
        private String TYPE_IMG;

        public String getID() {
            return ID;
        }

        public String getMENU_NAME() {
            return MENU_NAME;
        }

        public String getTYPE_IMG() {
            return TYPE_IMG;
        }
    }
}
