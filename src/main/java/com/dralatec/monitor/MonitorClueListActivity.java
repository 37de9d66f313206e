/*
 * Lists monitoring clues page by page, with case, object and status filters, swipe-to-delete and a
 * detail screen. Choices from the three pop-up menus are copied into one MonitorClueListReq, and
 * for request type 0 doRequest sends it with the view manager's current page. Type 2 deletes the
 * clue held in mClueId, and type 3 loads the data the case menu needs. The view manager's
 * mDeletePosition records which row a delete refers to, whether the delete starts from a swipe
 * here or from the detail screen.
 */
package com.dralatec.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.monitor.MenuKeyValueModel;
import com.dralatec.model.monitor.MonitorClueListReq;
import com.dralatec.params.MonitorServerManager;
import com.dralatec.util.FastToast;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.widget.swipemenulistview.SwipeMenu;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

public class MonitorClueListActivity extends BaseActivity implements PopWindowManager.onClickPopWindowListener {
    MonitorClueListViewManager mMonitorClueListViewManager;
    MonitorClueListReq mMonitorClueListReq;
    String mClueId;

    /**
     * Request code for the detail screen; MonitorClueDetailViewManager sets the matching result
     * code after a successful delete, and onActivityResult needs both to match.
     */
    public static final int MONITOR_CLUE_DETAILS_REQUEST = 0x04A4;//请求详情
    public static final int MONITOR_CLUE_DETAILS_RESULT = 0x04AF;//返回详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMonitorClueListViewManager = new MonitorClueListViewManager(this);
        mMonitorClueListReq = new MonitorClueListReq();
        setListeners();
        request(true);
    }

    public void request(boolean showProgress) {
        postRequest(0, showProgress);
    }

    private void setListeners() {
        mMonitorClueListViewManager.mCaseTv.setOnClickListener(this);
        mMonitorClueListViewManager.mObjectTv.setOnClickListener(this);
        mMonitorClueListViewManager.mStatusTv.setOnClickListener(this);
        mMonitorClueListViewManager.mCasePop.setOnClickPopWindListener(this);
        mMonitorClueListViewManager.mObjectPop.setOnClickPopWindListener(this);
        mMonitorClueListViewManager.mStatusPop.setOnClickPopWindListener(this);
        //下拉刷新和上拉加载
        mMonitorClueListViewManager.mClueListView.setListenr(new PullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; load more leaves mPage unchanged, so the page the
                // view manager holds is requested next.
                mMonitorClueListViewManager.mPage = 1;
                request(false);
            }

            @Override
            public void onLoadMore() {
                request(false);
            }

            @Override
            public void onItemClick(int position) {
                // Stored before launching, so the row position is still available when the detail
                // screen returns a delete result.
                mMonitorClueListViewManager.mDeletePosition = position;
                Intent intent = new Intent(MonitorClueListActivity.this, MonitorClueDetailActivity.class);
                intent.putExtra("clueId", mMonitorClueListViewManager.mMonitorClueListResults.get(position).getClueId());
                startActivityForResult(intent, MONITOR_CLUE_DETAILS_REQUEST);
            }
        });
        //点击删除
        mMonitorClueListViewManager.mClueListView.setDeleteMenuCreator();
        mMonitorClueListViewManager.mClueListView.setMenuClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The id is kept in a field because doRequest makes the delete call for type 2,
                // not this callback.
                mClueId = mMonitorClueListViewManager.mMonitorClueListResults.get(position).getClueId();
                mMonitorClueListViewManager.mDeletePosition = position;
                postRequest(2, true);
            }
        });
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 0:   //获取线索列表
                mMonitorClueListReq.setPageIndex(String.valueOf(mMonitorClueListViewManager.mPage));
                MonitorServerManager.getInstance().getClueList(mMonitorClueListViewManager.mServerRequestManager, mMonitorClueListReq);
                break;
            case 2:
                MonitorServerManager.getInstance().deleteClue(mMonitorClueListViewManager.mServerRequestManager, mClueId);
                break;
            case 3:   //案件列表
                MonitorServerManager.getInstance().getCaseUnObjectList(mMonitorClueListViewManager.mServerRequestManager);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The case menu needs the case list: while mCaseObjectResults is null, a tap fetches it
        // with type 3 instead of opening the menu.
        if (v == mMonitorClueListViewManager.mCaseTv) {   //案件
            if (mMonitorClueListViewManager.mCaseObjectResults == null) {
                postRequest(3, true);
            } else {
                // Opening one menu hides the other two, so only one pop-up shows at a time.
                mMonitorClueListViewManager.showCaseMenu();
                mMonitorClueListViewManager.mObjectPop.hidePopView();
                mMonitorClueListViewManager.mStatusPop.hidePopView();
            }
        } else if (v == mMonitorClueListViewManager.mObjectTv) {   //对象
            // The placeholder text "案件" means no case is chosen, and the object menu depends on
            // the chosen case, so it stays closed until one is picked.
            if ("案件".equals(mMonitorClueListViewManager.mCaseTv.getText().toString())) {
                FastToast.get().show("请选择一个案件");
            } else {
                mMonitorClueListViewManager.mCasePop.hidePopView();
                mMonitorClueListViewManager.showObjectMenu();
                mMonitorClueListViewManager.mStatusPop.hidePopView();
            }
        } else if (v == mMonitorClueListViewManager.mStatusTv) {   //状态
            mMonitorClueListViewManager.mCasePop.hidePopView();
            mMonitorClueListViewManager.mObjectPop.hidePopView();
            mMonitorClueListViewManager.mStatusPop.showPopView();
        }
    }

    @Override
    public void initPopListData(TextView selectStr, TextView otherTxt, Object model) {
        // 初始化pop显示文字
        if (model instanceof MenuKeyValueModel) {
            // Only MenuKeyValueModel items get a label; other models leave the text unchanged.
            selectStr.setText(((MenuKeyValueModel) model).getKey());
        }
    }

    @Override
    public void onClickPopWindowItem(View selectStr, Object model) {
        // model is cast without a check, so every pop-up item must be a MenuKeyValueModel.
        String showStr = ((MenuKeyValueModel) model).getKey();
        String value = ((MenuKeyValueModel) model).getValue();
        if (selectStr == mMonitorClueListViewManager.mCaseTv) {  //案件
            // Choosing "全部" restores the placeholder; for example, case "全部" sets the text back to
            // "案件". Changing the case also resets the object filter to "对象" and rebuilds the
            // object menu from the chosen case's value.
            mMonitorClueListViewManager.mCaseTv.setText("全部".equals(showStr) ? "案件" : showStr);
            mMonitorClueListViewManager.mObjectTv.setText("对象");
            //更新对象
            mMonitorClueListViewManager.updateObjectMenu(value);
        } else if (selectStr == mMonitorClueListViewManager.mObjectTv) {//对象
            mMonitorClueListViewManager.mObjectTv.setText("全部".equals(showStr) ? "对象" : showStr);
        } else if (selectStr == mMonitorClueListViewManager.mStatusTv) {//状态
            mMonitorClueListViewManager.mStatusTv.setText("全部".equals(showStr) ? "状态" : showStr);
        }

        //案件
        String caseName = mMonitorClueListViewManager.mCaseTv.getText().toString();
        mMonitorClueListReq.setCaseName("案件".equals(caseName) ? "" : caseName);
        //对象
        String objectName = mMonitorClueListViewManager.mObjectTv.getText().toString();
        mMonitorClueListReq.setObjectName("对象".equals(objectName) ? "" : objectName);
        //状态
        String statusName = mMonitorClueListViewManager.mStatusTv.getText().toString();
        // MenuKeyValueModel.getStatus turns the status text into a code, the placeholder included.
        mMonitorClueListReq.setClueAuditStatus(MenuKeyValueModel.getStatus(statusName));
        // A new filter restarts at page 1 and resets the pull state to NORMAL before reloading
        // with progress shown.
        mMonitorClueListViewManager.mPage = 1;
        mMonitorClueListViewManager.mClueListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        request(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a delete reported by the detail screen triggers doDeleteSuccess; leaving that
        // screen with Back returns a different result code, so nothing happens here.
        if (requestCode == MONITOR_CLUE_DETAILS_REQUEST && resultCode == MONITOR_CLUE_DETAILS_RESULT) {
            mMonitorClueListViewManager.doDeleteSuccess();
        }
    }
}
