package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of AlipayBase; the code reads none of its members.
 */
public class AlipayInfo {
}
