/*
 * Single callback that receives the tapped view and its item position.
 */
package com.pelbelor.huiqu.traffic.plane.listener;

import android.view.View;

/**
 * @describe : recyclerview 点击
 */

public interface RecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
