/*
 * Hosts the nearby screen: a two-page pager holding a map fragment and a list fragment, a keyword
 * box, and search and clear buttons, all laid out by NearMainViewManager. Each activity keeps one
 * PlaceDetailsReq, exposed through the static instance() and getPlaceDetailsReq(). A search, a
 * clear or a page change writes the keyword into that request. Search and page changes then ask
 * the visible fragment to reload. onCreate also starts LocationService if it is not already
 * running.
 */
package com.dralatec.near;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralatec.R;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.permissions.LocationBaseActivity;
import com.dralatec.service.LocationService;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;
import com.quateno.superutil.ServiceUtils;

import java.util.ArrayList;

public class NearMainActivity extends LocationBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Holds the most recently created instance until it is destroyed, so the fragments can reach
     * the shared request through instance().
     */
    public static NearMainActivity sInstance;

    private NearMainViewManager mNearMainViewManager;
    private PlacesMapFragment mPlacesMapFragment;
    private PlaceListFragment mPlaceListFragment;

    // 存放查询参数的对象
    private PlaceDetailsReq mPlaceDetailsReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because setListener and the pager setup below read views from this
        // manager.
        mNearMainViewManager = new NearMainViewManager(this);
        // 设置当前Activity的单例类
        sInstance = this;
        setListener();
        mNearMainViewManager.getmViewPager().setCurrentItem(0);
        mPlacesMapFragment = new PlacesMapFragment();
        mPlaceListFragment = new PlaceListFragment();
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(mPlacesMapFragment);
        fragmentList.add(mPlaceListFragment);
        mNearMainViewManager.getmViewPager()
                .setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The limit equals the fragment count (2), so neither page is destroyed while swiping
        // between them.
        mNearMainViewManager.getmViewPager().setOffscreenPageLimit(fragmentList.size());

        // 启动定位服务
        if (!ServiceUtils.isServiceRunning(getApplicationContext(), LocationService.class.getName())) {
            // The running check comes first, so reopening the screen does not start the service a
            // second time.
            ServiceUtils.startService(getApplicationContext(), LocationService.class);
        }
    }

    private void setListener() {
        mNearMainViewManager.getmViewPager().addOnPageChangeListener(this);
        // 添加点击监听
        mNearMainViewManager.getSearchBtn().setOnClickListener(this);
        mNearMainViewManager.getClearImg().setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the radio buttons in step with a swipe, then reloads the page now shown.
        mNearMainViewManager.tabSelect(arg0);
        refresh(arg0);
    }

    /**
     * 切换页面时刷新数据
     *
     * @param index 页面位置
     */
    public void refresh(int index) {
        switch (index) {
            // Map page: copy the keyword, reload the markers, and set zoomToSpan; any popup left
            // open on the list page is hidden.
            case NearMainViewManager.CLICK_TAB_ZERO_TYPE:
                if (mPlacesMapFragment != null) {
                    // 关键字
                    mPlaceDetailsReq.setKeyword(mNearMainViewManager.getPlaceNameKey());;
                    mPlacesMapFragment.refreshMarkerList();
                    mPlacesMapFragment.zoomToSpan = true;
                }
                if (mPlaceListFragment != null) {
                    mPlaceListFragment.hidePopWindowView();
                }
                break;
            // List page: only the keyword copy and a data reload are needed.
            case NearMainViewManager.CLICK_TAB_ONE_TYPE:
                if (mPlaceListFragment != null) {
                    // 关键字
                    mPlaceDetailsReq.setKeyword(mNearMainViewManager.getPlaceNameKey());;
                    mPlaceListFragment.refreshData();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Clear empties both the box and the stored keyword but does not reload either page.
            case R.id.edit_clear_img: // 删除按钮
                mNearMainViewManager.clearEdit();
                // 清除关键字
                mPlaceDetailsReq.setKeyword("");
                break;
            case R.id.search_btn: // 查询按钮
                // 关键字
                mPlaceDetailsReq.setKeyword(mNearMainViewManager.getPlaceNameKey());;
                // A non-empty keyword blanks all four corner coordinates, so the request carries
                // no map bounds from an earlier view.
                if (!StringUtil.isEmptyString(mPlaceDetailsReq.getKeyword())) {
                    // 清除西南角经纬度
                    mPlaceDetailsReq.setSouthwestLongitude("");
                    mPlaceDetailsReq.setSouthwestLatitude("");
                    // 清除东北角经纬度
                    mPlaceDetailsReq.setNortheastLongitude("");
                    mPlaceDetailsReq.setNortheastLatitude("");
                }
                // The checked radio decides which fragment reloads, with the same zoomToSpan step
                // as refresh for the map.
                if (mNearMainViewManager.isMapFragSelected()) {
                    mPlacesMapFragment.refreshMarkerList();
                    mPlacesMapFragment.zoomToSpan = true;
                } else {
                    mPlaceListFragment.refreshData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void doRequest(String url, int action) {

    }

    @Override
    protected void onDestroy() {
        // Only cleared while it still points here, so destroying an older instance after a newer
        // one has registered leaves the newer one reachable.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    public static NearMainActivity instance() {
        return sInstance;
    }

    public PlaceDetailsReq getPlaceDetailsReq() {
        // Created lazily on the first call and kept for the life of this activity.
        if (mPlaceDetailsReq == null) {
            mPlaceDetailsReq = new PlaceDetailsReq();
        }
        return mPlaceDetailsReq;
    }
}
