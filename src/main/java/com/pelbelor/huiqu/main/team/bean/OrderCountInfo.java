package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of OrderCountBase; the code reads none of its members.
 */
public class OrderCountInfo {
}
