/*
 * Models a reply whose data pairs an int total with a list of entries, each with id, title, thumb,
 * description and create_at. It has the same two-level shape as LiveListBean, a DataBeanX holding
 * DataBean entries, but no field has a setter.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class StrategyListBean {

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
         * Not derived from data, so it may differ from data.size().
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
            private String thumb;
            private String description;
            /**
             * A string, so ordering entries by time needs parsing by the caller.
             */
            private String create_at;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getDescription() {
                return description;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
