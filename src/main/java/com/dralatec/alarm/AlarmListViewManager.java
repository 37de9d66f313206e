/*
 * Builds the alarm list screen, holds its filter values and paged results, and turns server
 * responses into list rows. initUI finds the list and the three filter tabs and attaches a popup
 * to each. It fills the popups with label and code pairs and seeds the filters from defaults and
 * the placeName, placeId and alarmType intent extras. getAlarmListParams packs those filters and
 * mCurrentPage into the request that AlarmListActivity sends for id 8. onResponse merges each page
 * into mAlarmPeopleModelList, which AlarmAdapter shows, and onRefreshData restarts paging when a
 * filter changes.
 */
package com.dralatec.alarm;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.model.AlarmPeopleModel;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：预警列表
 */

class AlarmListViewManager extends BaseViewManager {

    // 分页
    protected int mCurrentPage = 1;
    protected PullRefreshLayout mPullRefreshLayout;
    TextView mTvAlarmType;
    TextView mTvAlarmProcess;
    TextView mTvAlarmTime;
    PopWindowManager mTypePopWindowViewManager;
    PopWindowManager mProcessPopWindowViewManager;
    PopWindowManager mTimePopWindowViewManager;
    /**
     * Filter codes sent with each request, taken from the popup entries built in initPopWindwon or
     * from the defaults and intent extras in initUI.
     */
    String mTypeParams;
    String mProcessParams;
    String mTimeParams;
    /**
     * Holds the placeId intent extra; it is sent as placeCode, and null or empty is sent as an
     * empty string.
     */
    String mPlaceCodeParams;

    private AlarmAdapter mAlarmAdapter;
    /**
     * The adapter holds this same instance, so clear and addAll here change what it shows.
     */
    private List<AlarmPeopleModel> mAlarmPeopleModelList = new ArrayList<>();

    /**
     * Each label's index lines up with its code in initPopWindwon, and initUI relies on the same
     * indexes when it labels the tabs from codes.
     */
    private static final String[] alarmTypes = new String[]
            {"全部", "涉恐", "维稳", "侵财", "其他"};
    private static final String[] alarmProcess = new String[]
            {"全部", "未处理", "已处理"};
    private static final String[] alarmTimes = new String[]
            {"当天", "当月", "历史"};


    AlarmListViewManager(FragmentActivity context) {
        super(context);
        setContentLayout(R.layout.activity_alarm_list);
    }

    @Override
    public void initUI(final View mView) {
        super.initUI(mView);
        setTitle(StringUtil.parseObject2String(mActivity.getIntent().getStringExtra("placeName")) + mActivity.getString(R.string.alarm_page_title));

        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.lv_alarm_list);

        mTvAlarmType = (TextView) mView.findViewById(R.id.tv_alarm_type);
        mTvAlarmProcess = (TextView) mView.findViewById(R.id.tv_alarm_process);
        mTvAlarmTime = (TextView) mView.findViewById(R.id.tv_alarm_time);

        mTypePopWindowViewManager = new PopWindowManager<>(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvAlarmType, true);
        mProcessPopWindowViewManager = new PopWindowManager<>(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvAlarmProcess);
        mTimePopWindowViewManager = new PopWindowManager<>(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvAlarmTime);

        // Defaults to unprocessed alarms from today; the tab labels below use the matching
        // indexes, alarmProcess[1] for code 0 and alarmTimes[0] for code 1.
        mProcessParams = "0";
        mTimeParams = "1";

        mTvAlarmProcess.setText(alarmProcess[1]);
        mTvAlarmTime.setText(alarmTimes[0]);

        // Must follow the popup construction above, since it fills those popups.
        initPopWindwon();
        mPlaceCodeParams = mActivity.getIntent().getStringExtra("placeId");

        // An alarmType extra preselects the type filter, so code 3 labels the tab alarmTypes[3]. A
        // code outside 1 to 4 is still sent but leaves the tab text as it was.
        mTypeParams = mActivity.getIntent().getStringExtra("alarmType");
        if (StringUtil.isEmptyString(mTypeParams)) {
            mTvAlarmType.setText(alarmTypes[0]);
        } else {
            switch (mTypeParams) {
                case "1":
                    mTvAlarmType.setText(alarmTypes[1]);
                    break;
                case "2":
                    mTvAlarmType.setText(alarmTypes[2]);
                    break;
                case "3":
                    mTvAlarmType.setText(alarmTypes[3]);
                    break;
                case "4":
                    mTvAlarmType.setText(alarmTypes[4]);
                    break;
            }
        }
        // Binds the adapter to the still-empty list; rows appear once the first response is merged
        // in.
        notifyAdapter();
    }

    private void initPopWindwon() {
        List<SelectModel> typeList = new ArrayList<>();
        typeList.add(new SelectModel(alarmTypes[0], ""));
        typeList.add(new SelectModel(alarmTypes[1], "1"));
        typeList.add(new SelectModel(alarmTypes[2], "2"));
        typeList.add(new SelectModel(alarmTypes[3], "3"));
        typeList.add(new SelectModel(alarmTypes[4], "4"));
        mTypePopWindowViewManager.setListData(typeList);

        List<SelectModel> processList = new ArrayList<>();
        processList.add(new SelectModel(alarmProcess[0], ""));
        processList.add(new SelectModel(alarmProcess[1], "0"));
        processList.add(new SelectModel(alarmProcess[2], "1"));
        mProcessPopWindowViewManager.setListData(processList);

        // The time popup has no empty-code entry, so whichever time is chosen sends a code.
        List<SelectModel> timeList = new ArrayList<>();
        timeList.add(new SelectModel(alarmTimes[0], "1"));
        timeList.add(new SelectModel(alarmTimes[1], "2"));
        timeList.add(new SelectModel(alarmTimes[2], "3"));
        mTimePopWindowViewManager.setListData(timeList);
    }

    private void notifyAdapter() {
        if (mAlarmAdapter == null) {
            mAlarmAdapter = new AlarmAdapter(mActivity, mAlarmPeopleModelList);
            mPullRefreshLayout.setAdapter(mAlarmAdapter);
        } else {
            mAlarmAdapter.setAlarmList(mAlarmPeopleModelList);
        }
    }

    /**
     * Called after each filter change. Setting the page back to 1 and the state to NORMAL makes
     * onResponse clear the old rows before adding the new page. It casts the hosting activity to
     * AlarmListActivity to post request 8, so it throws inside any other activity.
     */
    public void onRefreshData() {
        mCurrentPage = 1;
        mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
        ((AlarmListActivity) mActivity).postRequest(8, true);
    }

    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, AlarmDetailsActivity.class);
        intent.putExtra("alertId", mAlarmPeopleModelList.size() > position ? mAlarmPeopleModelList.get(position).getAlertId() : "");
        // Details open as processed only when the process filter is 1; with the all filter or 0
        // they open as unprocessed.
        intent.putExtra("isProcessed", "1".equals(mProcessParams));
        mActivity.startActivity(intent);
    }


    @Override
    public void onResponse(Object jsonObj, int requestId) {
        super.onResponse(jsonObj, requestId);
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        // The spinner and loading state end first and every response is decrypted before its id is
        // checked, so even a failed parse stops them.
        String responseJsonString = StringUtil.getDecrypt(jsonObj.toString());
        switch (requestId) {
            case 8:
                AlarmPeopleModel alarmPeopleModel = Utils.jsonStringToEntity(responseJsonString, AlarmPeopleModel.class);
                if (alarmPeopleModel == null || !alarmPeopleModel.resultSuccess()) {
                    Toasts.shortToast(mActivity, R.string.fail_need_reload);
                    break;
                }
                // Advances on every successful result, even an empty one, so it names the next
                // page to ask for: after page 1 loads it reads 2.
                mCurrentPage++;
                List<AlarmPeopleModel> alarmResults = alarmPeopleModel.getData();
                switch (mPullRefreshLayout.getCurrentState()) {
                    case REFRESH:
                    case NORMAL:
                        mAlarmPeopleModelList.clear();
                        if (alarmResults == null || alarmResults.size() == 0) {
                            Toasts.shortToast(mActivity, R.string.common_nodata);
                        } else {
                            mPullRefreshLayout.setSelection(0);
                        }
                        break;
                    case LOAD:
                        // An empty load-more switches the footer to its no-more view, and the rows
                        // already shown stay.
                        if (alarmResults == null || alarmResults.size() == 0) {
                            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                            mPullRefreshLayout.setFooterNomoreView();
                        }
                        break;
                }
                // A null data list adds nothing, leaving only the clear done for a refresh.
                if (alarmResults != null) {
                    mAlarmPeopleModelList.addAll(alarmResults);
                }
                notifyAdapter();
                break;
        }

    }


    /**
     * 数据加载错误
     */
    @Override
    public void onErrorResponse(String jsonObj, int requestId) {
        // Ends the progress view and loading state, then shows the reload message.
        super.onErrorResponse(jsonObj, requestId);
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        Toasts.shortToast(mActivity, R.string.fail_need_reload);
    }

    HashMap<String, String> getAlarmListParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("alertTime", mTimeParams);
        // Maps the process code to isRead: empty sends empty, 1 sends 1 and any other value sends
        // 0, so the default 0 gives isRead 0.
        map.put("isRead", StringUtil.isEmptyString(mProcessParams) ? "" : "1".equals(mProcessParams) ? "1" : "0");
        map.put("placeCode", StringUtil.isEmptyString(mPlaceCodeParams) ? "" : mPlaceCodeParams);
        // Sent as stored; with no alarmType extra and no type picked yet, getStringExtra returned
        // null, so the value is null.
        map.put("alertType", mTypeParams);
        // The page to fetch: 1 after a refresh or filter change, then one higher after each
        // successful response.
        map.put("pageIndex", StringUtil.parseObject2String(mCurrentPage));

        return map;
    }
}
