/*
 * Lists a place's history, either yearly checks or unit-change applications, chosen by the view
 * manager's isYearlyCheckHistory flag. Pull-to-refresh and load-more both go through refreshData,
 * which picks request type 24 for yearly checks and 23 otherwise, and doRequest maps that type to
 * the matching PlaceServerManager call using the place's service code and current page. A tap
 * opens the yearly-check screen or the unit-change view, depending on the same flag.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;

public class PlaceHistoryActivity extends BaseActivity implements PullRefreshListener {
    private PlaceHistoryViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new PlaceHistoryViewManager(this);
        setListeners();
        // The first load shows a progress indicator; later refreshes pass false.
        refreshData(true);
    }
    private void setListeners(){
        mViewManager.mPullRefreshLayout.setListenr(this);
    }
    private void refreshData(boolean showProgress){
        if (mViewManager.isYearlyCheckHistory){
            postRequest(24,showProgress);
        }else{
            postRequest(23, showProgress);
        }
    }

    @Override
    public void doRequest(String url, int requestType) {
        // Without a place record no request is sent, since the service code comes from it.
        if (mViewManager.mPlaceMgrResultModel!=null){
            switch (requestType){
                case 24:
                    PlaceServerManager.getInstance().getPlaceHistoryYearlyCheck(mViewManager.mServerRequestManager,
                            StringUtil.parseObject2String(mViewManager.mPlaceMgrResultModel.getServiceCode()),
                            StringUtil.parseObject2String(mViewManager.mCurrentPage));//年审历史
                    break;
                case 23:
                    PlaceServerManager.getInstance().getPlaceHistoryUintChange(mViewManager.mServerRequestManager,
                            StringUtil.parseObject2String(mViewManager.mPlaceMgrResultModel.getServiceCode()),
                            StringUtil.parseObject2String(mViewManager.mCurrentPage));//单位变更申请历史
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; load more keeps mCurrentPage as it is, since this class
        // never increments it.
        mViewManager.mCurrentPage = 1;
        refreshData(false);
    }

    @Override
    public void onLoadMore() {
        refreshData(false);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        if (mViewManager.isYearlyCheckHistory){
            intent.setClass(this, YearlyCheckActivity.class);
            // The yearly-check screen gets only the service code, not the tapped position, so it
            // opens with the same extras whichever row is tapped.
            intent.putExtra("mode", false);//为false表示在年审历史中启动
            intent.putExtra("servCode", mViewManager.mPlaceMgrResultModel.getServiceCode());
            startActivity(intent);
        }else{
            intent.setClass(this, UnitChangeViewActivity.class);
            // checkYear is stored as a string and parsed to int here; parseInt throws
            // NumberFormatException on text that is not a number.
            intent.putExtra("checkYear", Integer.parseInt(mViewManager.mPlaceMgrResultModel.getCheckYear()));//历史变更中需要传递年份参数
            intent.putExtra("checkModel", mViewManager.mHistoryList.get(position));//历史变更中需要传递历史点击单信息
            startActivity(intent);
        }
    }
}
