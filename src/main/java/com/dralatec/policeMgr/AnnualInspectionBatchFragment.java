/*
 * Shows a paged, pull-to-refresh list of the previous year's inspection batches and lets the user
 * edit or delete each one. Two request types share the postRequest, doRequest and onResponse
 * cycle: 28 loads a page of batches and 29 deletes the batch whose id was last stored in
 * currentBatchId. The list's state, read when a page arrives, decides whether that page replaces
 * or extends batchList, and mPage holds the next page to ask for. A successful delete reloads from
 * the first page.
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
import com.dralatec.model.CommonResult;
import com.dralatec.model.policeMgr.YearCheckBatchModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.CommonAlertDialog;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 年检批次
 * </pre>
 */
public class AnnualInspectionBatchFragment extends BaseFragment implements PullRefreshListener, BatchAdapter.OnClickListener {
    View mView;
    List<YearCheckBatchModel> batchList = new ArrayList<>();
    PullRefreshLayout mPullRefreshLayout;
    /**
     * Next page to request; starts at 1, is reset to 1 by both refresh paths and advances by one
     * after each successful page load.
     */
    int mPage = 1;
    BatchAdapter mBatchAdapter;
    CommonAlertDialog mDialog;
    /**
     * Set by changeBatch and deleteBatch before they act; request type 29 reads it.
     */
    String currentBatchId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is inflated and wired only once; later calls reuse the same view with its
        // loaded data.
        if (mView == null) {
            mView = inflater.inflate(R.layout.common_list_layout, container, false);
            initView();
        }
        // Android throws when a view that still has a parent is added again, so the cached view is
        // detached first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void initView() {
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.lv_common);
        mPullRefreshLayout.setDefaultDivider();
        mPullRefreshLayout.setListenr(this);
        notifyAdapter();
    }

    public void refreshData() {
        mPage = 1;
        // Forcing NORMAL makes the next type-28 response clear the list instead of appending to
        // it.
        mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
        postRequest(28, true);
    }

    /**
     * The adapter is created once over batchList; later calls hand it the same list so it redraws.
     */
    private void notifyAdapter() {
        if (mBatchAdapter == null) {
            mBatchAdapter = new BatchAdapter(batchList);
            mBatchAdapter.setOnClickLinsters(this);
            mPullRefreshLayout.setAdapter(mBatchAdapter);
        } else {
            mBatchAdapter.setList(batchList);
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 28:
                // Asks for the previous year's batches, the current year minus one, at page mPage.
                PlaceServerManager.getInstance().getFjYearCheckBatch(mServerRequestManager, StringUtil.parseObject2String(DateUtil.getCurrentYear() - 1), String.valueOf(mPage));
                break;
            case 29:
                PlaceServerManager.getInstance().deleteFjYearCheckBatch(mServerRequestManager, currentBatchId);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        postRequest(28, false);
    }

    @Override
    public void onLoadMore() {
        // Sends mPage without resetting it: after the first successful load mPage is 2, so this
        // asks for page 2, and success moves mPage to 3.
        postRequest(28, false);
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        free();
        // The raw response goes through StringUtil.getDecrypt before it is parsed as JSON.
        String string = StringUtil.getDecrypt(responseObj.toString());
        switch (requestType) {
            case 28:
                YearCheckBatchModel result = Utils.jsonStringToEntity(string, YearCheckBatchModel.class);
                if (result != null && result.resultSuccess()) {
                    mPage++;
                    List<YearCheckBatchModel> resultData = result.getData();
                    // REFRESH and NORMAL replace the list while LOAD appends to it; an empty LOAD
                    // page switches the footer to its no-more state.
                    switch (mPullRefreshLayout.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            batchList.clear();
                            if (resultData == null || resultData.size() == 0) {
                                FastToast.get().show(R.string.common_nodata);
                            }
                            break;
                        case LOAD:
                            if (resultData == null || resultData.size() == 0) {
                                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mPullRefreshLayout.setFooterNomoreView();
                            }
                            break;
                    }
                    // A null page adds nothing, but the adapter is still refreshed so a cleared
                    // list shows as empty.
                    if (resultData != null) {
                        batchList.addAll(resultData);
                    }
                    notifyAdapter();
                } else {
                    FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
                }
                break;
            case 29:
                CommonResult commonResult = Utils.jsonStringToEntity(string, CommonResult.class);
                if (commonResult != null && commonResult.resultSuccess()) {
                    FastToast.get().show("批次删除成功");
                    // Reloads from page 1 so the deleted batch disappears from the list.
                    refreshData();
                } else {
                    FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        free();
        FastToast.get().show(mParentActivity.getString(R.string.fail_need_reload));
    }

    /**
     * Runs on both success and error, so the progress indicator and the list's loading state end
     * either way.
     */
    private void free() {
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
    }

    @Override
    public void changeBatch(int position) {
        currentBatchId = batchList.get(position).getId();
        Intent intent = new Intent(mParentActivity, BranchBatchAddActivity.class);
        intent.putExtra("batchId", currentBatchId);
        intent.putExtra("checkYear", batchList.get(position).getCheckYear());
        startActivity(intent);
    }

    @Override
    public void deleteBatch(int position) {
        currentBatchId = batchList.get(position).getId();
        // The delete request is sent only after the user confirms; currentBatchId was set just
        // above so doRequest can read it.
        mDialog = DialogUtil.showAlertDialog(mParentActivity, "确定删除此批次记录吗？", v -> {
            postRequest(29, true);
            mDialog.cancle();
        });
    }
}
