/*
 * Holds a reply that carries only a head block of code, message and token, with no data part.
 * Every field is read-only, since the class has getters but no setters, so values stay null unless
 * filled from outside, for example by reflection.
 */
package com.pelbelor.huiqu.traffic.termini.bean;

public class AddVideoBean {

    private HeadBean head;

    public HeadBean getHead() {
        return head;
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
}
