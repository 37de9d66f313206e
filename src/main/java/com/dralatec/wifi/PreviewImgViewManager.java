/*
 * Shows one photo from the shared YiDaApplication.filePathList, picked by the position extra, and
 * lets the right title button delete it.
 */
package com.dralatec.wifi;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.util.FileUtil;
import com.dralatec.util.photoview.PhotoView;

public class PreviewImgViewManager extends BaseViewManager {



	private int position = 0;

	public PreviewImgViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_photo_preview);

	}

	@Override
	public void initUI(View parentView) {
		setTitle("预览");
		getRightBtn().setVisibility(View.VISIBLE);
		setRightBtnBackground(R.drawable.icon_del);
		// Defaults to 0 when the extra is missing, i.e. the first image.
		position = mActivity.getIntent().getIntExtra("position", 0);
		PhotoView img = (PhotoView) parentView.findViewById(R.id.photoview);

		Glide.with(YiDaApplication.getAppInstance()).load(YiDaApplication.filePathList.get(position)) // 加载图片


				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(img);
	}

	public void onClick(View v) {
		// The size check skips deletion if position is past the end of the list; otherwise the
		// path goes to FileUtil.deleteFile and its entry is removed from the shared list that
		// PatrolRecordViewManager uses for its grid, change check and upload.
		if (v == mTitleRightView && YiDaApplication.filePathList.size() > position) {
			FileUtil.deleteFile(YiDaApplication.filePathList.get(position));
			YiDaApplication.filePathList.remove(position);
			mActivity.finish();
		}else if(v == mTitleLeftView){
			mActivity.finish();
		}
	}

}
