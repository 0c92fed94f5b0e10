/*
 * Adds a CollectInfo payload, kept as body, to the fields inherited from ASResultBean. Body is
 * null until set.
 */
package com.pelbelor.huiqu.personal.bean;

import com.pelbelor.huiqu.bean.ASResultBean;

public class CollectBean extends ASResultBean {
    private CollectInfo body;

    public CollectInfo getBody() {
        return body;
    }

    public void setBody(CollectInfo body) {
        this.body = body;
    }


}
