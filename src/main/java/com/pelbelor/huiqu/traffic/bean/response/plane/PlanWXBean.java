/*
 * Holds a payment-preparation response: a code, a message and a body of five values, each private
 * with only a getter and left at 0 or null unless filled from outside.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

public class PlanWXBean {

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

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * An int rather than a long, so it tops out at 2147483647 and reads 0 when absent.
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
