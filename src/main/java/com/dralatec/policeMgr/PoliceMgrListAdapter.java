/*
 * Turns a list of place records into rows for place-status lists. A list type fixed at
 * construction decides which fields each row shows. Type 0 hides the date and shows the device
 * number; types 1 and 2 show the offline time and hide the device fields; any other type sets only
 * the place name. setListData swaps the backing list and redraws.
 */
package com.dralatec.policeMgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.util.StringUtil;

import java.util.List;

class PoliceMgrListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PlaceDetailsResult> mResultList;
    /**
     * Fixed for the adapter's life, so every row, whether new or recycled, gets the same
     * visibility changes.
     */
    private int mCurrentListType;

    PoliceMgrListAdapter(Context context, int type, List<PlaceDetailsResult> mListData) {
        mContext = context;
        mCurrentListType = type;
        mResultList = mListData;
    }

    public void setListData(List<PlaceDetailsResult> list) {
        mResultList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in it.
        return mResultList == null ? 0 : mResultList.size();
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
        PlaceDetailsResult model = mResultList.get(position);
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.policemgr_list_item, parent, false);
            vh.placeName = (TextView) convertView.findViewById(R.id.palcename);
            vh.date = (TextView) convertView.findViewById(R.id.date);
            vh.otherText = (TextView) convertView.findViewById(R.id.other_txt);
            vh.deviceNum = (TextView) convertView.findViewById(R.id.device_num_tv);
            vh.photo = (ImageView) convertView.findViewById(R.id.photo);
            convertView.setTag(vh);
        }
        // For types 1 and 2, an empty offline time is replaced by the online_no_datetime string.
        switch (mCurrentListType) {
            case 0:
                vh.date.setVisibility(View.GONE);
                vh.otherText.setText(model.getDevNum());
                break;
            case 1:
            case 2:
                vh.date.setText(StringUtil.isEmptyString(model.getOfflineTime()) ?
                        mContext.getResources().getString(R.string.online_no_datetime) : model.getOfflineTime());
                vh.otherText.setVisibility(View.GONE);
                vh.deviceNum.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        vh.placeName.setText(model.getPlaceName());
        return convertView;
    }

    private static class ViewHolder {
        TextView otherText;
        TextView placeName;
        TextView date;
        TextView deviceNum;
        ImageView photo;
    }
}
