/*
 * Declares no fields or methods, so it holds no data.
 */
package com.pelbelor.huiqu.traffic.bean.response.Personal.setting;

public class ChangeHeaderBean {
}
