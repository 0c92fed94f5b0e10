package com.pelbelor.huiqu.traffic.catering.listener;

import android.view.View;

/**
 * 描述：删除
 */
public interface RVDeleteClickListener {
    /**
     * 点击
     */
    public void click(View view, int position);

    /**
     * 删除
     */
    public void clickDelete(int position);
}
