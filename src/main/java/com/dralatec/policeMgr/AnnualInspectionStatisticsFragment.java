/*
 * Shows one list of inspection counts for the previous year, with pull-to-refresh but no paging.
 * Both refresh paths send request type 26; a successful response replaces the whole list and marks
 * the list as having no more pages. Errors and failed results end the loading indicator and show a
 * reload message.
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
import com.dralatec.model.policeMgr.YearCheckCount;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.DateUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 年检统计
 * </pre>
 */
public class AnnualInspectionStatisticsFragment extends BaseFragment implements PullRefreshListener {
    View mView;
    YearlyCheckStatisticsAdapter mYearlyCheckStatisticsAdapter;
    /**
     * Filled only from the data of a successful type-26 response, and cleared first on each
     * success.
     */
    List<YearCheckCount> mPlaceMgrList = new ArrayList<>();
    PullRefreshLayout mPullRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; it is detached from any old parent because Android
        // refuses to add a view that already has one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.common_list_layout, container, false);
            initView();
        }
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void initView() {
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.lv_common);
        mPullRefreshLayout.setDefaultDivider();
        mPullRefreshLayout.setListenr(this);
        nofifyAdapter();
    }

    private void nofifyAdapter() {
        if (mYearlyCheckStatisticsAdapter == null) {
            mYearlyCheckStatisticsAdapter = new YearlyCheckStatisticsAdapter(mPlaceMgrList);
            mPullRefreshLayout.setAdapter(mYearlyCheckStatisticsAdapter);
        } else {
            mYearlyCheckStatisticsAdapter.setList(mPlaceMgrList);
        }
    }

    public void refreshData() {
        // Sends the same request as onRefresh and differs only in the flag passed to postRequest.
        postRequest(26, true);
    }

    @Override
    public void onRefresh() {
        postRequest(26, false);
    }

    private void free() {
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
    }

    /**
     * Left empty because all the data arrives in one response and the footer is set to no-more
     * after it.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 26:
                // Passes null as the second argument and the previous year, the current year minus
                // one.
                PlaceServerManager.getInstance().getYearlyCheckStaticsticsList(mServerRequestManager, null, StringUtil.parseObject2String(DateUtil.getCurrentYear() - 1));
                break;
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        free();
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        YearCheckCount result = YearCheckCount.parseJson(json);
        if (result != null && result.resultSuccess()) {
            List<YearCheckCount> list = result.getData();
            mPlaceMgrList.clear();
            // Setting NOMORE after every success shows the no-more footer, since there is only
            // ever one page.
            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
            mPullRefreshLayout.setFooterNomoreView();
            if (list != null && list.size() > 0) {
                mPlaceMgrList.addAll(list);
            } else {
                FastToast.get().show(R.string.common_nodata);
            }
            nofifyAdapter();
        } else {
            FastToast.get().show(R.string.fail_need_reload);
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        free();
        FastToast.get().show(R.string.fail_need_reload);
    }
}
