/*
 * List that adds an automatic load-more footer on top of the swipe-menu list. It installs its own
 * scroll listener on the superclass and keeps any listener passed to setOnScrollListener as a
 * delegate, so callers still receive scroll events. When the user scrolls to the last row while no
 * refresh or load is running, it shows the footer, sets mIsLoading and calls the load-more
 * listener; onLoadMoreComplete clears the flag and hides the footer. setSwipeRefreshLayout must be
 * called before the list can scroll past one screen, because the scroll check reads that layout.
 */
package com.dralatec.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

public class PullDownListView extends SwipeMenuListView {


    /**
     * 系统滑动监听的current状态
     */
    private int mCurrentScrollState;

    /**
     * 自定义加载更多的脚布局
     */
    private View mFooterView;

    private OnScrollListener mOnScrollListener;

    /**
     * 是否可以加载更多。滑动到底部是否自动加载更多
     */
    private boolean loadMoreEnabled;
    private OnLoadMoreListener mOnLoadMoreListener;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True from the moment a load is triggered until onLoadMoreComplete, and blocks repeat
     * triggers in between.
     */
    private boolean mIsLoading;

    public PullDownListView(Context context) {
        super(context);
        init(context);
    }

    public PullDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullDownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * 初始化加载更多的脚布局
     */
    private void init(Context context) {
        mFooterView = View.inflate(context, R.layout.load_more_footer, null);
        // The footer is a real list row, so totalItemCount in onScroll counts it.
        addFooterView(mFooterView);
        // 在屏幕上把脚布局隐藏
        hideFooterView();

        // Calls super directly because this class overrides setOnScrollListener to store the
        // caller's listener instead of installing it.
        super.setOnScrollListener(superOnScrollListener);
    }

    private OnScrollListener superOnScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            mCurrentScrollState = scrollState;

            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            if (mOnScrollListener != null) {
                mOnScrollListener.onScroll(view, firstVisibleItem,
                        visibleItemCount, totalItemCount);
            }

            // All rows, footer included, fit on screen, so there is nothing more to scroll to and
            // the footer stays hidden.
            if (visibleItemCount == totalItemCount) {
                hideFooterView();
            }
            else if (!swipeRefreshLayout.isRefreshing() && !mIsLoading && (firstVisibleItem
                    + visibleItemCount) >= totalItemCount && mCurrentScrollState != SCROLL_STATE_IDLE && loadMoreEnabled) {
                // 当第一个可见条目索引值 + 当前屏幕要显示的条目数>== 总共的条目总数,说明
                // 已经到了最后一条(显示的是最底部的条目) 再满足当前状态不是静止,代表用户想看更多
                // 同时要判断用户是否开启自动加载更多的功能
                // 开始加载更多，显示脚布局
                showFooterView();
                // Set whether or not a listener runs, so no further load starts until
                // onLoadMoreComplete.
                mIsLoading = true;

                // Example: first visible 8, 5 visible and 13 total gives 13 >= 13, so at the
                // bottom during a touch scroll or fling the load fires, but only if the footer
                // made visible above is actually on screen.
                if (mOnLoadMoreListener != null && mFooterView.isShown()) {
                    // 通知调用者,需要加载更多了
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        }
    };

    /**
     * 隐藏脚布局控件
     */
    private void hideFooterView() {
        mFooterView.setVisibility(View.GONE);
    }

    /**
     * 显示脚布局控件
     */
    public void showFooterView() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    public void setFooterNomoreView() {
        // Switches the footer to its final look, with the spinner hidden and a fixed no-more text;
        // setFooterMoreView restores the spinner and the loading text.
        mFooterView.findViewById(R.id.load_more_pb).setVisibility(View.GONE);
        ((TextView) mFooterView.findViewById(R.id.load_more_tv)).setText("没有更多了");
    }

    public void setFooterMoreView() {
        mFooterView.findViewById(R.id.load_more_pb).setVisibility(View.VISIBLE);
        ((TextView) mFooterView.findViewById(R.id.load_more_tv)).setText(getResources().getString(R.string.loading));
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Does not call super; the caller's listener is invoked only through
        // superOnScrollListener.
        mOnScrollListener = l;
    }

    public interface OnLoadMoreListener {

        /**
         * 当加载更多数据的时候回调此方法
         */
        void onLoadMore();
    }

    /**
     * 设置加载更多监听，并在回调中加载更多数据
     *
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 在数据加载完成后调用，用于重置状态
     */
    public void onLoadMoreComplete() {
        // Must be called after each load, or mIsLoading stays true and no later load-more can
        // start.
        mIsLoading = false;
        hideFooterView();
    }

    /**
     * 设置是否可以自动加载更多
     * @param loadMoreEnabled
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        this.swipeRefreshLayout=layout;
    }
}
