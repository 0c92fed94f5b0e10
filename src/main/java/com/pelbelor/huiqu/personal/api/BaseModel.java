package com.pelbelor.huiqu.personal.api;

/**
 * The answer of BaseApi.getbrowserhistory; the code reads no member of it.
 */
public class BaseModel {
}
