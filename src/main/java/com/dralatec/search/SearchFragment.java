/*
 * Shows a paged list of places that match the keyword held by the hosting
 * SurveySearchMainActivity, with pull-to-refresh and load-more. Every fetch is posted with key 4.
 * doRequest builds the request from currentPage and the keyword, and onResponse decrypts and
 * parses the reply, then replaces or extends mListData according to the layout's current state.
 * currentPage starts at 1, is reset to 1 for a fresh search and advances after each successful
 * page. mLastSearchKey remembers the keyword last sent, so refreshData can skip refetching an
 * unchanged search.
 */
package com.dralatec.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements PullRefreshListener {
    private List<PlaceDetailsResult> mListData = new ArrayList<>();
    private int mCurrentType;
    private PullRefreshLayout mPullRefreshLayout;
    /**
     * Next page to request, counted from 1; it is incremented only on a successful response.
     */
    private int currentPage = 1;
    View mView;
    private SearchListAdapter mAdapter;
    private boolean isSelected;

    private String mLastSearchKey;

    /**
     * The type is passed to SearchListAdapter to choose row layouts; selected makes the first
     * onCreateView start a search at once. Returns this so calls can be chained.
     */
    public SearchFragment setArguments(int type, boolean selected) {
        mCurrentType = type;
        isSelected = selected;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so recreating the view does not refetch or rebuild
        // the list.
        if (mView == null) {
            mView = inflater.inflate(R.layout.search_list_layout, container, false);
            mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.bulletin_list);
            mPullRefreshLayout.setListenr(this);
            notityData(mListData);
            if (isSelected) {
                postRequest(4, true);
            }
        }
        // A cached view may still be attached to its old parent, and Android refuses to add a view
        // that has a parent, so it is detached first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }


    @Override
    public void onRefresh() {
        // Page 1 with the layout in its refresh state makes onResponse clear the list before
        // adding the new rows.
        currentPage = 1;
        postRequest(4, false);
    }

    /**
     * With needRefresh false, a fetch happens only when the list is empty or the activity's
     * keyword differs from mLastSearchKey; e.g. last sent "park", still "park" and rows shown
     * skips the request.
     */
    public void refreshData(boolean needRefresh) {
        if (needRefresh) {
            currentPage = 1;
            // The NORMAL state makes onResponse replace the list rather than append to it.
            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
            postRequest(4, true);
        } else {
            if (mListData == null || mListData.size() == 0 || !TextUtils.equals(mLastSearchKey, ((SurveySearchMainActivity) getActivity()).getKeyWords())) {
                currentPage = 1;
                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
                postRequest(4, true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // currentPage already points past the last successful page, so this requests the next page
        // without changing the counter here.
        postRequest(4, false);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, PlaceDetailsActivity.class);
        intent.putExtra("placeId", mListData.get(position).getPlacecode());
        mContext.startActivity(intent);
    }

    private void notityData(List<PlaceDetailsResult> data) {
        if (mAdapter == null) {
            mAdapter = new SearchListAdapter(data, mCurrentType);
            mPullRefreshLayout.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(data);
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        // A reply may arrive after the fragment is detached; in that case views and resources are
        // not touched.
        if (!isAdded()) {
            return;
        }
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        switch (requestType) {
            case 4:
                // The body is decrypted first and then parsed; a parse that fails or reports
                // failure takes the else branch.
                PlaceDetailsResult result = Utils.jsonStringToEntity(StringUtil.getDecrypt(responseObj.toString()), PlaceDetailsResult.class);
                if (result != null && result.resultSuccess()) {
                    // Advanced before the content is checked, so an empty last page still moves
                    // the page index.
                    currentPage++;
                    List<PlaceDetailsResult> placeDetailsResults = result.getData();
                    switch (mPullRefreshLayout.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            // Cleared in the refresh and normal states; in LOAD the new page is
                            // appended to the rows already shown.
                            mListData.clear();
                            if (placeDetailsResults != null && placeDetailsResults.size() != 0) {
                                mPullRefreshLayout.setSelection(0);
                            } else {
                                Toasts.shortToast(mParentActivity, "暂无数据");
                            }
                            break;
                        case LOAD:
                            if (placeDetailsResults == null || placeDetailsResults.size() == 0) {
                                // An empty load-more page marks the end of the list.
                                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mPullRefreshLayout.setFooterNomoreView();
                            }
                            break;
                    }
                    if (placeDetailsResults != null) {
                        mListData.addAll(placeDetailsResults);
                    }
                    notityData(mListData);
                } else {
                    // Cleared so the next refreshData(false) fetches again even when the keyword
                    // is unchanged.
                    mLastSearchKey = null;
                    Toasts.shortToast(getString(R.string.fail_need_reload));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String errorMsg, int requestType) {
        super.onErrorResponse(errorMsg, requestType);
        // Cleared before the isAdded check, so a failed search is retried later even when the
        // reply arrives after detaching.
        mLastSearchKey = null;
        if (!isAdded()) {
            return;
        }
        Toasts.shortToast(getResources().getString(R.string.fail_need_reload));
        mPullRefreshLayout.loadComplete();
        dissmissProgress();
    }

    @Override
    public void doRequest(String url, int ruquestKey) {
        switch (ruquestKey) {
            case 4:
                PlaceDetailsReq placeDetailsReq = new PlaceDetailsReq();
                placeDetailsReq.setPageIndex(String.valueOf(currentPage));
                placeDetailsReq.setKeyword(((SurveySearchMainActivity) getActivity()).getKeyWords());
                // Only the page index and the keyword carry values; every other filter is sent
                // empty.
                placeDetailsReq.setPlacecode("");
                placeDetailsReq.setBizStatus("");
                placeDetailsReq.setPlaceType("");
                placeDetailsReq.setLatitude("");
                placeDetailsReq.setLongitude("");
                placeDetailsReq.setDistance("");
                placeDetailsReq.setAreaId("");
                placeDetailsReq.setStationId("");
                PlaceServerManager.getInstance().getPlaceList(mServerRequestManager, placeDetailsReq);
                // Recorded when the request is sent and cleared if it fails. refreshData compares
                // against this value.
                mLastSearchKey = ((SurveySearchMainActivity) getActivity()).getKeyWords();
                break;
        }
    }
}
