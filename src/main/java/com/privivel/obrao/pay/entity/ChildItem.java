/*
 * Stores one protected String, parentName, which subclasses and same-package classes can also
 * access directly.
 */
package com.privivel.obrao.pay.entity;

public class ChildItem
{
    protected String parentName;

    public String getParentName()
    {
        return parentName;
    }

    public void setParentName(String parentName)
    {
        this.parentName = parentName;
    }
}
