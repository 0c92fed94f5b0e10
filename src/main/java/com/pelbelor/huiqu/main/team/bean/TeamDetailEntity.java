/*
 * Response wrapper carrying a TeamDetailBean body; the field is package-private, so classes in
 * this package can reach it directly.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class TeamDetailEntity extends BaseInfo {
    TeamDetailBean body;

    public TeamDetailBean getBody() {
        return body;
    }

    public void setBody(TeamDetailBean body) {
        this.body = body;
    }
}
