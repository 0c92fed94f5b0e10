/*
 * Holds an AllOrderInfo payload as body, alongside whatever ASResultBean carries. Body stays null
 * until set.
 */
package com.pelbelor.huiqu.personal.bean;

import com.pelbelor.huiqu.bean.ASResultBean;

public class AllOrderBean extends ASResultBean {
    private AllOrderInfo body;

    public AllOrderInfo getBody() {
        return body;
    }

    public void setBody(AllOrderInfo body) {
        this.body = body;
    }
}
