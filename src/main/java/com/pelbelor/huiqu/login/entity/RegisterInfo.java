package com.pelbelor.huiqu.login.entity;

/**
 * The signed-in member, as the sign-in calls answer it: member_id and mobile.
 */
public class RegisterInfo {

    private String member_id;
    private String mobile;

    public String getMember_id() {
        return member_id;
    }

    public String getMobile() {
        return mobile;
    }
}
