/*
 * Binds alarm records to list rows for three alarm kinds chosen by alarmType ('0', '1' or '2', as
 * listed in the constructor's doc). Before display, setMachineTime writes each record's elapsed
 * time since login back into the record. This runs both on construction and whenever setAlarmList
 * swaps in a new list. getView inflates a row, hides the sections that don't apply to the kind,
 * then fills the text. It attaches OnClick handlers that open place details or the route screen
 * with the record's data.
 */
package com.dralatec.alarm;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.location.RouteActivity;
import com.dralatec.model.AlarmResultModel;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonAlertDialog;

import java.util.Date;
import java.util.List;

class ManagerAlarmAdapter extends BaseAdapter {
	private Context mContext;
	private List<AlarmResultModel> mAlarmPeopleModelList;
	private CommonAlertDialog mDialog;
	/**
	 * Fixed for the adapter's life; getView relies on this when it sets section visibility only
	 * for newly inflated rows.
	 */
	private String alarmType;

	/**
	 * 
	 * @param mContext
	 * @param alarmPeopleModelList
	 * @param alarmType 
	 * 0-超时上机管理；1-数据质量管理；2-长期离线管理
	 */

	ManagerAlarmAdapter(Context mContext, List<AlarmResultModel> alarmPeopleModelList,
			String alarmType) {
		// The list must be non-null: setMachineTime iterates it right away, even though getCount
		// alone would accept null.
		this.mContext = mContext;
		this.mAlarmPeopleModelList = alarmPeopleModelList;
		this.alarmType = alarmType;
		setMachineTime();
	}
	

	/**
	 * Replaces the list, recomputes elapsed times against the current moment, then redraws the
	 * rows.
	 */
	void setAlarmList(List<AlarmResultModel> alarmPeopleModelList){
		this.mAlarmPeopleModelList = alarmPeopleModelList;
		setMachineTime();
		notifyDataSetChanged();
	}
	

	private void setMachineTime(){
		// One timestamp is taken up front so every row is measured against the same moment.
		// Records without a login time keep whatever machine time they already had.
		Date currentTime = new Date();
		for(int i=0;i<mAlarmPeopleModelList.size();i++){
			if(!StringUtil.isEmptyString(mAlarmPeopleModelList.get(i).getLoginTime())){
				mAlarmPeopleModelList.get(i).setMachineTime(DateUtil.getTimeDiff(currentTime, mAlarmPeopleModelList.get(i).getLoginTime()));
			}
		}
	}

	@Override
	public int getCount() {
		if (mAlarmPeopleModelList != null)
			return mAlarmPeopleModelList.size();
		else
			return 0;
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
		ViewHolder holder = null;
		// Recycled rows already carry a holder and the visibility set for this adapter's
		// alarmType, so only new rows need configuring.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_manager_alarm_list,
					null);
			holder.rlTimeoutQuality = (RelativeLayout) convertView.findViewById(R.id.rl_timeout_quality_info);
			holder.rlTime = (RelativeLayout) convertView.findViewById(R.id.rl_alarm_time);
			holder.rlMachineTime = (RelativeLayout) convertView.findViewById(R.id.rl_alarm_machine_time);
			holder.tvDataQualityInfo = (TextView) convertView.findViewById(R.id.tv_alarm_data_quality_info);
			holder.tvIdCard = (TextView) convertView.findViewById(R.id.tv_alarm_id_number);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_alarm_name);
			holder.tvPlaceName = (TextView) convertView.findViewById(R.id.tv_alarm_place_name);
			holder.tvPlaceAddress = (TextView) convertView.findViewById(R.id.tv_alarm_place_address);
			holder.tvAlarmTime = (TextView) convertView.findViewById(R.id.tv_alarm_datetime);
			holder.tvAlarmTimeLable = (TextView) convertView.findViewById(R.id.tv_alarm_datetime_lable);
			holder.viewLine = convertView.findViewById(R.id.view_arrow);
			holder.tvMachineTime = (TextView) convertView.findViewById(R.id.tv_alarm_machine_time);
			holder.tvAlreadyOnPlane = (TextView) convertView.findViewById(R.id.tv_alarm_already_on_plane);
			holder.rlLocation = (RelativeLayout) convertView.findViewById(R.id.layout_location);

			// Type 0 hides the alarm-time block, quality text and arrow. Type 1 hides the timeout
			// block, machine-time block and arrow, and labels the time as alarm time. Type 2 hides
			// the timeout block, machine-time block and quality text, and labels the time as
			// offline time. Any other value hides nothing.
			switch (alarmType) {
			
			case "0":
				holder.rlTime.setVisibility(View.GONE);
				holder.tvDataQualityInfo.setVisibility(View.GONE);
				holder.viewLine.setVisibility(View.GONE);
				break;
				
				
			case "1":
				holder.rlTimeoutQuality.setVisibility(View.GONE);
				holder.tvAlarmTimeLable.setText(mContext.getString(R.string.alarm_time));
				holder.rlMachineTime.setVisibility(View.GONE);
				holder.viewLine.setVisibility(View.GONE);
				
				break;
				
			case "2":
				holder.rlTimeoutQuality.setVisibility(View.GONE);
				holder.tvAlarmTimeLable.setText(mContext.getString(R.string.alarm_offline_time));
				holder.rlMachineTime.setVisibility(View.GONE);
				holder.tvDataQualityInfo.setVisibility(View.GONE);
				break;

			default:
				break;
			}
			convertView.setTag(holder);
		}

		// Every field is rebound on each call, since a recycled row still shows the previous
		// record's text.
		AlarmResultModel alarmPeopleModel = mAlarmPeopleModelList.get(position);

		holder.tvIdCard.setText(StringUtil.parseObject2String(alarmPeopleModel.getCertificateCode()));
		holder.tvName.setText(StringUtil.parseObject2String(alarmPeopleModel.getUserName()));
		holder.tvPlaceName.setText(StringUtil
				.parseObject2String(alarmPeopleModel.getServiceName()));
		// Offline rows (type 2) show the record's update time in the view that other kinds use for
		// the insert time.
		holder.tvAlarmTime.setText(StringUtil.parseObject2DateTimeStr("2".equals(alarmType)?alarmPeopleModel.getUpdateTime():alarmPeopleModel.getInsertTime()));
		holder.tvPlaceAddress.setText(StringUtil
				.parseObject2String(alarmPeopleModel.getSiteAddress()));
		holder.tvMachineTime.setText(StringUtil.parseObject2DateTimeStr(alarmPeopleModel.getLoginTime()));
		holder.tvAlreadyOnPlane.setText(StringUtil.parseObject2String(alarmPeopleModel.getMachineTime()));
		holder.tvDataQualityInfo.setText(StringUtil
				.parseObject2String(alarmPeopleModel.getAlarmMessage()));
		// A new listener per bind ties the click to this position's record; offline rows do not
		// open place details from the name.
		holder.rlLocation.setOnClickListener(new OnClick(alarmPeopleModel));
		if(!"2".equals(alarmType)){
			holder.tvPlaceName.setOnClickListener(new OnClick(alarmPeopleModel));
		}

		return convertView;
	}

	/**
	 * Caches the row's views in the row tag so the findViewById lookups run once per inflated row.
	 */
	public class ViewHolder {
		TextView tvIdCard;
		TextView tvName;
		TextView tvPlaceName;
		TextView tvPlaceAddress;
		TextView tvAlarmTime;//长期离线的时间也是这个view
		TextView tvAlarmTimeLable;
		View viewLine;
		TextView tvMachineTime;
		TextView tvAlreadyOnPlane;
		RelativeLayout rlTime;//alarm_time那一块
		RelativeLayout rlTimeoutQuality;
		RelativeLayout rlMachineTime;
		TextView tvDataQualityInfo;//数据质量信息
		RelativeLayout rlLocation;//定位模块
	}


	/**
	 * 定义点击事件
	 */
	private class OnClick implements android.view.View.OnClickListener {
		private AlarmResultModel mAlarmPeopleModel;

		OnClick(AlarmResultModel alarmPeopleModel) {
			super();
			this.mAlarmPeopleModel = alarmPeopleModel;
		}

		/**
		 * The place name and the location block share this handler, so it branches on the clicked
		 * view's id.
		 */
		@Override
		public void onClick(View v) {
			PlaceDetailsResult placeModel = new PlaceDetailsResult();
			Intent intent = new Intent();
			
			switch (v.getId()) {
			case R.id.tv_alarm_place_name:
				// 场所
				intent.setClass(mContext,PlaceDetailsActivity.class);
				// The record's service code is passed as the place id.
				intent.putExtra("placeId",mAlarmPeopleModel.getServiceCode());
				mContext.startActivity(intent);
				break;

			case R.id.layout_location:
				// 地图按钮
				placeModel.setLatitude(mAlarmPeopleModel.getLatitude());
				placeModel.setLongitude(mAlarmPeopleModel.getLongitude());
				placeModel.setPlaceName(mAlarmPeopleModel.getServiceName());
				placeModel.setPlaceAdd(mAlarmPeopleModel.getSiteAddress());
				intent.setClass(mContext, RouteActivity.class);
				intent.putExtra(
						"place", placeModel);
				// When MapUtil yields no coordinate pair for the record, a warning dialog appears
				// first and the route screen opens only from its confirm action. Otherwise the
				// screen opens directly. The place name and address are attached in both cases.
				if(MapUtil.getLatLng(mAlarmPeopleModel.getLongitude(), mAlarmPeopleModel.getLatitude()) == null){
					mDialog = DialogUtil.showAlertDialog(mContext, mContext.getString(R.string.msg_nogps_with_address),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The dialog is kept in mDialog so this callback can close it
									// before starting the already-built intent.
									mDialog.cancle();
									mContext.startActivity(intent);
								}
							});
				}else{
					mContext.startActivity(intent);
				}
				break;

			default:
				break;
			}
		}
	}
}
