/*
 * Maps an article detail response: code, msg and a body that holds the comment total, the article
 * and a list of comments, with each comment owning its own list of replies. Data flows only inward
 * from the response; the only writable fields are the article's pariseSatus and collectSatus,
 * which code can overwrite without reloading. comment_count is a separate number from the size of
 * the comment list, and nothing in this class keeps the two equal.
 */
package com.pelbelor.huiqu.traffic.bean.response.community;

import java.util.List;

public class ArticleDetailBean {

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
         * Read from the data as given and never recomputed from comment, so adding a comment
         * locally does not change this number by itself.
         */
        private int comment_count;
        private ArticleBean article;
        private List<CommentBean> comment;

        public int getComment_count() {
            return comment_count;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class ArticleBean {

            private int id;
            private String content;
            private int share_total;
            private int agree_total;
            private int collect_total;
            private String pariseSatus;
            private String collectSatus;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getShare_total() {
                return share_total;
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

            /**
             * Overwrites the stored value in place, so the next getPariseSatus call returns the
             * new value; no check is made on the string.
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

        public static class CommentBean {

            private int id;
            private int from_id;
            private String nickname;
            private String litpic;
            /**
             * A long, wider than the int ids beside it; a missing key leaves 0.
             */
            private long add_time;
            private String content;
            /**
             * Null, not empty, when a comment has no reply key, so check before iterating; each
             * ReplyBean points back to its comment through comment_id.
             */
            private List<ReplyBean> reply;

            public int getId() {
                return id;
            }

            public int getFrom_id() {
                return from_id;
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

            public String getContent() {
                return content;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            /**
             * Names both sides of a reply as plain nickname strings rather than nested user
             * objects, so showing a reply needs no further lookup.
             */
            public static class ReplyBean {

                private int id;
                private int from_id;
                private int comment_id;
                private String from_nickname;
                private String to_nickname;
                private String content;

                public int getId() {
                    return id;
                }

                public int getFrom_id() {
                    return from_id;
                }

                public int getComment_id() {
                    return comment_id;
                }

                public String getFrom_nickname() {
                    return from_nickname;
                }

                public String getTo_nickname() {
                    return to_nickname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
