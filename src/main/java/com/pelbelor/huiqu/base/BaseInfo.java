package com.pelbelor.huiqu.base;

/**
 * Base of the response wrappers; the code reads no member of it.
 */
public class BaseInfo {
}
