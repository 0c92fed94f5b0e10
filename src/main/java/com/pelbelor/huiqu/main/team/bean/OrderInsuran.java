/*
 * Serializable holder for a single insurance count, stored and returned as a String with no
 * parsing or checks.
 */
package com.pelbelor.huiqu.main.team.bean;

import java.io.Serializable;

public class OrderInsuran implements Serializable{
    private String insuranceCount;

    public String getInsuranceCount() {
        return insuranceCount;
    }

    public void setInsuranceCount(String insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

}
