/*
 * Shows the management overview. onCreateView inflates the layout, wraps it in an MgrViewManager
 * and sends requests 3 and 15. doRequest routes each type to its server manager using the view
 * manager's request handler. onResponse decrypts each reply and writes its first data entry into
 * the view manager's clue text fields or alarm counts, and showLicens repeats both requests once
 * the view exists.
 */
package com.dralatec.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.model.AlarmTotalResult;
import com.dralatec.model.policeMgr.ClueTotalResult;
import com.dralatec.params.AlarmServerManager;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

public class ManagerFragment extends BaseFragment {
    private MgrViewManager mViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.manager_fragment, container, false);
        // The view manager must exist before the requests are sent, since doRequest reads its
        // mServerRequestManager.
        mViewManager = new MgrViewManager((MainTabActivity)mParentActivity, view);
        getOverViewInfo();
        return view;
    }

    // 获取检查的数据统计
    private void getOverViewInfo() {
        postRequest(3,false);
        postRequest(15,false);
    }

    @Override
    public void doRequest(String url, int type) {
        switch (type) {
            case 3:
                PlaceServerManager.getInstance().getClueTotal(mViewManager.mServerRequestManager);
                break;
            case 15:
                AlarmServerManager.getInstance().getAlarmOverviewInfo(mViewManager.mServerRequestManager);
                break;
        }
    }

    public MgrViewManager getmViewManager() {
        return mViewManager;
    }

    public void showLicens() {
        // Before onCreateView there is no view manager, so this call does nothing.
        if (mViewManager != null) {
            getOverViewInfo();
            mViewManager.showLicens();
        }
    }

    @Override
    public void onResponse(Object obj, int type) {
        super.onResponse(obj, type);
        // Every response is decrypted before its type is checked.
        String json = StringUtil.getDecrypt(obj.toString());
        switch (type) {
            case 3:
                ClueTotalResult clueResult = Utils.jsonStringToEntity(json, ClueTotalResult.class);
                // Counts are shown only for a successful reply with at least one data entry;
                // otherwise the previous text stays.
                if (clueResult != null && clueResult.resultSuccess() && clueResult.getData() != null && clueResult.getData().size() != 0) {
                    ClueTotalResult clueModel = clueResult.getData().get(0);
                    mViewManager.mClueTotalNums.setText(clueModel.getTotalNum());
                    mViewManager.mClueVerfyNum.setText(clueModel.getCheckedNum());
                    mViewManager.mPlaceNums.setText(clueModel.getPlaceNum());
                }
                break;
            case 15:
                AlarmTotalResult alarmResult = Utils.jsonStringToEntity(json, AlarmTotalResult.class);
                if (alarmResult != null && alarmResult.resultSuccess() && alarmResult.getData() != null && alarmResult.getData().size() != 0) {
                    AlarmTotalResult alarmModel = alarmResult.getData().get(0);
                    // The overtime, data-warning and offline totals are passed in that order.
                    mViewManager.updateMgrAlarmNums(alarmModel.getTotalOverTime(), alarmModel.getTotalDataWarn(), alarmModel.getTotalOffLine());
                }
                break;
        }
    }
}
