// Stand-in for the Baidu route search (route planning is the map service's: not rebuilt): the
// answer is the straight line from the start to the end, on the main thread; an end known only by
// name can't be placed, so its search finds nothing.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    private static boolean placed(PlanNode from, PlanNode to) {
        return from != null && to != null && from.location != null && to.location != null;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        WalkingRouteResult result = new WalkingRouteResult();
        if (placed(option.from, option.to)) {
            result.lines.add(new WalkingRouteLine(option.from.location, option.to.location));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        mHandler.post(() -> mListener.onGetWalkingRouteResult(result));
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        if (placed(option.from, option.to)) {
            result.lines.add(new DrivingRouteLine(option.from.location, option.to.location));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        mHandler.post(() -> mListener.onGetDrivingRouteResult(result));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        TransitRouteResult result = new TransitRouteResult();
        if (placed(option.from, option.to)) {
            result.lines.add(new TransitRouteLine(option.from.location, option.to.location));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        mHandler.post(() -> mListener.onGetTransitRouteResult(result));
        return true;
    }
}
