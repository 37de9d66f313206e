/*
 * List adapter that adds multi-select on top of CommonBaseAdapter. Item clicks, and clicks on the
 * optional checkbox and clickable views, all go to onItemClick. While editable, onItemClick
 * toggles the item in mSelectedList; otherwise it passes the position to itemClick. Subclasses
 * bind their own views in convert(vh, t) and may override checkedUpdate and itemClick.
 */
package com.quateno.maillibrary.common;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectedAdapter<T> extends CommonBaseAdapter<T> {

    private final int mLayoutId;
    private int mCheckBoxId;
    private List<T> mSelectedList;
    private boolean mEditable;
    private int mClickableViewId;
    private int mItemWidth;
    private int mItemHeight;

    protected SelectedAdapter(Context context, int layoutId, boolean openLoadMore) {
        super(context, null, openLoadMore);

        mLayoutId = layoutId;
        mSelectedList = new ArrayList<>();

        setOnItemClickListener((holder, t, postion) -> onItemClick((T) t, postion));
    }

    @Override
    protected int getItemLayoutId() {
        return mLayoutId;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an item's id changes when rows above it are added
        // or removed.
        return i;
    }

    @Override
    protected void convert(ViewHolder vh, Object item, int position) {
        // A width or height of 0 or less leaves the layout's own dimension untouched.
        if(mItemWidth>0) {
            vh.getConvertView().getLayoutParams().width=mItemWidth;
        }
        if(mItemHeight>0){
            vh.getConvertView().getLayoutParams().height=mItemHeight;
        }

        T t = (T) item;

        if (mCheckBoxId != 0) {
            CheckBox cb = vh.getView(mCheckBoxId);
            cb.setVisibility(mEditable ? View.VISIBLE : View.GONE);
            // The checked state comes from contains, so selection matches items by equals, not by
            // position.
            cb.setChecked(mSelectedList.contains(t));
            vh.setOnClickListener(mCheckBoxId, v -> onItemClick(t, position));
        }

        if (mClickableViewId != 0) {
            vh.setOnClickListener(mClickableViewId, v -> onItemClick(t, position));
        }

        convert(vh, t);
    }

    public abstract void convert(ViewHolder vh, T t);


    private void onItemClick(T t, int position) {
        if (mEditable) {
            // An item already selected is removed and any other is added, so clicking the same row
            // twice leaves it unselected.
            if (mSelectedList.contains(t)) {
                mSelectedList.remove(t);

            } else {
                mSelectedList.add(t);
            }

            checkedUpdate();

        } else {
            itemClick(position);
        }
    }

    public void checkedUpdate() {
        // 做处理
    }

    public void itemClick(int position) {
        // 做处理
    }

    public SelectedAdapter setCheckBoxId(int checkBoxId) {
        mCheckBoxId = checkBoxId;
        return this;
    }

    public SelectedAdapter setClickableViewId(int clickableViewId) {
        mClickableViewId = clickableViewId;
        return this;
    }

    // 是否激活多选
    public void setIsEditable(boolean editable) {
        this.mEditable = editable;
    }

    public List<T> getSelectedList() {
        return mSelectedList;
    }

    public SelectedAdapter setWidth(int width) {
        this.mItemWidth = width;
        return this;
    }

    public SelectedAdapter setHeight(int height) {
        this.mItemHeight = height;
        return this;
    }

    public void setSelectedAll() {
        mSelectedList.clear();
        // Copies every current row into the selection; the checkboxes on screen change only when
        // their rows are bound again.
        mSelectedList.addAll(mDatas);
    }

    public void removeAllSelected() {
        // removeAll also matches by equals, so every data entry equal to a selected item is
        // dropped.
        mDatas.removeAll(mSelectedList);
        mSelectedList.clear();

        notifyDataSetChanged();
    }
}
