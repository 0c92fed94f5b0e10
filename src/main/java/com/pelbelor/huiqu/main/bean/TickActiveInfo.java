/*
 * Serializable pair of strings, big_img and shop_spot_id, with plain accessors; both stay null
 * until set and are stored without checks.
 */
package com.pelbelor.huiqu.main.bean;

import java.io.Serializable;

public class TickActiveInfo implements Serializable{
    private String big_img;
    private String shop_spot_id;

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getShop_spot_id() {
        return shop_spot_id;
    }

    public void setShop_spot_id(String shop_spot_id) {
        this.shop_spot_id = shop_spot_id;
    }
}
