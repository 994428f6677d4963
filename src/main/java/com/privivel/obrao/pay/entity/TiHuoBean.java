/*
 * A mutable record filled entirely through setters: three strings, an int image resource and a
 * checked flag.
 */
package com.privivel.obrao.pay.entity;

/**
 * One pick-up store in HarvestTiHuoActivity's fixed list.
 */
public class TiHuoBean {

    private String name;
    private String dizhi;
    private String shijian;
    /**
     * Image resource id.
     */
    private int url;
    /**
     * Selection mark. Nothing here keeps only one store checked, so a list holding several beans
     * needs its caller to clear the others.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
