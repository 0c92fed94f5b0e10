/*
 * Carries only a code and a msg, with no body, for replies that report a status alone.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

public class OrderCancelBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
