/*
 * Adds a load-more footer to a swipe-menu list that appears when the user scrolls to the bottom.
 * The constructors install an internal scroll listener. A listener set by a caller is stored and
 * called first, so both react to every scroll event. When the last row comes into view during a
 * scroll, the footer is shown, a loading flag is set and the load-more callback fires. That flag
 * blocks further triggers until onLoadMoreComplete clears it.
 */
package com.quateno.maillibrary.pulldownlistview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.quateno.maillibrary.R;

public class PullDownListView extends SwipeMenuListView {

    private View mFooterView;//加载更多脚布局

    /**
     * Set when onScroll starts a load and cleared only by onLoadMoreComplete; while it is true, no
     * new load is triggered.
     */
    private boolean mIsLoading;

    private OnLoadMoreListener mOnLoadMoreListener;

    private OnScrollListener mOnScrollListener;//滚动事件监听

    /**
     * Updated by the internal listener so that onScroll can ignore callbacks that arrive while the
     * list is idle rather than being scrolled.
     */
    private int mCurrentScrollState = SCROLL_STATE_IDLE;//当前滚动状态

    /**
     * False until setLoadMoreEnabled(true) is called, so loading more is off by default.
     */
    private boolean loadMoreEnabled;

    private SwipeRefreshLayout swipeRefreshLayout;

    private OnScrollListener superOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            mCurrentScrollState = scrollState;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mOnScrollListener != null) {
                mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            // When every row, header and footer fits on screen, there is nothing further to reach,
            // so the footer is hidden.
            if (visibleItemCount == totalItemCount) {
                hideFooterView();//Item铺不满屏幕高度的时候，隐藏脚布局
            } else {
                //正在刷新或加载，return
                if (swipeRefreshLayout.isRefreshing() || mIsLoading)
                    return;

                //当前滚动到最后一个Item
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount
                        && mCurrentScrollState != SCROLL_STATE_IDLE
                        && loadMoreEnabled) {
                    // Reached when, for example, first 10, visible 5 and total 15 are reported: 10
                    // + 5 >= 15 means the last row is on screen, the list is moving and loading is
                    // enabled.
                    showFooterView();
                    mIsLoading = true;
                    // isShown is true only if the footer and all its ancestors are visible and
                    // attached, so the callback is skipped when the list itself is hidden;
                    // mIsLoading stays set either way.
                    if (mOnLoadMoreListener != null && mFooterView.isShown()) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            }
        }
    };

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

    private void init(Context context) {
        mFooterView = View.inflate(context, R.layout.lv_mail_load_more_footer, null);//加載更多的脚布局
        this.addFooterView(mFooterView);
        // The footer starts hidden, and the next line must call super because this class's own
        // setOnScrollListener only stores a caller's listener for forwarding.
        hideFooterView();

        //给ListView设置默认滚动监听
        super.setOnScrollListener(superOnScrollListener);
    }

    //隐藏脚布局
    private void hideFooterView() {
        mFooterView.setVisibility(View.GONE);
    }

    //显示脚布局
    public void showFooterView() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    public void setFooterNomoreView() {
        mFooterView.findViewById(R.id.load_more_pb).setVisibility(View.GONE);
        TextView textView = (TextView) mFooterView.findViewById(R.id.load_more_tv);
        textView.setText("没有更多了");
    }

    public void setFooterMoreView(){
        mFooterView.findViewById(R.id.load_more_pb).setVisibility(View.VISIBLE);
        TextView textView = (TextView) mFooterView.findViewById(R.id.load_more_tv);
        textView.setText(getResources().getString(R.string.loading));
    }

    //设置滚动监听
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Does not register anything with the list; the stored listener is called from the
        // internal one that init registered.
        mOnScrollListener = l;
    }

    //设置加载更多的监听器
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    //加载更多完成的方法
    public void onLoadMoreComplete() {
        // Must be called after each load finishes, or the list never triggers another load.
        mIsLoading = false;
        hideFooterView();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
