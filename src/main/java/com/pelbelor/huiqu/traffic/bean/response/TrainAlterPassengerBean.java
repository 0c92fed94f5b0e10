/*
 * Holds a reply's numeric code and message, each exposed by a getter and with no setter.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class TrainAlterPassengerBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
