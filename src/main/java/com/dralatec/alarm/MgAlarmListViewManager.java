/*
 * Shows a paged list of alarm records, with a title picked by the "alarmType" intent extra and two
 * popup filters, one for processing status and one for time range. Network results come back
 * through onResponse with a method code. Codes 12 to 14 carry list pages, which either replace or
 * extend mAlarmPeopleModelList depending on the pull-refresh state, and code 18 carries the result
 * of a status update. getAlarmListParams and getUpdateStatusParams build request maps from the
 * current filters, the page counter and the selected position. initUI has to run before any
 * response arrives, because it creates the list view and the adapter that onResponse uses.
 */
package com.dralatec.alarm;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.AlarmResultModel;
import com.dralatec.model.CommonResult;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.widget.swipemenulistview.SwipeMenuCreator;
import com.dralatec.widget.swipemenulistview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 思路：
 * 维护list 
 */
class MgAlarmListViewManager extends BaseViewManager {
	
	/**
	 * Pull-to-refresh list whose current state (REFRESH, NORMAL or LOAD) decides in onResponse
	 * whether an arriving page replaces the rows or is appended to them.
	 */
	PullRefreshLayout mPullRefreshLayout;
	TextView mTvAlarmProcess;
	TextView mTvAlarmTime;
	
	
	/** 处理状态 */
	private static final String[] alarmProcess = { "全部", "未处理", "已处理" };
	
	/** 报警时间 */
	private static final String[] alarmTimes = { "当天", "当月", "历史" };
	
	
	/**
	 * Popup selectors anchored to the two filter TextViews; initPopWindwon fills them with
	 * label/value pairs.
	 */
	PopWindowManager mProcessPopWindowViewManager;
	PopWindowManager mTimePopWindowViewManager;
	
	/** 当前请求的状态search,参数数字0代表未处理 */
	String mProcessParams;
	
	/** 时间 */
	String mTimeParams;
	
	/** 报警的类型 */
	protected String alarmType;
	
	/**
	 * Index into mAlarmPeopleModelList that getUpdateStatusParams reads; it must be within the
	 * list's bounds when that method runs.
	 */
	protected int position;
	
	/**
	 * Backing list handed to the adapter; it is cleared and refilled in place, and the same
	 * reference is passed again on each notifyAdapter call.
	 */
	private List<AlarmResultModel> mAlarmPeopleModelList = new ArrayList<AlarmResultModel>();
	
	private ManagerAlarmAdapter mAlarmAdapter;
	
	/** 当前的页数 */
	protected int mCurrentPage = 1;
	
	MgAlarmListViewManager(FragmentActivity activity) {
		super(activity);
		// Sets the layout in which initUI later finds the list and filter views.
		setContentLayout(R.layout.activity_manager_alarm_list);
	}
	
	@Override
	public void initUI(View mView) {
		super.initUI(mView);
		
		// alarmType picks the title, is passed to the adapter, and in onItemClick only "2" opens
		// place details.
		alarmType = mActivity.getIntent().getStringExtra("alarmType");
		switch (alarmType) {
		case "0":
			setTitle(StringUtil.parseObject2String("超时上机人员违规线索"));
			break;
		case "1":
			setTitle(StringUtil.parseObject2String("场所数据质量违规线索"));
			break;
		case "2":
			setTitle(StringUtil.parseObject2String("离线场所违规线索"));
			break;
		// Any other value leaves the title unchanged.
		default:
			break;
		}
		
		mPullRefreshLayout = (PullRefreshLayout)mView.findViewById(R.id.lv_alarm_list);
		// Each row gets one swipe action, 100dp wide, with white text labelled from the
		// alarm_process string.
		SwipeMenuCreator creator = menu -> {
			SwipeMenuItem item = new SwipeMenuItem(mActivity);
			item.setWidth(AndroidUtil.dip2px(100));
			item.setBackground(R.color.colorPrimary);// set item background
			item.setTitle(mActivity.getString(R.string.alarm_process));
			item.setTitleColor(Color.WHITE);
			item.setTitleSize(18);
			menu.addMenuItem(item);
		};
		mPullRefreshLayout.getListView().setMenuCreator(creator);
		mTvAlarmProcess = (TextView)mView.findViewById(R.id.tv_alarm_process);
		mTvAlarmTime = (TextView)mView.findViewById(R.id.tv_alarm_time);
		
		mProcessPopWindowViewManager = new PopWindowManager<SelectModel>(mActivity, PopWindowManager.ITEM_TYPE.NORMAL,
				mTvAlarmProcess);
		mTimePopWindowViewManager = new PopWindowManager<SelectModel>(mActivity, PopWindowManager.ITEM_TYPE.NORMAL,
				mTvAlarmTime);
		
		// 默认未处理
		mProcessParams = "0";
		// 当天
		mTimeParams = "1";
		mTvAlarmProcess.setText(alarmProcess[1]);
		mTvAlarmTime.setText(alarmTimes[0]);
		initPopWindwon();
		
		// On this first call the adapter is created and bound to the still-empty list.
		notifyAdapter();
	}
	
	/**
	 * Process values are "" for all, "0" for unprocessed and "1" for processed; time values "1",
	 * "2" and "3" follow the order day, month, history.
	 */
	private void initPopWindwon() {
		List<SelectModel> list = new ArrayList<>();
		list.add(new SelectModel(alarmProcess[0], ""));
		list.add(new SelectModel(alarmProcess[1], "0"));
		list.add(new SelectModel(alarmProcess[2], "1"));
		mProcessPopWindowViewManager.setListData(list);
		List<SelectModel> timeList = new ArrayList<>();
		timeList.add(new SelectModel(alarmTimes[0], "1"));
		timeList.add(new SelectModel(alarmTimes[1], "2"));
		timeList.add(new SelectModel(alarmTimes[2], "3"));
		mTimePopWindowViewManager.setListData(timeList);
	}
	
	private void notifyAdapter() {
		// The adapter is created lazily once; later calls only push the list reference to it
		// again.
		if (mAlarmAdapter == null) {
			mAlarmAdapter = new ManagerAlarmAdapter(mActivity, mAlarmPeopleModelList, alarmType);
			mPullRefreshLayout.setAdapter(mAlarmAdapter);
		} else {
			mAlarmAdapter.setAlarmList(mAlarmPeopleModelList);
		}
	}
	
	public void onItemClick(int position) {
		// position indexes mAlarmPeopleModelList, and the row's service code is sent as "placeId".
		if (mAlarmPeopleModelList != null && "2".equals(alarmType)) {
			Intent intent = new Intent(mActivity, PlaceDetailsActivity.class);
			intent.putExtra("placeId", mAlarmPeopleModelList.get(position).getServiceCode());
			mActivity.startActivity(intent);
		}
	}
	
	@Override
	public void onResponse(Object response, int method) {
		super.onResponse(response, method);
		// The progress indicators are dismissed before parsing, so both success and parse failure
		// end the spinner.
		dissmissProgress();
		mPullRefreshLayout.loadComplete();
		// The raw response is decrypted into a JSON string before it is mapped to a model.
		String jsonString = StringUtil.getDecrypt(response.toString());
		switch (method) {
		case 12:
		case 13:
		case 14:
			AlarmResultModel mRoomResultModel = Utils.jsonStringToEntity(jsonString, AlarmResultModel.class);
			if (null != mRoomResultModel && mRoomResultModel.resultSuccess()) {
				
				// The page advances on every successful result, even an empty one; starting at 1,
				// the first success makes the next request ask for page 2.
				mCurrentPage++;
				
				List<AlarmResultModel> list = mRoomResultModel.getData();
				switch (mPullRefreshLayout.getCurrentState()) {
				case REFRESH:
				case NORMAL:
					// REFRESH and NORMAL replace the rows; an empty first page shows a no-data
					// toast, otherwise the list scrolls to the top.
					mAlarmPeopleModelList.clear();
					if (list == null || list.size() == 0) {
						Toasts.shortToast(mActivity, R.string.common_nodata);
					}else{
						mPullRefreshLayout.setSelection(0);
					}
					break;
				case LOAD:
					if (list == null || list.size() == 0) {
						// An empty page during LOAD switches to NOMORE and shows the no-more
						// footer.
						mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
						mPullRefreshLayout.setFooterNomoreView();
					}
					break;
				}
				
				// Null data leaves the list as it is, which is empty after a refresh.
				if (list != null) {
					mAlarmPeopleModelList.addAll(list);
				}
				notifyAdapter();
			} else {
				// On a parse failure or a non-success result, the list and mCurrentPage stay
				// unchanged.
				Toasts.shortToast(mActivity, R.string.fail_need_reload);
			}
			break;
		// A status-update result only shows a toast; the displayed list is not changed.
		case 18:
			CommonResult commonResult = Utils.jsonStringToEntity(jsonString, CommonResult.class);
			if (commonResult != null && commonResult.resultSuccess()) {
				Toasts.shortToast(mActivity, R.string.common_do_success);
				
			} else {
				Toasts.shortToast(mActivity, R.string.fail_need_reload);
			}
			break;
		}
		
	}
	
	@Override
	public void onErrorResponse(String error, int method) {
		super.onErrorResponse(error, method);
		dissmissProgress();
		mPullRefreshLayout.loadComplete();
		Toasts.shortToast(mActivity, R.string.fail_need_reload);
	}
	
	HashMap<String, String> getAlarmListParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("alertTime", mTimeParams);
		// 全部 (empty) sends "", 已处理 "1" and 未处理 "0".
		params.put("isRead", StringUtil.isEmptyString(mProcessParams) ? "" : "1".equals(mProcessParams) ? "1" : "0"); // 1 ： 已处理
		// The 1-based page counter is sent as text; onResponse advances it after each successful
		// page.
		params.put("pageIndex", StringUtil.parseObject2String(mCurrentPage));
		return params;
	}
	
	HashMap<String, String> getUpdateStatusParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends four identifiers of the record at position.
		params.put("checkinId", mAlarmPeopleModelList.get(position).getCheckinId());
		params.put("certificateType", mAlarmPeopleModelList.get(position).getCertificateType());
		params.put("certificateCode", mAlarmPeopleModelList.get(position).getCertificateCode());
		params.put("serviceCode", mAlarmPeopleModelList.get(position).getServiceCode());
		return params;
	}
}
