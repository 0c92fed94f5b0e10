package com.pelbelor.huiqu.login.entity;

import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;

/**
 * Answer of requestByUser and requestBySms: {head:{code, message, token}, data: the member}.
 */
public class ByUserBean {

    private AddVideoBean.HeadBean head;
    private RegisterInfo data;

    public AddVideoBean.HeadBean getHead() {
        return head;
    }

    public RegisterInfo getData() {
        return data;
    }
}
