package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of TeamDetailEntity; the code reads none of its members.
 */
public class TeamDetailBean {
}
