package com.pelbelor.huiqu.traffic.catering.listener;

import android.view.View;

/**
 * 描述：侧滑接口
 */
public interface RVClickListener {
  /**
   * 点击
   */
  public void click(View view, int type, int position);

  /**
   * 侧滑关闭
   */
  public void close(View view, int type, int position);
}
