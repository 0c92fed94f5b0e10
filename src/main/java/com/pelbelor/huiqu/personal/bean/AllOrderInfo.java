package com.pelbelor.huiqu.personal.bean;

/**
 * The body of AllOrderBean; the code reads no member of it.
 */
public class AllOrderInfo {
}
