/*
 * Models a reply with the usual head block and one data object for an order. The object holds a
 * numeric order_id and order_sn, plus title, pay_price and create_at as strings.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

public class CreateOrderBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        private String code;
        private String message;
        private String token;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean {

        private int order_id;
        /**
         * order_sn is a long while order_id is an int, so the two ids have different ranges and
         * cannot be swapped without a cast.
         */
        private long order_sn;
        private String title;
        /**
         * The price is kept as text, so any sum or comparison needs the caller to parse it first.
         */
        private String pay_price;
        private String create_at;

        public int getOrder_id() {
            return order_id;
        }

        public long getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
