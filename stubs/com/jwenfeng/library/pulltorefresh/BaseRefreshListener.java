/**
 * Stand-in for jwenfeng pulltorefresh's BaseRefreshListener: what PullToRefreshLayout calls on a
 * pull down (refresh) and on reaching the end of its content (loadMore).
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
