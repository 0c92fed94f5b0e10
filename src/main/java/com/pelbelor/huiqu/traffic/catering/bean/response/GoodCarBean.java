/*
 * Holds a cart response: a head with code, message and token, and a data part with a total price
 * string and a list of cart lines. Each line has a goods id, name, thumbnail, price text and an
 * int count. Fields are private with only getters and stay null or 0 unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

import java.util.List;

public class GoodCarBean {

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
         * The total is text; nothing here checks it against each line's price times goods_num.
         */
        private String totalPrice;
        private List<CartBean> cart;

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        public static class CartBean {

            private int goods_id;
            private String goods_name;
            private String thumb;
            private String price;
            /**
             * An int, so it can be summed directly; it reads 0 when absent.
             */
            private int goods_num;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
