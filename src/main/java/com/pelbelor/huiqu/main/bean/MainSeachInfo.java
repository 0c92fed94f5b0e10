package com.pelbelor.huiqu.main.bean;

import com.pelbelor.huiqu.main.team.bean.TeamListInfo;

import java.util.List;

/**
 * The home search's result: the travel teams found.
 */
public class MainSeachInfo {
    private List<TeamListInfo> list;

    public List<TeamListInfo> getList() {
        return list;
    }
}
