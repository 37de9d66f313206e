package com.dralatec.main;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbeto.proto.WarningProto;
import com.dralatec.R;
import com.dralatec.alarm.WarningActivity;

import java.util.List;

class VillageManagerAdapter extends BaseAdapter {
    private final FragmentActivity mContext;
    private List<WarningProto.Housing> mList;

    VillageManagerAdapter(FragmentActivity activity, List<WarningProto.Housing> list) {
        mContext = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public WarningProto.Housing getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_village, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_village_name);
            holder.rlPersonAll = (RelativeLayout) convertView.findViewById(R.id.rl_person_all);
            holder.rlHeigherVisit = (RelativeLayout) convertView.findViewById(R.id.rl_person_heigher_visit);
            holder.rlFaLunGong = (RelativeLayout) convertView.findViewById(R.id.rl_falun_gong);
            holder.rlWeiNationality = (RelativeLayout) convertView.findViewById(R.id.rl_wei_nationality);
            holder.rlOthers = (RelativeLayout) convertView.findViewById(R.id.rl_others);
            holder.tvPersonAll = (TextView) convertView.findViewById(R.id.tv_person_all);
            holder.tvHeigherVisit = (TextView) convertView.findViewById(R.id.tv_person_heigher_visit);
            holder.tvFaLunGong = (TextView) convertView.findViewById(R.id.tv_falun_gong);
            holder.tvWeiNationality = (TextView) convertView.findViewById(R.id.tv_wei_nationality);
            holder.tvOthers = (TextView) convertView.findViewById(R.id.tv_others);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarningProto.Housing file = mList.get(position);
        holder.tvName.setText(file.getHousingName());
        holder.tvPersonAll.setText(mContext.getString(R.string.people_mount, file.getTotalCount()));
        holder.tvHeigherVisit.setText(mContext.getString(R.string.people_mount, file.getInterview()));
        holder.tvFaLunGong.setText(mContext.getString(R.string.people_mount, file.getFalun()));
        holder.tvWeiNationality.setText(mContext.getString(R.string.people_mount, file.getUygur()));
        holder.tvOthers.setText(mContext.getString(R.string.people_mount, file.getOtherWarning()));

        holder.rlPersonAll.setOnClickListener(new OnClickLitener(file));
        holder.rlHeigherVisit.setOnClickListener(new OnClickLitener(file));
        holder.rlFaLunGong.setOnClickListener(new OnClickLitener(file));
        holder.rlWeiNationality.setOnClickListener(new OnClickLitener(file));
        holder.rlOthers.setOnClickListener(new OnClickLitener(file));
        return convertView;
    }

    private class OnClickLitener implements View.OnClickListener {
        private WarningProto.Housing file;

        OnClickLitener(WarningProto.Housing file) {
            this.file = file;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_person_all:
                    Intent intent = new Intent(mContext, VillageDetailActivity.class);
                    intent.putExtra("village", file.toByteArray());
                    mContext.startActivity(intent);
                    break;
                case R.id.rl_person_heigher_visit:
                    toWarningActivity(0);
                    break;
                case R.id.rl_falun_gong:
                    toWarningActivity(1);
                    break;
                case R.id.rl_wei_nationality:
                    toWarningActivity(2);
                    break;
                case R.id.rl_others:
                    toWarningActivity(3);
                    break;
                default:
                    break;
            }
        }

        private void toWarningActivity(int warnType) {
            Intent intent = new Intent(mContext, WarningActivity.class);
            intent.putExtra("warnType", warnType);
            intent.putExtra("warnTime", file.getWarningDate());
            intent.putExtra("houseName", file.getHousingName());
            intent.putExtra("houseId", file.getHousingId());
            mContext.startActivity(intent);
        }
    }

    public class ViewHolder {
        TextView tvName;
        RelativeLayout rlPersonAll;
        RelativeLayout rlHeigherVisit;
        RelativeLayout rlFaLunGong;
        RelativeLayout rlWeiNationality;
        RelativeLayout rlOthers;
        TextView tvPersonAll;
        TextView tvHeigherVisit;
        TextView tvFaLunGong;
        TextView tvWeiNationality;
        TextView tvOthers;
    }

    public void setList(List<WarningProto.Housing> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
