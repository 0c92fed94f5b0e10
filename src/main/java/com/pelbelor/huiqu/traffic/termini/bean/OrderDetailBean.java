/*
 * Models a reply with a head block and one data object describing a single order. The object
 * covers ticket_name, prices, num, order_status, visitDate, placeToAddr, notice, and the fields
 * use_name, mobile and icard. The head here has code and token but no message field, unlike most
 * beans in this package, and no field has a setter.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

public class OrderDetailBean {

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
        private String token;

        public String getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean {

        /**
         * A long, so order numbers past 2147483647 fit, matching order_sn in CreateOrderBean and
         * OrderListBean.
         */
        private long order_sn;
        private String ticket_name;
        private String url;
        /**
         * unit_price, num, totle_price and pay_price are all strings, so nothing here checks that
         * totle_price equals unit_price times num. A caller must parse them first, for example
         * "20.00" and "3" to compute 60.00.
         */
        private String unit_price;
        private String num;
        private String totle_price;
        private String pay_price;
        /**
         * An int whose values have no named constants in this class.
         */
        private int order_status;
        private String visitDate;
        private String placeToAddr;
        private String notice;
        private String use_name;
        private String mobile;
        private String icard;
        private String create_at;

        public long getOrder_sn() {
            return order_sn;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public String getUrl() {
            return url;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getNum() {
            return num;
        }

        public String getTotle_price() {
            return totle_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getPlaceToAddr() {
            return placeToAddr;
        }

        public String getNotice() {
            return notice;
        }

        public String getUse_name() {
            return use_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIcard() {
            return icard;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
