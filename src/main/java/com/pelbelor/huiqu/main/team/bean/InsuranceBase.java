/*
 * Response wrapper that adds a single InsuranInfo body to the fields inherited from BaseInfo,
 * unchanged.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class InsuranceBase extends BaseInfo {
    private InsuranInfo body;

    public InsuranInfo getBody() {
        return body;
    }

    public void setBody(InsuranInfo body) {
        this.body = body;
    }
}
