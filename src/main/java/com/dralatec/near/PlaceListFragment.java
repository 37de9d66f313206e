/*
 * Loads pages of nearby places into the pull-to-refresh list that PlaceListFragViewManager
 * manages. Pull-down refresh, load-more and filter changes all call postRequest with type 4, which
 * leads to doRequest. doRequest fills the request object shared with NearMainActivity with the
 * page, the page size and the current filters, asks for a location update, and sends the request
 * two seconds later with whatever location is then known. onResponse decrypts and parses the
 * reply, advances the page counter on success, and either replaces or appends rows depending on
 * the refresh layout's current state. Filter picks arrive in onClickPopWindowItem, which stores
 * the code, retitles the header and reloads from page one.
 */
package com.dralatec.near;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatec.BaseFragment;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.YiDaApplication;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PlaceListFragment extends BaseFragment implements PullRefreshListener, PopWindowManager.onClickPopWindowListener{

	private PlaceListFragViewManager mPlaceListViewManager;
	
	/**
	 * Page index for the next request, kept as a string. It is reset to "1" by refresh and
	 * incremented after each successful reply.
	 */
	private String mCurrentPage = "1";
	
	private View mView;
	
	/**
	 * The same list instance is passed to initListView every time, and is cleared or extended in
	 * place.
	 */
	private List<PlaceDetailsResult> mPlaceList = new ArrayList<PlaceDetailsResult>();
	/**
	 * Filter codes picked from the drop-downs. Each is null until a choice is made and is sent
	 * through parseObject2String.
	 */
	private String mTypeParams;
	private String mOperationstatusParams;
	private String mRangeParams;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated only once and reused on later calls. If it is still attached to an
		// earlier parent, it is detached first, because a view may have only one parent.
		if(mView == null) {
			mView= inflater.inflate(R.layout.fragment_place_list, container, false);
			mPlaceListViewManager = new PlaceListFragViewManager((NearMainActivity)mParentActivity, mView);
			setListener();
			mPlaceListViewManager.initPopWindwon();
			
			// The list is still empty here; rows appear when the first response arrives.
			mPlaceListViewManager.initListView(mPlaceListViewManager.getPullRefreshLayout(), mPlaceList);
		}
		if (mView.getParent() != null){
			((ViewGroup) mView.getParent()).removeView(mView);
		}
		return mView;
	}
	
	private void setListener() {
		mPlaceListViewManager.getPullRefreshLayout().setListenr(this);
		mPlaceListViewManager.getTypePopWindowViewManager().setOnClickPopWindListener(this);
		mPlaceListViewManager.getRangePopWindowViewManager().setOnClickPopWindListener(this);
		mPlaceListViewManager.getOperationstatusPopWindowViewManager().setOnClickPopWindListener(this);
	}
	
	@Override
	public void onRefresh() {
		// Requests page one. onResponse then decides from the layout's current state whether the
		// old rows are dropped.
		mCurrentPage = "1";
		postRequest(4,false);
	}
	
	/**
	 * Used after a filter change. Forcing the NORMAL state makes onResponse replace the current
	 * rows rather than append to them.
	 */
	public void refreshData(){
		mCurrentPage = "1";
		mPlaceListViewManager.getPullRefreshLayout().setCurrentState(PullRefreshLayout.T.NORMAL);
		postRequest(4,true);
	}

	@Override
	public void onLoadMore() {
		// Keeps mCurrentPage, which the last successful reply already advanced, so the following
		// page is fetched.
		postRequest(4,false);
	}

	@Override
	public void onItemClick(int position) {
		// position indexes mPlaceList directly, the same list the adapter displays.
		mPlaceListViewManager.onItemClick(mPlaceList.get(position));
	}

	@Override
	public void doRequest(String extraUrl, int type) {
		switch (type) {
		case 4:
			// The request object belongs to NearMainActivity, so every value written below stays
			// on it between calls.
			final PlaceDetailsReq placeDetailsReq = NearMainActivity.instance().getPlaceDetailsReq();
			placeDetailsReq.setPageIndex(mCurrentPage);
			// Ten places per page.
			placeDetailsReq.setPageSize("10");
			placeDetailsReq.setPlaceType(StringUtil.parseObject2String(mTypeParams));
			placeDetailsReq.setPlaceStatus(StringUtil.parseObject2String(mOperationstatusParams));
			placeDetailsReq.setDistance(StringUtil.parseObject2String(mRangeParams));
			YiDaApplication.getAppInstance().getLocationManager().requestLocation();
			//此处加上延时，是等待定位成功，获取到相应的位置信息。
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// With no current location, the request keeps whatever coordinates an earlier
					// call left on the shared object.
					if(YiDaApplication.sCurrentLocation != null){
						placeDetailsReq.setLatitude(StringUtil.parseObject2String(YiDaApplication.sCurrentLocation.getLatitude()));
						placeDetailsReq.setLongitude(StringUtil.parseObject2String(YiDaApplication.sCurrentLocation.getLongitude()));
					}
					PlaceServerManager.getInstance().getPlaceList(mServerRequestManager, placeDetailsReq);
				}
			}, 2000);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResponse(Object response, int type) {
		super.onResponse(response, type);
		dissmissProgress();
		mPlaceListViewManager.getPullRefreshLayout().loadComplete();
		switch (type) {
		case 4:
			// The reply is decrypted before parsing; getData on the parsed result holds that
			// page's rows.
			String responseValue = StringUtil.getDecrypt(response.toString());
			PlaceDetailsResult returnObj = Utils.jsonStringToEntity(responseValue, PlaceDetailsResult.class);
			if(returnObj!=null && returnObj.resultSuccess()){
				// For example "1" becomes "2", so the next onLoadMore asks for page two. A failed
				// reply leaves the page unchanged.
				mCurrentPage = StringUtil.parseObject2String(Integer.parseInt(mCurrentPage) + 1);
				List<PlaceDetailsResult> placeDetailsResults = returnObj.getData();
				// REFRESH has no break and runs on into NORMAL. In both states the old rows are
				// discarded, and a null or empty page shows a toast.
				switch (mPlaceListViewManager.getPullRefreshLayout().getCurrentState()) {
	            case REFRESH:
	            	//刷新完成后，将集合已有数据置空
	            	mPlaceList.clear();
	            case NORMAL:
					mPlaceList.clear();
					if(placeDetailsResults == null){
						Toasts.longToast(mParentActivity, "暂无数据");
					}else if(placeDetailsResults.size() == 0){
						Toasts.longToast(mParentActivity, "暂无数据");
					}
					break;
	            // LOAD keeps the existing rows. A null or empty page switches the layout to NOMORE
	            // and shows the no-more footer.
	            case LOAD:
					if(placeDetailsResults == null){
						mPlaceListViewManager.getPullRefreshLayout().setCurrentState(PullRefreshLayout.T.NOMORE);
						mPlaceListViewManager.getPullRefreshLayout().setFooterNomoreView();
					}else if(placeDetailsResults.size() == 0){
						mPlaceListViewManager.getPullRefreshLayout().setCurrentState(PullRefreshLayout.T.NOMORE);
						mPlaceListViewManager.getPullRefreshLayout().setFooterNomoreView();
					}
					break;
				default:
					break;
				}
				if(placeDetailsResults!=null) {
					mPlaceList.addAll(placeDetailsResults);
				}
				// Rebinds the list after every successful reply.
				mPlaceListViewManager.initListView(mPlaceListViewManager.getPullRefreshLayout(), mPlaceList);
			}else{
				Toasts.shortToast(getActivity().getString(R.string.fail_need_reload));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onErrorResponse(String errorMsg, int type) {
		super.onErrorResponse(errorMsg, type);
		dissmissProgress();
		// loadComplete runs on errors too, so the pull indicator stops. Because the page was not
		// advanced, a retry asks for the same page.
		mPlaceListViewManager.getPullRefreshLayout().loadComplete();
		Toasts.shortToast(getActivity().getResources().getString(R.string.fail_need_reload));
	}
	
	@Override
	public void onClickPopWindowItem(View clickView, Object model) {
		// model comes from one of the three drop-downs, and clickView is the header TextView that
		// drop-down is anchored to.
		SelectModel selectModel = (SelectModel)model;
		String title = "";
		switch (clickView.getId()) {
		case R.id.tv_head_type:
			mTypeParams = StringUtil.parseObject2String(selectModel.getNums());
			// An empty code, the first entry of each list, restores the header's default title
			// instead of showing the entry's label.
			if(StringUtil.isEmptyString(mTypeParams)) {
				title = "类型";
			} else {
				title = selectModel.getName();
			}
			break;

		case R.id.tv_head_range:
			mRangeParams = StringUtil.parseObject2String(selectModel.getNums());
			if(StringUtil.isEmptyString(mRangeParams)) {
				title = "距离范围";
			} else {
				title = selectModel.getName();
			}
			break;

		case R.id.tv_head_operationstatus:
			mOperationstatusParams = StringUtil.parseObject2String(selectModel.getNums());
			if(StringUtil.isEmptyString(mOperationstatusParams)) {
				title = "运营状态";
			} else {
				title = selectModel.getName();
			}
			break;
		default:
			break;
		}
		
		((TextView)clickView).setText(title);
		
		// Every filter change reloads from page one with all three stored codes.
		refreshData();
	}

	@Override
	public void initPopListData(TextView tvSelect, TextView tvOther, Object model) {
		SelectModel selectModel = (SelectModel)model;
		tvSelect.setText(StringUtil.parseObject2String(selectModel.getName()));
	}
	
	/**
	 * Forwards to the view manager, which closes all three drop-downs.
	 */
	public void hidePopWindowView() {
		mPlaceListViewManager.hidePopWindowView();
	}
}
