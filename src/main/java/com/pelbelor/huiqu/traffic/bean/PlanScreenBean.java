/*
 * One filter option for the flight list: a display name and whether it is checked. Only the check
 * flag can change after construction.
 */
package com.pelbelor.huiqu.traffic.bean;

/**
 * 机票筛选项：机场或航空公司名称，以及是否选中
 */
public class PlanScreenBean {
    private boolean check;
    private String info;

    public PlanScreenBean(boolean check, String info) {
        this.check = check;
        this.info = info;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getInfo() {
        return info;
    }
}
