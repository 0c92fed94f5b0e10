/*
 * Maps a reply list response: code, msg and a body with a count and a list of ReplyBean entries,
 * each a title, content, nickname and add_time, all read-only after loading.
 */
package com.pelbelor.huiqu.traffic.bean.response.community;

import java.util.List;

public class MeReplyBean {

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
         * Taken as sent; nothing here checks it against the size of reply.
         */
        private int count;
        private List<ReplyBean> reply;

        public int getCount() {
            return count;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public static class ReplyBean {

            private String title;
            private String content;
            private String nickname;
            /**
             * A long, so the value is kept at full width; it stays 0 when the key is missing.
             */
            private long add_time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getNickname() {
                return nickname;
            }

            public long getAdd_time() {
                return add_time;
            }
        }
    }
}
