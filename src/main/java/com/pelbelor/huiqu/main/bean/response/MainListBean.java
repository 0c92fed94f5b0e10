/*
 * Maps one list answer: code and msg beside body.list. Each entry describes one listing: id,
 * thumbnail URL, title, grade, theme, comment count, good-review share, price and distance. There
 * are no setters, so the values come only from whatever fills the private fields.
 */
package com.pelbelor.huiqu.main.bean.response;

import java.util.List;

public class MainListBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An int id, whereas shop_spot_id in MainBannerBean is a string.
             */
            private int id;
            private String thumb;
            private String title;
            private String grade;
            private String theme;
            private int commentNum;
            /**
             * Kept as text, as are price and distance, so a caller that needs numbers must parse
             * them.
             */
            private String goodPercent;
            private String shop_price;
            private String distance;

            public int getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getGrade() {
                return grade;
            }

            public String getTheme() {
                return theme;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getGoodPercent() {
                return goodPercent;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
