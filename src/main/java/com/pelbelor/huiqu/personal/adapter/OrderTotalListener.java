/*
 * Row callbacks from OrderTotalAdapter, each given the tapped row's position.
 */
package com.pelbelor.huiqu.personal.adapter;

public interface OrderTotalListener {
    void delete(int position);
    void click(int position);
}
