package com.pelbelor.huiqu.bean;

/**
 * Base of the result wrappers; the code reads no member of it.
 */
public class ASResultBean {
}
