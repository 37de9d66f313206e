/*
 * Shows places on a Baidu map and keeps one marker per place code in step with server responses
 * for the visible area. When the map loads, and each time a pan or zoom ends, the visible bounds
 * are written into the request object shared through NearMainActivity and request type 4 is
 * posted. onResponse works out which places are new and drops markers whose code left the result.
 * It then hands the new places to an AsynDataHandle, whose handleData builds marker options and
 * whose updateUI adds them. mPlaceList holds the last result and mMarkers the drawn markers, each
 * titled with its place code; those titles link markers, lists and the details screen. Location
 * permission gates the current-location layer, and a denial shows a single settings dialog.
 */
package com.dralatec.near;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.BaseActivity;
import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.appinfo.AsynDataHandle;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.CompatUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PlacesMapFragment extends BaseFragment {

    private View mView;
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;

    private RxPermissions mRxPermissions;

    private CommonAlertDialog mDialog;

    private InfoWindow mInfoWindow;

    /**
     * Full place list of the last successful response; contains and marker removal compare against
     * it by place code.
     */
    private  List<PlaceDetailsResult> mPlaceList;
    /**
     * Places of the last response whose code was not in mPlaceList before it; drawMarkerUpdateUI
     * copies it before the async run.
     */
    private List<PlaceDetailsResult> mNewPlaceList;
    /**
     * Markers currently on the map, in add order; each marker's title is its place code.
     */
    private List<Marker> mMarkers = null;

    /**
     * Whether the shared request had no keyword when the last response arrived; with a keyword
     * every response redraws all markers and may zoom to fit.
     */
    private boolean keyWordEmpty;
    /**
     * One-shot flag: doUpdateUI fits the camera only while it is true and a keyword is set, then
     * resets it to false.
     */
    boolean zoomToSpan;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and lists are built whenever there is no root view. onDestroyView drops
        // it, so a re-created view gets a fresh map, place list and markers.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_index, container, false);
            mBaiduMap = null;
            mRxPermissions = new RxPermissions(mParentActivity);
            mPlaceList = new ArrayList<>();
            mNewPlaceList = new ArrayList<>();
            mMarkers = new ArrayList<>();
            // Runs only for a freshly inflated view, after mBaiduMap is nulled, so the map
            // listeners are bound to the new map view.
            initView(mView);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void initView(View view) {
        mMapView = view.findViewById(R.id.texture_map_view);
        // The my-location button requests the permission on every click; when granted it asks the
        // location manager for a fix and draws the location layer 2000 ms later from whatever
        // sCurrentLocation holds then.
        view.findViewById(R.id.near_map_my_location).setOnClickListener(v ->
            mRxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(
                            permission -> {
                                if (permission.granted) {
                                    YiDaApplication.getAppInstance().getLocationManager().requestLocation();
                                    new Handler().postDelayed(this::drawCurrentLocationMarker, 2000);
                                } else {
                                    showPermissionDialog();
                                }
                            }));
        // onCreateView nulls mBaiduMap just before calling here, so on a new view this always
        // fetches the map of the new map view.
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setOnMarkerClickListener(new MyMarkerClickListener());
        mBaiduMap.setOnMapLoadedCallback(new MyMapLoadedCallback());
        mBaiduMap.setOnMyLocationClickListener(new MyLocationClickListener());
        mBaiduMap.setOnMapClickListener(new MapClickListener());
        mBaiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener());

        // Requested once as the view is built; a granted permission draws the last known location
        // at once without asking for a new fix.
        mRxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(
                        permission -> {
                            if (permission.granted) {
                                drawCurrentLocationMarker();
                            } else {
                                showPermissionDialog();
                            }
                        });
    }

    private void showPermissionDialog() {
        // Both permission requests can be denied, so a dialog that is already showing is kept
        // rather than stacked with a second one; either button cancels it.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = DialogUtil.showAlertDialog(mParentActivity,
                    "提示",
                    "无法获取定位权限，请在系统设置中开启",
                    "暂不",
                    v -> mDialog.cancle(),
                    "去设置",
                    v -> {
                        mDialog.cancle();
                        AndroidUtil.startAppSettings(mParentActivity);
                    });
        }
    }

    /**
     * doUpdateUI draws the options that doHandleData collected into markerOptions, so it must run
     * after doHandleData. Each run has its own copy of the new places and its own options, so a
     * response that arrives meanwhile changes neither.
     */
    private void drawMarkerUpdateUI() {
        ((BaseActivity) mParentActivity).mBaseViewManager.showProgress();
        final List<PlaceDetailsResult> newPlaces = new ArrayList<>(mNewPlaceList);
        final List<MarkerOptions> markerOptions = new ArrayList<>();
        new AsynDataHandle() {
            @Override
            public void updateUI() {
                doUpdateUI(newPlaces, markerOptions);
            }

            @Override
            public void handleData() throws Exception {
                doHandleData(newPlaces, markerOptions);
            }
        }.show();
    }

    private void doUpdateUI(List<PlaceDetailsResult> newPlaces, List<MarkerOptions> markerOptions){
        // A response with no new place skips drawing, the stale-marker pass and the zoom, while
        // the info window and progress are still cleared.
        if (mBaiduMap != null && newPlaces.size() > 0) {
            drawMarkers(markerOptions);
            // A response that came while this run prepared may have dropped some of its places.
            removeMarkers(mPlaceList);
            if (!keyWordEmpty && zoomToSpan) {
                // Reset before zooming so later responses do not move the camera again unless the
                // flag is set anew.
                zoomToSpan = false;
                zoomToSpan(markerOptions);
            }
        }
        mBaiduMap.hideInfoWindow();
        ((BaseActivity) mParentActivity).mBaseViewManager.dissmissProgress();
    }

    /**
     * Removes from the map and from mMarkers every marker whose title matches no place code in the
     * given list, so an empty list removes all of them. The walk goes backwards so that removing
     * index i does not shift the indexes still to visit; for example, markers A, B, C against list
     * {B} remove C, then A.
     */
    private void removeMarkers(List<PlaceDetailsResult> mPlaceList){
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            if (deleteMarker(mMarkers.get(i), mPlaceList)){
                mMarkers.remove(i).remove();
            }
        }
    }

    /**
     * Returns true when no place in the list has the marker's title as its code, using a linear
     * scan over the list for each marker.
     */
    private boolean deleteMarker(Marker marker, List<PlaceDetailsResult> mPlaceList){
        for (int j = 0; j < mPlaceList.size(); j++) {
            if (marker.getTitle().equals(mPlaceList.get(j).getPlacecode())){
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one MarkerOptions per new place that has both coordinates, in list order, without
     * touching the map. The icon is a TextView showing the device number, turned into a bitmap;
     * any status text other than the two checked ones gets the abnormal background. The title
     * carries the place code and the bundle the place name that the marker click popup shows.
     */
    private void doHandleData(List<PlaceDetailsResult> newPlaces, List<MarkerOptions> markerOptions) {
        // 更新 MapOverLays
        for (int i = 0; i < newPlaces.size(); i++) {
            PlaceDetailsResult model = newPlaces.get(i);
            // Places missing either coordinate get no marker. A non-numeric value makes parseDouble
            // throw NumberFormatException out of this method.
            if (!StringUtil.isEmpty(model.getLatitude()) && !StringUtil.isEmpty(model.getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(model.getLatitude()),
                        Double.parseDouble(model.getLongitude()));
                TextView textView = new TextView(mParentActivity);
                textView.setText(model.getDevNum());
                textView.setGravity(Gravity.CENTER);
                if ("在线".equals(model.getOnlineStatusStr())) {
                    textView.setBackgroundResource(R.drawable.ic_location_online);
                } else if ("离线".equals(model.getOnlineStatusStr())) {
                    textView.setBackgroundResource(R.drawable.ic_location_offline);
                } else {
                    textView.setBackgroundResource(R.drawable.ic_location_abnormal);
                }
                Bundle bundle = new Bundle();
                bundle.putString("snippet", StringUtil.parseObject2String(model.getPlaceName()));
                // Anchor 0.5, 0.5 centres the icon on the place's point.
                MarkerOptions option = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(latLng)
                        .title(StringUtil.parseObject2String(model.getPlacecode()))
                        .icon(BitmapDescriptorFactory.fromView(textView))
                        .extraInfo(bundle)
                        .draggable(true);
                markerOptions.add(option);
            }
        }

    }

    /**
     * Adds each option as an overlay and records the marker; the title is set on the returned
     * marker because removal and the popup click read it through marker.getTitle().
     */
    private void drawMarkers(List<MarkerOptions> markerOptions){
        for (int i = 0; i < markerOptions.size(); i++) {
            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions.get(i));
            marker.setTitle(markerOptions.get(i).getTitle());
            mMarkers.add(marker);
        }
    }

    /**
     * Turns the location layer on even when no fix is known yet; only with a fix does it set the
     * location data, follow mode and zoom level 17.
     */
    private void drawCurrentLocationMarker() {
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        if (YiDaApplication.sCurrentLocation != null) {
            MyLocationData locData = new MyLocationData.Builder().accuracy(YiDaApplication.sCurrentLocation.getRadius())
                    .latitude(YiDaApplication.sCurrentLocation.getLatitude()).longitude(YiDaApplication.sCurrentLocation.getLongitude()).build();
            // 设置定位数据
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, null);
            // FOLLOWING keeps the camera on the location data; false turns off the direction
            // display and null keeps the default location icon.
            mBaiduMap.setMyLocationConfigeration(config);
            mBaiduMap.setMyLocationData(locData);
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17);
            mBaiduMap.setMapStatus(msu);
        }
    }

    /**
     * Fetches places for the bounds last written by setDisplayArea; type 4 is routed to doRequest
     * and its reply to onResponse.
     */
    public void refreshMarkerList() {
        postRequest(4, true);
    }

    /**
     * 放大到合适的位置
     */
    private void zoomToSpan(List<MarkerOptions> markerOptions) {
        // Fits the camera to the bounds of this run's marker positions.
        if (mBaiduMap != null || markerOptions.size() != 0) {
            // Builds bounds that include every marker position of this run, so the camera fits all
            // new places; markers kept from earlier runs are not included.
            if (markerOptions.size() > 0) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MarkerOptions overlay : markerOptions) {
                    builder.include(overlay.getPosition());
                }
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 4://获取经纬度
                // The request object is owned by NearMainActivity, which also holds the keyword
                // and the bounds; the page index is cleared on it before each send.
                PlaceDetailsReq mPlaceDetailsReq = NearMainActivity.instance().getPlaceDetailsReq();
                mPlaceDetailsReq.setPageIndex(null);
                PlaceServerManager.getInstance().getPlaceList(mServerRequestManager, mPlaceDetailsReq);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        switch (requestType) {
            case 4://获取经纬度
                // The response text is decrypted, then parsed from JSON into a PlaceDetailsResult
                // whose data is the place list.
                PlaceDetailsResult result = Utils.jsonStringToEntity(StringUtil.getDecrypt(responseObj.toString()),
                        PlaceDetailsResult.class);
                if (result != null && result.resultSuccess() && result.getData() != null) {
                    // The keyword is read when the reply arrives, from the shared request, not
                    // from the state it had when the request was sent.
                    keyWordEmpty = StringUtil.isEmptyString(NearMainActivity.instance().getPlaceDetailsReq().getKeyword());
                    mNewPlaceList.clear();
                    // With a keyword, the old list and every marker are dropped, so each returned
                    // place counts as new and is drawn again.
                    if (!keyWordEmpty) {
                        mPlaceList.clear();
                        removeMarkers(mPlaceList);
                    }
                    List<PlaceDetailsResult> resultList = result.getData();
                    // Without a keyword, only places whose code was not in the previous result are
                    // new. Example: previous {A, B}, response {B, C}: C is new, the removal below
                    // drops A's marker, B's marker stays, and mPlaceList becomes {B, C}.
                    if (resultList.size() > 0) {
                        for (int i = 0; i < resultList.size(); i++){
                            if (!contains(resultList.get(i))){
                                mNewPlaceList.add(resultList.get(i));
                            }
                        }
                    } else if (!keyWordEmpty) {
                        FastToast.get().show(mContext.getString(R.string.map_no_data));
                    }
                    removeMarkers(resultList);
                    // mPlaceList must hold the new result before drawMarkerUpdateUI, since
                    // doUpdateUI later prunes markers against it.
                    mPlaceList.clear();
                    mPlaceList.addAll(resultList);
                    drawMarkerUpdateUI();
                } else {
                    Toasts.shortToast(mParentActivity.getResources().getString(R.string.fail_need_reload));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches by place code against the previous result; a null place never counts as contained.
     */
    private boolean contains(PlaceDetailsResult place){
        if (place != null) {
            for (int i = 0; i < mPlaceList.size(); i++) {
                if (mPlaceList.get(i).getPlacecode().equals(place.getPlacecode())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        // Any failed request, whatever its type, ends the progress and shows the reload toast.
        Toasts.shortToast(mParentActivity.getResources().getString(R.string.fail_need_reload));
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The location layer is turned off before the map view is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // Nulling mView makes the next onCreateView inflate a new view and map instead of reusing
        // the destroyed one.
        mView = null;
        super.onDestroyView();
    }

    /**
     * Shows the place name stored in the marker's bundle in a popup placed at the marker point and
     * shifted by -47 in y; returning true consumes the click.
     */
    private class MyMarkerClickListener implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            TextView placeNameTv = new TextView(getActivity());
            placeNameTv.setBackgroundResource(R.drawable.bg_popup);
            placeNameTv.setGravity(Gravity.CENTER);
            placeNameTv.setTextColor(CompatUtil.getColor(getActivity(), R.color.white));
            placeNameTv.setText(StringUtil.parseObject2String(marker.getExtraInfo().getString("snippet")));
            LatLng ll = marker.getPosition();
            mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(placeNameTv), ll,
                    -47,
                    new OnInfoWindowClick(marker.getTitle()));
            mBaiduMap.showInfoWindow(mInfoWindow);
            return true;
        }
    }

    /**
     * Keeps the place code of the clicked marker and opens PlaceDetailsActivity with it as the
     * placeId extra after hiding the popup.
     */
    private class OnInfoWindowClick implements InfoWindow.OnInfoWindowClickListener {

        private String placeCode;

        OnInfoWindowClick(String placeCode) {
            this.placeCode = placeCode;
        }

        @Override
        public void onInfoWindowClick() {
            mBaiduMap.hideInfoWindow();
            Intent intent = new Intent(getActivity(), PlaceDetailsActivity.class);
            intent.putExtra("placeId", placeCode);
            startActivity(intent);
        }
    }

    private class MyMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

        @Override
        public void onMapLoaded() {
            // The first fetch runs here, once the map has loaded and its bounds can be read into
            // the request.
            setDisplayArea();
            refreshMarkerList();
        }
    }

    private class MyLocationClickListener implements BaiduMap.OnMyLocationClickListener {

        @Override
        public boolean onMyLocationClick() {
            // Shows the address of the current fix in the same popup style, at the fix's
            // coordinates; this popup has no click action.
            TextView placeNameTv = new TextView(getActivity());
            placeNameTv.setBackgroundResource(R.drawable.bg_popup);
            placeNameTv.setGravity(Gravity.CENTER);
            placeNameTv.setTextColor(CompatUtil.getColor(mParentActivity, R.color.white));
            placeNameTv.setText(YiDaApplication.sCurrentLocation.getAddrStr());
            LatLng ll = new LatLng(YiDaApplication.sCurrentLocation.getLatitude(),
                    YiDaApplication.sCurrentLocation.getLongitude());
            mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(placeNameTv), ll, -47, null);
            mBaiduMap.showInfoWindow(mInfoWindow);
            return true;
        }
    }

    private class MapClickListener implements BaiduMap.OnMapClickListener {

        @Override
        public void onMapClick(LatLng latLng) {
            // Tapping the map closes any open popup; POI clicks return false and are not consumed.
            mBaiduMap.hideInfoWindow();
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    }

    /**
     * Copies the north-east and south-west corners of the current view into the shared request as
     * strings, which the next fetch sends.
     */
    private void setDisplayArea() {
        NearMainActivity.instance().getPlaceDetailsReq().setNortheastLatitude(String.valueOf(mBaiduMap.getMapStatus().bound.northeast.latitude));
        NearMainActivity.instance().getPlaceDetailsReq().setNortheastLongitude(String.valueOf(mBaiduMap.getMapStatus().bound.northeast.longitude));
        NearMainActivity.instance().getPlaceDetailsReq().setSouthwestLatitude(String.valueOf(mBaiduMap.getMapStatus().bound.southwest.latitude));
        NearMainActivity.instance().getPlaceDetailsReq().setSouthwestLongitude(String.valueOf(mBaiduMap.getMapStatus().bound.southwest.longitude));
    }

    private class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Each finished pan or zoom writes the new bounds and fetches again; the start and
            // in-progress callbacks do nothing.
            setDisplayArea();
            refreshMarkerList();
        }
    }
}
