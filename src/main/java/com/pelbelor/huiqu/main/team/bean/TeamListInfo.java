package com.pelbelor.huiqu.main.team.bean;

/**
 * One travel team (group tour) of the team list: title, thumbnail, description and price.
 */
public class TeamListInfo {
    private String title;
    private String thumb;
    private String desc;
    private String shop_price;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDesc() {
        return desc;
    }

    public String getShop_price() {
        return shop_price;
    }
}
