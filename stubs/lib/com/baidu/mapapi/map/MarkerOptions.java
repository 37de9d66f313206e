// Stand-in for the Baidu map SDK (a map SDK is a renderer): what a marker is made from.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;
    private Bundle mExtraInfo;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
        return this;
    }

    /** The icon is centred on the point: the anchor is kept for the callers. */
    public MarkerOptions anchor(float anchorX, float anchorY) {
        return this;
    }

    /** Markers here are not dragged: the setting is kept for the callers. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    Overlay newOverlay() {
        Marker marker = new Marker();
        marker.position = mPosition;
        marker.title = mTitle;
        marker.icon = mIcon;
        marker.extraInfo = mExtraInfo;
        return marker;
    }
}
