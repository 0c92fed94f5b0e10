/*
 * Response wrapper that carries a VersionUpInfo body next to the inherited BaseInfo fields.
 */
package com.pelbelor.huiqu.main.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class VersionBean extends BaseInfo {
    private VersionUpInfo body;

    public VersionUpInfo getBody() {
        return body;
    }

    public void setBody(VersionUpInfo body) {
        this.body = body;
    }
}
