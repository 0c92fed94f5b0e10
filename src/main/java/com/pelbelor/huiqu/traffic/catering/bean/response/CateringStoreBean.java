/*
 * Holds one shop page response: a head with code, message and token, and a data part with the shop
 * record, a list part of vouchers and menu groups, a list of comments and a total price string.
 * Menu groups nest food items and comments nest image entries, so data reaches four levels deep,
 * as in getData().getList().getMenu().get(0).getFoods(). All fields are private with only getters
 * and stay null or 0 unless filled from outside, so each level needs a null check.
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

import java.io.Serializable;
import java.util.List;

public class CateringStoreBean {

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
     * Not Serializable, although the ShopBean inside it is, so only the shop record can go through
     * Java serialization on its own.
     */
    public static class DataBean {

        /**
         * A single shop record, not a list.
         */
        private ShopBean shop;
        /**
         * Despite its name, this holds one object with two lists, vouchers and menu.
         */
        private ListBean list;
        private List<CommentBean> comment;
        /**
         * Text, like the other prices; nothing in these classes ties it to the menu or voucher
         * prices.
         */
        private String totalPrice;

        public ShopBean getShop() {
            return shop;
        }

        public ListBean getList() {
            return list;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        /**
         * Serializable along with TagBean, so the shop and its tags can go through Java
         * serialization. This works only if the List held in tag is itself serializable.
         */
        public static class ShopBean implements Serializable {

            private int id;
            private String shop_name;
            private String thumb;
            private String score;
            private String consume_avg;
            private String distance;
            private String address;
            private String mobile;
            /**
             * The opening time is one text value; no format is fixed here.
             */
            private String open_time;
            private List<TagBean> tag;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getThumb() {
                return thumb;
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

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOpen_time() {
                return open_time;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public static class TagBean implements Serializable {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }

        public static class ListBean {

            private List<VoucherBean> voucher;
            private List<MenuBean> menu;

            public List<VoucherBean> getVoucher() {
                return voucher;
            }

            public List<MenuBean> getMenu() {
                return menu;
            }

            /**
             * One voucher offer with its own price, sale count and total amount, all kept as text.
             */
            public static class VoucherBean {

                private int id;
                private String v_name;
                private String v_spec;
                private String price;
                private String sale_num;
                private String total_amount;

                public int getId() {
                    return id;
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

                public String getTotal_amount() {
                    return total_amount;
                }
            }

            /**
             * One group of the menu, named by its type text and holding its foods in list order.
             */
            public static class MenuBean {

                private String type;
                private List<FoodsBean> foods;

                public String getType() {
                    return type;
                }

                public List<FoodsBean> getFoods() {
                    return foods;
                }

                public static class FoodsBean {

                    private int id;
                    private String food_name;
                    private String food_spec;
                    private String price;
                    private String sale_num;
                    private String thumb;
                    /**
                     * An int count that reads 0 when absent; unlike the text sale_num, it can be
                     * used in arithmetic directly.
                     */
                    private int goods_num;

                    public int getId() {
                        return id;
                    }

                    public String getFood_name() {
                        return food_name;
                    }

                    public String getFood_spec() {
                        return food_spec;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getSale_num() {
                        return sale_num;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public int getGoods_num() {
                        return goods_num;
                    }
                }
            }
        }

        /**
         * One review with the author's name and picture, creation time, text, score and images.
         */
        public static class CommentBean {

            private String nickname;
            private String litpic;
            private String create_at;
            private String content;
            /**
             * A float, so a score reads 0.0 when absent and can hold fractional values such as
             * 4.5.
             */
            private float score;
            /**
             * May be null or empty when a comment has no images.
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

            public float getScore() {
                return score;
            }

            public List<CommentImgBean> getComment_img() {
                return comment_img;
            }

            public static class CommentImgBean {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
