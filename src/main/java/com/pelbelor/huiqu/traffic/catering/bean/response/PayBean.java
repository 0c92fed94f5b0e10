/*
 * Holds the payment reply: a head with status code, message and token, and a data part whose
 * fields are all strings, none set in this class, so an absent value reads as null (0 for code).
 */
package com.pelbelor.huiqu.traffic.catering.bean.response;

public class PayBean {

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
        private String message;
        private String token;

        public int getCode() {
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

        /**
         * The six payment fields are independent strings; none is derived from another here, and
         * pay_str sits alongside the five separate parameters.
         */
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String pay_str;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPay_str() {
            return pay_str;
        }
    }
}
