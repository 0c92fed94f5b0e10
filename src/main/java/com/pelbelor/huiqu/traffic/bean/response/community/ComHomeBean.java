/*
 * Maps a community home response: code, msg and a body with a count, a checkSatus string and two
 * post lists, frist_post and hot_post. The list types differ: FristPostBean carries only id,
 * title, content and thumb, while HotPostBean adds nickname, the agree and collect totals and two
 * status strings. Only checkSatus has a setter, so it is the one value code can change after
 * loading.
 */
package com.pelbelor.huiqu.traffic.bean.response.community;

import java.util.List;

public class ComHomeBean {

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
         * Taken as sent; the class does not tie it to the length of either list.
         */
        private int count;
        private String checkSatus;
        private List<FristPostBean> frist_post;
        private List<HotPostBean> hot_post;

        public int getCount() {
            return count;
        }

        public String getCheckSatus() {
            return checkSatus;
        }

        /**
         * Replaces the loaded value, so later getCheckSatus calls see the update without a new
         * request.
         */
        public void setCheckSatus(String checkSatus) {
            this.checkSatus = checkSatus;
        }

        public List<FristPostBean> getFrist_post() {
            return frist_post;
        }

        public List<HotPostBean> getHot_post() {
            return hot_post;
        }

        public static class FristPostBean {

            private int id;
            private String title;
            private String content;
            private String thumb;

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
        }

        /**
         * Has no setters, so changing its totals or status strings after loading means replacing
         * the object or loading the data again.
         */
        public static class HotPostBean {

            private int id;
            private String title;
            private String content;
            private String thumb;
            private String nickname;
            private int agree_total;
            private int collect_total;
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

            public String getNickname() {
                return nickname;
            }

            public int getAgree_total() {
                return agree_total;
            }

            public int getCollect_total() {
                return collect_total;
            }

            public String getPariseSatus() {
                return pariseSatus;
            }

            public String getCollectSatus() {
                return collectSatus;
            }
        }
    }
}
