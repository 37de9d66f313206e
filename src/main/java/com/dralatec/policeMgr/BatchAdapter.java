/*
 * Shows year-check batches as rows with title, year, area, batch number, creator and creation
 * time, each with change and delete buttons. Button taps are passed, with the row position, to the
 * one OnClickListener registered through setOnClickLinsters. setList swaps the data and redraws at
 * once.
 */
package com.dralatec.policeMgr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.policeMgr.YearCheckBatchModel;
import com.dralatec.util.StringUtil;

import java.util.List;

public class BatchAdapter extends BaseAdapter {
	/**
	 * Null is allowed; getCount then reports zero rows.
	 */
	private List<YearCheckBatchModel> batchList;
	private OnClickListener mOnClickLinster;

	public BatchAdapter(List<YearCheckBatchModel> batchList) {
		this.batchList = batchList;
	}

	public void setList(List<YearCheckBatchModel> batchList) {
		this.batchList = batchList;
		this.notifyDataSetChanged();
	}
	
	public void setOnClickLinsters(OnClickListener linster){
		mOnClickLinster = linster;
	}

	/**
	 * Callbacks receive only the adapter position, so the receiver must index the same list it
	 * passed in to find the batch.
	 */
	public interface OnClickListener {
		void changeBatch(int pos);
		void deleteBatch(int pos);
	}

	@Override
	public int getCount() {
		return batchList != null ? batchList.size() : 0;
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
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Recycled rows reuse the ViewHolder in their tag; only new rows are inflated and looked
		// up.
		if (view != null)
			holder = (ViewHolder) view.getTag();
		else {
			holder = new ViewHolder();
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.item_batch_layout, null);
			holder.tvYearly = (TextView) view
					.findViewById(R.id.tv_batch_yearly);
			holder.tvAreaName = (TextView) view
					.findViewById(R.id.tv_batch_area);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_batch_title);
			holder.tvBatch = (TextView) view.findViewById(R.id.tv_batch_pici);
			holder.tvCreateUserName = (TextView) view
					.findViewById(R.id.tv_batch_create_user);
			holder.tvCreateTime = (TextView) view
					.findViewById(R.id.tv_batch_create_time);
			holder.btnChange = (Button) view.findViewById(R.id.btn_batch_change);
			holder.btnDelete = (Button) view.findViewById(R.id.btn_batch_delete);
			view.setTag(holder);
		}
		
		YearCheckBatchModel batch = batchList.get(position);
		holder.tvTitle.setText(StringUtil.parseObject2String(batch
				.getBatchTitle()));
		// Each label is a fixed prefix followed by the formatted field, for example 区域： followed
		// by the area name.
		holder.tvYearly.setText("年检年份："
				+ StringUtil.parseObject2TimeStr(batch.getCheckYear()));
		holder.tvAreaName.setText("区域："
				+ StringUtil.parseObject2String(batch.getAreaName()));
		holder.tvBatch.setText("批次："
				+ StringUtil.parseObject2String(batch.getBatchNo()));
		holder.tvCreateUserName.setText("创建用户："
				+ StringUtil.parseObject2String(batch.getCreateName()));
		holder.tvCreateTime.setText("创建时间："
				+ StringUtil.parseObject2DateTimeStr(batch.getCreateDate()));
		// A new DoBtnClick is bound on every call, so a recycled row's buttons always report the
		// position the row currently shows.
		holder.btnChange.setOnClickListener(new DoBtnClick(position));
		holder.btnDelete.setOnClickListener(new DoBtnClick(position));
		return view;
	}
	
	public class ViewHolder {
		TextView tvTitle;
		TextView tvYearly;
		TextView tvAreaName;
		TextView tvBatch;
		TextView tvCreateUserName;
		TextView tvCreateTime;
		Button btnChange;
		Button btnDelete;
	}
	
	class DoBtnClick implements android.view.View.OnClickListener{
		int positon;
		
		public DoBtnClick(int positon){
			this.positon = positon;
		}
		@Override
		public void onClick(View v) {
			// One handler class serves both buttons and picks the callback from the tapped view's
			// id. mOnClickLinster must be set before any tap reaches here.
			switch (v.getId()) {
			case R.id.btn_batch_change:
				//修改
				mOnClickLinster.changeBatch(positon);
				break;
			case R.id.btn_batch_delete:
				//删除
				mOnClickLinster.deleteBatch(positon);
				break;
			}
		}
	}
}
