/*
 * Binds a list of place records to the rows of a history list, one row per record, and lets a
 * row's location area open the route screen. A row is inflated once and then reused through a
 * ViewHolder stored as its tag. getView fills every text field from the record at that position
 * and attaches a new AddressOnClick that holds that record. setList swaps the backing list and
 * redraws.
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

class PlaceHistoryAdapter extends BaseListAdapter {

    private List<PlaceMgrResultModel> mPlaceMgrList;
    private CommonAlertDialog mDialog;
    protected String mOwnUnitType;

    /**
     * Keeps the caller's list by reference, so changes made to that list appear after the next
     * notifyDataSetChanged. The own unit type is read from shared storage once, here.
     */
    PlaceHistoryAdapter(Context context, List<PlaceMgrResultModel> mList) {
        super(context);
        this.mContext = context;
        mPlaceMgrList = mList;
        mOwnUnitType = SharedUtil.getString("own_unit_type");
    }

    /**
     * Replaces the list reference and redraws. Passing null makes getCount return 0 instead of
     * failing.
     */
    public void setList(List<PlaceMgrResultModel> list) {
        this.mPlaceMgrList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPlaceMgrList != null ? mPlaceMgrList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null list and a position below getCount.
        return mPlaceMgrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // A recycled row already carries its ViewHolder as its tag, so the view lookups are
        // skipped. A new row is inflated without being attached to the parent, and its child views
        // are cached once.
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_history, parent, false);
            mHolder.placePhoto = (ImageView) convertView.findViewById(R.id.icon);
            mHolder.tvCheckCode = (TextView) convertView.findViewById(R.id.tv_check_code);
            mHolder.tvPlaceName = (TextView) convertView.findViewById(R.id.tv_place_name);
            mHolder.rlLocation = (RelativeLayout) convertView.findViewById(R.id.layout_location);
            mHolder.tvPlaceAddres = (TextView) convertView.findViewById(R.id.tv_place_address);
            mHolder.tvCheckstate = (TextView) convertView.findViewById(R.id.tv_check_status);
            mHolder.tvLawPerson = (TextView) convertView.findViewById(R.id.tv_law_principal_name);
            mHolder.tvPlaceCheckYear = (TextView) convertView.findViewById(R.id.tv_place_check_year);
            mHolder.tvCheckTime = (TextView) convertView.findViewById(R.id.tv_check_time);
            mHolder.tvDeviceNums = (TextView) convertView.findViewById(R.id.tv_device_nums);
            mHolder.tvSafeNums = (TextView) convertView.findViewById(R.id.tv_safe_nums);
            mHolder.tvLiseningPerson = (TextView)convertView.findViewById(R.id.tv_lisening_person);
            convertView.setTag(mHolder);
        }
        // Reset to the default image on every bind, because a recycled row may still show another
        // record's image.
        mHolder.placePhoto.setBackgroundResource(R.drawable.icon_default_place);
        PlaceMgrResultModel model = mPlaceMgrList.get(position);

        // Each field goes through parseObject2String before setText, whatever type the getter
        // returns.
        mHolder.tvCheckCode.setText(StringUtil.parseObject2String(model.getCheckCode()));
        mHolder.tvPlaceName.setText(StringUtil.parseObject2String(model.getPlaceName()));
        mHolder.tvPlaceAddres.setText(StringUtil.parseObject2String(model.getSiteAddress()));
        mHolder.tvCheckstate.setText(StringUtil.parseObject2String(model.getCheckStatus()));
        mHolder.tvLawPerson.setText(StringUtil.parseObject2String(model.getLawPrincipalName()));
        mHolder.tvPlaceCheckYear.setText(StringUtil.parseObject2String(model.getCheckYear()));
        mHolder.tvSafeNums.setText(StringUtil.parseObject2String(model.getSecurityOfficerCount()));
        mHolder.tvCheckTime.setText(StringUtil.parseObject2String(model.getCheckDate()));
        mHolder.tvDeviceNums.setText(StringUtil.parseObject2String(model.getFilingHostCount()));
        mHolder.tvLiseningPerson.setText(StringUtil.parseObject2String(model.getLiseningPerson()));
        // A new listener is made on every bind, so a recycled row always routes to the record it
        // shows now.
        mHolder.rlLocation.setOnClickListener(new AddressOnClick(model));

        return convertView;
    }

    /**
     * Caches a row's child views so that findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        ImageView placePhoto;
        // 场所编号
        TextView tvCheckCode;
        // 场所名称
        TextView tvPlaceName;
        RelativeLayout rlLocation;
        // 详细地址
        TextView tvPlaceAddres;
        // 场所状态
        TextView tvCheckstate;
        // 法人名称
        TextView tvLawPerson;
        //年检年份
        TextView tvPlaceCheckYear;
        // 年检时间
        TextView tvCheckTime;
        //安全设备数
        TextView tvDeviceNums;
        //安全员数
        TextView tvSafeNums;
        //许可证号
        TextView tvLiseningPerson;
    }

    /**
     * Handles taps on one row's location area for the record it was built with.
     */
    private class AddressOnClick implements View.OnClickListener {

        private PlaceMgrResultModel placeDetailsResult;

        AddressOnClick(PlaceMgrResultModel placeDetailsResult) {
            this.placeDetailsResult = placeDetailsResult;
        }

        @Override
        public void onClick(View view) {
            // Copies only the coordinates, name and address into the model that RouteActivity
            // receives as the "place" extra.
            PlaceDetailsResult placeModel = new PlaceDetailsResult();
            placeModel.setLatitude(placeDetailsResult.getLatitude());
            placeModel.setLongitude(placeDetailsResult.getLongitude());
            placeModel.setPlaceName(placeDetailsResult.getPlaceName());
            placeModel.setPlaceAdd(placeDetailsResult.getSiteAddress());
            final Intent intent = new Intent(mContext, RouteActivity.class);
            intent.putExtra("place", placeModel);
            // When MapUtil.getLatLng gives null for the record's coordinates, the route screen
            // still opens, but only after the user taps the alert's button. Otherwise it opens at
            // once.
            if (MapUtil.getLatLng(placeDetailsResult.getLongitude(), placeDetailsResult.getLatitude()) == null)
                mDialog = DialogUtil.showAlertDialog(mContext, mContext.getString(R.string.msg_nogps_with_address),
                        view1 -> {
                            // Reads the mDialog field when the button is tapped, after the
                            // assignment above has stored the dialog.
                            mDialog.cancle();
                            mContext.startActivity(intent);
                        });
            else {
                mContext.startActivity(intent);
            }
        }
    }
}
