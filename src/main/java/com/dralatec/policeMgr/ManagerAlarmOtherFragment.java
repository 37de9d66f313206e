/*
 * Shows a paged list of alarms of one type, filled by request type 16, with pull-to-refresh and
 * load-more. currentPage is the next page to fetch: refreshData resets it to 1 and puts the layout
 * in NORMAL state, and each successful reply moves it on by one. The layout state decides whether
 * a reply replaces the list or is appended. The list is handed to the adapter by reference, so
 * notifyData creates the adapter only once.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.policeMgr.AlarmOtherModel;
import com.dralatec.params.AlarmServerManager;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagerAlarmOtherFragment extends BaseFragment implements PullRefreshListener {

    private PullRefreshLayout mPullRefreshLayout;
    /**
     * Starts at 1. After page 1 loads it is 2, so the next load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Alarm type sent with the request. It is compared with mAlarmType to decide whether to load
     * when the view is first built.
     */
    protected String mType;
    public String mAlarmType;
    private ManagerAlarmOtherAdapter mAdapter;
    private List<AlarmOtherModel> mListData = new ArrayList<AlarmOtherModel>();
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its first load are created once and reused on later onCreateView calls. An
        // existing parent is removed so the view can be attached again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_alarm_other, container, false);
            initView(mView);
        }
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void initView(View view) {
        mPullRefreshLayout = view.findViewById(R.id.prf_alarm_list_others);
        mPullRefreshLayout = view.findViewById(R.id.prf_alarm_list_others);
        mPullRefreshLayout.getListView().setDividerHeight(0);
        mPullRefreshLayout.setListenr(this);
        // Loads at once when neither type is set, or when both have the same string form.
        // Otherwise the list starts empty until refreshData is called.
        if (StringUtil.isEmpty(mAlarmType) && StringUtil.isEmpty(mType)) {
            refreshData(true);
        } else if (StringUtil.parseObject2String(mType).equals(StringUtil.parseObject2String(mAlarmType))) {
            refreshData(true);
        }
        // Creates the adapter and shows the empty list even when no request was made.
        notifyData();
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 16:
                // Query parameters: isRead "0", alertTime "1", this fragment's alert type, and the
                // page number from currentPage.
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("isRead", "0");
                stringStringHashMap.put("alertTime", "1");
                stringStringHashMap.put("alertType", mType);
                stringStringHashMap.put("pageIndex", String.valueOf(currentPage));
                AlarmServerManager.getInstance().getAlarmOthersList(mServerRequestManager, stringStringHashMap);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // The pull indicator is stopped for every reply; requestType is not checked.
        mPullRefreshLayout.loadComplete();
        String string = StringUtil.getDecrypt(responseObj.toString());
        AlarmOtherModel result = Utils.jsonStringToEntity(string, AlarmOtherModel.class);
        if (result != null && result.resultSuccess()) {
            // Incremented on every success, even when the page is empty.
            currentPage += 1;
            List<AlarmOtherModel> alarmOtherModels = result.getData();
            switch (mPullRefreshLayout.getCurrentState()) {
                // A fresh load replaces the list and scrolls to the top when rows came back.
                case REFRESH:
                case NORMAL:
                    mListData.clear();
                    if (alarmOtherModels == null || alarmOtherModels.size() == 0) {
                        Toasts.longToast(mParentActivity, R.string.common_nodata);
                    } else {
                        mPullRefreshLayout.setSelection(0);
                    }
                    break;
                case LOAD:
                    // An empty load-more page switches the footer to the no-more state.
                    if (alarmOtherModels == null || alarmOtherModels.size() == 0) {
                        mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                        mPullRefreshLayout.setFooterNomoreView();
                    }
                    break;
            }
            if (alarmOtherModels != null)
                mListData.addAll(alarmOtherModels);
            notifyData();
        } else {
            FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        // getResources needs an attached fragment, so errors that arrive after detach are ignored.
        if (isAdded()) {
            Toasts.shortToast(getResources().getString(R.string.fail_need_reload));
            dissmissProgress();
            mPullRefreshLayout.loadComplete();
        }
    }

    private void notifyData() {
        if (mAdapter == null) {
            mAdapter = new ManagerAlarmOtherAdapter(mContext, mListData);
            mPullRefreshLayout.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(mListData);
        }
    }


    public void refreshData(boolean showProgress) {
        currentPage = 1;
        mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
        postRequest(16, showProgress);
    }

    @Override
    public void onRefresh() {
        refreshData(false);
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage without resetting it, so the reply is appended when the layout
        // reports LOAD state.
        postRequest(16, false);
    }
}
