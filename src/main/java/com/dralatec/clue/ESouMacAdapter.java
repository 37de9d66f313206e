/*
 * Binds a list of MAC search results to list rows built from item_esou_mac, reusing recycled rows
 * through a ViewHolder kept in each row's tag. The owning fragment passes a new or updated list
 * with setList, which replaces the reference and asks the list view to redraw.
 */
package com.dralatec.clue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbeto.proto.QueryProto;
import com.dralatec.R;
import com.dralatec.util.DateUtil;

import java.util.List;

class ESouMacAdapter extends BaseAdapter{
    
    private List<QueryProto.MACInfoListResponse.MACInfo> mMACInfos;

    ESouMacAdapter(List<QueryProto.MACInfoListResponse.MACInfo> items){
        mMACInfos = items;
    }

    @Override
    public int getCount() {
        // A null list, as passed before the first reply arrives, shows zero rows.
        return mMACInfos != null ? mMACInfos.size() : 0;
    }

    @Override
    public QueryProto.MACInfoListResponse.MACInfo getItem(int position) {
        return mMACInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // New rows look up their four text views once and store them in the tag; recycled rows
        // read them back instead of calling findViewById again.
        if (convertView == null){
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_esou_mac,parent,false);

            viewHolder.mac = (TextView) convertView.findViewById(R.id.tv_mac);
            viewHolder.useTimes = (TextView) convertView.findViewById(R.id.tv_use_times);
            viewHolder.surfLoacation = (TextView) convertView.findViewById(R.id.tv_last_surf_net_laocation);
            viewHolder.lastTime = (TextView) convertView.findViewById(R.id.tv_last_surf_net_time);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        QueryProto.MACInfoListResponse.MACInfo macInfo = mMACInfos.get(position);
        viewHolder.mac.setText(macInfo.getMac());
        viewHolder.surfLoacation.setText(macInfo.getLastInternetLocation());
        // The use count is an int and must be turned into a string, because setText would take a
        // bare int as a string resource id.
        viewHolder.useTimes.setText(String.valueOf(macInfo.getUsedNum()));
        viewHolder.lastTime.setText(DateUtil.longToDefaultDate(macInfo.getLastInternetTime()));

        return convertView;
    }

    public void setList(List<QueryProto.MACInfoListResponse.MACInfo> macInfos){
        // The list is kept by reference, so later changes made by the caller show after the next
        // notifyDataSetChanged.
        mMACInfos = macInfos;
        notifyDataSetChanged();
    }


    public class ViewHolder{
        
        TextView mac;
        TextView surfLoacation;
        TextView useTimes;
        TextView lastTime;
    }
}
