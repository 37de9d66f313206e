/*
 * Second step of the form flow. Its view manager builds the device rows and radio groups, and this
 * activity routes the next, add-device, left title and back actions. Moving forward to
 * CheckThreeActivity happens only when every device row passes checkDevice; going back opens
 * CheckOneActivity.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;

public class CheckTwoActivity extends BaseActivity {

    private CheckTwoViewManager mCheckTwoViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckTwoViewManager = new CheckTwoViewManager(this);
        mCheckTwoViewManager.getCheckNextBtn().setOnClickListener(this);
        mCheckTwoViewManager.getAddDeviceBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                mCheckTwoViewManager.toActivity(CheckOneActivity.class);
                break;

            case R.id.btn_check_next:
                if (mCheckTwoViewManager.checkDevice()) {
                    mCheckTwoViewManager.toActivity(CheckThreeActivity.class);
                }
                break;

            case R.id.btn_add_device:
                // false marks an extra row, unlike the first row, which initData creates with
                // true.
                mCheckTwoViewManager.addDevice(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
    }

    @Override
    public void onBackPressed() {
        mCheckTwoViewManager.toActivity(CheckOneActivity.class);
    }

}
