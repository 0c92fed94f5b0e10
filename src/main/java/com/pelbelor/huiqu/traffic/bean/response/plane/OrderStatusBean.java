/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

public class OrderStatusBean {
}
