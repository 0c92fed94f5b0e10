package com.pelbelor.huiqu.main.bean;

/**
 * Body of MainBean; the code reads none of its members.
 */
public class MainTopInfo {
}
