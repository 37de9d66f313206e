/*
 * Feeds alarm history records into a list view and shows a date header row only above the first
 * record of each run of records that share a formatted alert time. filterList walks the list once,
 * on construction and on each setAlarmList. It flags those first records on the model objects
 * themselves, so the flags live in the shared list rather than in the adapter. getView reuses rows
 * through a ViewHolder kept in each row's tag, then binds the flag and the record's fields to it.
 */
package com.dralatec.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.AlarmPeopleModel;
import com.dralatec.util.StringUtil;

import java.util.List;

/**
 * Keeps the caller's list reference, so the models that filterList flags are the caller's own
 * objects.
 */
class AlarmHistoryAdapter extends BaseAdapter {
    private Context mContext;

    private List<AlarmPeopleModel> mAlarmPeopleModelList;

    AlarmHistoryAdapter(Context context, List<AlarmPeopleModel> list) {
        this.mContext = context;
        this.mAlarmPeopleModelList = list;
        filterList();
    }

    void setAlarmList(List<AlarmPeopleModel> list) {
        mAlarmPeopleModelList = list;
        filterList();
        // Runs after filterList so the redrawn rows see the new header flags.
        this.notifyDataSetChanged();
    }

    // Marks the first item of each date group so its title row is shown
    private void filterList() {
        if (mAlarmPeopleModelList != null) {
            // Holds the formatted time of the previous run; it starts at a placeholder so the
            // first item is compared against something other than a prior record.
            String tempDate = "!@#$%";
            for (int i=0; i<mAlarmPeopleModelList.size(); i++) {
                AlarmPeopleModel model = mAlarmPeopleModelList.get(i);
                // Only a change from the previous item starts a group, so groups are contiguous
                // runs: times formatting as A, A, B, A flag indices 0, 2 and 3. One header per
                // date therefore needs the list ordered by time.
                if (!StringUtil.parseObject2TimeStr(model.getAlertTime()).equals(tempDate)) {
                    tempDate = StringUtil.parseObject2TimeStr(model.getAlertTime());
                    // Only ever sets true, so a model flagged earlier keeps its flag.
                    model.setVisable(true);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also keeps getView from reaching the get call below.
        return mAlarmPeopleModelList != null ? mAlarmPeopleModelList.size() : 0;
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
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the lookups below run only
        // for newly inflated rows.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_history_list, null);
            holder.tvAlarmTimeTime = (TextView) convertView.findViewById(R.id.tv_title_datetime);
            holder.tvAlarmState = (TextView) convertView.findViewById(R.id.tv_alarm_state);
            holder.tvIdCard = (TextView) convertView.findViewById(R.id.tv_alarm_id_number);
            holder.tvAlarmTime = (TextView) convertView.findViewById(R.id.tv_alarm_time);
            holder.tvAlarmAddress = (TextView) convertView.findViewById(R.id.tv_alarm_address);
            holder.llAlarmAddress = (LinearLayout) convertView.findViewById(R.id.ll_alarm_address);
            holder.rlTitleTime = (RelativeLayout) convertView.findViewById(R.id.rl_item_title);
            convertView.setTag(holder);
        }
        AlarmPeopleModel model = mAlarmPeopleModelList.get(position);
        // GONE rather than INVISIBLE, so rows after the first of a group take no space for the
        // header.
        holder.rlTitleTime.setVisibility(model.isVisable() ? View.VISIBLE:View.GONE);
        // The header formats the time with parseObject2TimeStr, the same call filterList groups
        // by, while the row's own time below uses parseObject2String.
        holder.tvAlarmTimeTime.setText(StringUtil.parseObject2TimeStr(model.getAlertTime()));
        holder.tvAlarmState.setText(StringUtil.parseObject2String(model.getActionType()));
        holder.tvIdCard.setText(StringUtil.parseObject2String(model.getCertificateCode()));
        holder.tvAlarmTime.setText(StringUtil.parseObject2String(model.getAlertTime()));
        holder.tvAlarmAddress.setText(StringUtil.parseObject2String(model.getAlertAddress()));
        return convertView;
    }

    public class ViewHolder {

        LinearLayout llAlarmAddress;
        // 时间框按钮
        RelativeLayout rlTitleTime;
        // 时间
        TextView tvAlarmTimeTime;
        // 预警状态
        TextView tvAlarmState;
        // 身份证号码
        TextView tvIdCard;
        // 预警时间
        TextView tvAlarmTime;
        // 预警地址
        TextView tvAlarmAddress;
    }
}
