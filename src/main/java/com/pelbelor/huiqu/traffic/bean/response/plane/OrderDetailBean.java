/*
 * Holds one flight order response as a read-only tree: a numeric code and message at the top, and
 * a body carrying one order record plus a list of passengers. Every field is private with only a
 * getter, so nothing in these classes assigns them. They keep whatever is filled in from outside,
 * and otherwise Java defaults: 0 for int, null for String, List and nested beans. Callers go
 * getBody(), then getOrder() or getPassengers(), and must check each step for null.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean {

    /**
     * Stays 0 when nothing sets it, so a 0 here cannot be told apart from a missing code.
     */
    private int code;
    private String msg;
    /**
     * Null when absent, so getBody().getOrder() throws NullPointerException unless body is checked
     * first.
     */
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
     * Serializable, so the body with its order and passengers can go through Java serialization
     * while the outer wrapper, which is not Serializable, cannot. This works only if the List
     * instance held in passengers is itself serializable.
     */
    public static class BodyBean implements Serializable {

        private OrderBean order;
        /**
         * May be null or empty; nothing here guarantees one entry per traveller.
         */
        private List<PassengersBean> passengers;

        public OrderBean getOrder() {
            return order;
        }

        public List<PassengersBean> getPassengers() {
            return passengers;
        }

        public static class OrderBean implements Serializable {

            private String dep_city;
            private String arr_city;
            private String depdate;
            private String deptime;
            private String arrtime;
            private String dep_code;
            private String arr_code;
            private String dep_airport;
            private String arr_airport;
            private String org_jetquay;
            private String air_code;
            private String airlines;
            private String flight_no;
            private String seat_class;
            /**
             * Price kept as text, so any sum or comparison needs parsing first and fails on a null
             * or non-numeric value.
             */
            private String settle_price;
            /**
             * Plain int that defaults to 0; no meaning of its values is fixed in these classes.
             */
            private int status;
            private String link_man;
            private String link_phone;
            private String out_order_no;
            /**
             * A 32-bit int, so values above 2147483647 do not fit.
             */
            private int add_time;
            /**
             * Defaults to 0 when absent, the same as a real id of 0 would read.
             */
            private int id;

            public String getDep_city() {
                return dep_city;
            }

            public String getArr_city() {
                return arr_city;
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

            public String getDep_code() {
                return dep_code;
            }

            public String getArr_code() {
                return arr_code;
            }

            public String getDep_airport() {
                return dep_airport;
            }

            public String getArr_airport() {
                return arr_airport;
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

            public int getStatus() {
                return status;
            }

            public String getLink_man() {
                return link_man;
            }

            public String getLink_phone() {
                return link_phone;
            }

            public String getOut_order_no() {
                return out_order_no;
            }

            public int getAdd_time() {
                return add_time;
            }

            public int getId() {
                return id;
            }
        }

        public static class PassengersBean implements Serializable {

            private String name;
            private String identity_no;
            private String ticket_no;

            public String getName() {
                return name;
            }

            public String getIdentity_no() {
                return identity_no;
            }

            public String getTicket_no() {
                return ticket_no;
            }
        }
    }
}
