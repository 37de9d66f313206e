/*
 * Shows the online log of one place as pages in a pull-to-refresh list. The view manager builds
 * the screen and owns the page counter. This activity registers as the list's refresh listener and
 * asks for a first page with a progress indicator. doRequest handles request type 1 by sending a
 * 20-row page query for the view manager's current page and place code.
 */
package com.dralatec.location;

import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.OnlielogReqModel;
import com.dralatec.params.OnlineLogServerManager;

public class PlaceOnlineLogActivity extends BaseActivity implements PullRefreshListener {

    private PlaceOnlineLogViewManager mPlaceOnlineLogViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPlaceOnlineLogViewManager = new PlaceOnlineLogViewManager(this);
        // Runs after the view manager exists, because the refresh layout comes from it.
        setListener();

        loadData(true);
    }

    private void setListener() {
        mPlaceOnlineLogViewManager.getPullRefreshLayout().setListenr(this);
    }

    public void loadData(boolean isShowProgress) {
        postRequest(1, isShowProgress);
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1, while load-more keeps the counter that the view
        // manager raised after its last successful page.
        mPlaceOnlineLogViewManager.mCurrentPage = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void doRequest(String event, int requestTpe) {

        switch (requestTpe) {
            case 1:
                OnlielogReqModel onlielogReqModel=new OnlielogReqModel();
                onlielogReqModel.setPageSize("20"); //一页20条
                // The page index is read when the request is built. After two successful loads the
                // counter is 3, so page 3 is asked for.
                onlielogReqModel.setPageIndex(String.valueOf(mPlaceOnlineLogViewManager.mCurrentPage));
                // Sends an empty place code when no place was passed in.
                onlielogReqModel.setPlacecode(mPlaceOnlineLogViewManager.getPlaceCode());
                OnlineLogServerManager.getInstance().getOnLineLog(mPlaceOnlineLogViewManager.mServerRequestManager,onlielogReqModel);
                break;
        }
    }
}
