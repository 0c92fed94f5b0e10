/*
 * Response wrapper whose body is a MainSeachInfo, stored and returned as given alongside the
 * BaseInfo fields.
 */
package com.pelbelor.huiqu.main.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class MainSearchBean extends BaseInfo {
    private MainSeachInfo body;

    public MainSeachInfo getBody() {
        return body;
    }

    public void setBody(MainSeachInfo body) {
        this.body = body;
    }
}
