/*
 * Renders a list of PlaceDetailsResult rows in one of three row layouts, chosen by the PlaceType
 * given to setPlaceType. getView inflates a row and caches its child views in a ViewHolder only
 * when no recycled view is passed in. It then fills that holder from the item at the position,
 * using a second switch on the same type, so the type must be set before the list first asks for
 * rows. Each row's location area gets an AddressOnClick listener. That listener copies the place's
 * coordinates, name and address into a fresh PlaceDetailsResult and opens RouteActivity with it,
 * showing an alert first when MapUtil cannot build a coordinate from them.
 */
package com.dralatec.near;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.location.RouteActivity;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonAlertDialog;

import java.util.List;

public class PlaceListAdapter extends BaseListAdapter {

	/**
	 * Backing rows; a null list makes getCount report zero, so the list shows nothing rather than
	 * calling into it.
	 */
	private List<PlaceDetailsResult> infoList = null;
	private Context mContext;
	/**
	 * Holds the alert shown by AddressOnClick so the alert's own button listener can reach it and
	 * cancel it.
	 */
	private CommonAlertDialog mDialog;
	
	/**
	 * Read by both switches in getView: the first picks which layout to inflate, the second picks
	 * which holder fields to fill.
	 */
	private PlaceType placeType;

	public PlaceListAdapter(Context context, List<PlaceDetailsResult> infoList) {
		super(context);
		this.infoList = infoList;
		mContext = context;
	}

	public void setPlaceType(PlaceType placeType) {
		this.placeType = placeType;
	}

	/**
	 * Swaps in the new list reference and asks the attached list view to query counts and rows
	 * again.
	 */
	public void setInfoList(List<PlaceDetailsResult> infoList) {
		this.infoList = infoList;
		notifyDataSetChanged();
	}

	public int getCount() {
		return infoList != null ? infoList.size() : 0;
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * A recycled view's holder only has the fields that its layout's case assigned, so the binding
	 * switch below relies on placeType matching the type the view was inflated with.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			// interBar and all share the full layout, and noprofit and wifi share a simpler one
			// with name, status, address and device count. sniffer uses a layout that shows the
			// place code in place of a name.
			switch (placeType) {
			case interBar:
			case all:
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_list_item, null);
				holder.placePhoto = (ImageView) convertView.findViewById(R.id.iv_head_photo);
				holder.placeName = (TextView) convertView.findViewById(R.id.tv_place_name);
				holder.placeOnlineStatus = (TextView) convertView.findViewById(R.id.tv_online_status);
				holder.placeAddress = (TextView) convertView.findViewById(R.id.tv_place_address);
				holder.operationStatus = (TextView) convertView.findViewById(R.id.tv_operation_status);
				holder.quyu = (TextView) convertView.findViewById(R.id.tv_quyu);
				holder.policeStation = (TextView) convertView.findViewById(R.id.tv_police_station);
				holder.recordActualHostNum = (TextView) convertView.findViewById(R.id.tv_record_actual_host_num);
				holder.deviceNum = (TextView) convertView.findViewById(R.id.tv_device_num);
				holder.terminalNum = (TextView) convertView.findViewById(R.id.tv_terminal_num);
				holder.locationView = (RelativeLayout) convertView.findViewById(R.id.layout_location);
				holder.policeStationTitle = (TextView) convertView.findViewById(R.id.tv_police_station_title);
				holder.deviceNumTitle = (TextView) convertView.findViewById(R.id.tv_device_num_title);
				break;
			case noprofit:
			case wifi:
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_list_simpleitem, null);
				holder.placeName = (TextView) convertView.findViewById(R.id.tv_place_name);
				holder.placeOnlineStatus = (TextView) convertView.findViewById(R.id.tv_online_status);
				holder.placeAddress = (TextView) convertView.findViewById(R.id.tv_place_address);
				holder.deviceNum = (TextView) convertView.findViewById(R.id.tv_device_num);
				holder.locationView = (RelativeLayout) convertView.findViewById(R.id.layout_location);
			 	break;
			case sniffer:
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_sniffer_list_item, null);
				holder.placeCode = (TextView) convertView.findViewById(R.id.tv_place_code);
				holder.placeOnlineStatus = (TextView) convertView.findViewById(R.id.tv_online_status);
				holder.placeAddress = (TextView) convertView.findViewById(R.id.tv_place_address);
				holder.locationView = (RelativeLayout) convertView.findViewById(R.id.layout_location);
				break;
			default:
				break;
			}
			// Storing the holder as the view's tag is what lets the recycled-view branch above
			// skip every findViewById lookup.
			convertView.setTag(holder);
		}
		
		PlaceDetailsResult placeDetailsResult = (PlaceDetailsResult)infoList.get(position);
		switch (placeType) {
		case interBar:
		case all:
			holder.placePhoto.setBackgroundResource(R.drawable.icon_default_place);
			holder.placeName.setText(StringUtil.parseObject2String(placeDetailsResult.getPlaceName()));
			holder.placeOnlineStatus.setText(StringUtil.parseObject2String(placeDetailsResult.getOnlineStatusStr()));
			holder.placeAddress.setText(StringUtil.parseObject2String(placeDetailsResult.getPlaceAdd()));
			holder.operationStatus.setText(StringUtil.parseObject2String(placeDetailsResult.getBizStatusStr()));
			holder.quyu.setText(StringUtil.parseObject2String(placeDetailsResult.getAreaName()));
			holder.policeStation.setText(StringUtil.parseObject2String(placeDetailsResult.getStationName()));
			// Joins two counts with a slash, for example a getBakHostNum of 20 and a getHostNum of
			// 25 display as "20/25".
			holder.recordActualHostNum.setText(StringUtil.parseObject2String(placeDetailsResult.getBakHostNum()) + "/"+ StringUtil.parseObject2String(placeDetailsResult.getHostNum()));
			// Same slash format for the fixed and wireless online counts, for example 12 and 3
			// give "12/3".
			holder.terminalNum.setText(StringUtil.parseObject2String(placeDetailsResult.getFixedOnlineNum()) + "/" + StringUtil.parseObject2String(placeDetailsResult.getWirelessOnlineNum()));
			holder.deviceNum.setText(StringUtil.parseObject2String(placeDetailsResult.getDevNum()));
			// Each title is hidden when the value it labels is empty, so a row without a station
			// name or device count shows no bare label.
			holder.policeStationTitle.setVisibility(StringUtil.isEmpty(placeDetailsResult.getStationName()) ? View.GONE : View.VISIBLE);
			holder.deviceNumTitle.setVisibility(StringUtil.isEmpty(placeDetailsResult.getDevNum()) ? View.GONE : View.VISIBLE);
			break;
		case noprofit:
		case wifi:
			holder.placeName.setText(StringUtil.parseObject2String(placeDetailsResult.getPlaceName()));
			holder.placeOnlineStatus.setText(StringUtil.parseObject2String(placeDetailsResult.getOnlineStatusStr()));
			holder.placeAddress.setText(StringUtil.parseObject2String(placeDetailsResult.getPlaceAdd()));
			holder.deviceNum.setText(StringUtil.parseObject2String(placeDetailsResult.getDevNum()));
			break;
		case sniffer:
			holder.placeCode.setText(StringUtil.parseObject2String(placeDetailsResult.getPlacecode()));
			holder.placeOnlineStatus.setText(StringUtil.parseObject2String(placeDetailsResult.getOnlineStatusStr()));
			holder.placeAddress.setText(StringUtil.parseObject2String(placeDetailsResult.getPlaceAdd()));
			break;
		default:
			break;
		}
		
		// A new listener is attached on every bind, so a recycled row always routes to the item it
		// now shows, not the one it was first built for.
		holder.locationView.setOnClickListener(new AddressOnClick(placeDetailsResult));

		return convertView;
	}

	public class ViewHolder {
		ImageView placePhoto;
		TextView placeName;
		TextView placeCode;
		TextView placeOnlineStatus;
		TextView placeAddress;
		TextView operationStatus;
		TextView quyu;
		TextView policeStation;
		TextView recordActualHostNum;
		TextView terminalNum;
		TextView deviceNum;
		
		RelativeLayout locationView;

		TextView deviceNumTitle;
		TextView policeStationTitle;
	}

	/**
	 * Hands the load to the universal image loader singleton, using the options field this class
	 * inherits.
	 */
	public void displayImage(String imageUrl, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}
	
	/**
	 * Click handler bound to one place; it holds that list item and reads it only when the
	 * location area is tapped.
	 */
	public class AddressOnClick implements View.OnClickListener{

		private PlaceDetailsResult placeDetailsResult;
		
		public AddressOnClick(PlaceDetailsResult placeDetailsResult){
			this.placeDetailsResult = placeDetailsResult;
		}
		
		@Override
		public void onClick(View arg0) {
			// Only latitude, longitude, name and address are carried to the route screen, in a new
			// object rather than the list item itself.
			PlaceDetailsResult placeModel = new PlaceDetailsResult();
			placeModel.setLatitude(placeDetailsResult.getLatitude());
			placeModel.setLongitude(placeDetailsResult.getLongitude());
			placeModel.setPlaceName(placeDetailsResult.getPlaceName());
			placeModel.setPlaceAdd(placeDetailsResult.getPlaceAdd());
			final Intent intent = new Intent(mContext,RouteActivity.class);
			intent.putExtra("place", placeModel);
			// When MapUtil returns null for these coordinates, the route screen still opens, but
			// only after the user presses the alert's button; otherwise it opens straight away.
			if(MapUtil.getLatLng(placeDetailsResult.getLongitude(),placeDetailsResult.getLatitude()) == null){
				mDialog = DialogUtil.showAlertDialog(mContext,mContext.getString(R.string.msg_nogps_with_address), new View.OnClickListener() {
			        public void onClick(View v) {
			        	mDialog.cancle();
			        	mContext.startActivity(intent);
			        }
			    });
			}else{
				mContext.startActivity(intent);
			}
		}
		
	}

}
