/*
 * Models a reply whose data wraps one notice object holding six text fields, reached through
 * getData().getNotice(). Each level is null when absent, so a caller must check data before
 * notice, and notice before reading its fields.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

public class GetnoticeByIdBean {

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

        /**
         * A single object, not a list, so this reply describes one notice only.
         */
        private NoticeBean notice;

        public NoticeBean getNotice() {
            return notice;
        }

        /**
         * Every field here is a String, including url, so this class parses and checks no value.
         */
        public static class NoticeBean {

            private String goodsName;
            private String importentPoint;
            private String feeInclude;
            private String notice;
            private String visitAddress;
            private String url;

            public String getGoodsName() {
                return goodsName;
            }

            public String getImportentPoint() {
                return importentPoint;
            }

            public String getFeeInclude() {
                return feeInclude;
            }

            public String getNotice() {
                return notice;
            }

            public String getVisitAddress() {
                return visitAddress;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
