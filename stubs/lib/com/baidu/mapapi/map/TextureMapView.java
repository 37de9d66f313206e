// Stand-in for the Baidu map SDK's map view (a map SDK is a renderer: no tiles): draws the lines,
// markers, user position and popup of its BaiduMap on a plain ground, and reports taps on them.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class TextureMapView extends FrameLayout {

    private final BaiduMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;
    private boolean mLoadedNotified;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        BitmapDescriptorFactory.setContext(context);
        mMap = new BaiduMap(this);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** This map keeps nothing across a restart: the state is left as it is. */
    public void onSaveInstanceState(android.os.Bundle outState) {
    }

    public void onDestroy() {
        mMap.clear();
    }

    void notifyLoadedWhenLaidOut() {
        post(() -> {
            if (!mLoadedNotified && mMap.onMapLoadedCallback != null) {
                mLoadedNotified = true;
                mMap.onMapLoadedCallback.onMapLoaded();
            }
        });
    }

    private PointF toScreen(LatLng point) {
        MapStatus status = mMap.status;
        double lonSpan = status.bound.northeast.longitude - status.bound.southwest.longitude;
        double latSpan = status.bound.northeast.latitude - status.bound.southwest.latitude;
        float x = (float) ((point.longitude - status.bound.southwest.longitude) / lonSpan * getWidth());
        float y = (float) ((status.bound.northeast.latitude - point.latitude) / latSpan * getHeight());
        return new PointF(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        mPaint.setStrokeWidth(6);
        for (Overlay overlay : mMap.overlays) {
            if (overlay instanceof Polyline) {
                mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                PointF last = null;
                for (LatLng point : ((Polyline) overlay).points) {
                    PointF p = toScreen(point);
                    if (last != null) {
                        canvas.drawLine(last.x, last.y, p.x, p.y, mPaint);
                    }
                    last = p;
                }
            }
        }
        for (Overlay overlay : mMap.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                drawAt(canvas, marker.icon == null ? null : marker.icon.bitmap, toScreen(marker.position), 0, Color.RED);
            }
        }
        if (mMap.myLocationEnabled && mMap.myLocationData != null) {
            PointF p = toScreen(new LatLng(mMap.myLocationData.latitude, mMap.myLocationData.longitude));
            mPaint.setColor(Color.BLUE);
            canvas.drawCircle(p.x, p.y, 12, mPaint);
        }
        if (mMap.infoWindow != null) {
            drawAt(canvas, mMap.infoWindow.bitmap == null ? null : mMap.infoWindow.bitmap.bitmap,
                    toScreen(mMap.infoWindow.position), mMap.infoWindow.yOffset, Color.DKGRAY);
        }
    }

    private void drawAt(Canvas canvas, Bitmap bitmap, PointF p, int yOffset, int fallbackColor) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f + yOffset, null);
        } else {
            mPaint.setColor(fallbackColor);
            canvas.drawCircle(p.x, p.y + yOffset, 14, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        if (mMap.infoWindow != null && mMap.infoWindow.listener != null && near(toScreen(mMap.infoWindow.position), x, y, 80)) {
            mMap.infoWindow.listener.onInfoWindowClick();
            return;
        }
        for (int i = mMap.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = mMap.overlays.get(i);
            if (overlay instanceof Marker && near(toScreen(((Marker) overlay).position), x, y, 48)) {
                if (mMap.onMarkerClickListener != null && mMap.onMarkerClickListener.onMarkerClick((Marker) overlay)) {
                    return;
                }
            }
        }
        if (mMap.myLocationEnabled && mMap.myLocationData != null && mMap.onMyLocationClickListener != null
                && near(toScreen(new LatLng(mMap.myLocationData.latitude, mMap.myLocationData.longitude)), x, y, 48)) {
            mMap.onMyLocationClickListener.onMyLocationClick();
            return;
        }
        if (mMap.onMapClickListener != null) {
            MapStatus status = mMap.status;
            double lon = status.bound.southwest.longitude + x / getWidth() * (status.bound.northeast.longitude - status.bound.southwest.longitude);
            double lat = status.bound.northeast.latitude - y / getHeight() * (status.bound.northeast.latitude - status.bound.southwest.latitude);
            mMap.onMapClickListener.onMapClick(new LatLng(lat, lon));
        }
    }

    private static boolean near(PointF p, float x, float y, float radius) {
        return Math.abs(p.x - x) <= radius && Math.abs(p.y - y) <= radius;
    }
}
