/*
 * Holds one voucher's detail response: a head with code, message and token, and a data part with
 * shop name, voucher name and spec, price, sale count, usage rules text and a list of tags. Every
 * field is private with only a getter and stays null or 0 unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

import java.util.List;

public class CateringVouchersBean {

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

    /**
     * Shares v_name, v_spec, price and sale_num with VoucherBean of the shop response but has no
     * id, so the voucher cannot be identified from this object alone.
     */
    public static class DataBean {

        private String shop_name;
        private String v_name;
        private String v_spec;
        private String price;
        private String sale_num;
        private String use_rules;
        private List<TagBean> tag;

        public String getShop_name() {
            return shop_name;
        }

        public String getV_name() {
            return v_name;
        }

        public String getV_spec() {
            return v_spec;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public String getUse_rules() {
            return use_rules;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
