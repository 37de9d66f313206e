/*
 * Adapter for search results, where the type given at construction selects the row layout: 0 for
 * places, 1 for devices, 2 for people, and 3 for a mixed list whose rows use each item's own
 * search type. getView inflates a row through setContentViewByType, keeps its text views in a
 * ViewHolder stored as the view tag, and then fills in the name and address. Only type 0 also
 * colors and shows an online status. SearchFragment passes its own list, and setListData swaps the
 * list and redraws.
 */
package com.dralatec.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.PlaceDetailsResult;
import com.quateno.library.baseres.util.CompatUtil;

import java.util.List;

class SearchListAdapter extends BaseAdapter {
    private List<PlaceDetailsResult> mPlaceData;
    private int mCurrentType;

    SearchListAdapter(List<PlaceDetailsResult> placeList, int type) {
        this.mCurrentType = type;
        this.mPlaceData = placeList;
    }

    public void setListData(List<PlaceDetailsResult> list) {
        this.mPlaceData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPlaceData != null ? mPlaceData.size() : 0;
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
    public int getViewTypeCount() {
        // Three row types, 0 to 2, match the layouts setContentViewByType inflates; ListView hands
        // a recycled view only to rows that report the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // For the mixed type 3 each row reports its item's search type, and otherwise every row
        // reports the fixed type; e.g. in type 3 an item of search type 2 reuses only people rows.
        return mCurrentType == 3 ? mPlaceData.get(position).getSearchType() : mCurrentType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceDetailsResult model = mPlaceData.get(position);
        ViewHolder holder = null;
        // A recycled view comes from a row of the same type, so its holder carries the fields that
        // layout set.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = setContentViewByType(parent, mCurrentType, model, holder);
            convertView.setTag(holder);
        }

        holder.placeName.setText(model.getPlaceName());
        // Only the place and device layouts set an address field; people rows leave it null.
        if (holder.placeAddres != null) {
            holder.placeAddres.setText(model.getPlaceAdd());
        }
        // Switches on the fixed type, so no row in a mixed list (type 3) gets status coloring.
        switch (mCurrentType) {
            case 0:
                String onLineStatus = model.getOnlineStatusStr();
                // Online shows green, offline red and abnormal orange; any other text keeps the
                // color the view already has.
                if ("在线".equals(onLineStatus)) {
                    holder.state.setTextColor(CompatUtil.getColor(parent.getContext(), R.color.place_status_green));
                }else if("离线".equals(onLineStatus)){
                    holder.state.setTextColor(CompatUtil.getColor(parent.getContext(), R.color.place_status_red));
                }else if("异常".equals(onLineStatus)){
                    holder.state.setTextColor(CompatUtil.getColor(parent.getContext(), R.color.orange));
                }
                holder.state.setText(model.getOnlineStatusStr());
            default:
                break;
        }
        return convertView;
    }

    /**
     * Holds whichever text views the chosen layout provides; fields that the layout lacks stay
     * null.
     */
    class ViewHolder {
        TextView placeName;
        TextView placeAddres;
        TextView devices;
        TextView state;
        TextView peoplePhone;
        TextView peopleNmae;
    }

    private View setContentViewByType(ViewGroup parent, int type, PlaceDetailsResult model, ViewHolder holder) {
        View view = null;
        switch (type) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_place_item, parent, false);
                holder.placeName = (TextView) view.findViewById(R.id.palcename);
                holder.placeAddres = (TextView) view.findViewById(R.id.address);
                holder.state = (TextView) view.findViewById(R.id.other_txt);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_device_item, parent, false);
                holder.placeName = (TextView) view.findViewById(R.id.palcename);
                holder.placeAddres = (TextView) view.findViewById(R.id.address);
                holder.devices = (TextView) view.findViewById(R.id.other_txt);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_people_item, parent, false);
                holder.placeName = (TextView) view.findViewById(R.id.palcename);
                holder.peopleNmae = (TextView) view.findViewById(R.id.name);
                holder.peoplePhone = (TextView) view.findViewById(R.id.other_txt);
                break;
            // Recurses with the item's own type; an item type outside 0 to 2 reaches default and
            // returns no view.
            case 3:
                // mixed list: choose the layout by each item's own search type
                view = setContentViewByType(parent, model.getSearchType(), model, holder);
                break;
            default:
                break;
        }
        return view;
    }
}
