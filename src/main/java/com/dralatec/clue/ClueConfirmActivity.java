/*
 * Screen for verifying a violation clue. It wires the confirm button and the area label to onClick
 * and leaves the form itself to ClueConfirmViewManager. Request type 4 links postRequest here to
 * doRequest and to the manager's response handlers.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

/**
 * 线索核实
 */
public class ClueConfirmActivity extends BaseActivity{

    private ClueConfirmViewManager mClueConfirmViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClueConfirmViewManager=new ClueConfirmViewManager(this);
        setListeners();
    }

    private void setListeners(){
        mClueConfirmViewManager.getConfirmBtn().setOnClickListener(this);
        mClueConfirmViewManager.getArea().setOnClickListener(this);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type){
            case 4:
                // The manager's gathered parameters are serialized to JSON and sent through the
                // manager's own request manager, so its handlers receive the reply.
                ClueServerManager.get().sendConfirmInfo(mClueConfirmViewManager.mServerRequestManager, Utils.entityToJsonString(mClueConfirmViewManager.getParams()));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_clue_confirm:
                // Only users whose stored own_unit_type is "0" may submit. Everyone else gets a
                // toast and no request is made.
                String mOwnUnitType = SharedUtil.getString("own_unit_type");
                if (!"0".equals(mOwnUnitType)) {
                    Toasts.shortToast("您不是派出所用户，无需对违规线索进行核实");
                    break;
                }
                if (mClueConfirmViewManager.checkSubmit()) {
                    // Form validation runs first, and the request is posted only when every check
                    // passes.
                    postRequest(4,true);
                }
                break;
            case R.id.area:
                mClueConfirmViewManager.toAreaLeader();
                break;
        }
    }
}
