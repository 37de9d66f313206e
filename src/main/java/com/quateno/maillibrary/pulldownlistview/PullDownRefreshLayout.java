/*
 * Wraps a swipe refresh layout around a load-more list and an empty-state text and image. It turns
 * pull-to-refresh, reaching the bottom and item clicks into calls on one PullRefreshListener. The
 * value of currentState decides whether reaching the bottom asks the listener for more data or
 * shows a no-more footer. Callers set the listener, supply an adapter and call loadComplete when a
 * refresh or load finishes. They set the NOMORE state when no pages remain, and a later refresh
 * switches the state back so that loading resumes.
 */
package com.quateno.maillibrary.pulldownlistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.utils.CompatUtil;
import com.quateno.maillibrary.utils.ToastUtil;
import com.quateno.superutil.SizeUtils;

public class PullDownRefreshLayout extends LinearLayout implements
        PullDownListView.OnLoadMoreListener,
        AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private PullRefreshListener mListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public PullDownListView mListView;
    private TextView mTvEmpty;
    private ImageView mIvEmptyBg;
    private int mLogoResId;
    private int mEmptyBgResId;
    /**
     * NOMORE stops load-more requests; onRefresh changes any state to REFRESH, and onLoadMore
     * changes every other state to LOAD.
     */
    private T currentState = T.NORMAL;

    public enum T {
        REFRESH, LOAD, NOMORE, NORMAL
    }

    public enum ToastType {
        LOADFAILED, NODATA
    }

    public PullDownRefreshLayout(Context context) {
        this(context, null);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // Inflating with attachToRoot true makes this layout the parent, so the views looked up
        // below are found inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.mail_pull_down_refresh_layout, this, true);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        mListView = (PullDownListView) view.findViewById(R.id.lv_pull_down);
        mTvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        mIvEmptyBg = (ImageView) view.findViewById(R.id.iv_empty_bg);

        mListView.setDivider(CompatUtil.getDrawable(mContext, R.drawable.divider));
        mListView.setCacheColorHint(Color.TRANSPARENT);
        mListView.setOverScrollMode(OVER_SCROLL_NEVER);//禁止listView过度滚动
        mListView.setHeaderDividersEnabled(false);//去掉listView头布局的分隔线
        mListView.setFooterDividersEnabled(false);//去掉listView尾布局的分隔线
        // The list keeps load-more off until this call.
        mListView.setLoadMoreEnabled(true);//初始是否可以加载更多(不设置的话就不能加载了)
        mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);//点击事件优先权给item

        // Must come before any scrolling, because the list reads the refreshing state whenever a
        // scroll passes the end of rows that overflow the screen.
        mListView.setSwipeRefreshLayout(mSwipeRefreshLayout);//用于在ListView滚动到最后一项时判断刷新状态，正在刷新则不加载更多

        setListeners();
    }

    public void setListenr(PullRefreshListener mListener) {
        this.mListener = mListener;
    }

    private void setListeners() {
        mListView.setOnItemClickListener(this);
        mListView.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * setDivider resets the divider height from the drawable, so the height has to be applied
     * after it.
     */
    public void setDividerHeight(int height, int colorResId) {
        mListView.setDivider(new ColorDrawable(CompatUtil.getColor(mContext, colorResId)));
        mListView.setDividerHeight(height);
    }

    /**
     * Clears both the refresh spinner and the list's loading flag; without this call the spinner
     * keeps turning and the list never starts another load.
     */
    public void loadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        mListView.onLoadMoreComplete();
    }

    public void setAdapter(BaseAdapter mAdapter) {
        mListView.setAdapter(mAdapter);
    }

    /**
     * Called by the list when its bottom is reached. With no listener set nothing happens, and the
     * list's loading flag stays set until loadComplete. In NOMORE the footer switches to its
     * no-more text and the listener is not called. Every other state becomes LOAD, and the footer
     * shows its loading text before the listener is asked for data.
     */
    @Override
    public void onLoadMore() {
        if (mListener != null) {
            switch (currentState) {
                case NOMORE:
                    currentState = T.NOMORE;
                    setFooterNomoreView();
                    break;
                case NORMAL:
                case REFRESH:
                case LOAD:
                    currentState = T.LOAD;
                    mListView.setFooterMoreView();
                    mListener.onLoadMore();
                    break;
            }
        }
    }

    /**
     * Restores the loading footer text so that a list left in the no-more state can load again
     * after the refresh; the state changes only when a listener is set.
     */
    @Override
    public void onRefresh() {
        mListView.setFooterMoreView();
        if (mListener != null) {
            currentState = T.REFRESH;
            mListener.onRefresh();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed through unchanged, so any header rows are counted in it.
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

    public void setFooterNomoreView() {
        mListView.setFooterNomoreView();
        mListView.showFooterView();
    }

    public void showToastView(ToastType type, Object toast) {
        switch (type) {
            case LOADFAILED:
                // Counts only data rows: for example, with one footer, no headers and a getCount
                // of 1, the result is 0, and the empty view is shown instead of a toast.
                if (mListView.getCount() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount() == 0) {
                    showEmptyView(toast);
                } else {
                    ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
                }
                break;
            // No data always shows the empty view, whatever rows the list holds.
            case NODATA:
                showEmptyView(toast);
                break;
        }
    }

    /**
     * toast may be a non-empty String or a non-zero string resource id; any other value leaves the
     * text and its visibility unchanged, while the background image is made visible in every case.
     */
    public void showEmptyView(Object toast) {
        if (toast != null) {
            // 设置字符串文案
            if (toast instanceof String && !TextUtils.isEmpty((String) toast)) {
                mTvEmpty.setText((String) toast);
                mTvEmpty.setVisibility(VISIBLE);
            }
            // 设置文案资源ID
            else if (toast instanceof Integer && (Integer) toast != 0) {
                mTvEmpty.setText(getContext().getString((Integer) toast));
                mTvEmpty.setVisibility(VISIBLE);
            }
        }

        // Logo图片
        if (mLogoResId != 0) {
            mTvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, mLogoResId, 0, 0);
        }

        // 图片内容
        if (mEmptyBgResId != 0) {
            mIvEmptyBg.setImageDrawable(CompatUtil.getDrawable(getContext(), mEmptyBgResId));
        }
        mIvEmptyBg.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        mTvEmpty.setVisibility(GONE);
        mIvEmptyBg.setVisibility(GONE);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnable) {
        mListView.setLoadMoreEnabled(loadMoreEnable);
    }

    public void setFooterMoreView() {
        mListView.setFooterMoreView();
    }

    public T getCurrentState() {
        return currentState;
    }

    public void setCurrentState(T currentState) {
        this.currentState = currentState;
    }

    public void setDeleteMenuCreator() {
        // Each menu passed to the creator gets one delete item that is 100 dp wide, with a red
        // background, a white title and a title size of 18.
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setWidth(SizeUtils.dp2px(100));
            deleteItem.setBackground(R.color.red);
            deleteItem.setTitle(mContext.getString(R.string.common_delete));
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setTitleSize(18);
            menu.addMenuItem(deleteItem);
        };
        mListView.setMenuCreator(creator);
    }
}
