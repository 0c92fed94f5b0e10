package com.pelbelor.huiqu.main.ticket;

import java.io.Serializable;

/**
 * One ticket of a theme's list: the spot's title, price, satisfaction (csr), description and
 * thumbnail, with the shop_spot_id its detail opens with.
 */
public class TickInfo implements Serializable {
    private String title;
    private String shop_price;
    private String csr;
    private String desc;
    private String thumb;
    private String shop_spot_id;

    public String getTitle() {
        return title;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getCsr() {
        return csr;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShop_spot_id() {
        return shop_spot_id;
    }
}
