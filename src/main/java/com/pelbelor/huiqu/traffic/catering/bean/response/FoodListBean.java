/*
 * Holds a shop list response: a head with code and token, and a data part with a count and a list
 * of shops. Each shop carries a short list of foods with names and prices. Every field is private
 * with only a getter, left null or 0 unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

import java.util.List;

public class FoodListBean {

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
         * Kept separately from the list, and nothing here keeps it equal to getShop().size(); a
         * count of 30 with 10 shops in the list is possible.
         */
        private int count;
        private List<ShopBean> shop;

        public int getCount() {
            return count;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class ShopBean {

            private int id;
            private String shop_name;
            private String score;
            private String consume_avg;
            private String distance;
            private String thumb;
            /**
             * Null or empty when a shop has no foods listed; each entry has only a name and a
             * price, both as text.
             */
            private List<FoodBean> food;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getScore() {
                return score;
            }

            public String getConsume_avg() {
                return consume_avg;
            }

            public String getDistance() {
                return distance;
            }

            public String getThumb() {
                return thumb;
            }

            public List<FoodBean> getFood() {
                return food;
            }

            public static class FoodBean {

                private String food_name;
                private String price;

                public String getFood_name() {
                    return food_name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
