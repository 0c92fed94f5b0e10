/**
 * Stand-in for MultipleStatusView (com.classic.common): a FrameLayout whose children from the
 * layout are its content; it swaps them for a loading, empty or error view built in code, and a
 * tap on the empty or error view calls the retry listener.
 */
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = progressBar;
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            // These status views are built in code with fixed text, while the library inflates
            // default layouts or ones named in its XML attributes.
            emptyView = addRetryText("暂无数据");
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addRetryText("加载失败，点击重试");
        }
        show(errorView);
    }

    private View addRetryText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick(v);
                }
            }
        });
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /** Shows the given status view alone, or the content views when it is null. */
    private void show(View statusView) {
        for (View view : contentViews) {
            view.setVisibility(statusView == null ? VISIBLE : GONE);
        }
        View[] statusViews = {loadingView, emptyView, errorView};
        for (View view : statusViews) {
            if (view != null) {
                view.setVisibility(view == statusView ? VISIBLE : GONE);
            }
        }
    }
}
