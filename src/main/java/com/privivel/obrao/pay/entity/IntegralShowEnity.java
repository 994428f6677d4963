/*
 * Carries one page of entries, reusing the IntegralEnityNew.DataBean row type. Page.totalPage
 * gives the number of pages a caller can request in all.
 */
package com.privivel.obrao.pay.entity;

import java.util.List;

/**
 * Reply of wx/usernewIntegralList: one page of new-format point entries.
 */
public class IntegralShowEnity {

    private Page page;
    private List<IntegralEnityNew.DataBean> data;

    public Page getPage() {
        return page;
    }

    public List<IntegralEnityNew.DataBean> getData() {
        return data;
    }

    public static class Page {

        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
