/*
 * Combines a pull-to-refresh spinner, a vertical RecyclerView and an empty-state text and image
 * into one widget, inflated from a layout in the constructor. A pull-down gesture resets the
 * adapter and calls the listener's onRefresh. The adapter's load-more callback reads currentState
 * to either show the end footer or post the listener's onLoadMore. The caller reports results back
 * through setCurrentState, loadComplete, loadFailed or loadEnd. setAdapter must run before
 * loadFailed, loadEnd or showToastView, because those use mAdapter without a null check.
 */
package com.quateno.maillibrary.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.baseadapter.base.CommonBaseAdapter;
import com.othershe.baseadapter.interfaces.OnLoadMoreListener;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.utils.CompatUtil;

/**
 *
 * @comment 下拉刷新，上拉加载，空视图展示RecyclerView
 */

public class PullDownRecyclerLayout extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private ImageView mIvEmptyBg;
    private CommonBaseAdapter mAdapter;
    private PullRefreshListener mListener;

    public PullDownRecyclerLayout(Context context) {
        this(context, null);
    }

    public PullDownRecyclerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRecyclerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.pull_down_recyler_layout, this, true);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mTvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        mIvEmptyBg = (ImageView) root.findViewById(R.id.iv_empty_bg);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        setListeners();
    }

    // 设置些东西
    private void setListeners() {
        // Registers this view so that pull-down gestures arrive in onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    // 下拉刷新回调
    @Override
    public void onRefresh() {
        // The adapter is reset and redrawn before the listener is asked to reload, so the old rows
        // and footer state are gone first.
        if (mAdapter != null) {
            mAdapter.reset();
            mAdapter.notifyDataSetChanged();
        }
        if (mListener != null) {
            // REFRESH is recorded only when a listener will handle it; load-more treats REFRESH
            // the same as NORMAL.
            currentState = LoadState.REFRESH;
            mListener.onRefresh();
        }
    }

    /**
     * Package-private and assigned once in the constructor.
     */
    LinearLayoutManager layoutManager;

    public void setListenr(PullRefreshListener listener) {
        mListener = listener;

    }

    /**
     * Installs the loading, failed and end footer layouts and the load-more listener before the
     * adapter is attached to the RecyclerView.
     */
    public void setAdapter(CommonBaseAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setLoadingView(R.layout.lv_mail_load_more_footer);
        mAdapter.setLoadFailedView(R.layout.lv_mail_load_failed);
        mAdapter.setLoadEndView(R.layout.lv_mail_load_end);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isRetry) {
                // Load-more is ignored while the refresh spinner shows, with no listener, or when
                // the adapter reports zero items.
                if (mListener != null && !isRefreshing() && mAdapter != null && mAdapter.getItemCount() >= 1) {
                    switch (currentState) {
                        // In the NOMORE state no more data is requested. loadEnd is posted so that
                        // the adapter changes after the current callback returns, not during it.
                        case NOMORE:
                            currentState = PullDownRecyclerLayout.LoadState.NOMORE;
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.loadEnd();
                                }
                            });
                            break;

                        // Every other state becomes LOAD and the listener is asked for the next
                        // page. The listener moves the state on later via setCurrentState.
                        case NORMAL:
                        case REFRESH:
                        case LOAD:
                            currentState = PullDownRecyclerLayout.LoadState.LOAD;
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("onLoadMore", "onLoadMore");
                                    mListener.onLoadMore();
                                }
                            });
                            break;
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public LoadState getCurrentState() {
        return currentState;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Starts as NORMAL. It is written by onRefresh, by the load-more callback and by
     * setCurrentState.
     */
    private LoadState currentState = PullDownRecyclerLayout.LoadState.NORMAL;

    /**
     * Only NORMAL and REFRESH reset the adapter; LOAD and NOMORE are just stored. For example,
     * setCurrentState(NOMORE) makes the next load-more show the end footer.
     */
    public void setCurrentState(LoadState state) {
        currentState = state;
        if (mAdapter != null && (currentState == LoadState.NORMAL || currentState == LoadState.REFRESH)) {
            mAdapter.reset();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setRefreshing(true) shows the spinner without calling onRefresh, and it blocks load-more
     * while it shows.
     */
    public void showProgress() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    public void loadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public boolean isRefreshing(){
      return   mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * Stops the spinner and switches the adapter footer to the failed view.
     */
    public void loadFailed(){
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadFailed();
    }

    public void loadEnd(){
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.loadEnd();
    }

    public interface PullRefreshListener {

        // 上拉
        void onLoadMore();

        // 下拉
        void onRefresh();
    }

    /**
     * The pull-to-refresh and load-more phase that is tracked in currentState.
     */
    public enum LoadState {
        REFRESH, LOAD, NOMORE, NORMAL
    }


    /**
     * Selects how showToastView reacts.
     */
    public enum ToastType {
        /**
         * 加载错误或者网络出错，数据一条都没有加载到
         */
        LOADFAILED,

        /**
         * 数据为空的情况
         */
        NODATA
    }

        /**
         * 没数据时显示的图片，文字信息
         */
    private int mLogoResId;
    /**
     * A value of 0 means no resource, and showEmptyView then skips it.
     */
    private int mEmptyBgResId;

    /**
     * The stored ids take effect only on the next showEmptyView call.
     */
    public void setToastRes(int logoResId, int emptyBgResId) {
        mLogoResId = logoResId;
        mEmptyBgResId = emptyBgResId;
    }

    /**
     * 当前有无网络处理，页面有无数据处理
     *
     * @param toasType
     * @param toast
     */
    public void showToastView(ToastType toasType, Object toast) {
        switch (toasType) {

            case LOADFAILED:
                // Footers are excluded from the count. With 0 rows and 1 footer, 1 − 1 = 0 and the
                // empty view shows. With 5 rows and 1 footer, the count is 5 and the footer shows
                // the failure.
                if (mAdapter.getItemCount() - mAdapter.getFooterViewCount() == 0) {
                    showEmptyView(toast);
                } else {  //加载更多错误是在adapter中用footerview做的处理
                    loadFailed();
                }
                break;
            case NODATA:
                showEmptyView(toast);
                break;

        }

    }

    /**
     * 当前页面空处理
     *
     * @param toast 可以传入String和int，如果是int，就载入string资源文件
     */
    public void showEmptyView(Object toast) {
        // Text changes only for a non-empty String or a non-zero string resource id. Null or other
        // types leave the text and its visibility as they were.
        if (toast != null) {
            if (toast instanceof String && !TextUtils.isEmpty((String) toast)) {
                mTvEmpty.setText((String) toast);
                mTvEmpty.setVisibility(View.VISIBLE);
            } else if (toast instanceof Integer && (int) toast != 0) {
                mTvEmpty.setText(getContext().getString((int) toast));
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        }
        if (mLogoResId != 0) {
            // The logo is drawn above the empty text as its top compound drawable.
            mTvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, mLogoResId, 0, 0);
        }
        if (mEmptyBgResId != 0) {
            mIvEmptyBg.setImageDrawable(CompatUtil.getDrawable(getContext(), mEmptyBgResId));
            mIvEmptyBg.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Hides both views but keeps their text and drawables for the next showEmptyView.
     */
    public void hideEmptyView() {
        mTvEmpty.setVisibility(View.GONE);
        mIvEmptyBg.setVisibility(View.GONE);
    }

}
