/*
 * Hosts the management alarm list. It wires the view manager's pull-to-refresh list, two filter
 * labels with their pop-up pickers, and a swipe menu, then loads the first page. requestData turns
 * the manager's alarmType ('0', '1', '2') into request code 12, 13 or 14 for postRequest.
 * doRequest sends each code, plus 18 for a clue status update, to the matching server call, using
 * parameters built by the view manager. Picking a filter or refreshing resets the page to 1 before
 * reloading.
 */
package com.dralatec.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.params.AlarmServerManager;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonAlertDialog;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.widget.swipemenulistview.SwipeMenu;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

public class ManagerAlarmListActivity extends BaseActivity implements PullRefreshListener,
																				PopWindowManager.onClickPopWindowListener,
        SwipeMenuListView.OnMenuItemClickListener{

	/**
	 * Holds the views and the filter and paging state that every request reads its parameters
	 * from.
	 */
	private MgAlarmListViewManager mAlarmListViewManager;
	private CommonAlertDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAlarmListViewManager = new MgAlarmListViewManager(this);
		setListener();
		requestData(true);
	}

	private void setListener() {
		mAlarmListViewManager.mPullRefreshLayout.setListenr(this);
		mAlarmListViewManager.mTvAlarmProcess.setOnClickListener(this);
		mAlarmListViewManager.mTvAlarmTime.setOnClickListener(this);
		mAlarmListViewManager.mProcessPopWindowViewManager
				.setOnClickPopWindListener(this);
		mAlarmListViewManager.mTimePopWindowViewManager.setOnClickPopWindListener(this);
		mAlarmListViewManager.mPullRefreshLayout.setMenuClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_alarm_process:
			controlShowPopWindowViewManager(true, false);
			break;
		case R.id.tv_alarm_time:
			controlShowPopWindowViewManager(false, true);
			break;
		default:
			break;
		}
	}

	/**
	 * 控制popWindowLayout的显示或隐藏
	 * 
	 * @param isProcess
	 * @param isTime
	 */
	private void controlShowPopWindowViewManager(boolean isProcess,
			boolean isTime) {
		// Each call opens one picker and closes the other, so opening one filter closes the other.
		if (isProcess) {
			mAlarmListViewManager.mProcessPopWindowViewManager.showPopView();
		} else {
			mAlarmListViewManager.mProcessPopWindowViewManager.hidePopView();
		}

		if (isTime) {
			mAlarmListViewManager.mTimePopWindowViewManager.showPopView();
		} else {
			mAlarmListViewManager.mTimePopWindowViewManager.hidePopView();
		}
	}

	@Override
	public void doRequest(String pathUrl, int req_code) {
		switch (req_code) {
			//超时上机
		case 12:
			AlarmServerManager.getInstance().getTimeOutMachineList(mAlarmListViewManager.mServerRequestManager,
					mAlarmListViewManager.getAlarmListParams());
			break;

			//数据质量
		case 13:
			AlarmServerManager.getInstance().getDataQualityList(mAlarmListViewManager.mServerRequestManager,
					mAlarmListViewManager.getAlarmListParams());
			break;

			//长期离线
		case 14:
			AlarmServerManager.getInstance().getOfflinePlaceList(mAlarmListViewManager.mServerRequestManager,
					mAlarmListViewManager.getAlarmListParams());
			break;

            // Code 18 is posted from the swipe-menu confirmation and takes its parameters from
            // getUpdateStatusParams.
            case 18:
                ClueServerManager.get().updateClueStatus(mAlarmListViewManager.mServerRequestManager,
                        mAlarmListViewManager.getUpdateStatusParams());
			break;

		default:
			break;
		}
	}

	/**
	 * Used after a filter change: back to page 1, list state reset to NORMAL, with a progress
	 * indicator, unlike the pull gesture in onRefresh.
	 */
	public void onRefreshData() {
		mAlarmListViewManager.mCurrentPage = 1;
		mAlarmListViewManager.mPullRefreshLayout
				.setCurrentState(PullRefreshLayout.T.NORMAL);
		requestData(true);
	}

	/**
	 * An alarmType outside '0' to '2' sends no request.
	 */
	private void requestData(boolean isShowProgress){
		switch (mAlarmListViewManager.alarmType) {

			case "0":
				postRequest(12,isShowProgress);
				break;

			case "1":
				postRequest(13,isShowProgress);
				break;

			case "2":
				postRequest(14,isShowProgress);
				break;

			default:
				break;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-down refresh restarts from page 1 without the progress indicator.
		mAlarmListViewManager.mCurrentPage = 1;
		requestData(false);
	}

	@Override
	public void onLoadMore() {
		// Requests with mCurrentPage as it stands; this method does not change it.
		requestData(false);
	}

	@Override
	public void onItemClick(int position) {
		mAlarmListViewManager.onItemClick(position);
	}

	@Override
	public void onClickPopWindowItem(View view, Object listModel) {
		// Stores the picked item's code as the matching filter and shows its name on the tapped
		// label. The status picker's '全部' option shows the default '处理状态' title instead. Example:
		// picking '全部' sets mProcessParams to that item's code, relabels the view to '处理状态', and
		// reloads page 1.
		SelectModel selectModel = (SelectModel) listModel;
		String str = StringUtil.parseObject2String(selectModel.getName());
		switch (view.getId()) {
		case R.id.tv_alarm_process:
			mAlarmListViewManager.mProcessParams = StringUtil
					.parseObject2String(selectModel.getNums());
			if ("全部".equals(str)) {
				str = "处理状态";
			}
			break;
		
		case R.id.tv_alarm_time:
			mAlarmListViewManager.mTimeParams = StringUtil
					.parseObject2String(selectModel.getNums());
			break;
			
		default:
			break;
		}
		((TextView) view).setText(str);
		onRefreshData();
	}

	@Override
	public void initPopListData(TextView txtOtherView, TextView txtItemView,
			Object listModel) {
		SelectModel selectModel = (SelectModel) listModel;
		txtOtherView.setText(StringUtil.parseObject2String(selectModel.getName()));
	}

    /**
     * 右侧点击回调事件
     * @param position item的位置
     * @param menu
     * @param index 第几个菜单项
     */
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The position is saved on the view manager first, because the update request is sent
		// later from the dialog callback.
		mAlarmListViewManager.position = position;
		switch (index) {
		// Only the first menu item is handled; it asks for confirmation before posting request 18
		// with progress shown.
		case 0:
			mDialog = DialogUtil.showAlertDialog(this, "确定处理该违规线索？", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					postRequest(18, true);
                    mDialog.cancle();
				}
			});
			break;
		}
	}
}
