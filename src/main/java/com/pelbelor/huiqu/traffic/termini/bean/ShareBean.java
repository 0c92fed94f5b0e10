/*
 * Models a reply whose data holds one posterUrl string next to the usual head of code, message and
 * token. Nothing is checked or built here; the URL is returned exactly as stored.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

public class ShareBean {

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

        private String posterUrl;

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
