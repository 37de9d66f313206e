/*
 * Shows a paged list of places requested with place status "0", filtered by the area and station
 * ids the main view manager assigns and by the keyword in its search box. Loading starts when the
 * view is first created and restarts from page 1 on pull-to-refresh or onRefreshData, while
 * load-more asks for the next page. Each successful response advances currentPage. The list
 * layout's state decides whether the new rows replace or extend mListData before the adapter is
 * updated. Tapping a row opens the place details screen.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PoliceMgrOfflineFragmentList extends BaseFragment implements PullRefreshListener {

    private PullRefreshLayout mListView;
    private View mView;
    private List<PlaceDetailsResult> mListData = new ArrayList<>();
    private PoliceMgrListAdapter mAdapter;
    /**
     * Next page to request. Both refresh paths reset it to 1, and only a successful response
     * increments it, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * PoliceMgrMainViewManager assigns these ids directly before adding the fragment.
     */
    protected String mAreaId;
    protected String mPoliceStationId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept; later calls detach it from any previous parent
        // and return it again. Only the first inflation triggers the initial load.
        if (mView == null) {
            mView = inflater.inflate(R.layout.home_status_list_layout, container, false);
            mListView = (PullRefreshLayout) mView.findViewById(R.id.home_status_list);
            mListView.setListenr(this);
            onRefreshData();
        }
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 4:
                // The keyword is set only when the hosting activity and its view manager exist;
                // otherwise the request has no keyword.
                PoliceMgrMainActivity mActivity = (PoliceMgrMainActivity) getActivity();
                PlaceDetailsReq model = new PlaceDetailsReq();
                model.setPlaceStatus("0");
                model.setAreaId(mAreaId);
                model.setStationId(mPoliceStationId);
                model.setPageIndex(String.valueOf(currentPage));
                if (mActivity != null &&
                        mActivity.mViewManager != null) {
                    model.setKeyword(mActivity.mViewManager.getPlaceNameKey());
                }
                PlaceServerManager.getInstance().getPlaceList(mServerRequestManager, model);
                break;
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        mListView.loadComplete();
        String json = StringUtil.getDecrypt(responseObj.toString());
        PlaceDetailsResult result = Utils.jsonStringToEntity(json, PlaceDetailsResult.class);

        if (result != null &&
                result.resultSuccess()) {
            // Example: a refresh requests page 1, and success sets currentPage to 2; the next
            // load-more requests page 2 and on success sets it to 3.
            currentPage++;
            List<PlaceDetailsResult> listQuery = result.getData();
            // NORMAL and REFRESH replace the rows, so the list is cleared before appending. LOAD
            // appends, and an empty page switches the footer to the no-more state.
            switch (mListView.getCurrentState()) {
                case NORMAL:
                case REFRESH:
                    mListData.clear();
                    if (listQuery == null ||
                            listQuery.size() == 0) {
                        Toasts.longToast(mParentActivity, "暂无数据");
                    } else {
                        mListView.setSelection(0);
                    }
                    break;
                case LOAD:
                    if (listQuery == null ||
                            listQuery.size() == 0) {
                        mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                        mListView.setFooterNomoreView();
                    }
                    break;
                default:
            }
            if (listQuery != null) {
                mListData.addAll(listQuery);
            }
            notifyData(mListData);
        } else {
            FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        Toasts.shortToast(getResources().getString(
                R.string.fail_need_reload));
        dissmissProgress();
        mListView.loadComplete();
    }

    /**
     * The adapter is built once around this same list object and later only handed it again, so it
     * shows the rows as changed in place.
     */
    private void notifyData(List<PlaceDetailsResult> mListData) {
        if (mAdapter == null) {
            mAdapter = new PoliceMgrListAdapter(mContext, 2, mListData);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(mListData);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        postRequest(4, false);
    }

    /**
     * Setting NORMAL makes the next response replace the rows rather than append. mListView is
     * null until onCreateView has run, hence the check.
     */
    protected void onRefreshData() {
        currentPage = 1;
        if(mListView != null){
            mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        }
        postRequest(4, true);
    }

    @Override
    public void onLoadMore() {
        postRequest(4, false);
    }

    /**
     * position indexes mListData directly, so it must match the adapter's row order. The row's
     * place code is sent as the placeId extra.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, PlaceDetailsActivity.class);
        intent.putExtra("placeId", mListData.get(position).getPlacecode());
        mContext.startActivity(intent);
    }

}
