/*
 * Data holder for the welfare list answer: code and msg, plus a body with a total and one DataBean
 * per item. Each item has an int id and score, a sale count, a thumbnail, a title and a
 * description.
 */
package com.pelbelor.huiqu.personal.welfare.response;

import java.util.List;

public class WelfareListBean {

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
         * total is read as sent and may differ from data's size, e.g. when data holds only one
         * page.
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

            /**
             * id and score are ints, so their JSON values must be whole numbers.
             */
            private int id;
            private String thumb;
            private String title;
            private String desc;
            private int sale_num;
            private int score;

            public int getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
