/*
 * Callback for praise, share and star taps on a list row, each given the row's position.
 */
package com.pelbelor.huiqu.traffic.community.listener;

public interface DynamicListListener {
    void praiseClick(int positon);

    void shareClick(int positon);

    void starClick(int positon);
}
