// Stand-in for othershe's BaseAdapter (not served by any registry): a RecyclerView adapter of one
// row layout with a load-more footer that shows loading, failed or end.
package com.othershe.baseadapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.othershe.baseadapter.interfaces.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int FOOTER_LOADING = 0;
    private static final int FOOTER_FAILED = 1;
    private static final int FOOTER_END = 2;

    protected final Context mContext;
    protected List<T> mDatas;
    private final boolean mOpenLoadMore;
    private OnItemClickListener<T> mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mLoadingViewId;
    private int mLoadFailedViewId;
    private int mLoadEndViewId;
    private int mFooterState = FOOTER_LOADING;
    /** a next page was asked for and has not come yet */
    private boolean mLoading;

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : datas;
        mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract void convert(ViewHolder holder, T data, int position);

    protected abstract int getItemLayoutId();

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadingView(int layoutId) {
        mLoadingViewId = layoutId;
    }

    public void setLoadFailedView(int layoutId) {
        mLoadFailedViewId = layoutId;
    }

    public void setLoadEndView(int layoutId) {
        mLoadEndViewId = layoutId;
    }

    public int getFooterViewCount() {
        return mOpenLoadMore && !mDatas.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + getFooterViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDatas.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void setNewData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        reset();
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<T> datas) {
        mDatas.addAll(datas);
        mLoading = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /** The footer asks for pages again. */
    public void reset() {
        mFooterState = FOOTER_LOADING;
        mLoading = false;
    }

    public void loadFailed() {
        mFooterState = FOOTER_FAILED;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void loadEnd() {
        mFooterState = FOOTER_END;
        mLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(footer);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            bindFooter((FrameLayout) holder.getConvertView());
            return;
        }
        T data = mDatas.get(position);
        holder.getConvertView().setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder, data, holder.getAdapterPosition());
            }
        });
        convert(holder, data, position);
    }

    private void bindFooter(FrameLayout footer) {
        footer.removeAllViews();
        int layoutId = mFooterState == FOOTER_FAILED ? mLoadFailedViewId
                : mFooterState == FOOTER_END ? mLoadEndViewId : mLoadingViewId;
        if (layoutId != 0) {
            LayoutInflater.from(footer.getContext()).inflate(layoutId, footer, true);
        }
        footer.setOnClickListener(null);
        if (mFooterState == FOOTER_FAILED) {
            footer.setOnClickListener(v -> {
                mFooterState = FOOTER_LOADING;
                notifyDataSetChanged();
                askForMore(true);
            });
        } else if (mFooterState == FOOTER_LOADING) {
            // after what is already queued on the main thread (a refresh that has just begun)
            footer.post(() -> askForMore(false));
        }
    }

    private void askForMore(boolean isRetry) {
        if (!mLoading && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(isRetry);
        }
    }
}
