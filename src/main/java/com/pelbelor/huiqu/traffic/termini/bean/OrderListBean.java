/*
 * Models a reply whose data holds a result list of order summaries. Each summary has ids, title,
 * time, goods_num, pay_price, order_status and create_at. The head carries code and token but no
 * message, and order_status is the only field with a setter, so it is the one value a caller can
 * change on an entry after it is filled.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        private String code;
        private String token;

        public String getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Serializable so one entry can be written with Java serialization; all its fields are
         * primitives or strings.
         */
        public static class ResultBean implements Serializable {

            private int order_id;
            private long order_sn;
            /**
             * entity_id is text while order_id is an int, so the two cannot be compared without
             * conversion.
             */
            private String entity_id;
            private String title;
            private String time;
            private String goods_num;
            private String pay_price;
            private int order_status;
            private String create_at;

            public int getOrder_id() {
                return order_id;
            }

            public long getOrder_sn() {
                return order_sn;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getPay_price() {
                return pay_price;
            }

            public int getOrder_status() {
                return order_status;
            }

            /**
             * Stores the value as given, with no check against any set of valid statuses.
             */
            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
