/*
 * Shows one tab of easy-search results. It fetches pages from CaseServerManager.getEasySearchList
 * with the keyword read from the hosting SurveySearchMainActivity, decrypts each response and
 * parses it into EasySearchModel, then feeds the shared mData list to a SurveySearchAdapter inside
 * a PullRefreshLayout. The list's state decides whether a response replaces mData (NORMAL or
 * REFRESH) or is appended to it (LOAD), and currentPage advances after each successful response.
 * The host sets tags with setCurrentTags before the view is created, so that only the matching tab
 * loads on its own; refreshData restarts the list from page 1.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.clue.EasySearchModel;
import com.dralatec.monitor.EsouTempActivity;
import com.dralatec.params.CaseServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//简易搜索
public class SurveySearchFragment extends BaseFragment {
    GridLayout mGlSureyTypes;
    SurveySearchAdapter mAdapter;
    PullRefreshLayout mListView;
    List<EasySearchModel.Data.SearchData> mData = new ArrayList<EasySearchModel.Data.SearchData>();
    View mView;
    /**
     * Both default to 0, so a fragment that never gets tags loads on its first view creation.
     */
    int mCurrenSelected;
    int mCurrentTab;
    String keyWords;

    public int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so initialisation, listener setup
        // and the first load run once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_survey_search, container, false);
            initView(mView);
            setListeners();
            // The first load happens only when the tags match; for example tags (1, 0) skip it
            // until refreshData is called.
            if (mCurrentTab == mCurrenSelected) {
                postRequest(8, true);
            }
        }
        // A kept view can still be attached to its old container, and adding a child that already
        // has a parent throws IllegalStateException, so it is detached first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void initView(View view) {
        mListView = (PullRefreshLayout) view.findViewById(R.id.lv_survey_search);
        mGlSureyTypes = (GridLayout) view.findViewById(R.id.gl_sursey_clue_types);
        mAdapter = new SurveySearchAdapter(mParentActivity, mData);
        mListView.setAdapter(mAdapter);
        // The adapter was just created, so this takes the setData branch with the still-empty
        // list.
        notityData();
    }

    public void refreshData() {
        currentPage = 1;
        mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        postRequest(8, true);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        // The host must be SurveySearchMainActivity; any other host makes this cast throw
        // ClassCastException.
        keyWords = ((SurveySearchMainActivity) getActivity()).mViewManager.mEtKeyWord.getText().toString();
        if (type == 8) {
            CaseServerManager.getInstance().getEasySearchList(mServerRequestManager, keyWords, currentPage);
        }
    }

    private void setListeners() {
        mListView.setListenr(new PullRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh restarts from page 1 in NORMAL state, and onResponse then clears mData
                // before adding the new page.
                currentPage = 1;
                mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
                postRequest(8, false);
            }

            @Override
            public void onLoadMore() {
                // Load-more sends the page number unchanged; onResponse has already moved it past
                // the last page received.
                postRequest(8, false);
            }

            @Override
            public void onItemClick(int position) {
                // Routing matches the search activity: items lacking a doc type or sid are
                // ignored, "场所" opens place details, and other types pass certificate, account or
                // sid extras depending on which values are filled.
                String docType = mData.get(position).getDocType();
                String sid = mData.get(position).getSid();
                String account = mData.get(position).getACCOUNT();
                String protocolType = mData.get(position).getPROTOCOL_TYPE();
                String certificateCode = mData.get(position).getCERTIFICATE_CODE();
                String certificateType = mData.get(position).getCERTIFICATE_TYPE();
                if (StringUtil.isEmpty(docType) || StringUtil.isEmpty(sid))
                    return;

                if ("场所".equals(docType)) { //场所

                    Intent intent = new Intent(mParentActivity, PlaceDetailsActivity.class);
                    intent.putExtra("placeId", sid);
                    startActivity(intent);

                } else { //实有物品/实有人口/虚拟人口
                    Intent intent = new Intent(mParentActivity, EsouTempActivity.class);
                    intent.putExtra("esouType", docType);
                    if ("真实".equals(docType)&&!StringUtil.isEmpty(certificateCode)&&!StringUtil.isEmpty(certificateType)){
                        intent.putExtra("certificateCode",certificateCode);
                        intent.putExtra("certificateType",certificateType);
                    }else if("虚拟".equals(docType)&&!StringUtil.isEmpty(account)&&!StringUtil.isEmpty(protocolType)) {
                        intent.putExtra("account", account);
                        intent.putExtra("protocolType", protocolType);
                    }else{
                        intent.putExtra("esouSid", sid);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    private void notityData() {
        if (mAdapter == null) {
            mAdapter = new SurveySearchAdapter(mParentActivity, mData);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mData);
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        // Responses that arrive after the fragment is detached are dropped, since they would use
        // mParentActivity and the list.
        if (isAdded()) {
            dissmissProgress();
            mListView.loadComplete();
            if (requestType == 8) {
                EasySearchModel result = Utils.jsonStringToEntity(StringUtil.getDecrypt(responseObj.toString()), EasySearchModel.class);
                // A null result or any status other than "200" shows the reload-needed toast and
                // leaves the page number as it is.
                if (result != null && "200".equals(result.getStatus())) {
                    // The page advances before the data is checked, so even an empty page moves it
                    // on; for example, a refresh sends page 1, success sets currentPage to 2, and
                    // the next load-more asks for page 2.
                    currentPage++;

                    // With no outer data entry the method returns before mData is touched, so the
                    // list keeps showing its earlier rows.
                    if (result.getData() == null || result.getData().size() == 0)
                        return;
                    // Only the first outer entry's inner list is used.
                    List<EasySearchModel.Data.SearchData> searchResults = result.getData().get(0).getData();
                    switch (mListView.getCurrentState()) {
                        case NORMAL:
                        case REFRESH:
                            // A fresh or refreshed load replaces the list; an empty result shows
                            // the no-data toast, otherwise the list scrolls back to the top.
                            mData.clear();
                            if (searchResults == null || searchResults.size() == 0) {
                                Toasts.shortToast(mParentActivity.getString(R.string.common_nodata));
                            } else
                                mListView.setSelection(0);
                            break;
                        case LOAD:
                            if (searchResults == null || searchResults.size() == 0) {
                                // An empty load-more page marks the end of the results and
                                // switches the footer to its no-more view.
                                mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mListView.setFooterNomoreView();
                            }
                            break;
                        default:
                            break;
                    }

                    // Rows are appended in every state; after a clear they make up the whole list.
                    if (searchResults != null)
                        mData.addAll(searchResults);
                    notityData();

                } else {
                    Toasts.shortToast(mParentActivity.getString(R.string.fail_need_reload));
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        if (isAdded()) {
            dissmissProgress();
            // On error the page number is not changed, so a retry asks for the same page again.
            mListView.loadComplete();
            Toasts.shortToast(mParentActivity.getString(R.string.fail_need_reload));
        }
    }

    /**
     * onCreateView only checks these two values for equality; when they match, the first view
     * creation starts a load.
     */
    public void setCurrentTags(int currentTab, int currenSelected) {
        mCurrentTab = currentTab;
        mCurrenSelected = currenSelected;
    }

}
