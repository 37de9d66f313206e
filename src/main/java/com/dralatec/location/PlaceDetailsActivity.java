/*
 * Shows one place's details through PlaceDetailsViewManager and fetches them on creation with
 * request type 5, using the placeId intent extra. Photos, picked files and videos all end as a
 * path stored on the view manager, followed by saveMediaData with a type code. That code is 1 for
 * the camera callback and the request code for activity results. List item clicks and swipe-menu
 * clicks are forwarded to the view manager by position.
 */
package com.dralatec.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dralatec.BaseActivity;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.widget.swipemenulistview.SwipeMenu;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;
import com.quateno.cameralibrary.CameraProxy;

public class PlaceDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {

    private PlaceDetailsViewManager mPlaceDetailsViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlaceDetailsViewManager = new PlaceDetailsViewManager(this);
        postRequest(5, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume: the camera hands its photo to the screen in front (the media page
        // sets its own).
        setListener();
        // Refreshes the file summary each time the screen comes back to the front.
        mPlaceDetailsViewManager.refreshFileSummary();
    }

    private void setListener() {
        mPlaceDetailsViewManager.mMeasureListView.setOnItemClickListener(this);
        mPlaceDetailsViewManager.mMeasureListView.setOnMenuItemClickListener(this);
        CameraProxy.getInstance().setListener((imagePath) -> {
            mPlaceDetailsViewManager.mCurrentFilePath = imagePath;
            // The camera result is saved as type 1, using the same store-path-then-save order as
            // onActivityResult.
            mPlaceDetailsViewManager.saveMediaData(1);
        });
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 5:
                String placeId = getIntent().getStringExtra("placeId");
                PlaceServerManager.getInstance().getPlaceDetails(mPlaceDetailsViewManager.mServerRequestManager, placeId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled. Codes 2 and 3 read the file or video
        // path, and any other code keeps the previous mCurrentFilePath but still passes its code
        // to saveMediaData.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2) {
                mPlaceDetailsViewManager.mCurrentFilePath = data.getStringExtra("file_path");
            } else if (requestCode == 3) {
                mPlaceDetailsViewManager.mCurrentFilePath = data.getStringExtra("video_path");
            }
            mPlaceDetailsViewManager.saveMediaData(requestCode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPlaceDetailsViewManager.onItemClick(position);
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only the row position is forwarded; the menu and the index of the tapped menu item are
        // dropped.
        mPlaceDetailsViewManager.onMenuItemClick(position);
    }

}
