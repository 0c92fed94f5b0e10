package com.pelbelor.huiqu.traffic.utils;

/**
 * Checks of phone numbers.
 */
public class RegularUtils {

    /** True for an 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
