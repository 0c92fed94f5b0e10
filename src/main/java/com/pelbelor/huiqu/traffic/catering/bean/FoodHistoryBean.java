/*
 * Holds a response with a head of code and token and a data part listing history entries, each
 * entry holding one keywords string. Callers read getData().getHistory() and check both steps for
 * null.
 */
package com.pelbelor.huiqu.traffic.catering.bean;

import java.util.List;

public class FoodHistoryBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        private int code;
        private String token;

        public int getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean {

        /**
         * Null when absent and possibly empty, so check both before iterating.
         */
        private List<HistoryBean> history;

        public List<HistoryBean> getHistory() {
            return history;
        }

        public static class HistoryBean {

            private String keywords;

            public String getKeywords() {
                return keywords;
            }
        }
    }
}
