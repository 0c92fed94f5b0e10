package com.pelbelor.huiqu.personal.bean;

/**
 * The body of UrLikeBean; the code reads no member of it.
 */
public class UrLikeInfo {
}
