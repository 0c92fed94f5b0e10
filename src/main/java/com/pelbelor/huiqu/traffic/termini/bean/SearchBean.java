/*
 * Models a reply whose data is a plain list of items, not wrapped in an object, each with id, url,
 * mainName, productName and introdution. The entries have the same fields as TerminiHomeBean's
 * LikeBean, but the two are separate types and cannot be used in place of each other.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.util.List;

public class SearchBean {

    private HeadBean head;
    private List<DataBean> data;

    public HeadBean getHead() {
        return head;
    }

    /**
     * Returns the stored list itself, or null if none was filled in.
     */
    public List<DataBean> getData() {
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

        private int id;
        private String url;
        private String mainName;
        private String productName;
        private String introdution;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getMainName() {
            return mainName;
        }

        public String getProductName() {
            return productName;
        }

        public String getIntrodution() {
            return introdution;
        }
    }
}
