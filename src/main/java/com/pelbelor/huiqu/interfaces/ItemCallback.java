/*
 * Click callback that gives either the position alone or the clicked ProductPartBean with it.
 */
package com.pelbelor.huiqu.interfaces;

import com.pelbelor.huiqu.main.ProductPartBean;

public interface ItemCallback {

    void onClickItem(int position);
    void onClickItemBean(ProductPartBean bean, int position);
}
