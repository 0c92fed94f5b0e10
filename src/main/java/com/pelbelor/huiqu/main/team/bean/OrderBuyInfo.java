package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of OrderBuyBase; the code reads none of its members.
 */
public class OrderBuyInfo {
}
