package com.pelbelor.huiqu.traffic.bean.response;

/**
 * 一条筛选规则，Gson 转成 {"key":"category","value":"1"} 放进 filter 参数
 */
public class TrainQueryScreenBean {
    private String key;
    private String value;

    public TrainQueryScreenBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
