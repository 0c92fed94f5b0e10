/*
 * Holds only the head of a response (code, message and token) with no data part; every field is
 * private and read through a getter.
 */
package com.pelbelor.huiqu.traffic.catering.bean;

public class FoodDelHistoryBean {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean {

        private int code;
        private String message;
        private String token;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getToken() {
            return token;
        }
    }
}
