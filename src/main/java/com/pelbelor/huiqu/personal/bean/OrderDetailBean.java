/*
 * Holds an OrderDetailEntity payload as body, on top of the fields BaseInfo carries. Plain get and
 * set.
 */
package com.pelbelor.huiqu.personal.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class OrderDetailBean extends BaseInfo {


    private OrderDetailEntity body;

    public OrderDetailEntity getBody() {
        return body;
    }

    public void setBody(OrderDetailEntity body) {
        this.body = body;
    }
}
