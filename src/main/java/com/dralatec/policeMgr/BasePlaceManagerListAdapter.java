/*
 * Binds a list of PlaceDetailsResult items into rows that show name, distance, address and
 * business status, with a fixed default icon. Rows are recycled through a ViewHolder kept in each
 * row's tag. Tapping a row's location area opens RouteActivity with a copy of the place. If
 * MapUtil.getLatLng gives null for its coordinates, an alert is shown first. Unless
 * responseOnItemClick(true) was called, tapping the row itself shows or hides its details panel.
 */
package com.dralatec.policeMgr;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.location.RouteActivity;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonAlertDialog;

import java.util.List;

public class BasePlaceManagerListAdapter extends BaseListAdapter {
	
    /**
     * Held by reference, not copied. Replacing it with setPlaceList does not redraw the list, so
     * the caller must call notifyDataSetChanged.
     */
    private List<PlaceDetailsResult> mDataList;
    private CommonAlertDialog mDialog;
    /**
     * When false, getView installs the row click that toggles detailsView. When true, getView puts
     * no row listener on the rows it binds.
     */
    private boolean responseItemClick = false;
    
	public BasePlaceManagerListAdapter(Context context, List<PlaceDetailsResult> dataList) {
		super(context);
		mDataList = dataList;
    }
	
	public void setPlaceList(List<PlaceDetailsResult> dataList) {
		mDataList = dataList;
	}
	
	public void responseOnItemClick(boolean responseOnItemClick) {
		responseItemClick = responseOnItemClick;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
		// run only once per inflated row.
		if (convertView != null)
			holder = (ViewHolder) convertView.getTag();
		else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.near_place_list_item, parent, false);
			holder.distance = (TextView) convertView.findViewById(R.id.distance);
			holder.locationView = (RelativeLayout) convertView.findViewById(R.id.layout_location);
			holder.placeAddres = (TextView) convertView.findViewById(R.id.address);
			holder.placeName = (TextView) convertView.findViewById(R.id.place_name);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.placePhoto = (ImageView) convertView.findViewById(R.id.icon);
			holder.detailsView = (LinearLayout) convertView.findViewById(R.id.details_view);
			View customeView = null;
			if (customeView != null)
				holder.detailsView.addView(customeView);
			
			convertView.setTag(holder);
		}
		
		// Copied into a final local so that the anonymous click listener below can capture it.
		final ViewHolder holder1 = holder;
		final PlaceDetailsResult itemPlaceDetails = mDataList.get(position);
		// A null entry leaves the row's text and location listener as the previous binding of a
		// recycled view left them.
		if(itemPlaceDetails!=null){
			holder.placeName.setText(StringUtil.parseObject2String(itemPlaceDetails.getPlaceName()));
			// The distance is shown with the 米 (metre) suffix appended to the formatted value.
			holder.distance.setText(StringUtil.parseObject2String(itemPlaceDetails.getDistance()) + "米");
			holder.placeAddres.setText(StringUtil.parseObject2String(itemPlaceDetails.getPlaceAdd()));
			holder.state.setText(StringUtil.parseObject2String(itemPlaceDetails.getBizStatusStr()));
			holder.locationView.setOnClickListener(new AddressOnClick(itemPlaceDetails));
		}
		
		if(!responseItemClick){
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap flips between GONE and VISIBLE. Any other visibility, such as
					// INVISIBLE, counts as shown and becomes GONE.
					if (holder1.detailsView.getVisibility() == View.GONE)
						holder1.detailsView.setVisibility(View.VISIBLE);
					else
						holder1.detailsView.setVisibility(View.GONE);
				}
			});
		}
		holder.placePhoto.setBackgroundResource(R.drawable.icon_default_place);
		return convertView;
	}
	
	class ViewHolder {
		TextView distance;
		TextView placeName;
		TextView state;
		TextView placeAddres;
		ImageView placePhoto;
		RelativeLayout locationView;
		LinearLayout detailsView;
	}
	
   //位置信息点击事件
	public class AddressOnClick implements View.OnClickListener {
		
		private PlaceDetailsResult placeDetailsResult;

		public AddressOnClick(PlaceDetailsResult placeDetailsResult) {
			this.placeDetailsResult = placeDetailsResult;
		}

		@Override
		public void onClick(View v) {
			// Only the coordinates, name and address are copied into a fresh model, so the intent
			// extra carries just those fields.
			PlaceDetailsResult placeModel = new PlaceDetailsResult();
			placeModel.setLatitude(placeDetailsResult.getLatitude());
			placeModel.setLongitude(placeDetailsResult.getLongitude());
			placeModel.setPlaceName(placeDetailsResult.getPlaceName());
			placeModel.setPlaceAdd(placeDetailsResult.getPlaceAdd());
			final Intent intent = new Intent(mContext, RouteActivity.class);
			intent.putExtra("place", placeModel);

			// With no usable coordinates the user is warned first. Confirming the dialog closes it
			// and still starts the route screen with the same intent.
			if (MapUtil.getLatLng(placeDetailsResult.getLongitude(), placeDetailsResult.getLatitude()) == null)
				mDialog = DialogUtil.showAlertDialog(mContext,
						mContext.getString(R.string.msg_nogps_with_address),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mDialog.cancle();
								mContext.startActivity(intent);
							}
						});
			else
				mContext.startActivity(intent);
		}
	}
}
