/*
 * Shows one target on a map. The view manager built in onCreate sets up the layout, and each
 * lifecycle step is passed on to its map view.
 */
package com.dralatec.location;

import android.os.Bundle;

import com.dralatec.BaseActivity;

/*
 * <p>地图
 *
 */
public class LocationActivity extends BaseActivity {
    private LocationViewManager mLocationViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationViewManager = new LocationViewManager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is paused, resumed and destroyed together with the activity.
        mLocationViewManager.getMapView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocationViewManager.getMapView().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationViewManager.getMapView().onDestroy();
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }
}
