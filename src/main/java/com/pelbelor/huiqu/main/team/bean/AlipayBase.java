/*
 * Response wrapper that adds a single AlipayInfo body to the fields inherited from BaseInfo.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class AlipayBase extends BaseInfo {
    private AlipayInfo body;

    public AlipayInfo getBody() {
        return body;
    }

    public void setBody(AlipayInfo body) {
        this.body = body;
    }
}
