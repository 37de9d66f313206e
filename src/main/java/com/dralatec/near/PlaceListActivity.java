/*
 * Shows a paged place list with a keyword box and five dropdown filters: type, district, police
 * station, running status and operation status. Type, district and station start from defaults
 * held by PlaceListViewManager. Each popup choice updates one filter field and its header title,
 * then reloads from page 1. Request type 4 builds a new PlaceDetailsReq from the view manager's
 * keyword and page plus the five filters, and hands it to PlaceServerManager. The district and
 * police-station popups open only for some values of mOwnUnitType.
 */
package com.dralatec.near;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

/**
 * 场所列表类
 */
public class PlaceListActivity extends BaseActivity implements PullRefreshListener, PopWindowManager.onClickPopWindowListener {

    /**
     * 布局管理类
     */
    private PlaceListViewManager mPlaceListViewManager;

    /**
     * 场所参数的传输字段
     */
    private String mTypeParams;
    /**
     * Running and operation status have no default and stay null until a popup choice sets them.
     */
    private String mXianquParams;
    private String mPoliceStationParams;
    private String mRunningStatusParams;
    private String mOperationStatusParams;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The view manager is created before the filter defaults are read from it; they are copied
        // only once, here.
        mPlaceListViewManager = new PlaceListViewManager(this);
        // 场所类型
        mTypeParams = mPlaceListViewManager.currentPlaceTypeKey;
        // 场所区县
        mXianquParams = mPlaceListViewManager.mAreaId;
        // 场所派出所
        mPoliceStationParams = mPlaceListViewManager.mPoliceStationId;
        setListener();
        // Initial load uses request type 4, with the same flag that refreshData passes.
        postRequest(4, true);
    }

    /**
     * 增加监听事件,接下来，实现接口中的方法事件
     */
    private void setListener() {
        // Registers this activity for pull-to-refresh, load-more and item-click callbacks.
        mPlaceListViewManager.getPullRefreshLayout().setListenr(this);

        // 类型标题
        mPlaceListViewManager.getTypeView().setOnClickListener(this);
        // 县区标题
        mPlaceListViewManager.getXianquView().setOnClickListener(this);
        // 清除按钮
        mPlaceListViewManager.getClearImg().setOnClickListener(this);
        // 派出所标题
        mPlaceListViewManager.getPolicestationView().setOnClickListener(this);
        // 运行状态
        mPlaceListViewManager.getRunningStatusView().setOnClickListener(this);
        // 运营状态
        mPlaceListViewManager.getOperationStatusView().setOnClickListener(this);
        // 搜索
        mPlaceListViewManager.getBtnSearch().setOnClickListener(this);
        // Opens the map screen; see the btn_right_text case in onClick.
        mPlaceListViewManager.getRightTextView().setOnClickListener(this);

        // 类型弹窗
        mPlaceListViewManager.getTypePopWindowViewManager().setOnClickPopWindListener(this);
        // 县区弹窗
        mPlaceListViewManager.getXianquWindowViewManager().setOnClickPopWindListener(this);
        // 派出所弹窗
        mPlaceListViewManager.getPolicestationPopWindowViewManager().setOnClickPopWindListener(this);
        // 运行状态弹窗
        mPlaceListViewManager.getRunningStatusPopWindowViewManager().setOnClickPopWindListener(this);
        // 运营状态弹窗
        mPlaceListViewManager.getOperationStatusPopWindowViewManager().setOnClickPopWindListener(this);
    }

    // 焦点发生变化的时候调用
    // 焦点不发生变化的时候不会调用
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, not only the first time.
        if (hasFocus) {
            mPlaceListViewManager.initPopWindwon();
        }
    }

    // 点击
    @Override
    public void onClick(View arg0) {
        super.onClick(arg0);
        switch (arg0.getId()) {
            // 返回地图
            case R.id.btn_right_text:
                startBaseActivity(this, NearMainActivity.class, null, null, false);
                break;
            case R.id.edit_clear_img:
                mPlaceListViewManager.clearEdit();
                break;
            case R.id.search_btn:
                refreshData();
                break;
            case R.id.tv_head_type:
                controlShowPopWindowViewManager(true, false, false, false, false);
                break;
            case R.id.tv_head_quxian:
                // 权限
                if ("2".equals(mPlaceListViewManager.mOwnUnitType)) {
                    controlShowPopWindowViewManager(false, true, false, false, false);
                }
                break;
            case R.id.tv_head_policestation:
                if (!"0".equals(mPlaceListViewManager.mOwnUnitType)) {
                    controlShowPopWindowViewManager(false, false, true, false, false);
                }
                break;
            case R.id.tv_running_status:
                controlShowPopWindowViewManager(false, false, false, true, false);
                break;
            case R.id.tv_operation_status:
                controlShowPopWindowViewManager(false, false, false, false, true);
                break;
            default:
                break;


        }
    }

    /**
     * Every call here passes exactly one true flag, so opening one popup hides the other four.
     */
    private void controlShowPopWindowViewManager(boolean typeView, boolean xianquView, boolean policeStationView, boolean runningStatusView, boolean operationStatusView) {
        if (typeView) {
            mPlaceListViewManager.getTypePopWindowViewManager().showPopView();
        } else {
            mPlaceListViewManager.getTypePopWindowViewManager().hidePopView();
        }

        if (xianquView) {
            mPlaceListViewManager.getXianquWindowViewManager().showPopView();
        } else {
            mPlaceListViewManager.getXianquWindowViewManager().hidePopView();
        }

        if (policeStationView) {
            mPlaceListViewManager.getPolicestationPopWindowViewManager().showPopView();
        } else {
            mPlaceListViewManager.getPolicestationPopWindowViewManager().hidePopView();
        }

        if (runningStatusView) {
            mPlaceListViewManager.getRunningStatusPopWindowViewManager().showPopView();
        } else {
            mPlaceListViewManager.getRunningStatusPopWindowViewManager().hidePopView();
        }

        if (operationStatusView) {
            mPlaceListViewManager.getOperationStatusPopWindowViewManager().showPopView();
        } else {
            mPlaceListViewManager.getOperationStatusPopWindowViewManager().hidePopView();
        }
    }

    /**
     * 刷新数据
     *
     */
    @Override
    public void onRefresh() {
        // Pull refresh goes back to page 1 but leaves the pull layout's state to that layout,
        // unlike refreshData.
        mPlaceListViewManager.mCurrentPage = "1";
        postRequest(4, false);
    }

    /**
     * 刷新数据
     *
     */
    public void refreshData() {
        mPlaceListViewManager.mCurrentPage = "1";
        mPlaceListViewManager.getPullRefreshLayout().setCurrentState(PullRefreshLayout.T.NORMAL);
        postRequest(4, true);
    }

    @Override
    public void onLoadMore() {
        // Load more sends whatever page number the view manager currently holds.
        postRequest(4, false);
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(int position) {
        mPlaceListViewManager.onItemClick(position);
    }

    /**
     * 发起网络请求
     *
     * @param extraUrl
     * @param type 请求类型
     */
    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 4://场所列表——带分页
                // A new request is built on every call; page size is fixed at "10", and filters
                // still unset go through as null.
                PlaceDetailsReq placeDetailsReq = new PlaceDetailsReq();
                placeDetailsReq.setKeyword(mPlaceListViewManager.getKeyword());
                placeDetailsReq.setPageIndex(mPlaceListViewManager.mCurrentPage);
                placeDetailsReq.setPageSize("10");
                placeDetailsReq.setPlaceType(mTypeParams);
                placeDetailsReq.setAreaId(mXianquParams);
                placeDetailsReq.setStationId(mPoliceStationParams);
                placeDetailsReq.setPlaceStatus(mRunningStatusParams);
                placeDetailsReq.setBizStatus(mOperationStatusParams);
                PlaceServerManager.getInstance().getPlaceList(mPlaceListViewManager.mServerRequestManager, placeDetailsReq);
                break;
            default:
                break;
        }
    }

    /**
     * 弹窗的点击事件
     *
     * @param textView 弹窗的标题
     * @param model    选择的弹窗的选项
     */
    @Override
    public void onClickPopWindowItem(View textView, Object model) {
        // The model must be a SelectModel. An empty converted value means no filter, so the header
        // falls back to its default label, such as "类型" for type.
        SelectModel selectModel = (SelectModel) model;
        String selectAllName = "";
        switch (textView.getId()) {
            case R.id.tv_head_type:// 类型
                mTypeParams = StringUtil.parseObject2String(selectModel.getNums());
                if (StringUtil.isEmptyString(mTypeParams)) {
                    selectAllName = "类型";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
            case R.id.tv_head_quxian:// 区县
                // A new district clears the station filter and its title, and rebuilds the station
                // popup for that district, so no station from another district is kept.
                mPoliceStationParams = "";
                mXianquParams = StringUtil.parseObject2String(selectModel.getNums());
                if (StringUtil.isEmptyString(mXianquParams)) {
                    selectAllName = "区县";
                } else {
                    selectAllName = selectModel.getName();
                }
                mPlaceListViewManager.getPolicestationView().setText("派出所");
                mPlaceListViewManager.initPoliceStationPopWindwon(selectModel.getNums());
                break;
            case R.id.tv_head_policestation:// 派出所
                mPoliceStationParams = StringUtil.parseObject2String(selectModel.getNums());
                if (StringUtil.isEmptyString(mPoliceStationParams)) {
                    selectAllName = "派出所";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
            case R.id.tv_running_status:// 运行状态
                mRunningStatusParams = StringUtil.parseObject2String(selectModel.getNums());
                if (StringUtil.isEmptyString(mRunningStatusParams)) {
                    selectAllName = "运行状态";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
            case R.id.tv_operation_status:// 运营状态
                mOperationStatusParams = StringUtil.parseObject2String(selectModel.getNums());
                if (StringUtil.isEmptyString(mOperationStatusParams)) {
                    selectAllName = "运营状态";
                } else {
                    selectAllName = selectModel.getName();
                }
                break;
            default:
                break;
        }
        ((TextView) textView).setText(selectAllName);
        // 刷新列表
        refreshData();
    }

    /**
     * 设置被选中的下拉列表的状态
     *
     * @param selectStr 弹窗的标题
     * @param otherTxt
     * @param model     选择的弹窗的选项
     */
    @Override
    public void initPopListData(TextView selectStr, TextView otherTxt, Object model) {
        SelectModel currentModel = (SelectModel) model;
        // Only the header text is set, to the option's name; otherTxt is left as it is.
        selectStr.setText(StringUtil.parseObject2String(currentModel.getName()));
    }

}
