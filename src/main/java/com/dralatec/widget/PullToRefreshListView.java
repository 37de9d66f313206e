package com.dralatec.widget;

/**
 * The pull-to-refresh contract of the app's lists: what a list asks of its refresh listener.
 */
public final class PullToRefreshListView {

    private PullToRefreshListView() {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
