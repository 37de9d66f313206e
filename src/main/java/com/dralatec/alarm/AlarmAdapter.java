/*
 * List adapter that shows alarm person records as rows of item_alarm_list. The backing list is
 * passed in the constructor or swapped through setAlarmList, which refreshes the view. getView
 * reuses recycled rows through a ViewHolder stored in the row's tag and fills the five text fields
 * from the model at that position.
 */
package com.dralatec.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.AlarmPeopleModel;
import com.dralatec.util.StringUtil;

import java.util.List;

class AlarmAdapter extends BaseAdapter {

    private List<AlarmPeopleModel> mAlarmPeopleModelList;
    private Context mContext;

    AlarmAdapter(Context context, List<AlarmPeopleModel> list) {
        mContext = context;
        mAlarmPeopleModelList = list;
    }

    void setAlarmList(List<AlarmPeopleModel> list) {
        mAlarmPeopleModelList = list;
        // The list is replaced by reference rather than copied, and notifyDataSetChanged makes the
        // ListView call getCount and getView again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing.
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
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params of the item's root are not applied
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_list, null);
            holder.tvAlarmState = (TextView) convertView.findViewById(R.id.tv_alarm_state);
            holder.tvIdCard = (TextView) convertView.findViewById(R.id.tv_alarm_id_number);
            holder.tvAlarmTime = (TextView) convertView.findViewById(R.id.tv_alarm_time);
            holder.tvCertificateType = (TextView) convertView.findViewById(R.id.tv_alarm_id_title);
            holder.tvAlarmAddress = (TextView) convertView.findViewById(R.id.tv_alarm_address);
            holder.llAlarmProcess = (LinearLayout) convertView.findViewById(R.id.ll_alarm_process);
            holder.btnAlarmHistory = (Button) convertView.findViewById(R.id.btn_alarm_history);
            holder.btnAlarmDo = (Button) convertView.findViewById(R.id.btn_alarm_do);
            convertView.setTag(holder);
        }
        AlarmPeopleModel amap = mAlarmPeopleModelList.get(position);
        // For IMSI records the action type is overwritten with "1" on the model itself, so the
        // change stays in the shared list, the same way the detail screen does it.
        if ("IMSI".equals(amap.getCertificateType())) {
            amap.setActionType("1");
        }
        // Each field goes through parseObject2String before display, so values from the model are
        // not set on the TextView as raw objects.
        holder.tvAlarmState.setText(StringUtil.parseObject2String(amap.getActionType()));
        holder.tvIdCard.setText(StringUtil.parseObject2String(amap.getCertificateCode()));
        holder.tvAlarmTime.setText(StringUtil.parseObject2String(amap.getAlertTime()));
        holder.tvAlarmAddress.setText(StringUtil.parseObject2String(amap.getAlertAddress()));
        holder.tvCertificateType.setText(StringUtil.parseObject2String(amap.getCertificateType()));
        return convertView;
    }

    public class ViewHolder {
        TextView tvAlarmState;
        TextView tvIdCard;
        TextView tvAlarmTime;
        TextView tvCertificateType;
        TextView tvAlarmAddress;
        LinearLayout llAlarmProcess;
        Button btnAlarmDo;
        Button btnAlarmHistory;
    }
}
