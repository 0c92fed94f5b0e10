/*
 * Maps an order list response: code, msg and a body that is itself a list with one BodyBean per
 * order. Each order carries its id and order_no, an int status, add_time, departure date and
 * times, city and airport codes and names, airline and flight data, seat_class and settle_price,
 * all read-only after loading.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

import java.util.List;

public class MyOrderListBean {

    private int code;
    private String msg;
    /**
     * A list directly under body, unlike the response types in this package that hold one body
     * object; it is null when the key is absent.
     */
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int id;
        private String order_no;
        private String policy_id;
        /**
         * Kept as a raw int with no mapping to meanings in this class; a missing key leaves 0.
         */
        private int status;
        /**
         * An int, so it holds values up to 2147483647, unlike the long add_time in the community
         * beans.
         */
        private int add_time;
        private String depdate;
        private String deptime;
        private String arrtime;
        private String dep_city;
        private String arr_city;
        private String dep_code;
        private String arr_code;
        private String dep_airport;
        private String org_jetquay;
        private String air_code;
        private String airlines;
        private String flight_no;
        private String seat_class;
        /**
         * A string, so it must be parsed before any arithmetic.
         */
        private String settle_price;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPolicy_id() {
            return policy_id;
        }

        public int getStatus() {
            return status;
        }

        public int getAdd_time() {
            return add_time;
        }

        public String getDepdate() {
            return depdate;
        }

        public String getDeptime() {
            return deptime;
        }

        public String getArrtime() {
            return arrtime;
        }

        public String getDep_city() {
            return dep_city;
        }

        public String getArr_city() {
            return arr_city;
        }

        public String getDep_code() {
            return dep_code;
        }

        public String getArr_code() {
            return arr_code;
        }

        public String getDep_airport() {
            return dep_airport;
        }

        public String getOrg_jetquay() {
            return org_jetquay;
        }

        public String getAir_code() {
            return air_code;
        }

        public String getAirlines() {
            return airlines;
        }

        public String getFlight_no() {
            return flight_no;
        }

        public String getSeat_class() {
            return seat_class;
        }

        public String getSettle_price() {
            return settle_price;
        }
    }
}
