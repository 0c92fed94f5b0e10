package com.pelbelor.huiqu.sdk.task;

import android.app.Activity;
import android.text.TextUtils;

import com.pelbelor.huiqu.interfaces.ITaskResultListener;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.MapUtil;

import org.aisen.android.network.task.TaskException;
import org.aisen.android.network.task.WorkTask;

/**
 * 查询微信订单: finds the WeChat order that the last pay screen left in MapUtil (its prepay id under
 * payProductId) and hands that id to the listener; fails when no WeChat payment was started.
 */
public class QueryWeChatOrderTask extends WorkTask<Void, Void, Object> {

    private final ITaskResultListener resultListener;

    public QueryWeChatOrderTask(Activity context, ITaskResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onPrepare() {
        resultListener.onPrepare();
    }

    @Override
    public Object workInBackground(Void... params) throws TaskException {
        Object storedProductId = MapUtil.sharedInstance().getDefaultValue(Constants.PAY_PRODUCT_ID);
        String productId = storedProductId == null ? null : String.valueOf(storedProductId);
        if (TextUtils.isEmpty(productId)) {
            throw new TaskException("没有微信订单");
        }
        return productId;
    }

    @Override
    protected void onSuccess(Object result) {
        resultListener.onSuccessResult(result);
    }

    @Override
    protected void onFailure(TaskException exception) {
        resultListener.onFailedResult(exception.getMessage());
    }
}
