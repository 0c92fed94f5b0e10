package com.pelbelor.huiqu.interfaces;

/**
 * 接口执行结果监听接口
 */
public interface ITaskResultListener {

	/**
	 * 执行前准备
	 */
	void onPrepare();
	/**
	 * 请求成功
	 * 
	 * @param result
	 */
	void onSuccessResult(Object result);

	/**
	 * 请求失败
	 * 
	 * @param error
	 */
	void onFailedResult(Object error);



}
