/*
 * Turns a list of warning records into item_warning rows showing name, phone, carrier label,
 * underlined IMSI, warning name, address, content, formatted time and an unread dot. setList swaps
 * the list reference and redraws the rows, and setShowType shows or hides the warning-name view on
 * every row. Tapping the IMSI opens WarningUserInfoActivity with that IMSI as "recordId".
 */
package com.dralatec.alarm;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbeto.proto.WarningProto;
import com.dralatec.R;
import com.dralatec.util.StringUtil;
import com.quateno.superutil.TimeUtils;

import java.util.List;

/**
 * 预警人员适配器
 *
 */
class WarningAdapter extends BaseAdapter {

	/**
	 * Held by reference and may be null, in which case getCount reports 0 rows.
	 */
	private List<WarningProto.EarlyWarning> mList;
	/**
	 * 是否显示人员类型
	 */
	private boolean isShowType;

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public WarningProto.EarlyWarning getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Context context = parent.getContext();
		ViewHolder vh;
		// View-holder recycling: views are looked up only when a row is inflated, and recycled
		// rows reuse the tagged holder.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_warning, parent, false);
			vh.chuckDotIv = (ImageView) convertView.findViewById(R.id.iv_warning_chunk);
			vh.nameTv = (TextView) convertView.findViewById(R.id.tv_warning_item_name);
			vh.phoneTv = (TextView) convertView.findViewById(R.id.tv_warning_item_phone);
			vh.phoneTypeTv = (TextView) convertView.findViewById(R.id.tv_warning_item_phone_type);
			vh.imsiTv = (TextView) convertView.findViewById(R.id.tv_warning_item_imsi);
			vh.peopleTypeTv = (TextView) convertView.findViewById(R.id.tv_warning_item_type);
			vh.addressTv = (TextView) convertView.findViewById(R.id.tv_warning_item_address);
			vh.contentTv = (TextView) convertView.findViewById(R.id.tv_warning_item_content);
			vh.timeTv = (TextView) convertView.findViewById(R.id.tv_warning_item_time);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		WarningProto.EarlyWarning earlyWarning = getItem(position);
		vh.nameTv.setText(earlyWarning.getName());
		vh.phoneTv.setText(earlyWarning.getPhone());
		vh.phoneTypeTv.setText(getCarrierType(earlyWarning.getPhoneCarrierTpye()));
		// An empty IMSI shows blank text; a non-empty one is wrapped in an underline tag so it
		// reads as tappable.
		vh.imsiTv.setText(!StringUtil.isEmpty(earlyWarning.getImsi())
				? Html.fromHtml("<u>" + earlyWarning.getImsi() + "</u>") : "");
		vh.peopleTypeTv.setText(earlyWarning.getWarningName());
		vh.addressTv.setText(earlyWarning.getAddress());
		vh.contentTv.setText(earlyWarning.getWarningContent());
		// getWarningDate is treated as epoch milliseconds and formatted as year/month/day with a
		// 24-hour time.
		vh.timeTv.setText(TimeUtils.millis2String(earlyWarning.getWarningDate(), "yyyy/MM/dd HH:mm:ss"));

		vh.peopleTypeTv.setVisibility(isShowType ? View.VISIBLE : View.GONE);

		// The dot shows only for readStatus 0; INVISIBLE keeps its space so rows stay aligned.
		vh.chuckDotIv.setVisibility(earlyWarning.getReadStatus() == 0 ? View.VISIBLE : View.INVISIBLE);

		// The listener is set again on every bind, so a recycled row opens its current record; it
		// is attached even when the IMSI is empty.
		vh.imsiTv.setOnClickListener(v->{
			Intent intent = new Intent(context, WarningUserInfoActivity.class);
			intent.putExtra("recordId", earlyWarning.getImsi());
			context.startActivity(intent);
		});

		return convertView;
	}

	public void setList(List<WarningProto.EarlyWarning> list) {
		mList = list;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		ImageView chuckDotIv;
		TextView nameTv;
		TextView phoneTv;
		TextView phoneTypeTv;
		TextView imsiTv;
		TextView peopleTypeTv;
		TextView addressTv;
		TextView contentTv;
		TextView timeTv;
	}

	void setShowType(boolean isShow) {
		this.isShowType = isShow;
	}

	/**
	 * 获取运营商类型
	 */
	private String getCarrierType(int carrierType) {
		// Codes 5, 6 and 7 map to the three carrier names; any other code yields an empty label.
		switch (carrierType) {
		case 5:
			return "移动";
		case 6:
			return "联通";
		case 7:
			return "电信";
		default:
			return "";
		}
	}
}
