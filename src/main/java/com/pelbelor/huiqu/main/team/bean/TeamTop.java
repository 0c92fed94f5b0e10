package com.pelbelor.huiqu.main.team.bean;

/**
 * Body of TeamTopMain; the code reads none of its members.
 */
public class TeamTop {
}
