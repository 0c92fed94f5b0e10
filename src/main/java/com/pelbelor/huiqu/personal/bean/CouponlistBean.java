/*
 * Data holder for a coupon list answer: a code and msg, with body.data holding one DataBean per
 * coupon (free, name and an int use_end). Any part missing from the parsed JSON stays null or 0.
 */
package com.pelbelor.huiqu.personal.bean;

import java.util.List;

public class CouponlistBean {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String free;
            private String name;
            private int use_end;

            public String getFree() {
                return free;
            }

            public String getName() {
                return name;
            }

            public int getUse_end() {
                return use_end;
            }
        }
    }
}
