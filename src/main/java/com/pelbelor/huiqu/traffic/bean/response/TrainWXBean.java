/*
 * Wraps a reply of code, msg and a data object holding partnerid, prepayid, noncestr, timestamp
 * and sign, each exposed only through a getter and never changed after loading.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class TrainWXBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as an int, so it holds values up to 2147483647; a missing key leaves 0.
         */
        private int timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
