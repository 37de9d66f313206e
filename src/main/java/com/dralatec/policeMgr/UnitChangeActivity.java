/*
 * Opens the unit-change screen for one place and year. On creation it builds its view manager and
 * posts request type 4, which doRequest turns into a change-detail fetch. Request type 5 saves the
 * view manager's request model, and both calls report back through the view manager's server
 * request manager.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.params.AnnInspectServerManager;

/**
 * class: 单位变更_首页
 */
public class UnitChangeActivity extends BaseActivity
{
    private UnitChangeViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mViewManager = new UnitChangeViewManager(this);
        // The view manager must exist before this call, because doRequest reads the place and
        // check year from it.
        postRequest(4, true);//获取变更详情
    }

    @Override
    public void doRequest(String action, int requestType)
    {
        if (requestType == 4)
        {
            AnnInspectServerManager.getInstance().getFjChangeDetail(
                    mViewManager.mServerRequestManager,
                    mViewManager.getPlace().getServiceCode(),
                    mViewManager.getCheckYear(), "0,1");
        } else if (requestType == 5)
        {
            AnnInspectServerManager.getInstance().saveFjChange(mViewManager.mServerRequestManager,mViewManager.getReqModel());
        }
    }
}
