// Stand-in for the Baidu map SDK (a map SDK is a renderer): where the map looks (centre, zoom) and
// the bounds that shows.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
        // at zoom z the map shows about 360 / 2^z degrees of longitude across
        double halfSpan = 180 / Math.pow(2, zoom);
        this.bound = new LatLngBounds.Builder()
                .include(new LatLng(target.latitude + halfSpan, target.longitude + halfSpan))
                .include(new LatLng(target.latitude - halfSpan, target.longitude - halfSpan))
                .build();
    }

    public static class Builder {
        private LatLng mTarget = new LatLng(39.915, 116.404);
        private float mZoom = 12;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
