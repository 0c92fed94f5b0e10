/*
 * Holds a shop page reply: a head with a String code, and data with the shop, its foods, its
 * comments and a total price. Every class below data implements Serializable and each field is a
 * String, an int or a list of such classes, so the whole data part can be written out as one
 * object; the outer bean and the head cannot. FoodsBean has the only setter, for goods_num.
 */
package com.pelbelor.huiqu.traffic.specialty.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialStoreBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        /**
         * String code, as in SpecialContactBean, so compare it with equals.
         */
        private String code;
        private String message;
        private String token;

        public String getCode() {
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
     * Serializable along with each nested class, so an instance can go into an Intent or Bundle as
     * one extra.
     */
    public static class DataBean implements Serializable {

        private ShopBean shop;
        private List<FoodsBean> foods;
        private List<CommentBean> comment;
        /**
         * totalPrice is text and is not computed from foods here; it is only what was stored.
         */
        private String totalPrice;

        public ShopBean getShop() {
            return shop;
        }

        public List<FoodsBean> getFoods() {
            return foods;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public static class ShopBean implements Serializable {

            /**
             * id is an int, so a missing value reads as 0, while the food ids below are strings.
             */
            private int id;
            private String shop_name;
            private String banner;
            private String thumb;
            private String score;
            /**
             * distance, time, postage, percentage and mailingDays are all strings; any arithmetic
             * on them needs parsing first.
             */
            private String distance;
            private String time;
            private String postage;
            private String percentage;
            private String mailingDays;
            private String shop_desc;
            private String category;
            private String address;
            private String mobile;
            private String open_time;
            /**
             * Gallery images; null when absent, empty when the list holds no entries.
             */
            private List<ImgBean> img;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getBanner() {
                return banner;
            }

            public String getThumb() {
                return thumb;
            }

            public String getScore() {
                return score;
            }

            public String getDistance() {
                return distance;
            }

            public String getTime() {
                return time;
            }

            public String getPostage() {
                return postage;
            }

            public String getPercentage() {
                return percentage;
            }

            public String getMailingDays() {
                return mailingDays;
            }

            public String getShop_desc() {
                return shop_desc;
            }

            public String getCategory() {
                return category;
            }

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOpen_time() {
                return open_time;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public static class ImgBean implements Serializable {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }

        public static class FoodsBean implements Serializable {

            private String id;
            private String food_name;
            private String thumb;
            private String price;
            /**
             * goods_num is text, so a count such as 2 is stored as "2" and read back the same way.
             */
            private String goods_num;

            public String getId() {
                return id;
            }

            public String getFood_name() {
                return food_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            /**
             * The only setter in this bean, so goods_num is the one field a caller can change
             * after the bean is filled; the new text replaces the old without any check.
             */
            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }

        public static class CommentBean implements Serializable {

            private String nickname;
            private String litpic;
            private String create_at;
            private String content;
            /**
             * Each comment's score is a string, as is the shop's score.
             */
            private String score;
            /**
             * Images attached to one comment; each entry holds just an image address.
             */
            private List<CommentImgBean> comment_img;

            public String getNickname() {
                return nickname;
            }

            public String getLitpic() {
                return litpic;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getContent() {
                return content;
            }

            public String getScore() {
                return score;
            }

            public List<CommentImgBean> getComment_img() {
                return comment_img;
            }

            public static class CommentImgBean implements Serializable {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
