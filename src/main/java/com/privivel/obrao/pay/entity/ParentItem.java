package com.privivel.obrao.pay.entity;

/**
 * Group row of an expandable list (a hotel room type); ChildItem is its detail row.
 */
public class ParentItem {

    /**
     * Whether the child rows are shown.
     */
    protected boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
