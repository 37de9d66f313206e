package com.dralatec.appinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.appinfo.PlatformResultModel;

import java.util.List;

/**
 * The platforms the user is bound to, a name a row.
 */
class PlatformAdapter extends BaseAdapter {

    private List<PlatformResultModel> mList;

    PlatformAdapter(List<PlatformResultModel> list) {
        mList = list;
    }

    public void setPlatformsList(List<PlatformResultModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_platform, parent, false);
        ((TextView) view.findViewById(R.id.tv_platform_name)).setText(mList.get(position).getBindInfo());
        return view;
    }
}
