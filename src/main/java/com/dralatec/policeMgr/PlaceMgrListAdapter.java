/*
 * Binds place records to rows that have two action buttons and a location area, and reports button
 * taps by row position to a caller-set OnClickListener. The label and visibility of the first
 * button depend on two things. One is the mode set through isUnitChange. The other is the unit
 * type read from shared storage when the adapter is built. The status checks come from
 * PlaceStatusChangeModel. A tap on the location area opens the route screen, after an alert when
 * the record's coordinates give no LatLng.
 */
package com.dralatec.policeMgr;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.location.RouteActivity;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.model.policeMgr.PlaceStatusChangeModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonAlertDialog;

import java.util.List;

class PlaceMgrListAdapter extends BaseListAdapter {

    private List<PlaceMgrResultModel> mPlaceMgrList;
    private CommonAlertDialog mDialog;
    protected String mOwnUnitType;
    /**
     * Receives the button taps. DoBtnClick calls it with no null check, so it must be set through
     * setOnClickLinsters before any button is tapped.
     */
    private OnClickListener mOnClickLinster;
    /**
     * False until set, which selects yearly-check mode for the button labels and callbacks.
     */
    private boolean isUnitChange;


    PlaceMgrListAdapter(Context context, List<PlaceMgrResultModel> mList) {
        super(context);
        this.mContext = context;
        mPlaceMgrList = mList;
        mOwnUnitType = SharedUtil.getString("own_unit_type");
    }

    public void setList(List<PlaceMgrResultModel> list) {
        this.mPlaceMgrList = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode. Rows already drawn keep their old labels until they are bound again,
     * and DoBtnClick reads the new value on its next tap.
     */
    void isUnitChange(boolean isUnitChange) {
        this.isUnitChange = isUnitChange;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return mPlaceMgrList != null ? mPlaceMgrList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mPlaceMgrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    void setOnClickLinsters(OnClickListener onClickLinster) {
        this.mOnClickLinster = onClickLinster;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // A recycled row reuses the ViewHolder in its tag. A new row is inflated unattached and
        // its views are looked up once.
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_check_yearly, parent, false);
            mHolder.placePhoto = (ImageView) convertView.findViewById(R.id.icon);
            mHolder.tvCheckCode = (TextView) convertView.findViewById(R.id.tv_check_code);
            mHolder.tvPlaceName = (TextView) convertView.findViewById(R.id.tv_place_name);
            mHolder.rlLocation = (RelativeLayout) convertView.findViewById(R.id.layout_location);
            mHolder.tvPlaceAddres = (TextView) convertView.findViewById(R.id.tv_place_address);
            mHolder.tvCheckstate = (TextView) convertView.findViewById(R.id.tv_check_status);
            mHolder.tvLawPerson = (TextView) convertView.findViewById(R.id.tv_law_principal_name);
            mHolder.tvPlaceArea = (TextView) convertView.findViewById(R.id.tv_place_area);
            mHolder.tvCheckTime = (TextView) convertView.findViewById(R.id.tv_check_time);
            mHolder.tvDeviceNums = (TextView) convertView.findViewById(R.id.tv_device_nums);
            mHolder.tvSafeNums = (TextView) convertView.findViewById(R.id.tv_safe_nums);
            mHolder.btnYearlyCheck = (Button) convertView.findViewById(R.id.btn_yearly_check);
            mHolder.btnLookHistory = (Button) convertView.findViewById(R.id.btn_look_history);
            convertView.setTag(mHolder);
        }
        // Reset on every bind so a recycled row does not keep the previous record's image.
        mHolder.placePhoto.setBackgroundResource(R.drawable.icon_default_place);
        // Both listeners carry the position, not the record, so the callback has to look the
        // record up in its own copy of the list.
        mHolder.btnYearlyCheck.setOnClickListener(new DoBtnClick(position));
        mHolder.btnLookHistory.setOnClickListener(new DoBtnClick(position));

        PlaceMgrResultModel model = mPlaceMgrList.get(position);
        // Writes the adapter's unit type into the record itself, so binding a row changes the
        // shared record object.
        model.setOwnUnitType(mOwnUnitType);

        mHolder.tvCheckCode.setText(StringUtil.parseObject2String(model.getCheckCode()));
        mHolder.tvPlaceName.setText(StringUtil.parseObject2String(model.getPlaceName()));
        mHolder.tvPlaceAddres.setText(StringUtil.parseObject2String(model.getSiteAddress()));
        mHolder.tvCheckstate.setText(StringUtil.parseObject2String(model.getCheckStatus()));
        mHolder.tvLawPerson.setText(StringUtil.parseObject2String(model.getLawPrincipalName()));
        mHolder.tvPlaceArea.setText(StringUtil.parseObject2String(model.getServiceArea()));
        mHolder.tvSafeNums.setText(StringUtil.parseObject2String(model.getSecurityOfficerCount()));
        mHolder.tvCheckTime.setText(StringUtil.parseObject2String(model.getCheckDate()));
        mHolder.tvDeviceNums.setText(StringUtil.parseObject2String(model.getFilingHostCount()));
        // A new listener per bind keeps the location tap tied to the record now shown.
        mHolder.rlLocation.setOnClickListener(new AddressOnClick(model));

        // 按单位类型和场所状态决定操作按钮的文字和显示
        if (isUnitChange) {
            switch (mOwnUnitType) {
                case "1":
                    if (PlaceStatusChangeModel.isFjCanChange(model.checkStatus)) {
                        mHolder.btnYearlyCheck.setText("变更");
                        mHolder.btnYearlyCheck.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.btnYearlyCheck.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    if ("18".equals(model.checkStatus)) {
                        mHolder.btnYearlyCheck.setText("审核");
                        mHolder.btnYearlyCheck.setVisibility(View.VISIBLE);
                    } else if (PlaceStatusChangeModel.isSjCanRevoke(model.checkStatus)) {
                        mHolder.btnYearlyCheck.setText("撤回");
                        mHolder.btnYearlyCheck.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.btnYearlyCheck.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            // Yearly-check mode: for unit type "2", status "3" shows "审核", a status accepted by
            // isSjYearCheckCanRevoke shows "撤回", and any other status hides the button.
            switch (mOwnUnitType) {
                case "2":
                    if ("3".equals(model.checkStatus)) {
                        mHolder.btnYearlyCheck.setText("审核");
                        mHolder.btnYearlyCheck.setVisibility(View.VISIBLE);
                    } else if (PlaceStatusChangeModel.isSjYearCheckCanRevoke(model.checkStatus)) {
                        mHolder.btnYearlyCheck.setText("撤回");
                        mHolder.btnYearlyCheck.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.btnYearlyCheck.setVisibility(View.GONE);
                    }
                    break;
                // Sets no text, so for type "1" in this mode the label stays as the layout defines
                // it. Only visibility follows isNeedShowYearlyCheck.
                case "1":
                    mHolder.btnYearlyCheck.setVisibility(PlaceStatusChangeModel.isNeedShowYearlyCheck(model.checkStatus) ? View.VISIBLE : View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views, including the two action buttons, for reuse.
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
        //场所大小
        TextView tvPlaceArea;
        // 年检时间
        TextView tvCheckTime;
        //安全设备数
        TextView tvDeviceNums;
        //安全员数
        TextView tvSafeNums;
        //年检按钮
        Button btnYearlyCheck;
        //查看历史
        Button btnLookHistory;
    }

    /**
     * Handles taps on one row's location area for the record it was created with.
     */
    private class AddressOnClick implements View.OnClickListener {

        private PlaceMgrResultModel placeDetailsResult;

        AddressOnClick(PlaceMgrResultModel placeDetailsResult) {
            this.placeDetailsResult = placeDetailsResult;
        }

        @Override
        public void onClick(View view) {
            // Only the coordinates, name and address are copied into the "place" extra for
            // RouteActivity.
            PlaceDetailsResult placeModel = new PlaceDetailsResult();
            placeModel.setLatitude(placeDetailsResult.getLatitude());
            placeModel.setLongitude(placeDetailsResult.getLongitude());
            placeModel.setPlaceName(placeDetailsResult.getPlaceName());
            placeModel.setPlaceAdd(placeDetailsResult.getSiteAddress());
            final Intent intent = new Intent(mContext, RouteActivity.class);
            intent.putExtra("place", placeModel);
            // A null LatLng means the route screen opens only from the alert's button, which also
            // cancels the dialog. Otherwise it opens straight away.
            if (MapUtil.getLatLng(placeDetailsResult.getLongitude(), placeDetailsResult.getLatitude()) == null)
                mDialog = DialogUtil.showAlertDialog(mContext, mContext.getString(R.string.msg_nogps_with_address),
                        view1 -> {
                            mDialog.cancle();
                            mContext.startActivity(intent);
                        });
            else {
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Sends both buttons' taps to mOnClickLinster, with the position fixed when the row was bound.
     */
    private class DoBtnClick implements View.OnClickListener {
        int positon;

        DoBtnClick(int positon) {
            this.positon = positon;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_look_history:
                    mOnClickLinster.lookHistory(positon);
                    break;
                // Chooses unitChange or yearlyInspection from the mode at tap time, not at bind
                // time.
                case R.id.btn_yearly_check:
                    if (isUnitChange) {
                        mOnClickLinster.unitChange(positon);
                    } else {
                        mOnClickLinster.yearlyInspection(positon);
                    }
                    break;
            }

        }
    }

    /**
     * Implemented by the owning screen. Each method receives the tapped row's position.
     */
    public interface OnClickListener {
        void lookHistory(int position);

        void unitChange(int position);

        void yearlyInspection(int position);
    }
}
