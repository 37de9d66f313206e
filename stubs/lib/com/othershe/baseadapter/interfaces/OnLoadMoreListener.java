// Stand-in for othershe's BaseAdapter (not served by any registry): asked for the next page when
// the load-more footer comes into view, or when a failed load is tapped (isRetry).
package com.othershe.baseadapter.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isRetry);
}
