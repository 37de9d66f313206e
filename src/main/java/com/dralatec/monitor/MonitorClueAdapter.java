/*
 * Adapter that fills one row per MonitorClueListResult in a list view, reusing row views through a
 * ViewHolder kept in each row's tag. The owner supplies data through setList, which also triggers
 * a redraw. getCount reports zero until a list is set, so no rows are requested before then.
 */
package com.dralatec.monitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.monitor.MonitorClueListResult;
import com.dralatec.util.DateUtil;

import java.util.List;

class MonitorClueAdapter extends BaseAdapter {

    private List<MonitorClueListResult> mList;


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            vh = new ViewHolder();
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor_clue, parent, false);
            vh.clueNameTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_name);
            vh.clueContentTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_content);
            vh.clueTypeTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_type);
            vh.caseNameTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_case);
            vh.objectNameTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_object);
            vh.startTimeTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_starttime);
            vh.endTimeTv = (TextView) convertView.findViewById(R.id.tv_monitor_clue_endtime);
            convertView.setTag(vh);
        }
        MonitorClueListResult mclr = mList.get(position);
        vh.clueNameTv.setText(mclr.getClueName());
        vh.clueContentTv.setText(mclr.getClueContent());
        vh.clueTypeTv.setText(mclr.getClueTypeName());
        vh.caseNameTv.setText(mclr.getCaseName());
        vh.objectNameTv.setText(mclr.getObjectName());
        // Server time strings are parsed and reformatted through DateUtil to "yyyy-MM-dd
        // HH:mm:ss", the same format the detail screen uses.
        vh.startTimeTv.setText(DateUtil.str(DateUtil.parseToData(mclr.getStartTime()), "yyyy-MM-dd HH:mm:ss"));
        vh.endTimeTv.setText(DateUtil.str(DateUtil.parseToData(mclr.getEndTime()), "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    /**
     * Keeps the caller's list reference as given, then notifies so the view rebinds the visible
     * rows.
     */
    public void setList(List<MonitorClueListResult> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Static nested, so holders keep no reference to the adapter; each inflated row stores one
     * instance in its tag.
     */
    private static class ViewHolder {
        TextView clueNameTv;
        TextView clueTypeTv;
        TextView clueContentTv;
        TextView caseNameTv;
        TextView objectNameTv;
        TextView startTimeTv;
        TextView endTimeTv;
    }
}
