/*
 * Drives the place-personnel search screen: it sets up the result list, the person-type and
 * training-year pickers and the keyword box, and holds the paged request parameters. initUI has to
 * run first, because it finds the views and builds both popups and the request model. Responses
 * for request type 3 are decrypted, parsed and merged into mList according to the pull-refresh
 * state, and notifyAdapter passes them on to PlacePersonListAdapter. Callers get the request to
 * send through getReqModel, which reloads the keyword on each call.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.model.policeMgr.PlacePersonReqModel;
import com.dralatec.model.policeMgr.PlacePersonResultModel;
import com.dralatec.model.policeMgr.SaftyManType;
import com.dralatec.model.policeMgr.TrainingYearModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class PlacePersonViewManager extends BaseViewManager{

    private TextView mPersonTypeTv;
    private TextView mTrainingYearTv;
    private TextView mSearchBtn;
    private PopWindowManager mYearPopWindow;
    private PopWindowManager mTypePopWindow;
    private EditText mKeywordEt;

    private PlacePersonListAdapter mAdapter;
    private PullRefreshLayout mListView;
    /**
     * Rows gathered across loaded pages; cleared on a refresh or first load and appended to on
     * load-more.
     */
    private List<PlacePersonResultModel> mList = new ArrayList<>();
    /**
     * Page counter that starts at 1. It is incremented on each type-3 response except one that
     * parses to a result reporting failure.
     */
    public int mCurrentPage = 1;
    /**
     * Request parameters, built once in initReqParams and reused for every request.
     */
    PlacePersonReqModel mReqModel;

    PlacePersonViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.place_person_layout);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("场所人员");
        mListView = (PullRefreshLayout) view.findViewById(R.id.place_person_listview);
        mPersonTypeTv = (TextView) view.findViewById(R.id.place_person_person_type_label);
        mTrainingYearTv = (TextView) view.findViewById(R.id.place_person_training_year_label);
        mSearchBtn = (TextView) view.findViewById(R.id.search_btn);
        mKeywordEt = (EditText) view.findViewById(R.id.edit_txt);
        initPopWinds();
        initReqParams();
    }

    /**
     * Each popup is anchored to its label TextView and lists the choices returned by its model's
     * getYearChangeList.
     */
    private void initPopWinds() {
        mYearPopWindow = new PopWindowManager<>(mActivity, mTrainingYearTv,
                TrainingYearModel.getYearChangeList(), PopWindowManager.ITEM_TYPE.NORMAL);
        mTypePopWindow = new PopWindowManager<>(mActivity, mPersonTypeTv,
                SaftyManType.getYearChangeList(), PopWindowManager.ITEM_TYPE.NORMAL);
    }

    /**
     * The user id and platform id are read from SharedUtil under the keys "netWork" and
     * "platformId". The page index starts from mCurrentPage, and the page size is fixed at 10.
     */
    private void initReqParams() {
        mReqModel = new PlacePersonReqModel();
        mReqModel.setUserid(SharedUtil.getString("netWork"));
        mReqModel.setPlatformid(SharedUtil.getString("platformId"));
        mReqModel.setPageIndex(String.valueOf(mCurrentPage));
        mReqModel.setPageSize("10");
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        // The progress indicator and the list's loading state are stopped before parsing, so they
        // end even when the response is rejected.
        loadComplete();
        switch (requestType) {
            case 3:
                String json = StringUtil.getDecrypt(String.valueOf(responseObj));
                PlacePersonResultModel result = PlacePersonResultModel.parseJson(json);
                // A result that parsed but reports failure stops here, before the page counter
                // moves.
                if (null != result && !result.resultSuccess()) {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                    break;
                }

                mCurrentPage++;
                // Catches a response that could not be parsed into a result at all.
                if (null == result || !result.resultSuccess()) {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                    break;
                }

                List<PlacePersonResultModel> list = result.getData();

                // REFRESH and NORMAL mean a first page: old rows are dropped, and the list scrolls
                // to the top if any rows arrived. LOAD with an empty page switches the list to
                // NOMORE and shows the no-more footer.
                switch (mListView.getCurrentState()) {
                    case REFRESH:
                    case NORMAL:
                        clearData();
                        if (null == list || list.size() == 0) {
                            Toasts.longToast(mActivity, "暂无数据");
                        } else {
                            mListView.setSelection(0);
                        }
                        break;
                    case LOAD:
                        if (null == list || list.size() == 0) {
                            mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                            mListView.setFooterNomoreView();
                        }
                        break;
                    default:
                        break;
                }
                // A null or empty page adds nothing, but the adapter is still notified, so a list
                // that was just cleared redraws as empty.
                if (null != list && list.size() > 0) {
                    mList.addAll(list);
                }
                notifyAdapter(list);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        loadComplete();
        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
    }

    /**
     * The first call creates the adapter around the list passed in and attaches it to the view.
     * Later calls point the existing adapter at mList and refresh it.
     */
    private void notifyAdapter(List<PlacePersonResultModel> list) {
        if (mAdapter == null) {
            mAdapter = new PlacePersonListAdapter(mActivity, list);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mList);
        }
    }

    private void loadComplete() {
        dissmissProgress();
        mListView.loadComplete();
    }

    public PlacePersonReqModel getReqModel() {
        // The keyword is read from the edit box on every call, so the request reflects the box's
        // current text.
        mReqModel.setKeyword(getKeyword());
        return mReqModel;
    }

    public void clearData() {
        if (null != mList) mList.clear();
    }

    public TextView getPersonTypeTv() {
        return mPersonTypeTv;
    }

    public TextView getTrainingYearTv() {
        return mTrainingYearTv;
    }

    public TextView getSearchBtn() {
        return mSearchBtn;
    }

    public PopWindowManager getYearPopWindow() {
        return mYearPopWindow;
    }

    public PopWindowManager getTypePopWindow() {
        return mTypePopWindow;
    }

    public PullRefreshLayout getPullRefreshLayout() {
        return mListView;
    }

    public String getKeyword() {
        return mKeywordEt.getText().toString();
    }
}
