/*
 * Binds a list of protobuf messages to list rows. It uses one of two row layouts, chosen by the
 * identity type fixed at construction: 0 for real identities, any other value for virtual ones.
 * getView inflates a row and caches its text views in a holder kept in the view's tag. It then
 * casts the item at the position to the matching message type and fills the fields. The list
 * reference is shared with the caller, so the caller's changes show after notifyDataSetChanged.
 */
package com.dralatec.clue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.protobuf.GeneratedMessageLite;
import com.garbeto.proto.QueryProto;
import com.dralatec.R;

import java.util.List;

class IdentityAssociateAdapter extends BaseAdapter{

	private List<GeneratedMessageLite> identityAssociateList;
	private int currentIdentityType;

	/**
	 * Keeps the given list reference rather than a copy. The type cannot change later, which is
	 * what lets recycled rows be reused without checking their layout.
	 */
	IdentityAssociateAdapter(List<GeneratedMessageLite> identityAssociateList,int identityType) {
		this.identityAssociateList = identityAssociateList;
		this.currentIdentityType = identityType;
	}

	/**
	 * Swaps the reference and tells the list to redraw its rows.
	 */
	void setIdentityAssociateList(List<GeneratedMessageLite> identityAssociateList) {
		this.identityAssociateList = identityAssociateList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives an empty view.
		return identityAssociateList != null ? identityAssociateList.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// No item object is exposed; rows are filled straight from the list.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			if(currentIdentityType ==0){//实名
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_real_identity_associate, parent, false);
				viewHolder.tvRealIdentityNum = (TextView)convertView.findViewById(R.id.tv_real_identity_num);
				viewHolder.tvRealIdentityType = (TextView)convertView.findViewById(R.id.tv_real_identity_type);
				viewHolder.tvRealIdentityName = (TextView)convertView.findViewById(R.id.tv_real_identity_name);
			}else {//虚拟
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virtual_identity_associate, parent, false);
				viewHolder.tvVirtualIdentityType = (TextView)convertView.findViewById(R.id.tv_virtual_identity_type);
				viewHolder.tvVirtualIdentityNum = (TextView)convertView.findViewById(R.id.tv_virtual_identity_num);
				viewHolder.tvVirtualIdentityLastLocation = (TextView)convertView.findViewById(R.id.tv_virtual_identity_last_internet_location);
				viewHolder.tvVirtualIdentityLastTime = (TextView)convertView.findViewById(R.id.tv_virtual_identity_last_internet_time);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(currentIdentityType ==0){//实名
			// Items must be RealIdentity messages when the type is 0 and VirtualIdentity messages
			// otherwise; any other class throws ClassCastException here.
			QueryProto.RealIdentityResponse.RealIdentity realIdentity = (QueryProto.RealIdentityResponse.RealIdentity) identityAssociateList.get(position);
			viewHolder.tvRealIdentityNum.setText(realIdentity.getIdNo());
			viewHolder.tvRealIdentityType.setText(realIdentity.getIdType());
			viewHolder.tvRealIdentityName.setText(realIdentity.getName());
		}else {//虚拟
			QueryProto.VirtualIdentityResponse.VirtualIdentity virtualIdentity = (QueryProto.VirtualIdentityResponse.VirtualIdentity) identityAssociateList.get(position);
			viewHolder.tvVirtualIdentityType.setText(virtualIdentity.getProtocolType());
			viewHolder.tvVirtualIdentityNum.setText(virtualIdentity.getAssociateAccount());
			viewHolder.tvVirtualIdentityLastLocation.setText(virtualIdentity.getLastOnlinePlace());
			viewHolder.tvVirtualIdentityLastTime.setText(virtualIdentity.getLastOnlineTime());
		}


		return convertView;
	}

	/**
	 * Holds views for both layouts; only the fields for the adapter's type are set, and the rest
	 * stay null.
	 */
	private static class ViewHolder {
		TextView tvRealIdentityNum;
		TextView tvRealIdentityType;
		TextView tvRealIdentityName;

		TextView tvVirtualIdentityType;
		TextView tvVirtualIdentityNum;
		TextView tvVirtualIdentityLastLocation;
		TextView tvVirtualIdentityLastTime;
	}
}
