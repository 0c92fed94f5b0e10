package com.pelbelor.huiqu.personal.bean;

/**
 * The body of CollectBean; the code reads no member of it.
 */
public class CollectInfo {
}
