/*
 * Shows a searchable, paged list of place checks and opens the detail screen for a tapped row. The
 * activity owns no views itself: PlaceCheckViewManager builds the screen and holds the keyword,
 * date range, place code, page number and result list, and this class reads those fields to build
 * each request. Search, pull-to-refresh and date picks reset the page to 1 before requesting
 * again, while load-more keeps the page that the view manager advanced after the last successful
 * response.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

public class PlaceCheckActivity extends BaseActivity implements PullRefreshListener {

    private PlaceCheckViewManager mPlaceCheckViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPlaceCheckViewManager = new PlaceCheckViewManager(this);

        setListeners();

        refreshData(true);
    }

    /**
     * Request type 11 is the only one handled here, and it is the type refreshData posts; the
     * query takes the keyword and the two date texts as typed or picked, the place code from the
     * launching intent, and the current page.
     */
    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 11:
                ClueServerManager.get().getSpotServiceCheckedList(mPlaceCheckViewManager.mServerRequestManager,
                        String.valueOf(mPlaceCheckViewManager.mKeyEt.getText()),
                        String.valueOf(mPlaceCheckViewManager.mStartTimeTv.getText()),
                        String.valueOf(mPlaceCheckViewManager.mEndTimeTv.getText()),
                        StringUtil.parseObject2String(mPlaceCheckViewManager.mPlaceCode),
                        mPlaceCheckViewManager.mPage);
                break;
            default:
                break;
        }
    }

    /**
     * Date views open a picker whose callback refreshes on its own, so only the search button
     * triggers a request from here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mPlaceCheckViewManager.mStartTimeTv) {
            mPlaceCheckViewManager.chooseDate(mPlaceCheckViewManager.mStartTimeTv);
        } else if (v == mPlaceCheckViewManager.mEndTimeTv) {
            mPlaceCheckViewManager.chooseDate(mPlaceCheckViewManager.mEndTimeTv);
        } else if (v == mPlaceCheckViewManager.mSearchBtn) {
            mPlaceCheckViewManager.mPage = 1;
            refreshData(true);
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 but passes false, so the list state is not forced to
     * NORMAL.
     */
    @Override
    public void onRefresh() {
        mPlaceCheckViewManager.mPage = 1;
        refreshData(false);
    }

    /**
     * mPage is not reset, so this fetches the page after the last one loaded.
     */
    @Override
    public void onLoadMore() {
        refreshData(false);
    }

    /**
     * Positions index mPlaceCheckResultModels directly, which is the same list object the adapter
     * displays, so row and record line up.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, PlaceCheckDetailActivity.class);
        intent.putExtra("checkId", mPlaceCheckViewManager.mPlaceCheckResultModels.get(position).getId());
        intent.putExtra("checkUnit", mPlaceCheckViewManager.mPlaceCheckResultModels.get(position).getName());
        startActivity(intent);
    }

    private void setListeners() {
        mPlaceCheckViewManager.mStartTimeTv.setOnClickListener(this);
        mPlaceCheckViewManager.mEndTimeTv.setOnClickListener(this);
        mPlaceCheckViewManager.mSearchBtn.setOnClickListener(this);
        mPlaceCheckViewManager.mListView.setListenr(this);
    }

    /**
     * With isShow true the list is set to NORMAL, which makes the response handler replace the
     * rows instead of appending them.
     */
    protected void refreshData(boolean isShow) {
        if (isShow) {
            mPlaceCheckViewManager.mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        }
        postRequest(11, isShow);
    }
}
