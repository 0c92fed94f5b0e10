package com.pelbelor.huiqu.traffic.catering.bean;

/**
 * One entry of a tab grid: its picture, its name and its small round icon (drawable ids).
 */
public class TabBean {

    private int image;
    private String name;
    private int icon;

    public TabBean(int image, String name, int icon) {
        this.image = image;
        this.name = name;
        this.icon = icon;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
