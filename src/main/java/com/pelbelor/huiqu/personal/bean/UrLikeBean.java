/*
 * Pairs BaseInfo's fields with a UrLikeInfo payload held as body, through a plain getter and
 * setter.
 */
package com.pelbelor.huiqu.personal.bean;

import com.pelbelor.huiqu.base.BaseInfo;

public class UrLikeBean extends BaseInfo {
    private UrLikeInfo body;

    public UrLikeInfo getBody() {
        return body;
    }

    public void setBody(UrLikeInfo body) {
        this.body = body;
    }
}
