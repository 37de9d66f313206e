/*
 * Shows a tabbed list of alarm-other records. On creation it builds the view manager, listens for
 * tab changes and posts request type 17. doRequest turns that request into a type-list call
 * through AlarmServerManager, and the view manager handles the reply. After that, each page change
 * asks the current tab's fragment to reload.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.dralatec.BaseActivity;
import com.dralatec.params.AlarmServerManager;

import java.util.HashMap;

public class ManagerAlarmOtherListActivity extends BaseActivity
        implements IndicatorViewPager.OnIndicatorPageChangeListener {
    private ManagerAlarmOtherListViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new ManagerAlarmOtherListViewManager(this);
        setListener();
        // Type 17 is the only case doRequest handles, so this call starts the whole screen: its
        // reply builds the tabs.
        postRequest(17, true);
    }

    private void setListener() {
        mViewManager.mVpIndicator.setOnIndicatorPageChangeListener(this);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {

            case 17:
                HashMap<String, String> request = new HashMap<String, String>();
                // The parameter map is sent empty, so the type list is requested without filters.
                AlarmServerManager.getInstance().getAlarmOthersType(mViewManager.mServerRequestManager, request);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Refreshes the fragment at the newly current tab. Tabs whose fragment has not been
        // created yet are skipped inside refreshData.
        mViewManager.refreshData();
    }
}
