/*
 * Builds the history screen for one place. It reads two things from the launching intent: whether
 * this is the yearly-check history and which place record it belongs to. It shows the place name
 * as the title, hides the search bar and binds a PlaceHistoryAdapter to a pull-to-refresh list.
 * Replies for actions 23 and 24 are decrypted and parsed, then either replace the rows or are
 * appended, depending on the list's state. mHistoryList is the list shared with the adapter, and
 * every reply first hides the progress and ends loading through free.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class PlaceHistoryViewManager extends BaseViewManager {

    /**
     * Shared by reference with the adapter. onResponse clears it and adds to it in place.
     */
    List<PlaceMgrResultModel> mHistoryList = new ArrayList<>();
    // 场所信息查询列表适配器
    private PlaceHistoryAdapter mAdapter;
    protected PullRefreshLayout mPullRefreshLayout;
    /**
     * Page counter. It starts at 1 and is raised once for each reply to action 23 or 24, before
     * the result is checked.
     */
    protected int mCurrentPage = 1;
    //是否为 场所年检历史查询 true 为场所年检历史 false 为场所详情历史
    boolean isYearlyCheckHistory;
    /**
     * Record from the "checkModel" extra. When it is null, the title is built from an empty
     * string.
     */
    PlaceMgrResultModel mPlaceMgrResultModel;

    PlaceHistoryViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.common_search_list_layout);
    }

    @Override
    public void initUI(View contentView) {
        super.initUI(contentView);
        Intent intent = mActivity.getIntent();
        isYearlyCheckHistory = intent.getBooleanExtra("isYearlyCheckHistory", false);
        mPlaceMgrResultModel = (PlaceMgrResultModel) intent.getSerializableExtra("checkModel");
        setTitle(StringUtil.parseObject2String(mPlaceMgrResultModel != null ? mPlaceMgrResultModel.getPlaceName() : ""));
        mPullRefreshLayout = (PullRefreshLayout) contentView.findViewById(R.id.lv_common);
        View llSearch = contentView.findViewById(R.id.ll_search);
        llSearch.setVisibility(View.GONE);

        // Binds the adapter to the still-empty list right away, so the list view has an adapter
        // before the first reply arrives.
        nofityAdapter();
    }

    // 初始化或刷新列表
    private void nofityAdapter() {
        // Creates the adapter on the first call only. Later calls hand the same list back through
        // setList, which just redraws.
        if (mAdapter == null) {
            mAdapter = new PlaceHistoryAdapter(mActivity, mHistoryList);
            mPullRefreshLayout.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mHistoryList);
        }
    }

    @Override
    public void onResponse(Object response, int action) {
        super.onResponse(response, action);
        PlaceMgrResultModel result;
        List<PlaceMgrResultModel> list;

        // Runs before the action check, so the progress and loading state end for any action.
        free();
        switch (action) {
            case 23:
            case 24:
                // The response is turned into text and decrypted before it is parsed.
                String json = StringUtil.getDecrypt(String.valueOf(response));
                result = PlaceMgrResultModel.parseJson(json);
                mCurrentPage++;
                if (result != null && result.resultSuccess()) {
                    list = result.getData();
                    // The list's state shows how the request began: REFRESH or NORMAL replace the
                    // rows, and LOAD appends. For example, an empty LOAD page sets NOMORE and
                    // keeps the current rows, while an empty NORMAL reply clears the rows and
                    // shows a no-data toast.
                    switch (mPullRefreshLayout.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            mHistoryList.clear();
                            if (list == null || list.size() == 0)
                                Toasts.shortToast(mActivity, mActivity.getString(R.string.common_nodata));
                            break;
                        case LOAD:
                            if (list == null || list.size() == 0) {
                                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mPullRefreshLayout.setFooterNomoreView();
                            }
                            break;
                    }
                    // Adds only non-empty pages. When replacing, this happens after the clear
                    // above.
                    if (list != null && list.size() > 0)
                        mHistoryList.addAll(list);
                    nofityAdapter();
                } else {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int action) {
        super.onErrorResponse(error, action);
        free();
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * Teardown shared by the success and error paths.
     */
    private void free() {
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
    }

}
