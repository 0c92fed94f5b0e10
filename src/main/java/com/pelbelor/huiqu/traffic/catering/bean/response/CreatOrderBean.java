/*
 * Holds the response to creating an order: a head with code and token, and a data part with id,
 * order number, total price, shop name and creation time. Only the data part has setters and is
 * Serializable, so it can be built or changed in code and passed through Java serialization. The
 * wrapper itself stays read-only.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

import java.io.Serializable;

public class CreatOrderBean {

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
        private String token;

        public int getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean implements Serializable {

        private int id;
        /**
         * A long, so values past the int limit of 2147483647 fit.
         */
        private long order_sn;
        /**
         * Text; setting it does not check the format.
         */
        private String totle_price;
        private String shop_name;
        private String create_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(long order_sn) {
            this.order_sn = order_sn;
        }

        public String getTotle_price() {
            return totle_price;
        }

        public void setTotle_price(String totle_price) {
            this.totle_price = totle_price;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}
