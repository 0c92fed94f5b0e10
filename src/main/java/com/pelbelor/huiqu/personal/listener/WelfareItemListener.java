/*
 * Callback for a welfare list item's two buttons, each given the item's adapter position.
 */
package com.pelbelor.huiqu.personal.listener;

public interface WelfareItemListener {
    void descClick(int position);
    void exchangeClick(int position);
}
