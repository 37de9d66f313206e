/*
 * Shows one place check in detail, identified by the "checkId" intent extra. The view manager
 * hides the content until its response arrives, and this activity only supplies the request that
 * fetches the record by that id.
 */
package com.dralatec.clue;

import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.params.ClueServerManager;

public class PlaceCheckDetailActivity extends BaseActivity {

    PlaceCheckDetailViewManager mCheckDetailViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckDetailViewManager = new PlaceCheckDetailViewManager(this);

        // Keeps the empty form hidden until showResult fills it.
        mCheckDetailViewManager.dissmissContentLayout();

        postRequest(12, true);
    }


    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 12:
                // A missing extra yields a null id, which is passed on unchanged.
                String id = getIntent().getStringExtra("checkId");
                ClueServerManager.get().getSpotServiceCheckedDetail(mCheckDetailViewManager.mServerRequestManager,
                        id);
                break;
            default:
                break;
        }
    }
}
