/*
 * Hosts the first step of the on-site inspection form, leaving layout and data to
 * CheckOneViewManager and routing clicks by view id. Next advances to CheckTwoActivity only after
 * every netizen entry passes validation. The left title view and the system back key both return
 * to CheckReadyActivity instead of simply finishing.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;

public class CheckOneActivity extends BaseActivity {
    private CheckOneViewManager mCheckOneViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckOneViewManager = new CheckOneViewManager(this);
        mCheckOneViewManager.getCheckNextBtn().setOnClickListener(this);
        mCheckOneViewManager.getAddNetizenBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_next:
                if (mCheckOneViewManager.checkNetizen()) {
                    mCheckOneViewManager.toActivity(CheckTwoActivity.class);
                }
                break;
            case R.id.left_view:
                mCheckOneViewManager.toActivity(CheckReadyActivity.class);
                break;
            case R.id.btn_add_netmin:
                // false marks the added entry as not being the first one.
                mCheckOneViewManager.addNetizen(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void doRequest(String action, int requestType) {
    }

    @Override
    public void onBackPressed() {
        mCheckOneViewManager.toActivity(CheckReadyActivity.class);
    }

}
