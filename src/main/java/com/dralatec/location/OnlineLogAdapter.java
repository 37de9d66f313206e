package com.dralatec.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.PlaceOnlineLogModel;

import java.util.List;

/**
 * A place's online log: each row its status, from, to and how long.
 */
class OnlineLogAdapter extends BaseAdapter {

    private final Context mContext;
    private List<PlaceOnlineLogModel> mList;

    OnlineLogAdapter(Context context, List<PlaceOnlineLogModel> list) {
        mContext = context;
        mList = list;
    }

    public void setOnlineLogList(List<PlaceOnlineLogModel> list) {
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
                : LayoutInflater.from(mContext).inflate(R.layout.item_online_log, parent, false);
        PlaceOnlineLogModel model = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_online_log_status)).setText(model.getOnlineStatusStr());
        ((TextView) view.findViewById(R.id.tv_online_log_begin)).setText(model.getBegstringime());
        ((TextView) view.findViewById(R.id.tv_online_log_end)).setText(model.getEndTime());
        ((TextView) view.findViewById(R.id.tv_online_log_duration)).setText(model.getTimeDuration());
        return view;
    }
}
