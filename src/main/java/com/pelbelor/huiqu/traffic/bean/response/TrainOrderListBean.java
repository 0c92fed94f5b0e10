/*
 * Reply with a code, a message and a list whose entries reuse TrainCreateTrainBean.DataBean.
 * getData returns the held list itself.
 */
package com.pelbelor.huiqu.traffic.bean.response;

import java.util.List;

public class TrainOrderListBean {

    private int code;
    private String msg;
    private List<TrainCreateTrainBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TrainCreateTrainBean.DataBean> getData() {
        return data;
    }
}
