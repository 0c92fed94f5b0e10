/*
 * Reply with a numeric code, a message and a data string; all three are read through getters only.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class TrainAlipyBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
