/*
 * Maps an order creation response: code, msg and a body with airports, date and time,
 * out_order_no, settle_price, org_jetquay, add_time and id. Both the outer class and BodyBean are
 * Serializable, and setBody plus the BodyBean constructor let code build or replace the body
 * itself instead of only reading it from data.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

import java.io.Serializable;

public class OrderCreateBean implements Serializable {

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

    /**
     * Replaces the whole body; passing null makes later getBody calls return null.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private String arr_airport;
        private String dep_airport;
        private String depdate;
        private String deptime;
        private String out_order_no;
        private String settle_price;
        private String org_jetquay;
        private int add_time;
        private int id;

        /**
         * Takes all nine values in a fixed order; several are adjacent Strings, so swapping two
         * arguments still compiles but stores the values in the wrong fields.
         */
        public BodyBean(String arr_airport, String dep_airport, String depdate, String deptime, String out_order_no,
                        String settle_price, String org_jetquay, int add_time, int id) {
            this.arr_airport = arr_airport;
            this.dep_airport = dep_airport;
            this.depdate = depdate;
            this.deptime = deptime;
            this.out_order_no = out_order_no;
            this.settle_price = settle_price;
            this.org_jetquay = org_jetquay;
            this.add_time = add_time;
            this.id = id;
        }

        public String getArr_airport() {
            return arr_airport;
        }

        public String getDep_airport() {
            return dep_airport;
        }

        public String getDepdate() {
            return depdate;
        }

        public String getDeptime() {
            return deptime;
        }

        public String getOut_order_no() {
            return out_order_no;
        }

        public String getSettle_price() {
            return settle_price;
        }

        public String getOrg_jetquay() {
            return org_jetquay;
        }

        public int getAdd_time() {
            return add_time;
        }

        public int getId() {
            return id;
        }
    }
}
