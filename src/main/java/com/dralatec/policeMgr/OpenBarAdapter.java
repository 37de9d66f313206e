/*
 * Binds place records to list rows and opens route navigation from a row's location area. getView
 * reuses rows through a ViewHolder stored in the view tag. It stamps each bound model with the
 * open-bar flag and the unit type read from shared preferences, then fills every text field from
 * the model. Clicking the location area builds a PlaceDetailsResult for RouteActivity. When the
 * coordinates do not yield a LatLng, it shows a confirmation dialog before navigating.
 */
package com.dralatec.policeMgr;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.location.RouteActivity;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonAlertDialog;

import java.util.List;

class OpenBarAdapter extends BaseListAdapter {
    private List<PlaceMgrResultModel> mList;
    /**
     * Read once in the constructor. A later change to the stored value is not seen by this
     * adapter.
     */
    private String mOwnUnitType;
    /**
     * Holds the most recently shown dialog so that the dialog's click handler can cancel it.
     */
    private CommonAlertDialog mDialog;

    OpenBarAdapter(Context context, List<PlaceMgrResultModel> list) {
        super(context);
        mList = list;
        mOwnUnitType = SharedUtil.getString("own_unit_type");
    }

    /**
     * Replaces the reference outright. A null list gives a count of 0.
     */
    public void setList(List<PlaceMgrResultModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override

    public Object getItem(int position) {
        // There is no null or range guard here, so callers must stay below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OpenBarAdapter.ViewHolder holder;
        // A recycled row already carries the holder attached further down, so its views are not
        // looked up again.
        if (convertView != null) {
            holder = (OpenBarAdapter.ViewHolder) convertView.getTag();
        } else {
            holder = new OpenBarAdapter.ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_open_bar_layout, parent, false);
            holder.placePhoto = (ImageView) convertView.findViewById(R.id.icon);
            holder.tvCheckCode = (TextView) convertView.findViewById(R.id.tv_check_code);
            holder.tvPlaceName = (TextView) convertView.findViewById(R.id.tv_place_name);
            holder.rlLocation = (RelativeLayout) convertView.findViewById(R.id.layout_location);
            holder.tvPlaceAddres = (TextView) convertView.findViewById(R.id.tv_place_address);
            holder.tvCheckstate = (TextView) convertView.findViewById(R.id.tv_check_status);
            holder.tvLawPerson = (TextView) convertView.findViewById(R.id.tv_law_principal_name);
            holder.tvPlaceArea = (TextView) convertView.findViewById(R.id.tv_place_area);
            holder.tvCheckTime = (TextView) convertView.findViewById(R.id.tv_check_year);
            holder.tvDeviceNums = (TextView) convertView.findViewById(R.id.tv_device_nums);
            holder.tvSafeNums = (TextView) convertView.findViewById(R.id.tv_safe_nums);
            holder.tvAreaName = (TextView) convertView.findViewById(R.id.tv_area_name);
            holder.tvPoliceStationName = (TextView) convertView.findViewById(R.id.tv_policce_station_name);
            holder.tvOperationStatus = (TextView) convertView.findViewById(R.id.tv_operation_status);
            convertView.setTag(holder);
        }
        PlaceMgrResultModel model = mList.get(position);
        // These setters change the caller's model objects themselves, on every bind, not a copy.
        model.setOpenBar(true);
        model.setOwnUnitType(mOwnUnitType);

        holder.tvCheckCode.setText(StringUtil.parseObject2String(model.getCheckCode()));
        holder.tvPlaceName.setText(StringUtil.parseObject2String(model.getPlaceName()));
        holder.tvPlaceAddres.setText(StringUtil.parseObject2String(model.getSiteAddress()));
        holder.tvCheckstate.setText(StringUtil.parseObject2String(model.getCheckStatus()));
        holder.tvLawPerson.setText(StringUtil.parseObject2String(model.getLegalPerson()));

        holder.tvPlaceArea.setText(StringUtil.parseObject2String(model.getServiceArea()));
        holder.tvSafeNums.setText(StringUtil.parseObject2String(model.getSecurityOfficerCount()));
        holder.tvCheckTime.setText(StringUtil.parseObject2String(model.getCheckYear()));
        holder.tvDeviceNums.setText(StringUtil.parseObject2String(model.getFilingHostCount()));
        holder.tvAreaName.setText(StringUtil.parseObject2String(model.getStationName()));
        holder.tvPoliceStationName.setText(StringUtil.parseObject2String(model.getPoliceName()));
        holder.tvOperationStatus.setText(StringUtil.parseObject2String(model.getOperatingStatus()));
        // Every row gets the same default place icon.
        holder.placePhoto.setBackgroundResource(R.drawable.icon_default_place);

        // A new listener is attached on every bind, so a recycled row always routes to the model
        // it currently shows.
        holder.rlLocation.setOnClickListener(new AddressOnClick(model));
        return convertView;
    }

    class ViewHolder {
        ImageView placePhoto;
        TextView tvCheckCode;
        TextView tvPlaceName;
        TextView tvPlaceAddres;
        TextView tvCheckstate;
        TextView tvLawPerson;
        TextView tvPlaceArea;
        TextView tvDeviceNums;
        TextView tvSafeNums;
        TextView tvCheckTime;
        TextView tvAreaName;
        TextView tvPoliceStationName;
        TextView tvOperationStatus;
        RelativeLayout rlLocation;
    }

    private class AddressOnClick implements View.OnClickListener {
        private PlaceMgrResultModel placeDetailsResult;

        AddressOnClick(PlaceMgrResultModel map) {
            placeDetailsResult = map;
        }

        @Override
        public void onClick(View view) {
            // Only coordinates, name and address are carried to RouteActivity, under the "place"
            // extra.
            final PlaceDetailsResult placeModel = new PlaceDetailsResult();
            placeModel.setLatitude(placeDetailsResult.getLatitude());
            placeModel.setLongitude(placeDetailsResult.getLongitude());
            placeModel.setPlaceName(placeDetailsResult.getPlaceName());
            placeModel.setPlaceAdd(placeDetailsResult.getSiteAddress());
            final Intent intent = new Intent(mContext, RouteActivity.class);
            intent.putExtra("place", placeModel);
            // A null LatLng means the coordinates are unusable. In that case the user sees a
            // message first and RouteActivity starts only after confirming; otherwise it starts at
            // once.
            if (MapUtil.getLatLng(placeDetailsResult.getLongitude(), placeDetailsResult.getLatitude()) == null) {
                mDialog = DialogUtil.showAlertDialog(mContext, mContext.getString(R.string.msg_nogps_with_address),
                        view1 -> {
                            // mDialog is read when the user clicks, by which time it has been
                            // assigned the dialog just shown.
                            mDialog.cancle();
                            mContext.startActivity(intent);
                        });
            } else {
                mContext.startActivity(intent);
            }
        }
    }

}
