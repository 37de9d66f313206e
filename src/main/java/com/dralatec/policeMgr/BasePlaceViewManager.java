/*
 * Attaches a BasePlaceManagerListAdapter to a PullRefreshLayout and reuses it on later calls, so
 * the list refreshes in place.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;

import com.dralatec.BaseViewManager;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.widget.PullRefreshLayout;

import java.util.List;

public class BasePlaceViewManager extends BaseViewManager {
	
	private BasePlaceManagerListAdapter mBaseAdapter;
	
	BasePlaceViewManager(FragmentActivity activity) {
		super(activity);
	}
	
	public BasePlaceViewManager(FragmentActivity activity, boolean isNeedRequest) {
		super(activity,isNeedRequest);
	}
	
	public void initListView(PullRefreshLayout listView, List<PlaceDetailsResult> dataList) {
		// The existing adapter is reused only when the new data is non-null. On the first call, or
		// with a null list, a fresh adapter with row toggling turned off is built and set on the
		// list.
		if(mBaseAdapter!=null&&dataList!=null){
			mBaseAdapter.setPlaceList(dataList);
			mBaseAdapter.notifyDataSetChanged();
		}else{
			mBaseAdapter = new BasePlaceManagerListAdapter(mActivity, dataList);
			mBaseAdapter.responseOnItemClick(true);
			listView.setAdapter(mBaseAdapter);
		}
	}

}
