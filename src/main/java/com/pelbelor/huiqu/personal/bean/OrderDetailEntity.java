package com.pelbelor.huiqu.personal.bean;

/**
 * The body of OrderDetailBean; the code reads no member of it.
 */
public class OrderDetailEntity {
}
