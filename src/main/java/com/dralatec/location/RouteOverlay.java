package com.dralatec.location;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;

/**
 * A found route on the map: its line with a marker at each end, and the map zoomed to show it.
 */
abstract class RouteOverlay<L extends RouteLine> implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap mMap;
    private L mRouteLine;

    RouteOverlay(BaiduMap map) {
        mMap = map;
    }

    public void setData(L routeLine) {
        mRouteLine = routeLine;
    }

    public void addToMap() {
        if (mRouteLine == null) {
            return;
        }
        mMap.addOverlay(new PolylineOptions().points(mRouteLine.getPoints()));
        mMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).title("起点"));
        mMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).title("终点"));
    }

    public void zoomToSpan() {
        if (mRouteLine == null) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : mRouteLine.getPoints()) {
            bounds.include(point);
        }
        mMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }

    /** A route's markers take no action of their own. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
