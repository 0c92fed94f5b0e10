/*
 * Click callback that passes the clicked TeamListInfo item along with its position.
 */
package com.pelbelor.huiqu.interfaces;

import com.pelbelor.huiqu.main.team.bean.TeamListInfo;

public interface ItemTeamCallback {
    void onClickItemBean(TeamListInfo bean, int position);
}
