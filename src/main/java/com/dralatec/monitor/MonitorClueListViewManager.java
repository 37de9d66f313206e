/*
 * Drives a pull-to-refresh list of monitor clues and three drop-down filter menus for case, object
 * and status. Server replies arrive in onResponse keyed by request type. Type 0 carries a page of
 * clues, type 2 the result of a delete, and type 3 the case/object pairs that feed the case and
 * object menus. Each reply is passed through StringUtil.getDecrypt before parsing. Clue pages
 * build up in mMonitorClueListResults, which notifyData hands to a lazily created adapter.
 * mCaseObjectResults, stored by a type 3 reply, is the shared source that showCaseMenu and
 * updateObjectMenu both read.
 */
package com.dralatec.monitor;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.model.CommonResult;
import com.dralatec.model.monitor.CaseObjectResult;
import com.dralatec.model.monitor.MenuKeyValueModel;
import com.dralatec.model.monitor.MonitorClueListResult;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class MonitorClueListViewManager extends BaseViewManager {
    PullRefreshLayout mClueListView;
    TextView mCaseTv;
    TextView mObjectTv;
    TextView mStatusTv;
    PopWindowManager<MenuKeyValueModel> mCasePop;
    PopWindowManager<MenuKeyValueModel> mObjectPop;
    PopWindowManager<MenuKeyValueModel> mStatusPop;
    /**
     * Next page number to request, starting at 1; it goes up by one after every successful type 0
     * reply, including an empty one.
     */
    int mPage = 1;
    List<MonitorClueListResult> mMonitorClueListResults;
    private MonitorClueAdapter mMonitorClueAdapter;
    List<CaseObjectResult> mCaseObjectResults;
    /**
     * Index into mMonitorClueListResults of the row whose delete is pending, -1 until set;
     * doDeleteSuccess removes at this index, so it must be set before the type 2 reply arrives.
     */
    int mDeletePosition = -1;

    MonitorClueListViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_monitor_clue_list);
    }

    @Override
    public void initUI(View parent) {
        super.initUI(parent);
        setTitle("线索管理");
        mCaseTv = ((TextView) parent.findViewById(R.id.tv_monitor_clue_menu_case));
        mObjectTv = ((TextView) parent.findViewById(R.id.tv_monitor_clue_menu_object));
        mStatusTv = ((TextView) parent.findViewById(R.id.tv_monitor_clue_menu_status));
        mClueListView = ((PullRefreshLayout) parent.findViewById(R.id.lv_monitor_clue));
        // The clue list is created here, so onResponse and doDeleteSuccess depend on initUI having
        // run first.
        mMonitorClueListResults = new ArrayList<>();
        initPops();
    }

    private void initPops() {
        // The case and object menus start without items; showCaseMenu and updateObjectMenu fill
        // them later, while the status menu gets its fixed list at once.
        mCasePop = new PopWindowManager<>(mActivity, mCaseTv, PopWindowManager.ITEM_TYPE.NORMAL);
        mObjectPop = new PopWindowManager<>(mActivity, mObjectTv, PopWindowManager.ITEM_TYPE.NORMAL);
        mStatusPop = new PopWindowManager<>(mActivity, mStatusTv, MenuKeyValueModel.getStatusList(), PopWindowManager.ITEM_TYPE.NORMAL);
    }

    @Override
    public void onResponse(Object response, int type) {
        super.onResponse(response, type);
        // Decryption runs for every reply type, and a type with no case below is decrypted and
        // then ignored.
        String result = StringUtil.getDecrypt(String.valueOf(response));
        switch (type) {

            case 0:
                dissmissProgress();
                // The refresh or load indicator is stopped before parsing, so it ends even when
                // the reply cannot be parsed.
                mClueListView.loadComplete();
                MonitorClueListResult monitorClueListResult = MonitorClueListResult.parseJson(result);

                if (monitorClueListResult != null) {
                    if (monitorClueListResult.resultSuccess()) {
                        mPage++;
                        List<MonitorClueListResult> data = monitorClueListResult.getData();
                        PullRefreshLayout.T state = mClueListView.getCurrentState();
                        switch (state) {
                            // REFRESH falls through to NORMAL, so both a pull-to-refresh and a
                            // first load clear the existing rows before the new page is added.
                            case REFRESH:

                            case NORMAL:
                                mMonitorClueListResults.clear();

                                // An empty first page shows the no-data toast and still reaches
                                // notifyData, so the list on screen is emptied.
                                if (data == null || data.size() == 0) {
                                    FastToast.get().show(R.string.common_nodata);
                                }
                                break;

                            // LOAD keeps the existing rows and appends; an empty page switches the
                            // layout to NOMORE and shows the no-more footer.
                            case LOAD:
                                if (data == null || data.size() == 0) {
                                    mClueListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                    mClueListView.setFooterNomoreView();
                                }
                                break;
                        }
                        // New rows are appended after the state switch in every state, so REFRESH
                        // and NORMAL end up holding only this page.
                        if (data != null && data.size() > 0) {
                            mMonitorClueListResults.addAll(data);
                        }
                        notifyData();
                    } else {
                        FastToast.get().show(R.string.fail_need_reload);
                    }
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;
            case 2:

                dissmissProgress();
                CommonResult commonResult = Utils.jsonStringToEntity(result, CommonResult.class);
                if (commonResult != null) {
                    if (commonResult.resultSuccess()) {
                        doDeleteSuccess();
                        FastToast.get().show(R.string.common_delete_success);
                    } else {
                        FastToast.get().show(R.string.fail_need_reload);
                    }
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;
            case 3:

                dissmissProgress();
                CaseObjectResult caseObjectResult = CaseObjectResult.parseJson(result);
                if (caseObjectResult != null) {
                    if (caseObjectResult.resultSuccess()) {
                        // Pairs are stored only when non-empty, so an empty reply keeps the
                        // previous mCaseObjectResults and opens no menu.
                        if (caseObjectResult.getData() != null && caseObjectResult.getData().size() > 0){
                            mCaseObjectResults = caseObjectResult.getData();
                            showCaseMenu();
                        } else {
                            FastToast.get().show(R.string.common_nodata);
                        }
                    } else {
                        FastToast.get().show(R.string.fail_need_reload);
                    }
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;
        }
    }

    /**
     * Removes the pending row and pushes the list to the adapter; this needs a prior type 0 reply
     * to have created the adapter, and a valid mDeletePosition.
     */
    public void doDeleteSuccess() {
        mMonitorClueListResults.remove(mDeletePosition);
        mMonitorClueAdapter.setList(mMonitorClueListResults);
    }

    @Override
    public void onErrorResponse(String error, int type) {
        super.onErrorResponse(error, type);
        // The error path stops the progress dialog and the load indicator and shows a toast; the
        // list and mPage stay unchanged.
        dissmissProgress();
        mClueListView.loadComplete();
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * The adapter is created and attached only on the first call; later calls hand it the same
     * list instance again.
     */
    private void notifyData() {
        if (mMonitorClueAdapter == null) {
            mMonitorClueAdapter = new MonitorClueAdapter();
            mClueListView.setAdapter(mMonitorClueAdapter);
        }
        mMonitorClueAdapter.setList(mMonitorClueListResults);
    }

    /**
     * Builds the object menu: a null or empty caseId keeps every pair, any other value keeps only
     * pairs with that case id. Key is the object name and value the object id, and duplicates are
     * kept. For example, pairs (1,X),(2,Y),(1,Z) with caseId "1" give 全部, X, Z.
     */
    private List<MenuKeyValueModel> getObjectList(List<CaseObjectResult> resultList, String caseId) {
        List<MenuKeyValueModel> objectList = new ArrayList<>();
        for (CaseObjectResult result : resultList) {
            if (caseId == null || "".equals(caseId)){
                MenuKeyValueModel model = new MenuKeyValueModel();
                model.setKey(result.getObjectName());
                model.setValue(result.getObjectId());
                objectList.add(model);
            } else {
                if (caseId.equals(result.getCaseId())){
                    MenuKeyValueModel model = new MenuKeyValueModel();
                    model.setKey(result.getObjectName());
                    model.setValue(result.getObjectId());
                    objectList.add(model);
                }
            }
        }
        // The 全部 entry with an empty value is inserted after the loop, so it is always first, even
        // when no pair matched.
        objectList.add(0, new MenuKeyValueModel("全部", ""));
        return objectList;
    }

    /**
     * Sorts in place by case id and then by case name, both descending by String.compareTo. That
     * order is lexicographic, so ids "1","2","10" end up as "2","10","1".
     */
    private void sortData(List<CaseObjectResult> resultList) {
        Collections.sort(resultList, new Comparator<CaseObjectResult>() {
            @Override
            public int compare(CaseObjectResult lhs, CaseObjectResult rhs) {
                if (!lhs.getCaseId().equals(rhs.getCaseId())){
                    return -lhs.getCaseId().compareTo(rhs.getCaseId());
                } else {
                    return -lhs.getCaseName().compareTo(rhs.getCaseName());
                }
            }
        });
    }

    /**
     * Sorting makes equal ids adjacent, so a row is added only when its id differs from the
     * previous row's. For example (2,A),(2,A),(1,B) gives 全部, A, B.
     */
    private List<MenuKeyValueModel> getCaseList(List<CaseObjectResult> resultList) {
        // Sorting reorders the caller's list, which here is mCaseObjectResults itself, so the
        // object menu later sees the pairs in this order too.
        sortData(resultList);
        List<MenuKeyValueModel> caseList = new ArrayList<>();
        if (resultList != null && resultList.size() > 0) {
            int size = resultList.size();
            for (int i = 0; i < size; i++) {
                String currentId = resultList.get(i).getCaseId();
                String currentName = resultList.get(i).getCaseName();
                if (i == 0) {
                    MenuKeyValueModel model = new MenuKeyValueModel();
                    model.setKey(currentName);
                    model.setValue(currentId);
                    caseList.add(model);
                } else {
                    String preId = resultList.get(i - 1).getCaseId();
                    if (!TextUtils.equals(currentId, preId)) {
                        MenuKeyValueModel model = new MenuKeyValueModel();
                        model.setKey(currentName);
                        model.setValue(currentId);
                        caseList.add(model);
                    }
                }
            }
        }
        // The 全部 entry is added even when there are no rows, so the menu always has at least one
        // item.
        caseList.add(0, new MenuKeyValueModel("全部", ""));
        return caseList;
    }

    /**
     * The case menu is rebuilt from the stored pairs every time it is shown.
     */
    void showCaseMenu() {
        mCasePop.setListData(getCaseList(mCaseObjectResults));
        mCasePop.showPopView();
    }

    void showObjectMenu() {
        mObjectPop.showPopView();
    }

    /**
     * Only replaces the object menu's items; showObjectMenu then shows whatever was set last.
     */
    void updateObjectMenu(String caseId) {
        mObjectPop.setListData(getObjectList(mCaseObjectResults, caseId));
    }
}
