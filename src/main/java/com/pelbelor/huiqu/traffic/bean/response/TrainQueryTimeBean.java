/*
 * Holds a type label and a time range string, both fixed by the constructor, and a click flag that
 * only setClick can change after construction.
 */
package com.pelbelor.huiqu.traffic.bean.response;

/**
 * 筛选弹窗的出发时段选项
 */
public class TrainQueryTimeBean {
    private boolean click;
    private String type;
    //时段，如 06:00-12:00，"不限"为空
    private String time;

    public TrainQueryTimeBean(boolean click, String type, String time) {
        this.click = click;
        this.type = type;
        this.time = time;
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

    public String getTime() {
        return time;
    }
}
