// Stand-in for the Baidu search SDK: a route; here the straight line from its start to its end.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class RouteLine {
    private final RouteNode mStarting;
    private final RouteNode mTerminal;

    protected RouteLine(LatLng from, LatLng to) {
        mStarting = new RouteNode(from);
        mTerminal = new RouteNode(to);
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    /** @return the points the route passes, start to end */
    public List<LatLng> getPoints() {
        return Arrays.asList(mStarting.getLocation(), mTerminal.getLocation());
    }
}
