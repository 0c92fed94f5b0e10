/*
 * Pairs a name with a seat number as two mutable strings, and the only constructor requires both.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class TrainRefundBean {
// 入住人姓名
    private String psgName;
    //车票座位
    private String seatNo;

    /**
     * Both parameters are Strings, name first, so swapped arguments compile without error.
     */
    public TrainRefundBean(String psgName, String seatNo) {
        this.psgName = psgName;
        this.seatNo = seatNo;
    }

    public String getPsgName() {
        return psgName;
    }

    public void setPsgName(String psgName) {
        this.psgName = psgName;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }
}
