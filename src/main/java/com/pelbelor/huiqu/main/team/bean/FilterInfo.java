package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of FilterBase; the code reads none of its members.
 */
public class FilterInfo {
}
