/*
 * Lists places for a batch. Each row shows check and place details plus a checkbox whose state
 * lives in the PlaceMgrResultModel itself. Tapping a checkbox flips that model's checked flag.
 * selectAll checks every row unless all are already checked, in which case it clears them all.
 * Both paths report through OnCheckedAllListener whether every row is now checked, and getAddList
 * collects the service codes of checked rows. setPlaceMgrList must be called before selectAll or
 * getAddList, since both iterate the list without a null check.
 */
package com.dralatec.policeMgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class BranchBatchAddAdapter extends BaseListAdapter {

	private List<PlaceMgrResultModel> mPlaceMgrList;

	private OnCheckedAllListener mOnCheckedAllListener;

	BranchBatchAddAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return mPlaceMgrList != null ? mPlaceMgrList.size() : 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view != null)
			holder = (ViewHolder) view.getTag();
		else {
			holder = new ViewHolder();
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.item_branch_inspection_batch_add, viewGroup, false);
			holder.addCb = (CheckBox) view.findViewById(R.id.cb_branch_inspec_batch);
			holder.addCb.setTag(position);
			holder.placePhoto = (ImageView) view.findViewById(R.id.icon);
			holder.tvCheckCode = (TextView) view.findViewById(R.id.tv_check_code);
			holder.tvPlaceName = (TextView) view.findViewById(R.id.tv_place_name);
			holder.rlLocation = (RelativeLayout) view.findViewById(R.id.layout_location);
			holder.tvPlaceAddres = (TextView) view.findViewById(R.id.tv_place_address);
			holder.tvCheckstate = (TextView) view.findViewById(R.id.tv_check_status);
			holder.tvLawPerson = (TextView) view.findViewById(R.id.tv_law_principal_name);
			holder.tvPlaceArea = (TextView) view.findViewById(R.id.tv_place_area);
			holder.tvCheckTime = (TextView) view.findViewById(R.id.tv_check_time);
			holder.tvDeviceNums = (TextView) view.findViewById(R.id.tv_device_nums);
			holder.tvSafeNums = (TextView) view.findViewById(R.id.tv_safe_nums);
			view.setTag(holder);
		}
		
		// The checkbox is set from the model on every bind, so a recycled row never shows the
		// previous item's check.
		PlaceMgrResultModel placeMgrResultModel = mPlaceMgrList.get(position);
		holder.tvCheckCode.setText(StringUtil.parseObject2String(placeMgrResultModel.getCheckCode()));
		holder.tvPlaceName.setText(StringUtil.parseObject2String(placeMgrResultModel.getServiceName()));
		holder.tvPlaceAddres.setText(StringUtil.parseObject2String(placeMgrResultModel.getSiteAddress()));
		holder.tvCheckstate.setText(StringUtil.parseObject2String(placeMgrResultModel.getCheckStatus()));
		holder.tvLawPerson.setText(StringUtil.parseObject2String(placeMgrResultModel.getLawprincipalname()));
		holder.tvPlaceArea.setText(StringUtil.parseObject2String(placeMgrResultModel.getServiceArea()));
		holder.tvSafeNums.setText(StringUtil.parseObject2String(placeMgrResultModel.getSecurityOfficerCount()));
		holder.tvCheckTime.setText(StringUtil.parseObject2String(placeMgrResultModel.getCheckDate()));
		holder.tvDeviceNums.setText(StringUtil.parseObject2String(placeMgrResultModel.getFilingHostCount()));
		holder.placePhoto.setBackgroundResource(R.drawable.icon_default_place);
		holder.addCb.setChecked(placeMgrResultModel.isChecked());
		
		// The lambda captures this bind's position, so a tap always toggles the item the row
		// currently shows.
		holder.addCb.setOnClickListener(v -> {
			setOnClickListener(position);
		});
		return view;
	}

	/**
	 * The model flag always flips, but the redraw and the all-checked callback run only when a
	 * listener is registered.
	 */
	private void setOnClickListener(int position) {
		mPlaceMgrList.get(position).setChecked(!mPlaceMgrList.get(position).isChecked());
		if (mOnCheckedAllListener != null){
			mOnCheckedAllListener.isCheckAll(isAllSelect());
			this.notifyDataSetChanged();
		}
	}
	
	void selectAll() {
		// The decision is made before anything changes. With 2 of 3 checked this gives false, so
		// all 3 become checked and the listener then gets true. With 3 of 3 checked it gives true,
		// so all are cleared and the listener gets false.
		boolean isAll = isAllSelect();
		for (PlaceMgrResultModel placeMgrResultModel : mPlaceMgrList)
			placeMgrResultModel.setChecked(!isAll);
		this.notifyDataSetChanged();
		if (mOnCheckedAllListener != null)
			mOnCheckedAllListener.isCheckAll(isAllSelect());

	}

	/**
	 * An empty list counts as all selected, so selectAll on it changes nothing and reports true.
	 */
	private boolean isAllSelect() {
		for (PlaceMgrResultModel placeMgrResultModel : mPlaceMgrList) {
			if (!placeMgrResultModel.isChecked()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Codes keep list order, and a null service code is added as null.
	 */
	List<String> getAddList() {
		List<String> mList = new ArrayList<>();
		for (PlaceMgrResultModel placeMgrResultModel : mPlaceMgrList) {
			if (placeMgrResultModel.isChecked()) {
				mList.add(placeMgrResultModel.getServiceCode());
			}
		}
		return mList;
	}
	
	/**
	 * Receives true when every row is checked and false otherwise, after each toggle or
	 * select-all.
	 */
	interface OnCheckedAllListener {
		void isCheckAll(boolean isCheckAll);
	}

	void setOnCheckedAllListener(OnCheckedAllListener listener) {
		mOnCheckedAllListener = listener;
	}
	
	void setPlaceMgrList(List<PlaceMgrResultModel> list) {
		mPlaceMgrList = list;
		this.notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView tvCheckCode;
        TextView tvPlaceName;
        TextView tvPlaceAddres;
        TextView tvLawPerson;
        TextView tvCheckstate;
        TextView tvPlaceArea;
        TextView tvCheckTime;
        TextView tvDeviceNums;
        TextView tvSafeNums;
        ImageView placePhoto;
        RelativeLayout rlLocation;
        CheckBox addCb;
	}

}
