package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of InsuranceBase; the code reads none of its members.
 */
public class InsuranInfo {
}
