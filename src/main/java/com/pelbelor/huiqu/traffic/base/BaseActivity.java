package com.pelbelor.huiqu.traffic.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.pelbelor.huiqu.base.MyApplication;

/**
 * Base of the traffic screens: sets the layout, binds the views, then runs initView, initData,
 * initEvent and requestNetData in that order. Also holds the loading alert and the popup helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected PopupWindow popWindow;
    private ProgressDialog alertDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void requestNetData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyApplication.instance.getActivityManager().pushActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        requestNetData();
    }

    @Override
    protected void onDestroy() {
        dismissAlert();
        MyApplication.instance.getActivityManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * Shows the loading alert with msg (null shows none); cancelable lets back close it.
     */
    public void showAlert(String msg, boolean cancelable) {
        if (alertDialog == null) {
            alertDialog = new ProgressDialog(this);
        }
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    public void dismissAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public Dialog showDownDialog(int styleId, View view) {
        return downDialog(this, styleId, view);
    }

    /**
     * Builds (does not show) a dialog of the given style holding view at the bottom, full width.
     */
    public static Dialog downDialog(Context context, int styleId, View view) {
        Dialog dialog = new Dialog(context, styleId);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Shows view in popWindow, centred over the screen; subclasses close it with popWindow.dismiss().
     */
    public void showCenterPopup(View view) {
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(true);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the list's height to that of all its rows, for a ListView inside a scrolling parent.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
