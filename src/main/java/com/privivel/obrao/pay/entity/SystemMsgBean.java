/*
 * Holds the message list; each entry is a name, content text and update date, all as strings.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of app/sysMessage: the system messages shown on the home page.
 */
public class SystemMsgBean {

    /**
     * Null when the reply has no message field.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private String NAME;
        private String CONTENT;
        /**
         * Kept as text and not parsed here.
         */
        private String UPDATE_DATE;

        public String getNAME() {
            return NAME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }
    }
}
