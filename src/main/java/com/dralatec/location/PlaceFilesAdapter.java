/*
 * Binds a list of file summaries to list rows, each showing a type icon, the first file's media
 * name and the number of files. The list can be replaced later through setFileSummaryList, which
 * also redraws the list. getCount returns 0 while the list is null, so no row is built from it.
 * Each row's views are looked up once and kept in a ViewHolder stored as the row's tag.
 */
package com.dralatec.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.appinfo.PlaceMediaModel;
import com.dralatec.model.location.FileSummaryModel;
import com.dralatec.util.StringUtil;

import java.util.List;

public class PlaceFilesAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list reference as given; it may be null.
	 */
	private List<FileSummaryModel> FileSummaryList = null;

	public PlaceFilesAdapter(List<FileSummaryModel> FileSummaryList) {
		this.FileSummaryList = FileSummaryList;
	}

	public void setFileSummaryList(List<FileSummaryModel> FileSummaryList) {
		this.FileSummaryList = FileSummaryList;
		// Makes the attached list view ask getCount and getView again, so the new list is shown.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return FileSummaryList != null ? FileSummaryList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int postition) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A reused row already carries the ViewHolder set as its tag when it was inflated, so the
		// findViewById lookups run only for new rows.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_file_layout, null);
			holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_placefile_type);
			holder.tvFileName = (TextView) convertView.findViewById(R.id.tv_placefile_name);
			holder.tvFileCount = (TextView) convertView.findViewById(R.id.tv_palcefile_count);
			convertView.setTag(holder);
		}

		FileSummaryModel mFileSummaryModel = FileSummaryList.get(position);
		// Type 1 shows the photo icon, 2 the audio icon and 3 the video icon; any other type sets
		// no image, and the row keeps whatever icon it had before.
		switch (mFileSummaryModel.getFileType()) {
			case 1:
				holder.ivPhoto.setImageResource(R.drawable.ic_place_takepic);
				break;

			case 2:
				holder.ivPhoto.setImageResource(R.drawable.ic_place_takeaudio);
				break;

			case 3:
				holder.ivPhoto.setImageResource(R.drawable.ic_place_takevideo);
				break;
		}

		// With a null or empty file list, the name and count texts are cleared on the reused row.
		if ((mFileSummaryModel.getPlaceFileList() != null) && (mFileSummaryModel.getPlaceFileList().size() > 0)) {
			// The name comes from the first entry, cast to PlaceMediaModel. The count is the list
			// size, so a summary holding three files shows 3.
			holder.tvFileName.setText(StringUtil.parseObject2String(((PlaceMediaModel) mFileSummaryModel.getPlaceFileList().get(0)).getMediaName()));
			holder.tvFileCount.setText(StringUtil.parseObject2String(mFileSummaryModel.getPlaceFileList().size()));
		} else {
			holder.tvFileName.setText("");
			holder.tvFileCount.setText("");
		}

		return convertView;
	}

	/**
	 * Caches the three row views found when the row was inflated.
	 */
	public class ViewHolder {
		ImageView ivPhoto;
		TextView tvFileName;
		TextView tvFileCount;
	}

}
