/*
 * Response wrapper that adds a single FilterInfo body to the fields inherited from BaseInfo.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class FilterBase extends BaseInfo{

    private FilterInfo body;

    public FilterInfo getBody() {
        return body;
    }

    public void setBody(FilterInfo body) {
        this.body = body;
    }
}
