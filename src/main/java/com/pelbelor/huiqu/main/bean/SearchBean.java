package com.pelbelor.huiqu.main.bean;

import com.pelbelor.huiqu.base.BaseInfo;
import com.pelbelor.huiqu.main.ticket.TickInfo;

import java.util.List;

/**
 * Answer of the ticket list: code "1" with one page of tickets in body, else msg.
 */
public class SearchBean extends BaseInfo {
    private String code;
    private String msg;
    private List<TickInfo> body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TickInfo> getBody() {
        return body;
    }
}
