/*
 * Feeds a list view with either service areas or police stations, chosen by a unit type string.
 * With "2" each row is an area whose police stations can expand below it; with "1" each row is a
 * single station. The host supplies the lists and the unit type, and gets taps back through
 * DataHolderListener. An area's expanded state lives in its model's visible flag, so recycled rows
 * are redrawn from the model and taps flip that flag. Station child rows are rebuilt from the
 * area's station list each time they are shown.
 */
package com.dralatec.near;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.PlaceSummaryModel;
import com.dralatec.model.policeMgr.StationChangeResultModel;
import com.dralatec.util.StringUtil;

import java.util.List;

/**
 * 场所管理adapter
 **/
public class PlaceSummaryAdapter extends BaseAdapter {

    /**
     * Area rows, read when the unit type is "2"; the reference given is kept, so changes the owner
     * makes to that list show after a refresh.
     */
    private List<PlaceSummaryModel> mSummaryList;
    /**
     * Station rows, counted for any unit type other than "2" and drawn when it is "1".
     */
    private List<StationChangeResultModel> mSummaryStationList;
    private Context mContext;
    /**
     * Selects which list and which row layout are used; getView switches on it, so it must be set
     * before the list first draws rows.
     */
    private String mOwnUnitType;
    /**
     * May be null, in which case row taps do nothing.
     */
    private DataHolderListener mDataHolderListener;

    /**
     * Tap callbacks: handleData gets a station tapped inside an expanded area, areaData gets an
     * area whose station count was tapped.
     */
    public interface DataHolderListener {
        public void handleData(StationChangeResultModel pushData);

        public void areaData(PlaceSummaryModel pushData);
    }

    public PlaceSummaryAdapter(Context mContext, List<PlaceSummaryModel> mSummaryList, List<StationChangeResultModel> mStationsList) {
        this.mSummaryList = mSummaryList;
        this.mSummaryStationList = mStationsList;
        this.mContext = mContext;
    }

    /**
     * A null or empty list is stored and also triggers notifyDataSetChanged.
     */
    public void setSummaryList(List<PlaceSummaryModel> list) {
        this.mSummaryList = list;
        notifyDataSetChanged();
    }

    /**
     * Same reference rule as the area list: the given list is kept as is and the rows are redrawn
     * at once.
     */
    public void setStationsList(List<StationChangeResultModel> list) {
        this.mSummaryStationList = list;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw by itself, so it is set before the adapter is attached or followed by a list
     * setter.
     */
    public void setOwnUnitType(String ownUnitType) {
        this.mOwnUnitType = ownUnitType;
    }

    public void setDataHolderListener(DataHolderListener dataHolderListener) {
        this.mDataHolderListener = dataHolderListener;
    }

    /**
     * Counts whichever list the unit type selects; a null list gives zero rows, so getView is
     * never reached for it.
     */
    @Override
    public int getCount() {
        int size = 0;
        if ("2".equals(mOwnUnitType)) {
            if (mSummaryList != null) {
                size = mSummaryList.size();
            }
        } else {
            if (mSummaryStationList != null) {
                size = mSummaryStationList.size();
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A layout is inflated only when no recycled view is offered; a recycled view reuses the
     * holder kept in its tag, which assumes the unit type has not changed since it was inflated.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null != convertView) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // Only the holder fields of the chosen layout are looked up; the others stay null.
            switch (mOwnUnitType) {
                case "2":
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_place_summary_group, parent, false);
                    viewHolder.rlPlaceSummary = (View) convertView.findViewById(R.id.rl_place_summary);
                    viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_place_summary_icon_select);
                    viewHolder.tvAreaName = (TextView) convertView.findViewById(R.id.tv_place_summary_area_name);
                    viewHolder.tvStationNums = (TextView) convertView.findViewById(R.id.tv_place_summary_station_nums);
                    viewHolder.llPlaceStation = (LinearLayout) convertView.findViewById(R.id.ll_place_summary_police_stations);
                    break;
                case "1":
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_place_summary_child, parent, false);
                    viewHolder.tvStationName = (TextView) convertView.findViewById(R.id.tv_place_summary_child_station_name);
                    viewHolder.tvPlacesNums = (TextView) convertView.findViewById(R.id.tv_place_summary_child_place_nums);
                    break;
            }
            convertView.setTag(viewHolder);
        }
        switch (mOwnUnitType) {
            case "2":
                // Listeners are set on every bind so they capture the model at this position, not
                // the one the recycled view showed before.
                final PlaceSummaryModel placeSummary = mSummaryList.get(position);
                viewHolder.tvAreaName.setText(StringUtil.parseObject2String(placeSummary.getAreaName()));
                viewHolder.tvStationNums.setText(StringUtil.parseObject2String(placeSummary.getServiceCount()));
                final ViewHolder holder = viewHolder;
                // The new visibility and icon are picked from the old flag, which is flipped last.
                // For a collapsed area (flag false) a tap rebuilds the children, shows them, sets
                // the down icon and stores true; the next tap hides them, sets the right icon and
                // stores false.
                viewHolder.rlPlaceSummary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addChildView(holder.llPlaceStation, placeSummary);
                        holder.llPlaceStation.setVisibility(placeSummary.isVisible() ? View.GONE : View.VISIBLE);
                        if (placeSummary.isVisible()) {
                            holder.icon.setImageResource(R.drawable.icon_select_right);
                        } else {
                            holder.icon.setImageResource(R.drawable.icon_select_down);

                        }
                        placeSummary.setVisible(placeSummary.isVisible() ? false : true);
                    }
                });
                viewHolder.tvStationNums.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDataHolderListener != null) {
                            mDataHolderListener.areaData(placeSummary);
                        }
                    }
                });
                // Children are rebuilt only for expanded areas; a collapsed recycled row may still
                // hold another area's children, but they stay hidden until a tap rebuilds them.
                if (placeSummary.isVisible()) {
                    addChildView(viewHolder.llPlaceStation, placeSummary);
                }
                viewHolder.llPlaceStation.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                viewHolder.llPlaceStation.setVisibility(placeSummary.isVisible() ? View.VISIBLE : View.GONE);
                // Down icon marks an expanded area and right icon a collapsed one, the same
                // pairing the tap handler uses.
                viewHolder.icon.setImageResource(placeSummary.isVisible() ? R.drawable.icon_select_down : R.drawable.icon_select_right);
                break;
            case "1":
                // Station mode shows only name and count and sets no tap listener.
                final StationChangeResultModel mStationChangeResultModel = mSummaryStationList.get(position);
                viewHolder.tvStationName.setText(StringUtil.parseObject2String(mStationChangeResultModel.getPoliceStationName()));
                viewHolder.tvPlacesNums.setText(StringUtil.parseObject2String(mStationChangeResultModel.getServiceCount()));
                break;
        }
        return convertView;
    }

    /**
     * Clears the container and adds one child row per station of the area, so repeated calls never
     * duplicate rows. Each station model is stamped with the area's id and name before being
     * shown, which lets a handleData receiver know which area the station belongs to. An empty
     * name or count is shown as a fixed placeholder.
     */
    private void addChildView(LinearLayout placeLayout, final PlaceSummaryModel placeSummary) {
        placeLayout.removeAllViews();
        for (int i = 0; i < placeSummary.getPoliceStationList().size(); i++) {
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_place_summary_child, placeLayout, false);
            final StationChangeResultModel policeStation = placeSummary.getPoliceStationList().get(i);
            policeStation.setAreaId(placeSummary.getAreaId());
            policeStation.setAreaName(placeSummary.getAreaName());
            TextView tvStationName = (TextView) child.findViewById(R.id.tv_place_summary_child_station_name);
            TextView tvPlacesNums = (TextView) child.findViewById(R.id.tv_place_summary_child_place_nums);
            tvStationName.setText(!StringUtil.isEmpty(policeStation.getPoliceStationName()) ? policeStation.getPoliceStationName() : "未知");
            tvPlacesNums.setText(!StringUtil.isEmpty(policeStation.getServiceCount()) ? policeStation.getServiceCount() : "未知");
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDataHolderListener != null) {
                        mDataHolderListener.handleData(policeStation);
                    }
                }
            });
            placeLayout.addView(child);
        }
    }

    /**
     * Caches row views: a holder from an area row fills the first five fields, one from a station
     * row only the last two.
     */
    class ViewHolder {
        View rlPlaceSummary;
        ImageView icon;
        TextView tvAreaName;       //服务区域
        TextView tvStationNums;
        LinearLayout llPlaceStation;
        TextView tvStationName;
        TextView tvPlacesNums;


    }

}
