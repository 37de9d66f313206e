/*
 * Feeds an AdapterView one row per YearCheckCount, each row showing an area name and eleven
 * labelled counts. The list is held by reference; setList swaps it and calls notifyDataSetChanged
 * so the view asks again for count and rows. getCount treats a null list as empty, while getItem
 * and getView index the list directly and require a non-null list with the position in range. Rows
 * follow the view-holder pattern: a new row is inflated once and its TextViews are cached in a
 * ViewHolder stored as the view's tag. A recycled row reuses that holder, and only the texts are
 * rewritten.
 */
package com.dralatec.policeMgr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.policeMgr.YearCheckCount;
import com.dralatec.util.StringUtil;

import java.util.List;

class YearlyCheckStatisticsAdapter extends BaseAdapter {

	private List<YearCheckCount> mPlaceMgrList;

	/**
	 * The list may be null here; getCount then reports 0 until setList supplies one.
	 */
	YearlyCheckStatisticsAdapter(List<YearCheckCount> list) {

		this.mPlaceMgrList = list;

	}

	public void setList(List<YearCheckCount> list) {
		this.mPlaceMgrList = list;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mPlaceMgrList != null ? mPlaceMgrList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mPlaceMgrList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change meaning whenever setList replaces the data.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A recycled view always has a ViewHolder tag, because every view this adapter inflates is
		// tagged at the end of the else branch.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			// attachToRoot is false: parent supplies layout params, and the AdapterView attaches
			// the row itself.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_annual_inspection_statistics, parent, false);
			holder.tvAreaName = (TextView) convertView
					.findViewById(R.id.tv_statistics_area_name);
			holder.tvOpenBar = (TextView) convertView
					.findViewById(R.id.tv_statistics_open_bar);

			holder.tvToCheck = (TextView) convertView
					.findViewById(R.id.tv_statistics_to_check);

			holder.tvSaved = (TextView) convertView
					.findViewById(R.id.tv_statistics_saved);

			holder.tvSubmited = (TextView) convertView
					.findViewById(R.id.tv_statistics_submited);

			holder.tvCheckPass = (TextView) convertView
					.findViewById(R.id.tv_statistics_check_pass);

			holder.tvCheckUnPass = (TextView) convertView
					.findViewById(R.id.tv_statistics_check_unpass);

			holder.tvPrinted = (TextView) convertView
					.findViewById(R.id.tv_statistics_printed);

			holder.tvGetCard = (TextView) convertView
					.findViewById(R.id.tv_statistics_can_get_card);

			holder.tvCertificate = (TextView) convertView
					.findViewById(R.id.tv_statistics_have_the_certificate);

			holder.tvNotJoinInspection = (TextView) convertView
					.findViewById(R.id.tv_statistics_not_join_annual_inspection);

			holder.tvTotal = (TextView) convertView
					.findViewById(R.id.tv_statistics_total);
			convertView.setTag(holder);

		}

		// Every field goes through StringUtil.parseObject2String before its label is prefixed, so
		// the text setters receive String values whatever type the getters return.
		YearCheckCount model = mPlaceMgrList.get(position);
		holder.tvAreaName.setText(StringUtil.parseObject2String((model
				.getAreaName())));
		holder.tvOpenBar.setText("新申办: "
				+ StringUtil.parseObject2String(model.getXsb()));

		holder.tvToCheck.setText("待年检: "
				+ StringUtil.parseObject2String(model.getDnj()));

		holder.tvSaved.setText("已保存: "
				+ StringUtil.parseObject2String(model.getYbc()));

		holder.tvSubmited.setText("已提交: "
				+ StringUtil.parseObject2String(model.getYtj()));

		holder.tvCheckPass.setText("审核通过: "
				+ StringUtil.parseObject2String(model.getTg()));

		holder.tvCheckUnPass.setText("审核未通过: "
				+ StringUtil.parseObject2String(model.getWtg()));

		holder.tvPrinted.setText("已打印: "
				+ StringUtil.parseObject2String(model.getYdy()));

		holder.tvGetCard.setText("可领证: "
				+ StringUtil.parseObject2String(model.getKlz()));

		holder.tvCertificate.setText("已发证: "
				+ StringUtil.parseObject2String(model.getYfz()));

		holder.tvNotJoinInspection.setText("不参加年检: "
				+ StringUtil.parseObject2String(model.getBcjnj()));

		// The total is read from the model as given and is not summed from the counts above.
		holder.tvTotal.setText("合计: "
				+ StringUtil.parseObject2String(model.getTotal()));

		return convertView;
	}

	/**
	 * Caches the twelve TextViews of one row so findViewById runs only when the row is first
	 * inflated.
	 */
	class ViewHolder {
		TextView tvAreaName;
		TextView tvOpenBar, tvToCheck, tvSaved, tvSubmited, tvCheckPass,
				tvCheckUnPass, tvPrinted, tvGetCard, tvCertificate,
				tvNotJoinInspection, tvTotal;
	}

}
