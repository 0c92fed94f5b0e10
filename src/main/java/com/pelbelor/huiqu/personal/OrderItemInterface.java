/*
 * Callback that receives the position of a clicked order item.
 */
package com.pelbelor.huiqu.personal;

public interface OrderItemInterface {
    void orderItemClick(int position);
}
