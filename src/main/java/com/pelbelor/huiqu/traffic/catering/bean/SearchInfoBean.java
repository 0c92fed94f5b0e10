package com.pelbelor.huiqu.traffic.catering.bean;

import java.util.List;

/**
 * What the search result pages are built from: the keywords, the device, the city and the tab
 * titles (one page each).
 */
public class SearchInfoBean {

    private String searchInfo;
    private String deviceId;
    private String cityName;
    private List<String> titles;

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
