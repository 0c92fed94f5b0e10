/*
 * Response wrapper that adds a single OrderBuyInfo body to the fields inherited from BaseInfo,
 * unchanged.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class OrderBuyBase extends BaseInfo {
    private OrderBuyInfo body;

    public OrderBuyInfo getBody() {
        return body;
    }

    public void setBody(OrderBuyInfo body) {
        this.body = body;
    }
}
