/*
 * Runs the place-person search screen. PlacePersonViewManager owns the views, two pop windows
 * (person type and training year) and the request model. This activity wires up their listeners
 * and sends the request. Choosing a pop item or tapping search writes the filters, resets to page
 * 1, sets the list state to NORMAL and loads with a progress dialog. Pull-to-refresh also goes
 * back to page 1, but with no dialog and no state change. Every load posts request type 3, which
 * doRequest turns into the place-person call using the view manager's request model.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.policeMgr.SaftyManType;
import com.dralatec.model.policeMgr.TrainingYearModel;
import com.dralatec.params.AnnInspectServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

public class PlacePersonActivity extends BaseActivity implements View.OnClickListener, PopWindowManager.onClickPopWindowListener, PullRefreshListener {

    private PlacePersonViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view manager has to exist before setListener, which reads its views and pop windows.
        mViewManager = new PlacePersonViewManager(this);
        setListener();
        // The first query shows the progress dialog.
        load(true);

    }

    private void setListener() {
        PopWindowManager typePopWindow, yearPopWindow;

        mViewManager.getPersonTypeTv().setOnClickListener(this);
        mViewManager.getTrainingYearTv().setOnClickListener(this);
        mViewManager.getSearchBtn().setOnClickListener(this);

        yearPopWindow = mViewManager.getYearPopWindow();
        typePopWindow = mViewManager.getTypePopWindow();
        yearPopWindow.setOnClickPopWindListener(this);
        typePopWindow.setOnClickPopWindListener(this);

        mViewManager.getPullRefreshLayout().setListenr(this);

    }

    /**
     * 执行查询。
     *
     * @param isShowDialog 是否显示对话框。
     */
    public void load(boolean isShowDialog) {
        // Type 3 is the only request type that doRequest below handles.
        postRequest(3, isShowDialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.place_person_person_type_label:
                // Opening one pop window hides the other, so only one list is open at a time.
                mViewManager.getTypePopWindow().showPopView();
                mViewManager.getYearPopWindow().hidePopView();
                break;
            case R.id.place_person_training_year_label:
                mViewManager.getYearPopWindow().showPopView();
                mViewManager.getTypePopWindow().hidePopView();
                break;
            case R.id.search_btn:
                refreshData();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 without changing the list state or showing the dialog.
        mViewManager.mCurrentPage = 1;
        mViewManager.mReqModel.setPageIndex(String.valueOf(mViewManager.mCurrentPage));
        load(false);
    }

    /**
     * Used by the search button and after each pop selection: page 1, list state NORMAL, and the
     * dialog shown.
     */
    private void refreshData() {
        mViewManager.mCurrentPage = 1;
        mViewManager.mReqModel.setPageIndex(String.valueOf(mViewManager.mCurrentPage));
        mViewManager.getPullRefreshLayout().setCurrentState(PullRefreshLayout.T.NORMAL);
        load(true);
    }

    @Override
    public void onLoadMore() {
        // Requests mCurrentPage as it is. The value is not changed here.
        mViewManager.mReqModel.setPageIndex(String.valueOf(mViewManager.mCurrentPage));
        load(false);
    }

    @Override
    public void onClickPopWindowItem(View selectStr, Object model) {

        // The reported view is the filter's own label, so its id tells which filter changed.
        switch (selectStr.getId()) {
            case R.id.place_person_person_type_label:
                SaftyManType saftyManType = (SaftyManType) model;
                ((TextView) selectStr).setText(StringUtil.isEmptyString(saftyManType.getValue()) ? "安全员类型" : saftyManType.getKey());
                mViewManager.getReqModel().setSaftyManType(saftyManType.getValue());
                break;
            case R.id.place_person_training_year_label:
                TrainingYearModel trainingYearModel = (TrainingYearModel) model;
                ((TextView) selectStr).setText(StringUtil.isEmptyString(trainingYearModel.getValue()) ? "培训年份" : trainingYearModel.getKey());
                mViewManager.getReqModel().setTrainYear(trainingYearModel.getValue());
                break;
        }
        // Any selection restarts the query from page 1.
        refreshData();
    }

    @Override
    public void initPopListData(TextView selectStr, TextView otherTxt, Object model) {

        // Shows the key of the given model. Models of any other type leave the label unchanged.
        if (model instanceof SaftyManType)
            selectStr.setText(((SaftyManType) model).getKey());
        else if (model instanceof TrainingYearModel)
            selectStr.setText(((TrainingYearModel) model).getKey());
    }

    @Override
    public void doRequest(String url, int reqType) {

        switch (reqType) {
            case 3:
                // Sends the request model as the view manager holds it at this moment, including
                // the page and filters set above.
                AnnInspectServerManager.getInstance().getPlacePerson(mViewManager.mServerRequestManager,
                        mViewManager.getReqModel());
                break;
        }
    }
}
