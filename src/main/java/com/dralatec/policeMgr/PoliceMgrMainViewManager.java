/*
 * Drives the three-tab police management screen. It binds a search box, three tab headers with
 * underline bars, and a container that shows one of three place-list fragments. The starting
 * intent supplies the area and station ids, their display names and the initial tab. The ids are
 * copied onto each list fragment when it is first created, and the fragments read the search
 * keyword back through getPlaceNameKey when they build requests. Both tab clicks and start-up call
 * tabSelect to recolor the headers, then a show method that creates or refreshes the fragment and
 * hands it to switchContent. onSearchClick refreshes only the fragment of the tab last passed to
 * tabSelect.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.quateno.library.baseres.util.CompatUtil;

public class PoliceMgrMainViewManager extends BaseViewManager implements View.OnClickListener{

    /**
     * Tab type values double as indexes into mLines and mTextViews, so they must stay 0, 1 and 2
     * to match the three-slot arrays and the loop bound in tabSelect.
     */
    public static final int CLICK_TAB_ONLINE_TYPE = 0;
    public static final int CLICK_TAB_OFFLINE_TYPE = 1;
    public static final int CLICK_TAB_EXCEPTION_TYPE = 2;

    protected ImageView mClearImg;
    private EditText mEtSearchPlaceNameKey;
    TextView mTvSearch;

    /**
     * Index of the highlighted tab; only tabSelect writes it, and onSearchClick reads it to pick
     * which list to refresh.
     */
    private int mCurrentTag = 0;
    private View[] mLines = new View[3];
    private TextView[] mTextViews = new TextView[3];
    /**
     * Fragment currently in the container; it starts null and becomes a bare placeholder on the
     * first switchContent call, so that call has something to hide.
     */
    private Fragment mFragment;
    /**
     * Each tab fragment is created on its first show and then reused, so its rows and page counter
     * survive tab switches.
     */
    private PoliceMgrOnlineFragmentList mOnlineFragment;
    private PoliceMgrOfflineFragmentList mOfflineFragment;
    private PoliceMgrExceptionFragmentList mExceptionFragment;
    private String mAreaId;
    private String mPoliceStationId;

    PoliceMgrMainViewManager(FragmentActivity mActivity) {
        super(mActivity);
        setContentLayout(R.layout.activity_policemgr_main);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);

        setTitleRightText("附近");
        setRightTextViewLeftIcon(R.drawable.icon_near);

        mEtSearchPlaceNameKey = (EditText) view.findViewById(R.id.edit_txt);
        mClearImg = (ImageView) view.findViewById(R.id.edit_clear_img);
        Utils.clearEditText(mEtSearchPlaceNameKey, mClearImg);

        mTvSearch = (TextView) view.findViewById(R.id.search_btn);

        View line1 = view.findViewById(R.id.act_tab_line1);
        View line2 = view.findViewById(R.id.act_tab_line2);
        View line3 = view.findViewById(R.id.act_tab_line3);
        TextView txtJinji = (TextView) view.findViewById(R.id.txt1);
        TextView txtImport = (TextView) view.findViewById(R.id.txt2);
        TextView txtNormal = (TextView) view.findViewById(R.id.txt3);
        view.findViewById(R.id.online_view).setOnClickListener(this);
        view.findViewById(R.id.offline_view).setOnClickListener(this);
        view.findViewById(R.id.exception_view).setOnClickListener(this);

        // Array slots are filled in tab order, so txt1 and act_tab_line1 belong to the online tab,
        // txt2 and line2 to offline, and txt3 and line3 to exception.
        mTextViews[CLICK_TAB_ONLINE_TYPE] = txtJinji;
        mTextViews[CLICK_TAB_OFFLINE_TYPE] = txtImport;
        mTextViews[CLICK_TAB_EXCEPTION_TYPE] = txtNormal;
        mLines[CLICK_TAB_ONLINE_TYPE] = line1;
        mLines[CLICK_TAB_OFFLINE_TYPE] = line2;
        mLines[CLICK_TAB_EXCEPTION_TYPE] = line3;

        Intent intent = mActivity.getIntent();
        mAreaId = intent.getStringExtra("areaId");
        mPoliceStationId = intent.getStringExtra("policeStationId");

        String areaName = intent.getStringExtra("areaName");
        String policeStationName = intent.getStringExtra("policeStationName");
        // The title prefers the station name, then the area name, and falls back to a fixed label
        // when both are empty.
        if(!StringUtil.isEmptyString(policeStationName)){
            setTitle(policeStationName);
        } else if(!StringUtil.isEmptyString(areaName)){
            setTitle(areaName);
        }else{
            setTitle("管理");
        }

        // Tab fragments restored after the activity is recreated lack the ids, so they are removed
        // and the show methods create them again.
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction removal = fm.beginTransaction();
        for (Class<?> c : new Class<?>[]{PoliceMgrOnlineFragmentList.class,
                PoliceMgrOfflineFragmentList.class, PoliceMgrExceptionFragmentList.class}) {
            Fragment restored = fm.findFragmentByTag(c.getName());
            if (restored != null) {
                removal.remove(restored);
            }
        }
        removal.commitAllowingStateLoss();

        // A missing type extra starts on the online tab. An out-of-range value such as 5 leaves
        // all three headers in the unselected color and shows no fragment, because neither the
        // loop in tabSelect nor this switch matches it.
        int type = intent.getIntExtra("type", CLICK_TAB_ONLINE_TYPE);
        tabSelect(type);
        switch (type){
            case CLICK_TAB_ONLINE_TYPE:
                showTabOnlineFragment();
                break;
            case CLICK_TAB_OFFLINE_TYPE:
                showTabOfflineFragment();
                break;
            case CLICK_TAB_EXCEPTION_TYPE:
                showTabExceptionFragment();
                break;
            default:
        }

    }

    /**
     * On its first show the new fragment gets the ids and loads page 1 itself when its view is
     * created, so no explicit refresh is needed here. Later shows reload page 1 before switching.
     */
    private void showTabOnlineFragment() {
        if (mOnlineFragment == null) {
            mOnlineFragment = new PoliceMgrOnlineFragmentList();
            mOnlineFragment.mAreaId = mAreaId;
            mOnlineFragment.mPoliceStationId = mPoliceStationId;
        } else {
            mOnlineFragment.onRefreshData();
        }
        switchContent(mOnlineFragment);
    }

    private void showTabOfflineFragment() {
        if (mOfflineFragment == null) {
            mOfflineFragment = new PoliceMgrOfflineFragmentList();
            mOfflineFragment.mAreaId = mAreaId;
            mOfflineFragment.mPoliceStationId = mPoliceStationId;
        } else {
            mOfflineFragment.onRefreshData();
        }
        switchContent(mOfflineFragment);
    }

    private void showTabExceptionFragment() {
        if (mExceptionFragment == null) {
            mExceptionFragment = new PoliceMgrExceptionFragmentList();
            mExceptionFragment.mAreaId = mAreaId;
            mExceptionFragment.mPoliceStationId = mPoliceStationId;
        } else {
            mExceptionFragment.onRefreshData();
        }
        switchContent(mExceptionFragment);
    }

    /**
     * Hides the current fragment, then adds the target tagged with its class name or shows it if
     * it is already added. That tag is what initUI looks up to drop restored copies. Choosing the
     * tab already on screen makes no transaction. Example: the first online show hides the
     * unattached placeholder and adds the online list; offline then hides online and adds offline;
     * returning to online just hides offline and shows online.
     */
    private void switchContent(Fragment to) {
        if (mFragment == null) {
            mFragment = new Fragment();
        }
        if (mFragment != to) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager()
                    .beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(mFragment).add(R.id.fl_place_list, to, to.getClass().getName())
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(mFragment).show(to).commitAllowingStateLoss();
            }
            mFragment = to;
        }
    }

    /**
     * Moves the highlight: it stores the index, shows only the chosen underline, and colors that
     * header blue_title while the others get search_input_txt. initUI must have filled the arrays
     * first, or the loop hits null entries.
     */
    public void tabSelect(int index) {
        this.mCurrentTag = index;
        for (int i = 0; i < 3; i++) {
            if (index == i) {
                mLines[i].setVisibility(View.VISIBLE);
                mTextViews[i].setTextColor(CompatUtil.getColor(mActivity, R.color.blue_title));
            } else {
                mLines[i].setVisibility(View.INVISIBLE);
                mTextViews[i].setTextColor(CompatUtil.getColor(mActivity, R.color.search_input_txt));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch updates the header highlight before switching content, so both stay on the
        // same tab.
        switch (v.getId()){
            case R.id.exception_view:
                tabSelect(PoliceMgrMainViewManager.CLICK_TAB_EXCEPTION_TYPE);
                showTabExceptionFragment();
                break;
            case R.id.offline_view:
                tabSelect(PoliceMgrMainViewManager.CLICK_TAB_OFFLINE_TYPE);
                showTabOfflineFragment();
                break;
            case R.id.online_view:
                tabSelect(PoliceMgrMainViewManager.CLICK_TAB_ONLINE_TYPE);
                showTabOnlineFragment();
                break;
        }
    }

    TextView getRightTextView(){
        return getTitleRightTextView();
    }

    /**
     * The list fragments read this when they build a request, so each refresh or load-more sends
     * whatever the box holds at that moment.
     */
    String getPlaceNameKey(){
        return mEtSearchPlaceNameKey.getText().toString();
    }

    public void clearEdit(){
        mEtSearchPlaceNameKey.setText("");
    }

    /**
     * Reloads page 1 of the highlighted tab's list only, and does nothing if that tab's fragment
     * has not been created yet.
     */
    void onSearchClick() {
        switch (mCurrentTag){
            case PoliceMgrMainViewManager.CLICK_TAB_ONLINE_TYPE:
                if (mOnlineFragment != null) {
                    mOnlineFragment.onRefreshData();
                }
                break;
            case PoliceMgrMainViewManager.CLICK_TAB_OFFLINE_TYPE:
                if (mOfflineFragment != null) {
                    mOfflineFragment.onRefreshData();
                }
                break;
            case PoliceMgrMainViewManager.CLICK_TAB_EXCEPTION_TYPE:
                if (mExceptionFragment != null) {
                    mExceptionFragment.onRefreshData();
                }
                break;
        }
    }

}
