/*
 * Callback interface that receives a clicked view together with its integer position.
 */
package com.pelbelor.huiqu.main.listener;

import android.view.View;

public interface MainTabOnClickListener {
    void click(View v, int position);
}
