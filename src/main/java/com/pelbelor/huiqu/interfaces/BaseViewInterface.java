/*
 * Declares two no-argument setup hooks that an implementing class must supply.
 */
package com.pelbelor.huiqu.interfaces;

public  interface BaseViewInterface {
	/**
     *初始化布局控件
     */
    void initView();

    /**
     * 初始化数据
     */
	void initData();

}
