/*
 * Response wrapper that adds a single TickMainData body to the fields inherited from BaseInfo.
 */
package com.pelbelor.huiqu.main.ticket;

import com.pelbelor.huiqu.base.BaseInfo;

public class TickMainBean extends BaseInfo {
    private TickMainData body;

    public TickMainData getBody() {
        return body;
    }

    public void setBody(TickMainData body) {
        this.body = body;
    }
}
