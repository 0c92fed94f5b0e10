/*
 * Models a reply whose comments sit three levels down, at getData().getComment().getData(), next
 * to a total. Each comment has an id, nickname, litpic, create_at, content, praise_num, an
 * is_parise value and a list of image entries. Unlike most entries in this package, these comments
 * have setters for praise_num and is_parise, so those two values can be changed in place after the
 * bean is filled.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class MoreCommentBean {

    private HeadBean head;
    private DataBeanX data;

    public HeadBean getHead() {
        return head;
    }

    public DataBeanX getData() {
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

    public static class DataBeanX {

        private CommentBean comment;

        public CommentBean getComment() {
            return comment;
        }

        public static class CommentBean {

            /**
             * total is a String here, unlike the int totals in LiveListBean and MyLiveBean, so a
             * caller must parse it before any arithmetic, for example "25" to 25.
             */
            private String total;
            private List<DataBean> data;

            public String getTotal() {
                return total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int id;
                private String nickname;
                private String litpic;
                private String create_at;
                private String content;
                /**
                 * Counts and flags are kept as text; setPraise_num stores whatever string it gets,
                 * with no parsing or range check.
                 */
                private String praise_num;
                private String is_parise;
                /**
                 * Each image is wrapped in an ImageBean with a single img_url, so a URL is read as
                 * getImage().get(i).getImg_url().
                 */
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

                public void setPraise_num(String praise_num) {
                    this.praise_num = praise_num;
                }

                public String getIs_parise() {
                    return is_parise;
                }

                public void setIs_parise(String is_parise) {
                    this.is_parise = is_parise;
                }

                public List<ImageBean> getImage() {
                    return image;
                }

                public static class ImageBean {

                    private String img_url;

                    public String getImg_url() {
                        return img_url;
                    }
                }
            }
        }
    }
}
