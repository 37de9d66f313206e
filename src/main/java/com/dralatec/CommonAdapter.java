package com.dralatec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter of one row layout: subclasses fill a row's views from its item.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final int mLayoutId;
    private List<T> mDatas;

    public CommonAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public CommonAdapter<T> setDatas(List<T> datas) {
        mDatas = datas;
        return this;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, mLayoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
