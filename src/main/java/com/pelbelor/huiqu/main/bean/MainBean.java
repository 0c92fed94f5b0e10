/*
 * Response wrapper pairing the BaseInfo fields with a MainTopInfo body read through getBody.
 */
package com.pelbelor.huiqu.main.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class MainBean extends BaseInfo {
    private MainTopInfo body;

    public MainTopInfo getBody() {
        return body;
    }

    public void setBody(MainTopInfo body) {
        this.body = body;
    }
}
