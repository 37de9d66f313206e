/*
 * Receives refresh, load-more and item-click events forwarded by PullDownRefreshLayout.
 */
package com.quateno.maillibrary.pulldownlistview;

public interface PullRefreshListener {

    public void onLoadMore();

    public void onRefresh();

    public void onItemClick(int position);
}
