/*
 * Order-row callbacks: a tap that passes the view and position, and a delete by position.
 */
package com.pelbelor.huiqu.traffic.plane.listener;

import android.view.View;

public interface PlaneOrderClickListener {
    void click(View view, int position);

    void clickDelete(int position);
}
