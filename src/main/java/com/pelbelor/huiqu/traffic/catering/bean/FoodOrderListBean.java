/*
 * Holds a page of food orders: a head with code and token, and a data part whose result list
 * describes each order. Each entry gives the order's id, number, supplier, shop, total, status and
 * creation time, plus short goods lines of name and count. All fields are private with only
 * getters and stay null or 0 unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.catering.bean;

import java.util.List;

public class FoodOrderListBean {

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

    public static class DataBean {

        /**
         * Null or empty when there are no orders to show, so check it before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int id;
            /**
             * A long, so numbers past the int limit of 2147483647 still fit.
             */
            private long order_sn;
            private int supplier_id;
            private String shop_name;
            private String thumb;
            private String totle_price;
            private int order_status;
            private String create_at;
            /**
             * Each entry holds just a name and a count, fewer fields than the goods lines in the
             * order detail response.
             */
            private List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public long getOrder_sn() {
                return order_sn;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTotle_price() {
                return totle_price;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getCreate_at() {
                return create_at;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {

                private String goods_name;
                /**
                 * The count is text, so parse it before adding counts across lines.
                 */
                private String num;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
