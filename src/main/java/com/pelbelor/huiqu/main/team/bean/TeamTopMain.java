/*
 * Response wrapper that adds a single TeamTop body to the fields inherited from BaseInfo.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class TeamTopMain extends BaseInfo{
    private TeamTop body;

    public TeamTop getBody() {
        return body;
    }

    public void setBody(TeamTop body) {
        this.body = body;
    }
}
