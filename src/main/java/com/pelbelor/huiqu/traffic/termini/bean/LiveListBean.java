/*
 * Models a reply with a head block and a DataBeanX that pairs an int total with a list of media
 * entries. Each entry has an id, title, media_type, a list of media URLs, a cover image, read_num,
 * and the nickname and litpic fields. Only read_num can be changed after the bean is filled.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class LiveListBean {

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

        /**
         * total is stored on its own and is not computed from data, so it can differ from
         * data.size().
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private int media_type;
            /**
             * Holds several URLs per entry; the getter returns this list itself, or null if none
             * was set.
             */
            private List<String> media_urls;
            private String cover_img_url;
            private int read_num;
            private String nickname;
            private String litpic;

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
             * The only setter in this file, so read_num is the one value a caller can change in
             * place, for example raising it from 10 to 11 without building a new entry.
             */
            public void setRead_num(int read_num) {
                this.read_num = read_num;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLitpic() {
                return litpic;
            }
        }
    }
}
