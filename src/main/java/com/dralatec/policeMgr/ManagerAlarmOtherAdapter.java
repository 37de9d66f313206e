/*
 * Feeds alarm rows to a ListView, showing each row's content, type, time and bar name in the
 * item_alarm_others layout. Recycled row views are reused through a ViewHolder stored as the view
 * tag. setListData swaps the backing list and asks the list to redraw.
 */
package com.dralatec.policeMgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.policeMgr.AlarmOtherModel;

import java.util.List;

class ManagerAlarmOtherAdapter extends BaseAdapter {

    private final Context context;
    private List<AlarmOtherModel> mList;

    ManagerAlarmOtherAdapter(Context context, List<AlarmOtherModel> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be shown before any data exists.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The four text views are inflated and looked up only for new rows; recycled rows read
        // them back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_others, parent, false);
            viewHolder.content = convertView.findViewById(R.id.tv_alarm_others_content);
            viewHolder.time = convertView.findViewById(R.id.tv_alarm_others_time);
            viewHolder.type = convertView.findViewById(R.id.tv_alarm_others_type);
            viewHolder.name = convertView.findViewById(R.id.tv_alarm_others_bar_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AlarmOtherModel alarmOtherModel = mList.get(position);
        viewHolder.content.setText(alarmOtherModel.getAlarmContent());
        viewHolder.type.setText(alarmOtherModel.getAlarmType());
        viewHolder.time.setText(alarmOtherModel.getAlarmtime());
        viewHolder.name.setText(alarmOtherModel.getBarName());
        return convertView;
    }

    public void setListData(List<AlarmOtherModel> mListData) {
        // The caller's list is kept by reference, so later changes to it show up on the next
        // redraw.
        mList = mListData;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView content, time, type, name;
    }
}
