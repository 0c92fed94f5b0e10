/*
 * Holds a reply listing contact addresses: a head whose code is a String, and data holding a list
 * of ListBean entries. Only ListBean is Serializable, so a single entry can be passed on as one
 * object while the outer classes cannot.
 */
package com.pelbelor.huiqu.traffic.specialty.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialContactBean {

    private HeadBean head;
    private DataBean data;

    public HeadBean getHead() {
        return head;
    }

    public DataBean getData() {
        return data;
    }

    public static class HeadBean {

        /**
         * code is a String here, unlike the int code of the catering beans, so compare it with
         * equals.
         */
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
         * Null if nothing filled it, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a String, so the whole entry serializes with no extra work.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String user_id;
            private String name;
            private String sex;
            private String mobile;
            private String address;
            private String house_number;
            /**
             * is_default is text, not a boolean, so it has to be compared as a string.
             */
            private String is_default;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getHouse_number() {
                return house_number;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
