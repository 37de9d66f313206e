/*
 * Refresh, load-more and item-click callbacks from a pull-to-refresh list.
 */
package com.dralatec.interfaces;

/**
 * <p>通知adapter是否有刷新或者加载更多的操作
 */
public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();

    void onItemClick(int index);
}
