/*
 * Shows the list of open-bar applications for the current unit and drives its filters, paging and
 * item navigation, while OpenBarApplyListViewManager owns the views, the query model and the
 * response handling. Each filter click opens one popup and hides the rest. Choosing a popup item
 * writes that filter into the shared query model and reloads from page 1. refresh picks request
 * type 17 or 10 from the unit type, and doRequest turns that type into the matching
 * PlaceServerManager call with the query from getOpenApplyModel. The manager's page counter and
 * list state then decide whether a response replaces or extends the rows.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.policeMgr.PlaceBizStatusModel;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

import java.util.Calendar;

public class OpenBarApplyListActivity extends BaseActivity implements View.OnClickListener, PopWindowManager.onClickPopWindowListener, PullRefreshListener {

    private OpenBarApplyListViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager's query model, year label, list and popups are read right after
        // construction, so they must already be set up when the constructor returns.
        mViewManager = new OpenBarApplyListViewManager(this);

        // The default year filter is the current calendar year. It is written both to the query
        // and to the year label, so the two agree until another year is picked from the popup.
        int mCurrentStartYear = Calendar.getInstance().get(Calendar.YEAR);
        mViewManager.mOpenApplyModel.setQueryCheckYear(StringUtil.parseObject2String(mCurrentStartYear));
        mViewManager.mYearTv.setText(StringUtil.parseObject2String(mCurrentStartYear));
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page; the NORMAL state makes the
        // manager's onResponse clear the old rows instead of appending.
        if (mViewManager.mListView != null) {
            mViewManager.mPage = 1;
            mViewManager.mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        }
        refresh(true);
    }


    private void setListeners() {
        mViewManager.mListView.setListenr(this);

        mViewManager.mAreaTv.setOnClickListener(this);
        mViewManager.mOpenBarStatusTv.setOnClickListener(this);
        mViewManager.mStatusTv.setOnClickListener(this);
        mViewManager.searchBtn.setOnClickListener(this);
        mViewManager.mClearImg.setOnClickListener(this);
        mViewManager.mYearTv.setOnClickListener(this);

        mViewManager.mAreaPopWindow.setOnClickPopWindListener(this);
        mViewManager.mOpenBarStatusPopWindow.setOnClickPopWindListener(this);
        mViewManager.mStatePopWindow.setOnClickPopWindListener(this);
        mViewManager.mYearPopWindow.setOnClickPopWindListener(this);
    }

    /**
     * Chooses the request by unit type: "2" sends type 17 and "1" sends type 10. Any other type,
     * such as "0", sends nothing and leaves the list as it is. isShowProgress is true for reloads
     * started from a filter, search or resume, and false for pull-to-refresh and load-more.
     */
    public void refresh(boolean isShowProgress) {
        switch (mViewManager.mOwnUnitType) {
            //市级
            case "2": {
                // 17: city-level open apply list
                this.postRequest(17, isShowProgress);
            }
            break;
            case "1": {
                // 10: open apply list
                this.postRequest(10, isShowProgress);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only unit type "2" can open the area popup; for other types this click does nothing.
            case R.id.area:
                // 市级
                if ("2".equals(mViewManager.mOwnUnitType)) {
                    controlPopViewShow(true, false, false, false);
                }
                break;
            case R.id.edit_clear_img:
                mViewManager.clearEdit();
                break;
            // The right button opens the details screen with no item; the manager shows this
            // button only for unit type "1".
            case R.id.right_view:
                startBaseActivity(this, OpenBarApplyDetailsActivity.class, null, null, false);
                break;
            case R.id.search_btn:
                mViewManager.refreshData();
                break;
            case R.id.state:
                controlPopViewShow(false, false, true, false);
                break;
            // The application status popup opens for every unit type except "0".
            case R.id.tv_openbar_apply_status:
                if (!"0".equals(mViewManager.mOwnUnitType)) {
                    controlPopViewShow(false, true, false, false);
                }
                break;
            case R.id.tv_year:
                controlPopViewShow(false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the chosen popup and hides the other three. Exactly one flag is true in every call in
     * this class, so at most one filter popup is open after any click.
     */
    private void controlPopViewShow(boolean showArea, boolean showOpenBarStatus, boolean showState, boolean showYear) {
        if (showArea) {
            mViewManager.mAreaPopWindow.showPopView();
        } else {
            mViewManager.mAreaPopWindow.hidePopView();
        }

        if (showOpenBarStatus) {
            mViewManager.mOpenBarStatusPopWindow.showPopView();
        } else {
            mViewManager.mOpenBarStatusPopWindow.hidePopView();
        }

        if (showState) {
            mViewManager.mStatePopWindow.showPopView();
        } else {
            mViewManager.mStatePopWindow.hidePopView();
        }

        if (showYear) {
            mViewManager.mYearPopWindow.showPopView();
        } else {
            mViewManager.mYearPopWindow.hidePopView();
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 10:
                PlaceServerManager.getInstance().getOpenApplyList(mViewManager.mServerRequestManager, mViewManager.getOpenApplyModel());
                break;
            case 17:
                PlaceServerManager.getInstance().getGetCityOpenApplyList(mViewManager.mServerRequestManager, mViewManager.getOpenApplyModel());
                break;
            default:
                break;
        }
    }

    @Override
    public void initPopListData(TextView selectStr, TextView otherTxt, Object model) {
        if (model instanceof PlaceInfoAreaModel) {
            selectStr.setText(((PlaceInfoAreaModel) model).getAreaName());
        } else if (model instanceof SelectModel) {
            selectStr.setText(((SelectModel) model).getName());
        } else if (model instanceof PlaceBizStatusModel) {
            selectStr.setText(((PlaceBizStatusModel) model).getBizValue());
        } else if (model instanceof String) {
            selectStr.setText(StringUtil.parseObject2String(model));
        }
    }

    @Override
    public void onClickPopWindowItem(View v, Object model) {
        // The popup reports its anchor view, which tells which filter was chosen. The casts rely
        // on each anchor's popup holding the model type it was built with in initPopWinds.
        // Choosing the "全部" entry shows the filter's placeholder label, while still storing that
        // entry's id, nums or key in the query.
        if (v == mViewManager.mAreaTv) {
            mViewManager.mAreaTv.setText("全部".equals(((PlaceInfoAreaModel) model).getAreaName()) ? "区县" : ((PlaceInfoAreaModel) model).getAreaName());
            String areaId = ((PlaceInfoAreaModel) model).getAreaId();
            mViewManager.mOpenApplyModel.setAreaCode(areaId);
        } else if (v == mViewManager.mOpenBarStatusTv) {
            mViewManager.mOpenBarStatusTv.setText("全部".equals(((SelectModel) model).getName()) ? "状态" : ((SelectModel) model).getName());
            mViewManager.mOpenApplyModel.setStatus(((SelectModel) model).getNums());
        } else if (v == mViewManager.mStatusTv) {
            mViewManager.mStatusTv.setText("全部".equals(((PlaceBizStatusModel) model).getBizValue()) ? "运营状态" : ((PlaceBizStatusModel) model).getBizValue());
            mViewManager.mOpenApplyModel.setBizStatus(((PlaceBizStatusModel) model).getBizKey());
        } else if (v == mViewManager.mYearTv) {
            mViewManager.mYearTv.setText(StringUtil.parseObject2String(model));
            mViewManager.mOpenApplyModel.setQueryCheckYear(StringUtil.parseObject2String(model));
        }
        // Any selection reloads from page 1 with progress shown.
        mViewManager.refreshData();
    }


    @Override
    public void onLoadMore() {
        this.refresh(false);
    }

    @Override
    public void onItemClick(int position) {
        // canOperation depends on the unit type and the row's checkStatus. For "2" it is true only
        // at "32"; for "1" it is true at "0" or "34". For example, unit "1" with status "34" gives
        // true, and for any other unit type the extra is not put at all.
        String checkStatus = StringUtil.parseObject2String(mViewManager.mList.get(position).checkStatus);

        Intent intent = new Intent(this, OpenBarApplyDetailsActivity.class);
        intent.putExtra("openBarModel", mViewManager.mList.get(position));
        switch (mViewManager.mOwnUnitType) {
            case "2":
                intent.putExtra("canOperation", "32".equals(checkStatus));
                break;
            case "1":
                intent.putExtra("canOperation", "0".equals(checkStatus) || "34".equals(checkStatus));
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 without a progress dialog.
        mViewManager.mPage = 1;
        this.refresh(false);
    }

}
