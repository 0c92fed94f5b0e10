/*
 * Holds a cancel response: a head with code and token, and data as one int that reads 0 when
 * absent.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

public class FoodOrderCacelBean {

    private HeadBean head;
    private int data;

    public HeadBean getHead() {
        return head;
    }

    public int getData() {
        return data;
    }

    public static class HeadBean {

        private int code;
        private String token;

        public int getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }
}
