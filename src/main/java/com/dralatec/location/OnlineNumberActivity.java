/*
 * Runs the online-members screen and sends request type 1 for the first load, refresh, load more
 * and search. doRequest builds that request from the view manager's search text, register type and
 * page, plus the place code from the intent. Refresh and search set the page back to "1" before
 * requesting. Load more uses the page that the last successful response advanced.
 */
package com.dralatec.location;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.widget.PullRefreshLayout;

/**
 * <P>当前场所在线人数
 */
public class OnlineNumberActivity extends BaseActivity implements PullRefreshListener {
    private OnlineNumViewManager mOnlineNumViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnlineNumViewManager = new OnlineNumViewManager(this);
        // The first request is sent before the listeners are attached, with the page still at "1".
        postRequest(1, true);
        mOnlineNumViewManager.getPullRefreshLayout().setListenr(this);
        mOnlineNumViewManager.getSearchBtn().setOnClickListener(this);
        mOnlineNumViewManager.getClearImg().setOnClickListener(this);

    }


    @Override
    public void onRefresh() {
        // The page is reset to "1", so the reply replaces the list instead of adding to it.
        mOnlineNumViewManager.mCurrentPage = "1";
        postRequest(1, false);

    }

    @Override
    public void onLoadMore() {
        // The page is not reset, so this fetches the page after the last one that succeeded.
        postRequest(1, false);
    }


    @Override
    public void onItemClick(int index) {
        mOnlineNumViewManager.onItemClick(index);
    }

    @Override
    public void doRequest(String extraUrl, int requestType) {
        switch (requestType) {
            case 1:
                // Read again from the intent, which must carry a "place" extra, because
                // getPlacecode is called on it.
                PlaceDetailsResult place = (PlaceDetailsResult) getIntent().getSerializableExtra("place");
                PlaceServerManager.getInstance().searchOnlineMember(mOnlineNumViewManager.mServerRequestManager,
                        "", mOnlineNumViewManager.getRegiestTypeStr(), mOnlineNumViewManager.getSearchEdtText
                                (), mOnlineNumViewManager.getCurrentPageIndex(), place.getPlacecode());

                break;


        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_btn:
                // Setting NORMAL means the reply clears and refills the list, and any earlier
                // NOMORE state is lifted.
                mOnlineNumViewManager.getPullRefreshLayout().setCurrentState(PullRefreshLayout.T.NORMAL);
                mOnlineNumViewManager.mCurrentPage = "1";
                postRequest(1, true);

                break;
            case R.id.edit_clear_img:
                // Clears the text only; the list stays until the next search.
                mOnlineNumViewManager.clearEdit();
                break;
        }

    }
}
