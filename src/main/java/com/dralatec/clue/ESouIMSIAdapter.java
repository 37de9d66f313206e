/*
 * Lists IMSI capture records in a ListView, one row per record showing number, ownership,
 * operator, coordinates and capture time. Rows are recycled through a ViewHolder kept in the
 * view's tag. When both latitude and longitude are nonzero, the location icon and the coordinate
 * text pass the record to an OnClickLocationListener; otherwise the icon is hidden. setList
 * replaces the backing list and redraws.
 */
package com.dralatec.clue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbeto.proto.QueryProto;
import com.dralatec.R;
import com.quateno.superutil.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

class ESouIMSIAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Read at click time, so it can be set after rows already exist.
     */
    private OnClickLocationListener mOnClickLocationListener;
    private ArrayList<QueryProto.IMSIInfoListResponse.IMSIInfo> mList;

    ESouIMSIAdapter(Context context, ArrayList<QueryProto.IMSIInfoListResponse.IMSIInfo> list) {
        mList = list;
        mContext = context;
    }

    public void setList(ArrayList<QueryProto.IMSIInfoListResponse.IMSIInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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

        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_esou_imsi, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (mList != null && mList.size() > 0) {
            QueryProto.IMSIInfoListResponse.IMSIInfo model = mList.get(position);
            mViewHolder.tvImsiNumber.setText(model.getImsiNum());
            mViewHolder.tvImsiOwnership.setText(model.getOwnership());
            mViewHolder.tvImsiOperator.setText(model.getOperator());
            // %f prints six decimals using the default locale, so 30.5 and 114.25 show as
            // 30.500000/114.250000, and some locales use a comma as the decimal separator.
            mViewHolder.tvImsiLocationValue.setText(String.format(Locale.getDefault(), "%f/%f",
                    model.getLatitude(), model.getLongitude()));
            // The capture time is taken as epoch milliseconds.
            mViewHolder.tvImsiCaptureTimeValue.setText(TimeUtils.millis2String(model.getAcquisitionTime()));
            // Zero in either coordinate counts as no location; for example, 30.5/0 hides the icon.
            if (model.getLatitude() == 0 || model.getLongitude() == 0) {
                mViewHolder.ivImsiLocation.setVisibility(View.GONE);
                // a recycled row must not keep the previous item's location click
                mViewHolder.tvImsiLocationValue.setOnClickListener(null);
            } else {
                mViewHolder.ivImsiLocation.setVisibility(View.VISIBLE);
                // Listeners set on every bind replace those left from the row's previous record,
                // and each one captures this position's model.
                mViewHolder.ivImsiLocation.setOnClickListener(v -> {
                    if (mOnClickLocationListener != null) mOnClickLocationListener.onClickLocation(model);
                });
                mViewHolder.tvImsiLocationValue.setOnClickListener(v -> {
                    if (mOnClickLocationListener != null) mOnClickLocationListener.onClickLocation(model);
                });
            }
        }

        return convertView;
    }

    void setOnClickLocationListener(OnClickLocationListener onClickLocationListener) {
        this.mOnClickLocationListener = onClickLocationListener;
    }

    /**
     * Receives the record whose location was tapped.
     */
    interface OnClickLocationListener {
        void onClickLocation(QueryProto.IMSIInfoListResponse.IMSIInfo model);
    }

    class ViewHolder {
        TextView tvImsiNumber;
        TextView tvImsiOwnership;
        TextView tvImsiOperator;
        TextView tvImsiLocationValue;
        TextView tvImsiCaptureTimeValue;
        ImageView ivImsiLocation;

        View view;

        /**
         * Looks up the six subviews once for each inflated row, so later binds reuse them.
         */
        ViewHolder(View view) {
            this.view = view;
            this.tvImsiNumber = (TextView) view.findViewById(R.id.tv_imsi_number);
            this.tvImsiOwnership = (TextView) view.findViewById(R.id.tv_imsi_ownership);
            this.tvImsiOperator = (TextView) view.findViewById(R.id.tv_imsi_operator);
            this.tvImsiLocationValue = (TextView) view.findViewById(R.id.tv_imsi_location_value);
            this.tvImsiCaptureTimeValue = (TextView) view.findViewById(R.id.tv_imsi_capture_time_value);
            this.ivImsiLocation = (ImageView) view.findViewById(R.id.iv_imsi_location);
        }
    }
}
