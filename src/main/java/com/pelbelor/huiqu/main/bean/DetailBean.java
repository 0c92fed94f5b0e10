package com.pelbelor.huiqu.main.bean;

/**
 * A product's (spot's) detail: title, big image, price, address and description.
 */
public class DetailBean {
    private String title;
    private String big_img;
    private String shop_price;
    private String address;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }
}
