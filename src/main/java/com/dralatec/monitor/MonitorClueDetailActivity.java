/*
 * Shows one monitoring clue, identified by the "clueId" intent extra, and lets the user delete it
 * after confirming. Request type 1 loads the detail and type 2 deletes it. Both go through
 * MonitorServerManager with the view manager's request manager, whose response handler either
 * fills the screen or returns a delete result to the list and finishes.
 */
package com.dralatec.monitor;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.MonitorServerManager;
import com.dralatec.util.DialogUtil;
import com.dralatec.widget.CommonAlertDialog;

public class MonitorClueDetailActivity extends BaseActivity {
    MonitorClueDetailViewManager mClueDetailViewManager;
    CommonAlertDialog mDialog;
    String clueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clueId = getIntent().getStringExtra("clueId");
        mClueDetailViewManager = new MonitorClueDetailViewManager(this);
        // The activity itself is the button's listener, so taps arrive in onClick below.
        mClueDetailViewManager.mBtnDelete.setOnClickListener(this);
        request();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_clue_delete:
                mDialog = DialogUtil.showAlertDialog(this, "确定删除线索？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete is posted only after the user confirms; mDialog is assigned
                        // by then, so the dialog can be dismissed here.
                        postRequest(2, true);
                        mDialog.cancle();
                    }
                });
                break;
        }

    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 1:
                MonitorServerManager.getInstance().getClueDetail(mClueDetailViewManager.mServerRequestManager, clueId);
                break;
            case 2:
                MonitorServerManager.getInstance().deleteClue(mClueDetailViewManager.mServerRequestManager, clueId);
                break;
        }
    }

    private void request() {
        // The content stays hidden until the view manager's showResult reveals it with loaded
        // data.
        mClueDetailViewManager.dissmissContentLayout();
        postRequest(1, true);
    }
}
