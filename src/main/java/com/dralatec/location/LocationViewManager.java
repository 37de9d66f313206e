/*
 * Shows the target location on a Baidu map. It reads the longitude, latitude, name and address
 * from the launching intent. When both coordinates are non-zero, it adds a centred marker,
 * animates the map to zoom 16 on that point and opens an info window with the name and address.
 * The title is set from the name in every case.
 */
package com.dralatec.location;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.StringUtil;
import com.quateno.library.baseres.util.CompatUtil;

/**
 * <p/>单位位置
 */

public class LocationViewManager extends BaseViewManager {
    TextureMapView mapView;
    BaiduMap mAMap;
    /**
     * Stays null when the intent has no usable coordinates; showMarker is reached only after it is
     * set.
     */
    LatLng lat;

    String targetName;
    String targetAddress;
    public LocationViewManager(FragmentActivity activity) {
        super(activity);

        setContentLayout(R.layout.activity_map_layout);
    }

    public void initUI(View rootView) {
        super.initUI(rootView);
        mapView = (TextureMapView) rootView.findViewById(R.id.map);

        Intent intent = mActivity.getIntent();
        double longitude = intent.getDoubleExtra("longitude", 0);
        double latitude = intent.getDoubleExtra("latitude", 0);
        targetName = intent.getStringExtra("targetName");
        targetAddress = intent.getStringExtra("targetAddress");
        // getDoubleExtra returns 0 for a missing extra, so a zero on either axis counts as
        // missing, and nothing is drawn.
        if (latitude != 0 && longitude != 0) {
            lat = new LatLng(latitude, longitude);

            initData();

        }
        setTitle(StringUtil.parseObject2String(targetName));
    }

    public void initData() {
        // The map is fetched from the view only once and reused after that.
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
        showMarker();
    }

    // 目标位置覆盖物
    private void showMarker() {

        // An anchor of 0.5, 0.5 puts the centre of the icon on the point.
        MarkerOptions option = new MarkerOptions()
                .anchor(0.5f, 0.5f).position(lat).title(StringUtil.parseObject2String(targetName)).icon
                        (BitmapDescriptorFactory.fromResource(R.drawable.icon_current_location))
                .draggable(true);
        mAMap.addOverlay(option);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(lat).zoom(16);
        mAMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(builder.build()));

        TextView locationTv = new TextView(mActivity);

        locationTv.setBackgroundResource(R.drawable.bg_popup);
        locationTv.setGravity(Gravity.CENTER);
        locationTv.setTextColor(CompatUtil.getColor(mActivity, R.color.white));
        // Null name or address values are turned into strings by StringUtil.parseObject2String
        // before display.
        locationTv.setText(StringUtil.parseObject2String(targetName)
                + "\n" + " 地址:" + StringUtil.parseObject2String(targetAddress));

        // The window is a bitmap rendered from the TextView, and no click listener is given.
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(locationTv), lat, -47, null);
        mAMap.showInfoWindow(infoWindow);
    }

    public TextureMapView getMapView() {
        return mapView;
    }
}
