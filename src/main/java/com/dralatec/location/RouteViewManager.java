/*
 * Runs a route-planning map screen. initUI inflates the top bar, creates the route search and map,
 * and reads the destination from the intent extra "place". setStartPoint asks for a location fix,
 * waits three seconds, takes the start from YiDaApplication.sCurrentLocation, then calls
 * searchRouteResult. That method issues a transit, driving or walking search depending on
 * routeType. Results come back through the public on*RouteSearched methods, which draw the first
 * route line, zoom to it and show a destination popup whose tap starts navigation. initUI must run
 * first because it sets mapView, aMap and mTargetPlace.
 */
package com.dralatec.location;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;

public class RouteViewManager extends BaseViewManager {
    public final int ROUTE_BUS = 1;
    public final int ROUTE_DRIVING = 2;
    public final int ROUTE_WALK = 3;
    /**
     * Defaults to 2, which is ROUTE_DRIVING; a value other than 1, 2 or 3 makes searchRouteResult
     * issue no search at all.
     */
    public int routeType = 2;
    private View mTopView;

    private TextureMapView mapView; //地图控件
    private BaiduMap aMap;    //地图实体类
    private RoutePlanSearch routeSearch;//定义搜索对象
    private ProgressDialog progDialog = null;// 搜索时进度条
    private LatLng startPoint = null;//起始位置
    private LatLng endPoint = null;//终点位置

    private PlaceDetailsResult mTargetPlace;
    private ImageView mBackBtn;
    private RadioGroup mTopRadioGroup;
    private CheckBox mRtsCheckbox;
    private String placeName;

    public RouteViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.route_activity);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("线路规划");
        replaceTopView();
        routeSearch = RoutePlanSearch.newInstance();
        mapView = (TextureMapView) view.findViewById(R.id.map);
        initAMap();
        // mTopView is only set by replaceTopView above, so these lookups depend on that call
        // coming first.
        mBackBtn = (ImageView) mTopView.findViewById(R.id.btn_left);
        mTopRadioGroup = (RadioGroup) mTopView.findViewById(R.id.route_top_radio_group);
        mRtsCheckbox = (CheckBox) view.findViewById(R.id.navi_real_time_traffic_status);
        mRtsCheckbox.setChecked(aMap.isTrafficEnabled());
        // The place may be missing; endPoint then stays null and later code falls back to the
        // place name and address.
        mTargetPlace = (PlaceDetailsResult) mActivity.getIntent().getSerializableExtra("place");
        if (mTargetPlace == null) {
            Toasts.shortToast(mActivity, "该终端没有录入地理位置信息");
        } else {
            // Longitude is passed before latitude here; the result may still be null, which the
            // next check allows for.
            endPoint = MapUtil.getLatLng(mTargetPlace.getLongitude(), mTargetPlace.getLatitude());
            placeName = mTargetPlace.getPlaceName();
            // The warning appears only when there are no coordinates and the name or address is
            // also empty; coordinates alone, or a name plus an address, are enough.
            if (endPoint == null && noPlaceAddressOrName()) {
                Toasts.shortToast(mActivity, "该终端没有录入地理位置信息");
            }
        }
    }

    public void setStartPoint() {
        showProgressDialog();
        YiDaApplication.getAppInstance().getLocationManager().requestLocation();
        // The location request is asynchronous, so the fixed 3000 ms delay lets it update
        // sCurrentLocation. Whatever value is there after the delay is used, which may come from
        // an earlier request.
        new Handler().postDelayed(() -> {
            // After three seconds the screen may already be closing, so the dialog is dismissed
            // and no search is started.
            if (mActivity.isFinishing()) {
                dissmissProgressDialog();
                return;
            }
            if (YiDaApplication.sCurrentLocation != null) {
                // LatLng takes latitude first, the reverse of the MapUtil.getLatLng order used for
                // endPoint.
                startPoint = new LatLng(YiDaApplication.sCurrentLocation.getLatitude(),
                        YiDaApplication.sCurrentLocation.getLongitude());
                searchRouteResult();
            } else {
                dissmissProgressDialog();
                Toasts.longToast(mActivity, "获取当前位置失败");
            }
        }, 3000);
    }

    private void replaceTopView() {
        // attachToRoot is true, so the inflated bar is added directly into the base class's top
        // layout.
        mTopView = LayoutInflater.from(mActivity).inflate(R.layout.route_top_layout, getTopLayout(), true);
    }

    /**
     * 设置路径规划类型，公交，驾车或者步行
     */
    public void setRouteType(int type) {
        routeType = type;
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // The dialog is created once and reused by every later search.
        if (progDialog == null) {
            progDialog = new ProgressDialog(mActivity);
        }
        // Showing a dialog on a finishing activity is skipped.
        if (!mActivity.isFinishing()) {
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(false);
            progDialog.setMessage(mActivity.getString(R.string.map_searching));
            progDialog.show();
        }
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 搜索路线
     */
    public void searchRouteResult() {
        showProgressDialog();
        // Clearing the map first removes the previous route overlay and info window, so switching
        // route type does not stack drawings.
        aMap.clear();// 清理地图上的所有覆盖物
        // A search needs a start point and either end coordinates or a place with both a name and
        // an address. For example, endPoint null with name "A" and an empty address returns here.
        if (startPoint == null || (endPoint == null && (mTargetPlace == null || noPlaceAddressOrName()))) {
            dissmissProgressDialog();
            return;
        }
        PlanNode endNode;
        if (endPoint != null) {
            endNode = PlanNode.withLocation(endPoint);
        } else {
            // The place is looked up by name in the city of the current fix.
            endNode = PlanNode.withCityNameAndPlaceName(YiDaApplication.sCurrentLocation.getCity(), mTargetPlace.getPlaceName());
        }
        // Only the matching branch runs, and the transit search also needs the city of the current
        // fix.
        if (routeType == ROUTE_BUS) {
            // Transit search runs in the city of the current fix.
            TransitRoutePlanOption trpOption = new TransitRoutePlanOption().city(YiDaApplication.sCurrentLocation.getCity())
                    .from(PlanNode.withLocation(startPoint)).to(endNode);
            routeSearch.transitSearch(trpOption);
        } else if (routeType == ROUTE_DRIVING) {
            DrivingRoutePlanOption drpOption = new DrivingRoutePlanOption().from(PlanNode.withLocation(startPoint))
                    .to(endNode);
            routeSearch.drivingSearch(drpOption);
        } else if (routeType == ROUTE_WALK) {
            WalkingRoutePlanOption wrpOption = new WalkingRoutePlanOption().from(PlanNode.withLocation(startPoint))
                    .to(endNode);
            routeSearch.walkingSearch(wrpOption);
        }
    }

    /**
     * 步行路线搜索结果处理
     */
    public void onWalkRouteSearched(WalkingRouteResult result) {
        dissmissProgressDialog();
        // A null result or any error code shows "no result"; on success only the first route line
        // (index 0) is drawn.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(aMap);
            // Each new overlay replaces the previous marker-click listener, so taps on route
            // markers go to the newest route.
            aMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            // The popup is anchored at the terminal of the drawn line, not at endPoint, so it also
            // works for name-based destinations.
            showTerminalPopup(result.getRouteLines().get(0).getTerminal().getLocation());
        } else {
            Toasts.longToast(mActivity, R.string.map_no_result);
        }
    }

    /**
     * 公交路线搜索结果处理
     */
    public void onBusRouteSearched(TransitRouteResult result) {
        dissmissProgressDialog();
        // Same flow as onWalkRouteSearched, using the transit overlay.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            TransitRouteOverlay overlay = new TransitRouteOverlay(aMap);
            aMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            showTerminalPopup(result.getRouteLines().get(0).getTerminal().getLocation());
        } else {
            Toasts.longToast(mActivity, R.string.map_no_result);
        }
    }

    /**
     * 驾车路线搜索结果处理
     */
    public void onDriveRouteSearched(DrivingRouteResult result) {
        dissmissProgressDialog();
        // Same flow as onWalkRouteSearched, using the driving overlay.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(aMap);
            aMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            showTerminalPopup(result.getRouteLines().get(0).getTerminal().getLocation());
        } else {
            Toasts.longToast(mActivity, R.string.map_no_result);
        }
    }

    private void showTerminalPopup(LatLng terminalLatlng) {
        // The view is inflated with mapView only for layout parameters and is then turned into a
        // bitmap, so the whole window acts as one tap target.
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_route_navi_terminal, mapView,
                false);
        TextView placeNameView = popView.findViewById(R.id.route_navi_place_name);
        TextView placeAddressView = popView.findViewById(R.id.route_navi_place_address);
        // mTargetPlace is read without a null check; the result handlers can only be reached after
        // a search that passed the null test in searchRouteResult.
        placeNameView.setText(mTargetPlace.getPlaceName());
        placeAddressView.setText(mTargetPlace.getPlaceAdd());
        // The popup sits at the terminal with a vertical offset of 23 dp converted to pixels. Its
        // click handler passes the start fix, the place address and name, the end coordinates (0.0
        // for both when only a name-based destination exists) and the current routeType to the
        // navigation helper.
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(popView), terminalLatlng,
                -AndroidUtil.dip2px(23), () -> {
            //使用百度导航
            new MapUtil(mActivity).startBDNavi(YiDaApplication.sCurrentLocation.getAddrStr(),
                    mTargetPlace.getPlaceAdd(), startPoint.latitude, startPoint.longitude, placeName,
                    endPoint != null ? endPoint.latitude : 0.0, endPoint != null ? endPoint.longitude : 0.0, routeType);
        });
        aMap.showInfoWindow(infoWindow);
    }

    public TextureMapView getMapView() {
        return mapView;
    }

    public BaiduMap getAMap() {
        return aMap;
    }

    public void initAMap() {
        // The map instance is fetched once; later calls keep the existing one.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    public RoutePlanSearch getRouteSearch() {
        return routeSearch;
    }

    public ImageView getBackBtn() {
        return mBackBtn;
    }

    public RadioGroup getTopRadioGroup() {
        return mTopRadioGroup;
    }

    public CheckBox getRtsCheckbox() {
        return mRtsCheckbox;
    }

    /**
     * Returns true when either the address or the name is empty. mTargetPlace must be non-null,
     * which both callers ensure before calling.
     */
    private boolean noPlaceAddressOrName() {
        return StringUtil.isEmptyString(mTargetPlace.getPlaceAdd()) || StringUtil.isEmptyString(
                mTargetPlace.getPlaceName());
    }
}
