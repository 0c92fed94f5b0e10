/*
 * Holds the reply to a voucher order: a head with code, message and token, and data with the
 * order's id, number, voucher name, total price and creation time, all as strings.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

public class VoucherOrderBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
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

    public static class DataBean {

        /**
         * id is a String here, while goods ids in OrderPreviewBean are ints, so compare it with
         * equals, not ==.
         */
        private String id;
        private String order_sn;
        private String voucher_name;
        private String total_price;
        /**
         * create_at stays raw text; no date parsing happens in this class.
         */
        private String create_at;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getVoucher_name() {
            return voucher_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
