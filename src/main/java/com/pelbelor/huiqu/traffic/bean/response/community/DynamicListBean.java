/*
 * Maps a dynamic list response: code, msg and a body with a count and three lists, des holding
 * province id and name pairs, post holding posts and recommend holding short entries. PostBean is
 * the one writable part: setters for agree_total, collect_total, pariseSatus and collectSatus let
 * code update a post in place, while share_total and every other field stay as loaded.
 */
package com.pelbelor.huiqu.traffic.bean.response.community;

import java.util.List;

public class DynamicListBean {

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

        /**
         * Taken as sent and not derived from any list length.
         */
        private int count;
        private List<DesBean> des;
        private List<PostBean> post;
        private List<RecommendBean> recommend;

        public int getCount() {
            return count;
        }

        public List<DesBean> getDes() {
            return des;
        }

        public List<PostBean> getPost() {
            return post;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * Pairs a province id with its name; the id stays 0 when the data omits it.
         */
        public static class DesBean {

            private int desProvinceId;
            private String desProvinceName;

            public int getDesProvinceId() {
                return desProvinceId;
            }

            public String getDesProvinceName() {
                return desProvinceName;
            }
        }

        public static class PostBean {

            private int id;
            private String title;
            private String content;
            private String thumb;
            private int agree_total;
            private int collect_total;
            private int share_total;
            private String pariseSatus;
            private String collectSatus;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getThumb() {
                return thumb;
            }

            public int getAgree_total() {
                return agree_total;
            }

            /**
             * Sets the total directly rather than adding to it, so the caller computes the new
             * number: a post at 12 that gains one is set to 13.
             */
            public void setAgree_total(int agree_total) {
                this.agree_total = agree_total;
            }

            public int getCollect_total() {
                return collect_total;
            }

            public void setCollect_total(int collect_total) {
                this.collect_total = collect_total;
            }

            public int getShare_total() {
                return share_total;
            }

            public String getPariseSatus() {
                return pariseSatus;
            }

            /**
             * Stores the string as given without checking it or touching agree_total, so a caller
             * changing one must update the other itself.
             */
            public void setPariseSatus(String pariseSatus) {
                this.pariseSatus = pariseSatus;
            }

            public String getCollectSatus() {
                return collectSatus;
            }

            public void setCollectSatus(String collectSatus) {
                this.collectSatus = collectSatus;
            }
        }

        /**
         * Holds only id, title and thumb, with no totals or status strings like PostBean.
         */
        public static class RecommendBean {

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
    }
}
