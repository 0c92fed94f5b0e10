/*
 * Declares an empty bean with no fields, so it carries no data.
 */
package com.pelbelor.huiqu.personal.bean;

public class SignInBean {
}
