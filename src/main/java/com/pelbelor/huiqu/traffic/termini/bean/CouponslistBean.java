/*
 * Models a reply with a head block of code, message and token, and a data block whose result list
 * holds coupon entries. Fields have getters only, so they stay null or zero unless filled from
 * outside, for example by reflection.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

import java.io.Serializable;
import java.util.List;

public class CouponslistBean {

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

        private List<ResultBean> result;

        /**
         * Returns the stored list itself rather than a copy, and returns null when no result list
         * was filled in.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Implements Serializable so one entry can be written with Java serialization; its fields
         * are strings and a long.
         */
        public static class ResultBean implements Serializable {

            private String coupon_id;
            private String name;
            private String free;
            /**
             * Kept as a long, so it can hold values past the int limit of 2147483647.
             */
            private long use_end;

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getName() {
                return name;
            }

            public String getFree() {
                return free;
            }

            public long getUse_end() {
                return use_end;
            }
        }
    }
}
