/*
 * Opens external map apps for navigation and asks the user to install them when they are missing.
 * startBDNavi turns coordinates into a Baidu map navigation or transit request, or falls back to a
 * baidumap URI search when the destination has a zero coordinate. An unsupported-app exception
 * leads to showDialogWithBdMap. Both install prompts store their dialog in mDialog, which their
 * click listeners read at click time to close it. getLatLng is a static parser that uses no
 * instance state.
 */
package com.dralatec.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.IllegalNaviArgumentException;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.IllegalRoutePlanArgumentException;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.orhanobut.logger.Logger;
import com.dralatec.widget.CommonAlertDialog;

public class MapUtil {

    /**
     * Holds the last prompt shown; the confirm listeners read this field when clicked, not when
     * they are created.
     */
    private CommonAlertDialog mDialog = null;
    private Context mContext;

    /**
     * These are the travel modes accepted by the ROUTE argument of startBDNavi.
     */
    public static final int ROUTE_BUS = 1;
    public static final int ROUTE_DRIVING = 2;
    public static final int ROUTE_WALK = 3;

    public MapUtil(Context context) {
        this.mContext = context;
    }

    /**
     * 开启百度导航
     *
     * @param sN       起点名称
     * @param addr     目的地地址
     * @param startLat 当前位置纬度
     * @param startLng 当前位置经度
     * @param endName  目的地名称
     * @param endLat   目的地纬度
     * @param endLng   目的地经度
     * @param ROUTE    出行方式
     */
    public void startBDNavi(String sN, String addr, double startLat, double startLng,
                            String endName, double endLat, double endLng, int ROUTE) {
        LatLng start = new LatLng(startLat, startLng);
        try {
            // A zero latitude or longitude is treated as unknown: the address text is sent as the
            // query of the baidumap navi URI instead, and the method returns at once.
            if (0 == endLat || 0 == endLng) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/navi?query=" + addr));
                mContext.startActivity(intent);
                return;
            }
            LatLng end = new LatLng(endLat, endLng);

            // 构建 导航参数
            NaviParaOption para = new NaviParaOption()
                    .startPoint(start).endPoint(end)
                    .startName(sN).endName(addr);
            // The navigation option uses addr as its end name, while the bus branch uses endName.
            // A ROUTE value other than the three constants does nothing.
            if (ROUTE == ROUTE_DRIVING) {
                BaiduMapNavigation.openBaiduMapNavi(para, mContext);
            } else if (ROUTE == ROUTE_WALK) {
                BaiduMapNavigation.openBaiduMapWalkNavi(para, mContext);
            } else if (ROUTE == ROUTE_BUS) {
                // Transit goes through a route plan rather than navigation, with the recommended
                // bus strategy.
                RouteParaOption routePara = new RouteParaOption()
                        .startPoint(start)
                        .endPoint(end)
                        .startName(sN)
                        .endName(endName)
                        .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
                BaiduMapRoutePlan.openBaiduMapTransitRoute(routePara, mContext);
            }
        } catch (BaiduMapAppNotSupportNaviException e) {
            // 提示未安装百度地图app或app版本过低
            showDialogWithBdMap();
        } catch (IllegalNaviArgumentException | IllegalRoutePlanArgumentException e) {
            // Argument errors are only logged, so the user sees no prompt.
            Logger.e("Map", e.getMessage());
        }
    }

    /**
     * 提示未安装百度地图app或app版本过低
     */
    public void showDialogWithBdMap() {
        // Confirm closes the prompt, then asks the Baidu SDK helper to fetch the latest app; the
        // fixed cancel button only closes the prompt.
        mDialog = DialogUtil.showAlertDialog(mContext, "您尚未安装百度地图app或app版本过低，点击确认安装？", new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancle();
                OpenClientUtil.getLatestBaiduMapApp(mContext);
            }
        });
    }

    /**
     * 提示未安装高德地图app或app版本过低
     */
    public void showDialogWithAmap() {
        // Confirm closes the prompt and opens the Amap mobile web page with a VIEW intent.
        mDialog = DialogUtil.showAlertDialog(mContext, "您尚未安装高德地图app或app版本过低，点击确认安装？", new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancle();
                Intent i = new Intent();
                i.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("http://wap.amap.com");
                i.setData(uri);
                mContext.startActivity(i);
            }
        });
    }

    /**
     * 指定经度、纬度的经纬度点
     *
     * @param longitude String 经度
     * @param latitude  String 纬度
     * @return LatLng 经纬度点
     */
    public static LatLng getLatLng(String longitude, String latitude) {
        // Returns null for blank input, for text that will not parse (the exception is printed),
        // or when either value is zero. The arguments come longitude first but LatLng takes
        // latitude first, so ("116.4", "39.9") gives latitude 39.9 and longitude 116.4.
        LatLng latLng = null;
        if (StringUtil.isEmptyString(longitude) || StringUtil.isEmptyString(latitude)) {
            return null;
        }
        try {
            double lon = Double.parseDouble(longitude);
            double lat = Double.parseDouble(latitude);
            // A zero in either coordinate is treated like a missing position, the same rule
            // startBDNavi applies.
            if (lat != 0 && lon != 0) {
                latLng = new LatLng(lat, lon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latLng;
    }
}
