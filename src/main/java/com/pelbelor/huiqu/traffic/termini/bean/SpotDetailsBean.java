/*
 * Models a reply whose data gathers many parts in one object. These are a single banner; lists of
 * themes, videos, comments, specialities, stays, tickets, hotels and foods; and a traffic block
 * with coordinates. Each part is reached through getData() and then its own getter, and any part
 * the reply lacks stays null, so every list and object needs a null check before use. Only
 * VideoBean has a setter, for read_num, and only TicketBean is Serializable, so a single ticket
 * can be written with Java serialization apart from the rest of the reply.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.io.Serializable;
import java.util.List;

public class SpotDetailsBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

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

    public static class DataBean {

        /**
         * A single object, unlike the banner list in TerminiHomeBean, so its images come as fixed
         * fields rather than a list.
         */
        private BannerBean banner;
        private List<ThemeBean> theme;
        private List<VideoBean> video;
        private List<CommentBean> comment;
        private List<SpecialityBean> speciality;
        private List<StayBean> stay;
        private List<TicketBean> ticket;
        private List<HotelBean> hotel;
        private List<FoodBean> food;
        /**
         * A single object, not a list, so one pair of coordinates comes with each reply.
         */
        private TrafficBean traffic;

        public BannerBean getBanner() {
            return banner;
        }

        public List<ThemeBean> getTheme() {
            return theme;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<SpecialityBean> getSpeciality() {
            return speciality;
        }

        public List<StayBean> getStay() {
            return stay;
        }

        public List<TicketBean> getTicket() {
            return ticket;
        }

        public List<HotelBean> getHotel() {
            return hotel;
        }

        public List<FoodBean> getFood() {
            return food;
        }

        public TrafficBean getTraffic() {
            return traffic;
        }

        /**
         * Holds at most three images in the fixed fields img1 to img3, with one shared url; an
         * unset slot reads as null.
         */
        public static class BannerBean {

            private String img1;
            private String img2;
            private String img3;
            private String url;

            public String getImg1() {
                return img1;
            }

            public String getImg2() {
                return img2;
            }

            public String getImg3() {
                return img3;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ThemeBean {

            private int id;
            private String title;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Has the same fields as LiveListBean's entries minus nickname and litpic, but it is a
         * distinct type, so values must be copied field by field to move between them.
         */
        public static class VideoBean {

            private int id;
            private String title;
            private int media_type;
            private List<String> media_urls;
            private String cover_img_url;
            private int read_num;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getMedia_type() {
                return media_type;
            }

            public List<String> getMedia_urls() {
                return media_urls;
            }

            public String getCover_img_url() {
                return cover_img_url;
            }

            public int getRead_num() {
                return read_num;
            }

            /**
             * Stores the new count with no check; setting 41 after 40 changes only this object.
             */
            public void setRead_num(int read_num) {
                this.read_num = read_num;
            }
        }

        /**
         * Has the same fields as MoreCommentBean's comment entries but no setters, so praise_num
         * and is_parise are read-only here.
         */
        public static class CommentBean {

            private int id;
            private String nickname;
            private String litpic;
            private String create_at;
            private String content;
            private String praise_num;
            private String is_parise;
            private List<ImageBean> image;

            public int getId() {
                return id;
            }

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

            public String getPraise_num() {
                return praise_num;
            }

            public String getIs_parise() {
                return is_parise;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            /**
             * Each image URL is wrapped in its own object and read as
             * getImage().get(i).getImg_url().
             */
            public static class ImageBean {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }

        /**
         * Each entry is an id, food_name and thumb.
         */
        public static class SpecialityBean {

            private int id;
            private String food_name;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getFood_name() {
                return food_name;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class StayBean {

            private String title;
            private String thumb;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Serializable so one ticket can be written with Java serialization on its own; all its
         * fields are primitives or strings.
         */
        public static class TicketBean implements Serializable {

            private int id;
            private String productId;
            private String productName;
            private String goodsName;
            private String notice;
            /**
             * A float, unlike the String b2bPrice in ThemeDetailBean, so it is inexact for decimal
             * amounts; for example, 0.1f is stored as 0.100000001490116..., and exact money sums
             * need care.
             */
            private float b2bPrice;
            private String is_ider;

            public int getId() {
                return id;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getNotice() {
                return notice;
            }

            public float getB2bPrice() {
                return b2bPrice;
            }

            public String getIs_ider() {
                return is_ider;
            }
        }

        /**
         * Holds only a title, with no id or image.
         */
        public static class HotelBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * consume_avg is text, so a caller must parse it before any comparison.
         */
        public static class FoodBean {

            private int id;
            private String shop_name;
            private String thumb;
            private String address;
            private String consume_avg;

            public int getId() {
                return id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getAddress() {
                return address;
            }

            public String getConsume_avg() {
                return consume_avg;
            }
        }

        /**
         * The coordinates are doubles that default to 0.0 when unset, so a missing position cannot
         * be told apart from the point at latitude 0, longitude 0.
         */
        public static class TrafficBean {

            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
