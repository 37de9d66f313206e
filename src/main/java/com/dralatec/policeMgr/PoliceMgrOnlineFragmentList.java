/*
 * Shows a paged list of places requested with place status "1" and a page size of 20, filtered by
 * the ids the main view manager assigns and the keyword from its search box. The first creation of
 * the view loads page 1. onRefreshData and pull-to-refresh restart at page 1, while load-more
 * requests mPage. Responses to request type 4 are decrypted, parsed and merged into mListData
 * according to the list layout's state. Every response, successful or failed, first ends the
 * progress and loading indicators through loadDone, and tapping a row opens place details.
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

public class PoliceMgrOnlineFragmentList extends BaseFragment implements PullRefreshListener {

    private View mView;
    private PullRefreshLayout mListView;
    private List<PlaceDetailsResult> mListData = new ArrayList<>();
    private PoliceMgrListAdapter mAdapter;
    protected String mAreaId;
    protected String mPoliceStationId;

    /**
     * Next page to request. Refresh resets it to 1 and only a successful parse increments it, so a
     * failed page is requested again on the next load-more.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater mInflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; detaching it from the old parent lets the same
        // view be returned when the container asks again. Only the first inflation starts a load.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.home_status_list_layout, container, false);
            mListView = (PullRefreshLayout) mView.findViewById(R.id.home_status_list);
            mListView.setListenr(this);
            onRefreshData();
        }
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    /**
     * The flag goes to postRequest as its second argument: onRefreshData passes true, while
     * pull-to-refresh and load-more pass false.
     */
    private void loadData(boolean isShowDialog) {
        postRequest(4, isShowDialog);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 4:
                PoliceMgrMainActivity mActivity = (PoliceMgrMainActivity) getActivity();
                PlaceDetailsReq model = new PlaceDetailsReq();
                model.setPlaceStatus("1");
                model.setAreaId(mAreaId);
                model.setStationId(mPoliceStationId);
                model.setPageIndex(String.valueOf(mPage));
                model.setPageSize("20");
                if (mActivity != null &&
                        mActivity.mViewManager != null) {
                    model.setKeyword(mActivity.mViewManager.getPlaceNameKey());
                }
                PlaceServerManager.getInstance().getPlaceList(mServerRequestManager, model);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData(false);
    }

    /**
     * NORMAL state makes the coming response replace the rows. The null check covers calls from
     * the view manager made before this fragment's view exists.
     */
    protected void onRefreshData() {
        mPage = 1;
        if(mListView != null){
            mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        }
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onResponse(Object object, int requestType) {
        super.onResponse(object, requestType);
        loadDone();
        // Only request type 4 is handled; any other type still ends the indicators through
        // loadDone above but leaves the list untouched.
        switch (requestType) {
            case 4:
                // String.valueOf turns a null response into the text "null" instead of throwing
                // here, and the parsed model is then checked for null.
                String json = StringUtil.getDecrypt(String.valueOf(object));
                PlaceDetailsResult model = Utils.jsonStringToEntity(json, PlaceDetailsResult.class);
                if (model != null &&
                        model.resultSuccess()) {
                    mPage++;
                    List<PlaceDetailsResult> listQuery = model.getData();
                    // Example: a refresh of page 1 that returns 20 rows leaves mPage at 2 and the
                    // list holding 20 rows. A load-more that returns 0 rows then sets the NOMORE
                    // state and footer while the 20 rows stay.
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
                    notityData(mListData);
                } else {
                    FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        loadDone();
        Toasts.shortToast(getResources().getString(R.string.fail_need_reload));
    }

    /**
     * Shared by the success and error paths, with a guard for when no list view has been created.
     */
    private void loadDone() {
        dissmissProgress();
        if (mListView != null) {
            mListView.loadComplete();
        }
    }

    private void notityData(List<PlaceDetailsResult> mListData) {
        if (mAdapter == null) {
            mAdapter = new PoliceMgrListAdapter(mContext, 0, mListData);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(mListData);
        }
    }

    /**
     * Skips the tap when the row at position is null; position must still lie within mListData.
     */
    @Override
    public void onItemClick(int position) {
        if (mListData != null &&
                mListData.get(position) != null) {
            Intent intent = new Intent(mContext, PlaceDetailsActivity.class);
            intent.putExtra("placeId", mListData.get(position).getPlacecode());
            mContext.startActivity(intent);
        }
    }
}
