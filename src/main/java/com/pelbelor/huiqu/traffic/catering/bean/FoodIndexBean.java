/*
 * Holds one response for a food index screen: a head with code and token, and a data part of three
 * lists (slider images, hot entries and shops). All fields are private with only getters and stay
 * null or 0 unless filled from outside. Each list must therefore be checked for null before use.
 */
package com.pelbelor.huiqu.traffic.catering.bean;

import java.util.List;

public class FoodIndexBean {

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

    /**
     * The three lists are independent: one being empty or null says nothing about the others.
     */
    public static class DataBean {

        private List<SliderAdBean> slider_ad;
        private List<HotBean> hot;
        private List<ShopBean> shop;

        public List<SliderAdBean> getSlider_ad() {
            return slider_ad;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class SliderAdBean {

            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * Carries a subset of what ShopBean carries; id, shop_name and thumb appear in both.
         */
        public static class HotBean {

            private int id;
            private String shop_name;
            /**
             * Text, not a number, so counts must be parsed before any comparison or sorting.
             */
            private String sale_num;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getSale_num() {
                return sale_num;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class ShopBean {

            private int id;
            private String shop_name;
            private String score;
            private String consume_avg;
            /**
             * Text as received, with no unit fixed in this class.
             */
            private String distance;
            private String thumb;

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
        }
    }
}
