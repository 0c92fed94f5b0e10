/*
 * Holds one voucher's detail reply: a head with only code and token, and data with the shop, name,
 * spec, price and thumbnail of the voucher, all strings.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

public class VouchersDetailBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the other reply heads of this package, there is no message field here.
     */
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

    public static class DataBean {

        /**
         * supplier_id is text, so it has to be parsed before it can be used as a number.
         */
        private String supplier_id;
        private String shop_name;
        private String name;
        private String spec;
        private String price;
        private String thumb;

        public String getSupplier_id() {
            return supplier_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getName() {
            return name;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
