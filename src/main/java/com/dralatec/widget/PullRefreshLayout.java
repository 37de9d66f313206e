/*
 * Compound view that pairs a SwipeRefreshLayout with a PullDownListView and forwards
 * pull-to-refresh, load-more and row taps to one PullRefreshListener. It registers itself as the
 * list's item-click and load-more listener and as the swipe layout's refresh listener. It also
 * keeps a state value of type T that decides whether a load-more reaches the listener or only
 * shows the no-more footer. Callers set NOMORE through setCurrentState when data runs out, and
 * call loadComplete after each refresh or load to stop the spinner and unlock the next load.
 */
package com.dralatec.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.CompatUtil;
import com.dralatec.widget.swipemenulistview.SwipeMenuCreator;
import com.dralatec.widget.swipemenulistview.SwipeMenuItem;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

/**
 * 下拉刷新的自定义布局
 * 添加了点击事件的listener
 * 详细查看{@link PullRefreshListener}
 */

public class PullRefreshLayout extends LinearLayout
        implements PullToRefreshListView.OnRefreshListener, PullDownListView.OnLoadMoreListener,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PullDownListView mListView;
    private Context mContext;
    /**
     * Starts as NORMAL; only onRefresh, onLoadMore and setCurrentState change it.
     */
    private T currentState = T.NORMAL;
    private PullRefreshListener mListener;


    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = this;
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.pull_down_refresh_layout, this, true);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark);
        mListView = (PullDownListView) view.findViewById(R.id.lv_pull_down);
        // Rows are separated by 10dp gaps in the gray color.
        mListView.setDivider(new ColorDrawable(CompatUtil.getColor(mContext, R.color.gray)));
        mListView.setDividerHeight(AndroidUtil.dip2px(10));
        // A zero cache color hint is transparent, which avoids a solid fill behind the rows while
        // scrolling.
        mListView.setCacheColorHint(0);
        mListView.setOverScrollMode(OVER_SCROLL_NEVER);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setLoadMoreEnabled(true);
        // Blocking descendant focus keeps focusable children inside rows from taking the click, so
        // onItemClick still fires.
        mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Needed before the list scrolls, since the list's load-more check reads the refresh
        // state.
        mListView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        setListeners();
    }


    /**
     * 设置自定义下拉 上拉事件listener
     * {@link PullRefreshListener}
     *
     * @param mListener 监听
     */
    public void setListenr(PullRefreshListener mListener) {
        this.mListener = mListener;
    }

    private void setListeners() {
        mListView.setOnItemClickListener(this);
        mListView.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 设置ListView默认的分割线
     */
    public void setDefaultDivider() {
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setDivider(CompatUtil.getDrawable(mContext, R.drawable.left_frame_cut_line_h));
    }

    /**
     * 上拉下拉加载数据完成调用
     */

    public void loadComplete() {
        // Ends both kinds of loading at once; currentState is left unchanged.
        mSwipeRefreshLayout.setRefreshing(false);
        mListView.onLoadMoreComplete();
    }

    /**
     * 滚动到指定位置
     */

    public void setSelection(int n) {
        mListView.setSelection(n);
    }

    public void setAdapter(BaseAdapter mAdapter) {
        mListView.setAdapter(mAdapter);
    }

    /**
     * 设置上拉加载更多是否可用
     *
     * @param enable 是否可用
     */
    public void setLoadMoreEnabled(boolean enable) {
        mListView.setLoadMoreEnabled(enable);
    }

    @Override
    public void onLoadMore() {
        // Without a listener nothing happens here, not even the footer change, although the list
        // has already set its loading flag.
        if (mListener != null) {

            switch (currentState) {
                // NOMORE keeps its state and shows the no-more footer instead of calling the
                // listener; the list's loading flag stays set until loadComplete.
                case NOMORE:
                    currentState = T.NOMORE;
                    setFooterNomoreView();
                    break;
                case NORMAL:
                case REFRESH:
                case LOAD:
                    // Any other state becomes LOAD, resets the footer to its spinner look and asks
                    // the listener for the next page.
                    currentState = T.LOAD;
                    setFooterMoreView();
                    mListener.onLoadMore();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onRefresh() {
        // Reset before the listener check, so a pull always restores the loading footer look; with
        // a listener set, it also leaves NOMORE so that paging resumes.
        mListView.setFooterMoreView();
        if (mListener != null) {
            currentState = T.REFRESH;
            mListener.onRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

    public void setMenuClickListener(SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener) {
        mListView.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public void setFooterNomoreView() {
        mListView.setFooterNomoreView();
        // The footer is shown explicitly so that the no-more text stays visible.
        mListView.showFooterView();
    }

    public void setFooterMoreView() {
        mListView.setFooterMoreView();
    }


    /**
     * REFRESH follows a pull, LOAD follows a load-more request, NOMORE is set by the caller to
     * stop paging, and NORMAL is the starting value.
     */
    public enum T {
        REFRESH, LOAD, NOMORE, NORMAL
    }

    public void setCurrentState(T t) {
        currentState = t;
    }

    public T getCurrentState() {
        return currentState;
    }

    /**
     * 如果需要设置Item的滑动需要调用此方法
     */
    public PullDownListView getListView() {
        return mListView;
    }

    public void setDeleteMenuCreator() {
        /*
		 * 设置删除的效果
		 */
        SwipeMenuCreator creator = menu -> {
            // Each row's swipe menu gets one 100dp-wide red item with the delete text in opaque
            // white at size 18; taps on it reach the listener given to setMenuClickListener.
            SwipeMenuItem openItem = new SwipeMenuItem(
                    mContext);
            // set item width and background
            openItem.setWidth(AndroidUtil.dip2px(100));
            openItem.setBackground(R.color.red);
            // set item title
            openItem.setTitle(mContext.getString(R.string.common_delete));
            // set item title color and fontsize
            openItem.setTitleColor(0xffffffff);
            openItem.setTitleSize(18);

            menu.addMenuItem(openItem);
        };
        mListView.setMenuCreator(creator);
    }
}
