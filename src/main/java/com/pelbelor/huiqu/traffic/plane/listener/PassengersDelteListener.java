/*
 * Single callback that receives the position of the passenger entry to delete.
 */
package com.pelbelor.huiqu.traffic.plane.listener;

public interface PassengersDelteListener {
    void delete(int position);
}
