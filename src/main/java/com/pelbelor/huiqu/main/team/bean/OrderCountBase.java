/*
 * Response wrapper that adds a single OrderCountInfo body to the fields inherited from BaseInfo,
 * unchanged.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class OrderCountBase extends BaseInfo {
    private OrderCountInfo body;

    public OrderCountInfo getBody() {
        return body;
    }

    public void setBody(OrderCountInfo body) {
        this.body = body;
    }
}
