/**
 * Stand-in for jwenfeng pulltorefresh's PullToRefreshLayout: a FrameLayout around one scrolling
 * child. A touch drag down while the child is at its top calls refresh(); a drag up that leaves
 * the child at its end calls loadMore() while load-more is allowed. Each runs once until its
 * finish call. It draws no header or footer.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private BaseRefreshListener refreshListener;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean atTopOnDown;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                atTopOnDown = child == null || !child.canScrollVertically(-1);
                // Keeps receiving the gesture even when the child takes no touches.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (refreshListener == null) {
                    break;
                }
                if (dy > touchSlop && atTopOnDown && !refreshing) {
                    refreshing = true;
                    refreshListener.refresh();
                } else if (dy < -touchSlop && canLoadMore && !loadingMore
                        && (child == null || !child.canScrollVertically(1))) {
                    loadingMore = true;
                    refreshListener.loadMore();
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
