/*
 * Shows a pull-to-refresh, paged list of places filtered by area, station and a place-name
 * keyword, using PoliceMgrListAdapter with list type 2. onCreateView builds the view once and
 * triggers the first load. onRefresh, onRefreshData and onLoadMore all post request type 4, and
 * doRequest builds the PlaceDetailsReq from currentPage and from the keyword in the host
 * PoliceMgrMainActivity. onResponse decrypts and parses the reply, advances currentPage and merges
 * the page into mListData according to the list state; tapping a row opens PlaceDetailsActivity.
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

public class PoliceMgrExceptionFragmentList extends BaseFragment implements PullRefreshListener {

    private PoliceMgrListAdapter mAdapter;
    private PullRefreshLayout mListView;
    private View mView;
    private List<PlaceDetailsResult> mListData = new ArrayList<>();
    /**
     * Next page to request. Both refresh paths reset it to 1, and it advances only after a
     * successful response.
     */
    private int currentPage = 1;
    /**
     * Area and station filters, copied into every request as they stand.
     */
    protected String mAreaId;
    protected String mPoliceStationId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and the first load started only once per fragment instance; later
        // calls return the cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.home_status_list_layout, container, false);
            mListView = (PullRefreshLayout) mView.findViewById(R.id.home_status_list);
            mListView.setListenr(this);
            onRefreshData();
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned for reattachment.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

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
     * Unlike onRefresh, this also forces the list into NORMAL state, which onResponse handles like
     * a refresh, and it passes true to postRequest. The null check covers a call made before
     * onCreateView has created mListView.
     */
    protected void onRefreshData() {
        currentPage = 1;
        if(mListView != null)
            mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        postRequest(4, true);
    }

    @Override
    public void onLoadMore() {
        // Uses currentPage as the last successful response left it, so each load-more asks for the
        // page after the ones already shown.
        postRequest(4, false);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        PoliceMgrMainActivity mActivity = (PoliceMgrMainActivity) getActivity();
        PlaceDetailsReq model = new PlaceDetailsReq();
        // The status value is sent as it stands, and each request asks for 20 rows per page.
        model.setPlaceStatus("3");
        model.setAreaId(mAreaId);
        model.setStationId(mPoliceStationId);
        model.setPageIndex(String.valueOf(currentPage));
        model.setPageSize("20");
        // The keyword is added only when the host activity and its view manager exist; otherwise
        // the request is sent without one.
        if (mActivity != null && mActivity.mViewManager != null)
            model.setKeyword(mActivity.mViewManager.getPlaceNameKey());

        PlaceServerManager.getInstance().getPlaceList(mServerRequestManager, model);
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        mListView.loadComplete();
        String string = StringUtil.getDecrypt(responseObj.toString());

        PlaceDetailsResult result = Utils.jsonStringToEntity(string, PlaceDetailsResult.class);

        // On failure this returns before currentPage changes, so a retry asks for the same page.
        if (result == null || !result.resultSuccess()) {
            FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
            return;
        }

        currentPage++;
        List<PlaceDetailsResult> placeDetailsResults = result.getData();

        // REFRESH and NORMAL replace the data with this page. LOAD with an empty page marks the
        // list NOMORE and shows the end-of-list footer.
        switch (mListView.getCurrentState()) {
            case REFRESH:
            case NORMAL:
                mListData.clear();
                if (placeDetailsResults == null || placeDetailsResults.size() == 0) {
                    Toasts.longToast(mParentActivity, "暂无数据");
                } else {
                    mListView.setSelection(0);
                }
                break;
            case LOAD:
                if (placeDetailsResults == null || placeDetailsResults.size() == 0) {
                    mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                    mListView.setFooterNomoreView();
                }
                break;
            default:
                break;
        }
        if (placeDetailsResults != null) {
            mListData.addAll(placeDetailsResults);
        }
        notifyData(mListData);
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        Toasts.shortToast(getResources().getString(R.string.fail_need_reload));
        dissmissProgress();
        mListView.loadComplete();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, PlaceDetailsActivity.class);
        // The place code is passed to the details screen under the extra key placeId.
        intent.putExtra("placeId", mListData.get(position).getPlacecode());
        mContext.startActivity(intent);
    }
}
