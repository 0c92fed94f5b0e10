/*
 * Models a reply whose data holds a user block, a theme block with title, thumb and content, a
 * list of ticket entries and a favorite value. All fields are read-only through getters, and each
 * part stays null when the reply lacks it.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class ThemeDetailBean {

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

        private UserBean user;
        private ThemeBean theme;
        private List<TicketBean> ticket;
        /**
         * A String rather than a boolean, so a caller compares its text; nothing here maps it to
         * true or false.
         */
        private String favorite;

        public UserBean getUser() {
            return user;
        }

        public ThemeBean getTheme() {
            return theme;
        }

        public List<TicketBean> getTicket() {
            return ticket;
        }

        public String getFavorite() {
            return favorite;
        }

        public static class UserBean {

            private String nickname;
            private String litpic;

            public String getNickname() {
                return nickname;
            }

            public String getLitpic() {
                return litpic;
            }
        }

        public static class ThemeBean {

            private String title;
            private String thumb;
            /**
             * content is one String; nothing here splits or formats it.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Unlike the TicketBean in SpotDetailsBean, this one has no id and holds b2bPrice as a
         * String, so the two ticket types cannot be used in place of each other.
         */
        public static class TicketBean {

            private String goodsName;
            private String url;
            /**
             * Kept as text, so a caller must parse it before any arithmetic, for example "99.00"
             * to 99.0.
             */
            private String b2bPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getUrl() {
                return url;
            }

            public String getB2bPrice() {
                return b2bPrice;
            }
        }
    }
}
