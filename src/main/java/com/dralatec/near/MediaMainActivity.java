/*
 * Hosts two MediaListFragment pages for one place and one media type: page 0 holds the local
 * not-yet-uploaded records and page 1 holds the uploaded ones. onCreate reads "mediaType" and
 * "place" from the intent, builds the view manager and fragments, and registers a CameraProxy
 * listener. Selecting a page syncs the radio tabs and reloads that page. Media captured through
 * the title's add button returns in onActivityResult, is saved via the view manager, and the
 * visible page is refreshed. The local fragment pushes its count back through
 * setUnUploadCountForView for the badge on the unupload tab.
 */
package com.dralatec.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.dralatec.R;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.permissions.StorageBaseActivity;
import com.dralatec.util.FileUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CommonFragmentViewPagerAdapter;
import com.dralatec.widget.CustomViewPager;
import com.quateno.cameralibrary.CameraProxy;

import java.util.ArrayList;

public class MediaMainActivity extends StorageBaseActivity implements ViewPager.OnPageChangeListener {

    public MediaMainViewManager mViewManager;
    private MediaListFragment mUnUploadFragment;
    private MediaListFragment mUploadedFragment;

    private PlaceDetailsResult mPlaceDetailsResult;
    private int currentMediaType;
    private BadgeView badgeView;
    /**
     * The page last selected. onActivityResult uses it to refresh the list the user is looking at.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("mediaType")) {
                currentMediaType = intent.getExtras().getInt("mediaType");
            }
            if (intent.hasExtra("place")) {
                mPlaceDetailsResult = (PlaceDetailsResult) intent.getSerializableExtra("place");
            }
        }
        mViewManager = new MediaMainViewManager(this);
        // The intent has to carry "place", since its place code is read here without a check.
        mViewManager.mPlaceId = mPlaceDetailsResult.getPlacecode();
        badgeView = new BadgeView(this);
        setListener();
        // The camera reports a photo's path through this singleton listener, not through the
        // result intent. onActivityResult then reads it from mCurrentFilePath.
        CameraProxy.getInstance().setListener(imagePath -> mViewManager.mCurrentFilePath = imagePath);
        mViewManager.mViewPager.setCurrentItem(0);

        mUnUploadFragment = new MediaListFragment();
        // The local fragment gets uploadType 0 and the uploaded fragment gets 1. Both are set
        // before the pager creates their views.
        mUnUploadFragment.setCurrentType(0, currentMediaType, mPlaceDetailsResult);

        mUploadedFragment = new MediaListFragment();
        mUploadedFragment.setCurrentType(1, currentMediaType, mPlaceDetailsResult);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mUnUploadFragment);
        fragmentList.add(mUploadedFragment);
        mViewManager.mViewPager.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 2 keeps both pages alive, so a page's cached view and list survive switching
        // tabs.
        mViewManager.mViewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 666 returns before saving, cleanup and the refresh.
        if (requestCode == 666) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // The recorder returns its file as "file_path" (2), the video recorder as "video_path"
            // (3); a photo's path came through CameraProxy before the camera closed.
            if (data != null && 2 == requestCode) {
                mViewManager.mCurrentFilePath = data.getStringExtra("file_path");
            } else if (data != null && 3 == requestCode) {
                mViewManager.mCurrentFilePath = data.getStringExtra("video_path");
            }
            // mCurrentFilePath is saved and then cleared, so a later cancelled capture cannot
            // delete a file that has already been saved.
            mViewManager.saveMediaData(requestCode);
            mViewManager.mCurrentFilePath = null;
        } else {
            // On cancel or failure, a partly written capture file is deleted.
            if (!StringUtil.isEmptyString(mViewManager.mCurrentFilePath)) {
                FileUtil.deleteFile(mViewManager.mCurrentFilePath);
            }
        }
        refresh(currentPosition);
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops the singleton from keeping a reference to this finished
        // activity.
        CameraProxy.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }

    private void setListener() {
        mViewManager.mViewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page, by swipe or tab click, reloads it each time it becomes visible.
        currentPosition = position;
        mViewManager.tabSelect(position);
        refresh(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void refresh(int position) {
        switch (position) {
            case 0:
                // The fragment is refreshed only once it is added, because refreshData uses its
                // views and host context.
                if (mUnUploadFragment != null && mUnUploadFragment.isAdded()) {
                    mUnUploadFragment.refreshData(true, true);
                }
                break;
            case 1:
                if (mUploadedFragment != null && mUploadedFragment.isAdded()) {
                    mUploadedFragment.refreshData(true, true);
                }
                break;
        }
    }

    protected void setUnUploadCountForView(int count) {
        if (badgeView != null) {
            // The badge is re-attached to the unupload tab label on each call and shows the count
            // the local fragment passed in.
            badgeView.setTargetView(mViewManager.mTvUnUploadTag);
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            badgeView.setText(StringUtil.parseObject2String(count));
        }
    }

    /****
     * 顶部tab切换卡
     */
    class MediaMainViewManager extends MediaViewManager implements View.OnClickListener {

        public static final int CLICK_TAB_UNUPLOAD_TYPE = 0;
        public static final int CLICK_TAB_UPLOADED_TYPE = 1;

        protected RadioButton mUnUploadRadio;
        protected RadioButton mUploadedRadio;
        protected TextView mTvUnUploadTag;
        protected CustomViewPager mViewPager;


        public MediaMainViewManager(FragmentActivity activity) {
            super(activity);
            setContentLayout(R.layout.activity_media_main);
        }

        @Override
        public void initUI(View view) {
            super.initUI(view);
            setTitle(StringUtil.parseObject2String(mPlaceDetailsResult.getPlaceName()));
            setRightBtnBackground(R.drawable.ic_add);

            mViewPager = (CustomViewPager) view.findViewById(R.id.vp_media_upload_nums);
            mUnUploadRadio = (RadioButton) view.findViewById(R.id.radio_tab_media_unupload);
            mUploadedRadio = (RadioButton) view.findViewById(R.id.radio_tab_media_uploaded);
            mTvUnUploadTag = (TextView) view.findViewById(R.id.tv_unupload_num_tag);
            mUnUploadRadio.setOnClickListener(this);
            mUploadedRadio.setOnClickListener(this);
            getRightBtn().setOnClickListener(this);

        }

        public void tabSelect(int positon) {
            switch (positon) {
                case CLICK_TAB_UNUPLOAD_TYPE:
                    mUnUploadRadio.setChecked(true);
                    break;
                case CLICK_TAB_UPLOADED_TYPE:
                    mUploadedRadio.setChecked(true);
                    break;
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_right:
                    // The add button starts capture for the current media type. The result comes
                    // back through onActivityResult.
                    takeMediaOnClick(currentMediaType);
                    break;
                case R.id.radio_tab_media_unupload:
                    // Moving the pager fires onPageSelected, which checks the matching radio and
                    // refreshes the page.
                    mViewPager.setCurrentItem(CLICK_TAB_UNUPLOAD_TYPE);
                    break;
                case R.id.radio_tab_media_uploaded:
                    mViewPager.setCurrentItem(CLICK_TAB_UPLOADED_TYPE);
                    break;
            }
        }
    }

}
