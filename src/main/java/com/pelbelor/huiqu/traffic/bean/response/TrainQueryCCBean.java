/*
 * Pairs a type label, set once by the constructor and never changed, with a click flag that
 * setClick can toggle afterwards.
 */
package com.pelbelor.huiqu.traffic.bean.response;

/**
 * 筛选弹窗的车次类型选项
 */
public class TrainQueryCCBean {
    private boolean click;
    private String type;

    public TrainQueryCCBean(boolean click, String type) {
        this.click = click;
        this.type = type;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getType() {
        return type;
    }
}
