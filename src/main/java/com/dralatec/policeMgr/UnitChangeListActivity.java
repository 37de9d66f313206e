/*
 * Lists unit-change records for the logged-in unit and routes taps to detail screens. The view
 * manager builds the views and filters, and this activity wires every control and pop-up to
 * itself. It forwards clicks and pop-up picks back to the view manager, which edits the request
 * model and calls refreshData. Requests pass through postRequest into doRequest, which picks the
 * city or branch list call by the stored unit type. Paging relies on the view manager advancing
 * mCurrentPage after each response, and resuming the screen reloads page one.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.SelectModel;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.model.policeMgr.PlaceStatusChangeModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

/**
 * class: 单位变更人口变更
 */
public class UnitChangeListActivity extends BaseActivity implements
        PullRefreshListener, PopWindowManager.onClickPopWindowListener, PlaceMgrListAdapter.OnClickListener
{
    private UnitChangeListViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mViewManager = new UnitChangeListViewManager(this);
        setListener();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        refreshData();
    }

    private void setListener()
    {
        // Every listener here is this activity, so the view manager's fields must already be
        // built, which the constructor call in onCreate does.
        mViewManager.mListView.setListenr(this);
        mViewManager.mAreaTv.setOnClickListener(this);
        mViewManager.mStateTv.setOnClickListener(this);
        mViewManager.mSearchBtn.setOnClickListener(this);
        mViewManager.mClearImg.setOnClickListener(this);
        mViewManager.mYearTv.setOnClickListener(this);
        mViewManager.mRbTabOne.setOnClickListener(this);
        mViewManager.mRbTabTwo.setOnClickListener(this);
        mViewManager.mAreaPopWindow.setOnClickPopWindListener(this);
        mViewManager.mStatePopWindow.setOnClickPopWindListener(this);
        mViewManager.mYearPopWindow.setOnClickPopWindListener(this);
        mViewManager.mAdapter.setOnClickLinsters(this);
    }

    //刷新数据
    public void requestData(boolean isShowProgress)
    {
        // Unit type "2" posts request 22 (city list) and "1" posts request 21 (branch list); any
        // other value sends no request at all.
        switch (mViewManager.mOwnUnitType)
        {
            case "2":
                postRequest(22, isShowProgress);
                break;
            case "1":
                postRequest(21, isShowProgress);
                break;
        }
    }

    @Override
    public void doRequest(String action, int requestType)
    {
        switch (requestType)
        {
            case 21:
                // getReqModel is read at send time, so the page index and the keyword typed so far
                // go out with this call.
                PlaceServerManager.getInstance().getBranchChangeList(mViewManager.mServerRequestManager,mViewManager.getReqModel());
                break;
            case 22:
                PlaceServerManager.getInstance().getCityChangeList(mViewManager.mServerRequestManager,mViewManager.getReqModel());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        mViewManager.onClick(v);
    }

    public void refreshData()
    {
        // The NORMAL state makes the view manager clear the old rows when the reply arrives, and
        // page 1 restarts paging.
        mViewManager.mCurrentPage = 1;
        mViewManager.mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
        requestData(true);
    }

    @Override
    public void onRefresh()
    {
        // Resets to page 1 but leaves the list state untouched and shows no progress dialog.
        mViewManager.mCurrentPage = 1;
        requestData(false);
    }

    @Override
    public void onLoadMore()
    {
        // The page is not set here: the view manager already moved mCurrentPage one past the last
        // page it received.
        requestData(false);
    }

    @Override
    public void onClickPopWindowItem(View selectStr, Object model)
    {
        mViewManager.onClickPopWindowItem(selectStr,model);
    }

    @Override
    public void initPopListData(TextView selectStr, TextView otherTxt,
                                Object model)
    {
        // Picks the label text by the model's runtime type, so area, station, status and year
        // pop-ups can share this one callback.
        if (model instanceof PlaceInfoAreaModel)//相关区域初始化
        {
            selectStr.setText(((PlaceInfoAreaModel) model).getAreaName());
        } else if (model instanceof PlaceInfoUnitModel)
        {
            selectStr.setText(((PlaceInfoUnitModel) model).getStrationName());
        } else if (model instanceof SelectModel)//初始化状态
        {
            selectStr.setText(((SelectModel) model).getName());
        } else if (model instanceof String)//初始化年份
        {
            selectStr.setText(StringUtil.parseObject2String(model));
        }
    }

    @Override
    public void unitChange(int position)
    {
        // The unit type is read fresh from shared settings here, not from the view manager's copy.
        String mOwnUnitType = SharedUtil.getString("own_unit_type");
        switch (mOwnUnitType)
        {
            case "2":
                Intent intent = new Intent(this, UnitChangeViewActivity.class);
                // Status "18" opens the detail screen as reviewable ("1"), and a status accepted
                // by isSjCanRevoke opens it as revocable ("2"). Any other status sends no
                // detailsType.
                if ("18".equals(mViewManager.mList.get(position).checkStatus)) {
                    intent.putExtra("detailsType","1");//市局可审核
                } else if (PlaceStatusChangeModel.isSjCanRevoke(mViewManager.mList.get(position).checkStatus)) {
                    intent.putExtra("detailsType","2");//市局可撤销
                }
                // The year the list shows (last year unless another is picked).
                intent.putExtra("checkYear", mViewManager.getCurrentStartYear());//默认查询上一年数据
                intent.putExtra("checkModel",mViewManager.mList.get(position));
                startActivity(intent);
                break;
            case "1":
                // Branch units (type "1") open the editable change screen instead of the review
                // screen.
                Intent i = new Intent(this, UnitChangeActivity.class);
                i.putExtra("checkModel",mViewManager.mList.get(position));
                i.putExtra("checkYear", mViewManager.getCurrentStartYear());//默认查询上一年数据
                startActivity(i);
                break;
        }
    }

    @Override
    public void yearlyInspection(int position)
    {

    }

    @Override
    public void onItemClick(int position)
    {
        // Plain item taps open the detail screen without a detailsType, for unit types "1" and "2"
        // alike.
        Intent i = new Intent(this, UnitChangeViewActivity.class);
        i.putExtra("checkModel",mViewManager.mList.get(position));
        i.putExtra("checkYear", mViewManager.getCurrentStartYear());//默认查询上一年数据
        startActivity(i);
    }

    @Override
    public void lookHistory(int position)
    {
        startBaseActivity(this, PlaceHistoryActivity.class,
                "checkModel", mViewManager.mList.get(position), false);
    }
}
