/*
 * Callback contract for list rows: a plain tap and a detail tap, each given the row position.
 */
package com.pelbelor.huiqu.traffic.plane.listener;

/**
 * @describe : 点击事件接口
 */

public interface ListViewItemClickListener {
    //点击
    void click(int position);

    void detailClick(int position);
}
