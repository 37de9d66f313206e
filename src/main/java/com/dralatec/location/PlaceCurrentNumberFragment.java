/*
 * Loads and pages the online member records of one place and one register type into a
 * pull-to-refresh list. The owning activity configures it through setArguments and triggers loads
 * through refreshData. Pull-down, load-more and those calls all go through postRequest with type
 * 1, and doRequest then sends the search with the activity's keywords and the current page.
 * Responses are decrypted and parsed, then either replace or extend mList depending on the list's
 * refresh state. mList is the same list the adapter displays.
 */
package com.dralatec.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.CurrentOnlineMemsModel;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PlaceCurrentNumberFragment extends BaseFragment implements PullRefreshListener {

    View mView;
    PullRefreshLayout mPullRefreshLayout;
    OnlineNumberAdapter mAdapter;
    /**
     * Next page to request: reset to 1 before fresh loads and incremented after each successful
     * response, so once page 1 arrives a load-more asks for page 2.
     */
    int mCurrentPage = 1;
    boolean isSelected;
    String mRegisterType;
    PlaceDetailsResult mCurrentPlace;
    ArrayList<CurrentOnlineMemsModel.CurrentOnlineModel> mList = new ArrayList<>();

    /**
     * Chained setter that configures the instance in one expression; the values live only in
     * fields of this instance.
     */
    public PlaceCurrentNumberFragment setArguments(boolean isSelected, String registerType, PlaceDetailsResult place) {
        this.isSelected = isSelected;
        mRegisterType = registerType;
        mCurrentPlace = place;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept, so later calls return the same view with its rows. Only
        // a fragment marked selected fetches on first creation.
        if (mView == null) {
            mView = inflater.inflate(R.layout.common_list_layout, container, false);
            initUI();
            setListener();
            if (isSelected) {
                postRequest(1, true);
            }
        }
        // Detaches the cached view from any earlier container, since a view can have only one
        // parent.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    public void initUI() {
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.lv_common);
        mPullRefreshLayout.setDefaultDivider();
        notifyAdapter();
    }

    private void setListener() {
        mPullRefreshLayout.setListenr(this);
    }

    public void refreshData(boolean forceLoad) {
        // Loads when forced or when nothing is loaded yet. Setting the state to NORMAL makes the
        // response replace the list instead of appending to it.
        if (forceLoad || mList == null || mList.size() == 0) {
            mCurrentPage = 1;
            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
            postRequest(1, true);
        }
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // Restarts from page 1, passing false as the second postRequest argument, unlike
        // refreshData.
        postRequest(1, false);
    }

    @Override
    public void onLoadMore() {
        // Requests with mCurrentPage as already advanced by the last success, so this fetches the
        // following page.
        postRequest(1, false);
    }

    @Override
    public void onItemClick(int position) {

    }

    private void notifyAdapter() {
        if (mAdapter == null) {
            // The adapter receives mList itself, so later changes to mList appear once
            // notifyAdapter redraws.
            mAdapter = new OnlineNumberAdapter(mParentActivity, mList);
            mPullRefreshLayout.setAdapter(mAdapter);
        } else {
            mAdapter.setOnlineList(mList);
        }
    }

    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 1:
                // Arguments are an empty string, the register type, the keywords, the page as a
                // string and the place code. mCurrentPlace must be non-null and the host must be
                // PlaceCurrentNumberActivity.
                PlaceServerManager.getInstance().searchOnlineMember(mServerRequestManager, "", mRegisterType, ((PlaceCurrentNumberActivity) getActivity()).getKeyWords(), String.valueOf(mCurrentPage), mCurrentPlace.getPlacecode());
                break;
            default:
                break;

        }
    }

    @Override
    public void onResponse(Object object, int requestType) {
        super.onResponse(object, requestType);
        // Skips all UI work when the fragment is no longer attached to its activity.
        if (isAdded()) {
            dissmissProgress();
            mPullRefreshLayout.loadComplete();
            switch (requestType) {
                case 1:
                    // The raw response is decrypted before JSON parsing; a null model falls
                    // through to the failure toast.
                    String response = StringUtil.getDecrypt(String.valueOf(object));
                    CurrentOnlineMemsModel model = (CurrentOnlineMemsModel) Utils.jsonStringToEntity(response, CurrentOnlineMemsModel.class);
                    List<CurrentOnlineMemsModel.CurrentOnlineModel> onlineModelResults = model != null ? model.getData() : null;
                    if (model != null && model.resultSuccess()) {
                        // Advanced on any success, even when the page is empty.
                        mCurrentPage++;
                        switch (mPullRefreshLayout.getCurrentState()) {
                            // REFRESH and NORMAL replace the rows: the list is cleared, an empty
                            // result shows a no-data toast, and otherwise the list scrolls back to
                            // the top.
                            case REFRESH:
                            case NORMAL:
                                clearData();
                                if (onlineModelResults == null || onlineModelResults.size() == 0) {
                                    Toasts.shortToast(mParentActivity, mParentActivity.getString(R.string.common_nodata));
                                } else {
                                    mPullRefreshLayout.setSelection(0);
                                }
                                break;
                            case LOAD:
                                // An empty load-more page marks the end so the footer shows no
                                // more; the existing rows are kept.
                                if (onlineModelResults == null || onlineModelResults.size() == 0) {
                                    mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                    mPullRefreshLayout.setFooterNomoreView();
                                }
                                break;
                            default:
                                break;
                        }
                        if (onlineModelResults != null) {
                            mList.addAll(onlineModelResults);
                        }
                        notifyAdapter();
                    } else {
                        Toasts.shortToast(mParentActivity.getString(R.string.fail_need_reload));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(String msg, int requestType) {
        super.onErrorResponse(msg, requestType);
        // Ends the progress and loading indicators like a success does, then shows a reload toast;
        // mList and mCurrentPage stay unchanged.
        if (isAdded()) {
            dissmissProgress();
            mPullRefreshLayout.loadComplete();
            switch (requestType) {
                case 1:
                    Toasts.shortToast(mParentActivity.getResources().getString(R.string.fail_need_reload));
                    break;
                default:
                    break;
            }
        }
    }

}
