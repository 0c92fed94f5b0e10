/*
 * Response wrapper that adds a single GoalInfo body to the fields inherited from BaseInfo.
 */
package com.pelbelor.huiqu.main.team.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class GoalBean extends BaseInfo {
    private GoalInfo body;

    public GoalInfo getBody() {
        return body;
    }

    public void setBody(GoalInfo body) {
        this.body = body;
    }
}
