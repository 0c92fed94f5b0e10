/*
 * Plain holder for one order row, with getters only. type tells which of the two field groups the
 * row uses, and status applies to both.
 */
package com.pelbelor.huiqu.personal.bean;

/**
 * One row of the order list: a ticket order (type 0) or a team-tour order (type 1).
 */
public class OrderInfoBean {

    /**
     * Readers branch on this value: 0 uses name through order_sn, and 1 uses productName through
     * orderSn.
     */
    private int type;
    private String status;
    // ticket orders
    private String name;
    /**
     * Counts, prices and dates are held as strings, so any arithmetic needs parsing first.
     */
    private String num;
    private String use_date;
    private String price;
    private String order_sn;
    // team-tour orders
    private String productName;
    /**
     * The odd spelling stays as it is; readers call getAmoutPrice.
     */
    private String amoutPrice;
    private String adultCount;
    private String childCount;
    private String departureTime;
    private String orderSn;

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getUse_date() {
        return use_date;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmoutPrice() {
        return amoutPrice;
    }

    public String getAdultCount() {
        return adultCount;
    }

    public String getChildCount() {
        return childCount;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
