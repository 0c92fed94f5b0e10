/*
 * Data holder for a score list answer: a code and a body that carries sumScore, total and one
 * DataBean per score entry. Each entry has an action, a score and an int add_time.
 */
package com.pelbelor.huiqu.personal.bean;

import java.util.List;

public class ListScoreBean {

    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * sumScore and total are taken as given; the code does not compute them from data.
         */
        private int sumScore;
        private int total;
        private List<DataBean> data;

        public int getSumScore() {
            return sumScore;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String action;
            private int score;
            private int add_time;

            public String getAction() {
                return action;
            }

            public int getScore() {
                return score;
            }

            public int getAdd_time() {
                return add_time;
            }
        }
    }
}
