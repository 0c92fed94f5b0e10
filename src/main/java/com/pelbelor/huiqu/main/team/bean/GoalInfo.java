package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of GoalBean; the code reads none of its members.
 */
public class GoalInfo {
}
