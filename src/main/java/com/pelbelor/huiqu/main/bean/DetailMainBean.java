/*
 * Response wrapper that adds a DetailBean body to the fields inherited from BaseInfo.
 */
package com.pelbelor.huiqu.main.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class DetailMainBean extends BaseInfo {
    private DetailBean body;

    public DetailBean getBody() {
        return body;
    }

    public void setBody(DetailBean body) {
        this.body = body;
    }
}
