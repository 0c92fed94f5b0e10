/*
 * Holds one food order's detail response: a head with code and token, and a data part that wraps
 * the order record a second time, so the record is read as getData().getData(). The record gives
 * the shop, contact, price, status and creation time. It also holds an extra-info object with one
 * time string and a list of goods lines. Every field is private with only a getter and stays at 0
 * or null unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.catering.bean;

import java.util.List;

public class FoodOrderDetailsBean {

    private HeadBean head;
    private DataBeanX data;

    public HeadBean getHead() {
        return head;
    }

    public DataBeanX getData() {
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

    /**
     * An extra wrapping level; a null here or in its inner data ends the path before the order can
     * be read.
     */
    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            /**
             * A long, so order numbers above 2147483647 fit, up to 9223372036854775807.
             */
            private long order_sn;
            private int shop_id;
            private String shop_name;
            private String thumb;
            private String mobile;
            private String remark;
            /**
             * The total is text and is not recomputed from the goods lines, so nothing here keeps
             * it equal to the sum of unit_price times num.
             */
            private String totle_price;
            private int order_status;
            private String create_at;
            private ExtInfoBean ext_info;
            private List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public long getOrder_sn() {
                return order_sn;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRemark() {
                return remark;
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

            public ExtInfoBean getExt_info() {
                return ext_info;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class ExtInfoBean {

                private String time;

                public String getTime() {
                    return time;
                }
            }

            public static class GoodsBean {

                private String goods_name;
                private String goods_thumb;
                /**
                 * unit_price and num are both text, so a line total needs both parsed; for
                 * example, "12.50" and "2" give 25.00.
                 */
                private String unit_price;
                private String num;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public String getUnit_price() {
                    return unit_price;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
