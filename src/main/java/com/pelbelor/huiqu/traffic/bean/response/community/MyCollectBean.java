/*
 * Maps a collected-posts response: code, msg and a body with a count and a list of CollectBean
 * entries. Each entry carries post text, thumb, author nickname and litpic, add_time as a long and
 * three totals, all read-only since no setters exist, so any change needs a new response.
 */
package com.pelbelor.huiqu.traffic.bean.response.community;

import java.util.List;

public class MyCollectBean {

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
         * Taken as sent; the class does not compare it with the size of collect.
         */
        private int count;
        /**
         * Null when the data has no collect key, so check before iterating; a missing list and an
         * empty one are separate cases here.
         */
        private List<CollectBean> collect;

        public int getCount() {
            return count;
        }

        public List<CollectBean> getCollect() {
            return collect;
        }

        public static class CollectBean {

            private int id;
            private String title;
            private String content;
            private String thumb;
            private String nickname;
            private String litpic;
            /**
             * A long, wider than the int totals beside it; 0 when the key is absent.
             */
            private long add_time;
            private int agree_total;
            private int collect_total;
            private int share_total;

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

            public String getLitpic() {
                return litpic;
            }

            public long getAdd_time() {
                return add_time;
            }

            public int getAgree_total() {
                return agree_total;
            }

            public int getCollect_total() {
                return collect_total;
            }

            public int getShare_total() {
                return share_total;
            }
        }
    }
}
