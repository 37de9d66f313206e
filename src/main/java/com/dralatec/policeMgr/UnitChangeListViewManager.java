/*
 * Builds and drives the unit-change list screen: tabs, area, status and year filters, a keyword
 * box, a paged pull-to-refresh list and an instruction web page. initUI reads the unit type and
 * sets the default year, then fills one shared request model that every list request reuses.
 * Filter picks and tab clicks edit that model and call back into the owning
 * UnitChangeListActivity's refreshData. Replies to request types 21 and 22 are decrypted, parsed
 * and either replace or extend mList, depending on the list's pull state, before the adapter is
 * refreshed.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.model.policeMgr.PlaceStatusChangeModel;
import com.dralatec.model.policeMgr.StationChangeReqModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * class: 单位变更人口变更 View管理类
 */
class UnitChangeListViewManager extends BasePlaceViewManager
{
    //列表Adapter
    protected PlaceMgrListAdapter mAdapter;

    /**
     * Holds the list; it is swapped with mWvChangeInstruction so that only one of the two is
     * visible.
     */
    private LinearLayout mLlChangeList;
    //待审核tab与状态之间的下划线，单位变更人口变更说明tab和辖区场所之间的下划线
    private RelativeLayout mRlQuXianDownLine, mRlStatusDownLine;

    private WebView mWvChangeInstruction;

    //辖区
    TextView mAreaTv;
    //状态
    TextView mStateTv;
    //更新日期
    TextView mYearTv;
    //查询按钮
    TextView mSearchBtn;
    //编辑输入框
    private EditText mKeywordEt;
    //输入框清楚按钮
    protected ImageView mClearImg;

    //当前的查询年份 默认查询去年的结果
    private int mCurrentStartYear;

    /**
     * One shared request model: filters and tabs set fields on it, and getReqModel adds page and
     * keyword just before each send.
     */
    private StationChangeReqModel mReqModel = new StationChangeReqModel();

    //辖区区域筛选
    PopWindowManager mAreaPopWindow;
    //状态筛选
    PopWindowManager mStatePopWindow;
    //更新年份筛选
    PopWindowManager mYearPopWindow;

    //下拉刷新
    protected PullRefreshLayout mListView;
    //待审核 和 人口变更Tab
    RadioButton mRbTabOne, mRbTabTwo;
    /**
     * Rows shown by the adapter; the same list object is handed to the adapter, and refreshes
     * clear it in place.
     */
    protected List<PlaceMgrResultModel> mList = new ArrayList<>();

    //列表当前页
    protected int mCurrentPage = 1;

    //单位类型
    protected String mOwnUnitType;

    private static final String unCheckStatus = "18";//状态待审核
    private static final String revokeStatus = "0";//状态撤回

    /**
     * The owner must be a UnitChangeListActivity, since later clicks cast mActivity to that type
     * to call refreshData.
     */
    UnitChangeListViewManager(FragmentActivity activity)
    {
        super(activity);
        setContentLayout(R.layout.activity_unit_change_list);
    }

    @Override
    public void initUI(View view)
    {
        super.initUI(view);
        setTitle("单位变更");
        mOwnUnitType = SharedUtil.getString("own_unit_type");
        // mCurrentStartYear sets the year label, the request's query year and the top of the year
        // pop-up list, and it is passed on as checkYear.
        mCurrentStartYear = Calendar.getInstance().get(Calendar.YEAR) - 1;//默认去年的日期

        mRlQuXianDownLine = (RelativeLayout) view.findViewById(R.id.rl_area);
        mRlStatusDownLine = (RelativeLayout) view.findViewById(R.id.rl_status);

        mListView = (PullRefreshLayout) view.findViewById(R.id.branch_change_listview);
        mAreaTv = (TextView) view.findViewById(R.id.branch_change_area_tv);
        mStateTv = (TextView) view.findViewById(R.id.branch_change_state_tv);
        mYearTv = (TextView) view.findViewById(R.id.tv_unit_change_year);
        mSearchBtn = (TextView) view.findViewById(R.id.search_btn);
        mClearImg = (ImageView) view.findViewById(R.id.edit_clear_img);
        mKeywordEt = (EditText) view.findViewById(R.id.edit_txt);
        mRbTabOne = (RadioButton) view.findViewById(R.id.radio_tab_unit_change_one);
        mRbTabTwo = (RadioButton) view.findViewById(R.id.radio_tab_unit_change_two);
        mLlChangeList = (LinearLayout) view.findViewById(R.id.ll_unit_change);
        mWvChangeInstruction = (WebView) view.findViewById(R.id.wv_unit_change_instruction);

        Utils.clearEditText(mKeywordEt, mClearImg);
        mYearTv.setText(StringUtil.parseObject2String(mCurrentStartYear));

        initWebView();
        // Request params are filled before initPopWinds, which then overwrites the status
        // according to the unit type.
        initReqParams();
        initPopWinds();
        notifyAdapter();
    }

    /**
     * 初始化网页
     */
    private void initWebView()
    {
        mWvChangeInstruction.getSettings().setJavaScriptEnabled(true);
        mWvChangeInstruction.getSettings().setUseWideViewPort(true);
        mWvChangeInstruction.getSettings().setBuiltInZoomControls(true);
        mWvChangeInstruction.getSettings().setSupportZoom(true);
        mWvChangeInstruction.getSettings().setDisplayZoomControls(false);
        mWvChangeInstruction.setScrollbarFadingEnabled(false);
    }

    private void initReqParams()
    {
        mReqModel.setUserid(SharedUtil.getString("netWork"));
        mReqModel.setPlatformid(SharedUtil.getString("platformId"));
        mReqModel.setQueryYear(StringUtil.parseObject2String(mCurrentStartYear));
        // The page size is fixed at 10 rows; a short or empty page is how the loader finds the
        // end.
        mReqModel.setPageSize("10");//页面大小为10
    }

    private void initPopWinds()
    {
        List<PlaceInfoAreaModel> areaList = PlaceInfoDatabaseManger.getInstance().selectAreaList();
        mAreaPopWindow = new PopWindowManager<>(mActivity, mAreaTv, areaList, PopWindowManager.ITEM_TYPE.NORMAL);

        List<SelectModel> statusList = PlaceStatusChangeModel.getChangeList();
        mStatePopWindow = new PopWindowManager<>(mActivity, mStateTv, statusList, PopWindowManager.ITEM_TYPE.NORMAL);

        List<String> yearList = new ArrayList<>();
        // The list holds mCurrentStartYear − 1991 entries. It is built once here, so later year
        // picks change mCurrentStartYear but not this range.
        for (int i = mCurrentStartYear; i > 1991; i--)
        {
            yearList.add(String.valueOf(i));
        }
        // 年份列表从去年起倒序到1992年
        mYearPopWindow = new PopWindowManager<>(mActivity, mYearTv, yearList, PopWindowManager.ITEM_TYPE.NORMAL);

        // 按单位类型设置Tab文字和默认请求状态
        switch (mOwnUnitType)
        {
            case "2":
                mRbTabOne.setText("待审核");
                mRbTabTwo.setText("撤回");
                mReqModel.setStatus(unCheckStatus);//默认请求待审核
                break;
            case "1":
                mRbTabOne.setText("辖区场所");
                mRbTabTwo.setText("变更说明");
                mReqModel.setStatus(revokeStatus);
                // Type "1" shows the second area entry (index 1), only when at least two exist. It
                // sets just the label, not the request's area code.
                if (areaList != null && areaList.size() > 1)
                {
                    mAreaTv.setText(StringUtil.parseObject2String(areaList.get(1).getAreaName()));//设置辖区
                }
                // The area icon is hidden for type "1" because onClick opens the area pop-up only
                // for type "2".
                mRlQuXianDownLine.findViewById(R.id.icon).setVisibility(View.GONE);//去除辖区的下拉三角图标
                mRlStatusDownLine.setVisibility(View.VISIBLE);
                mStateTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(Object response, int requestType)
    {
        super.onResponse(response, requestType);

        // Progress and pull animation end before parsing, so they stop even when the reply fails
        // to parse.
        loadComplete();
        switch (requestType)
        {
            case 21:
            case 22:
                String json = StringUtil.getDecrypt(String.valueOf(response));
                PlaceMgrResultModel result = PlaceMgrResultModel.parseJson(json);
                // The page advances on any reply of these types, before the success check. For
                // example, a refresh sends pageIndex "1", this makes it 2, and the next load-more
                // sends "2".
                ++mCurrentPage;//列表请求后+1

                if (result != null && result.resultSuccess())
                {
                    List<PlaceMgrResultModel> list = result.getData();

                    switch (mListView.getCurrentState())
                    {
                        // A refresh or a fresh load replaces the rows; a load-more keeps them and
                        // only marks the end when the new page is empty.
                        case REFRESH:
                        case NORMAL:
                            clearData();
                            if (list == null || list.size() == 0)
                            {
                                Toasts.shortToast(mActivity, mActivity.getString(R.string.common_nodata));
                            }
                            break;
                        case LOAD:
                            if (list == null || list.size() == 0)
                            {
                                mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mListView.setFooterNomoreView();
                            }
                            break;
                    }

                    // Rows are appended in every state; after a clear this yields just the new
                    // page.
                    if (list != null && list.size() > 0)
                    {
                        mList.addAll(list);
                    }
                    notifyAdapter();
                } else
                {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType)
    {
        super.onErrorResponse(error, requestType);
        loadComplete();
        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
    }

    //请求完成 取消进度框 停止下拉刷新
    private void loadComplete()
    {
        dissmissProgress();
        if (mListView != null)
        {
            // mListView is null-checked because an error reply could arrive before initUI has set
            // it.
            mListView.loadComplete();
        }
    }

    //更新列表
    private void notifyAdapter()
    {
        // The adapter is created once, on the first call from initUI; later calls pass the same
        // mList back to it.
        if (mAdapter == null)
        {
            mAdapter = new PlaceMgrListAdapter(mActivity, mList);
            mAdapter.isUnitChange(true);//当前列表是单位变更界面的标识
            mListView.setAdapter(mAdapter);
        } else
        {
            mAdapter.setList(mList);
        }
    }

    StationChangeReqModel getReqModel()
    {
        // Page and keyword are set on each call, so this must be read at request time rather than
        // cached.
        mReqModel.setPageIndex(String.valueOf(mCurrentPage));
        mReqModel.setKeyword(mKeywordEt.getText().toString());
        return mReqModel;
    }

    public void clearData()
    {
        if (mList != null)
        {
            mList.clear();
        }
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.branch_change_area_tv:
                // Only type "2" may pick an area; for type "1" the area label stays fixed.
                if ("2".equals(mOwnUnitType))
                {
                    controlPopViewShow(true, false, false);
                }
                break;
            case R.id.branch_change_state_tv:
                controlPopViewShow(false, true, false);
                break;
            case R.id.edit_clear_img:
                clearEdit();
                break;
            case R.id.radio_tab_unit_change_one:
                // For type "2" the tabs switch the status filter between pending ("18") and
                // revoked ("0"); for type "1" the first tab shows the list.
                if ("2".equals(mOwnUnitType))
                {
                    mReqModel.setStatus(unCheckStatus);//默认请求待审核
                    switchTabRequestList(false);//隐藏状态筛选条件
                } else
                {
                    showChangeList(true);//如果是变更界面则显示下拉列表 隐藏webview
                    ((UnitChangeListActivity) mActivity).refreshData();
                }
                controlPopViewShow(false, false, false);
                break;
            case R.id.radio_tab_unit_change_two:
                if ("2".equals(mOwnUnitType))
                {
                    mReqModel.setStatus(revokeStatus);//默认请求撤回
                    // Resets the label, since the status filter returns to revoked regardless of
                    // any earlier pick.
                    mStateTv.setText("状态");//将上一次点击Tab待审核的，数值清除
                    switchTabRequestList(true);//显示状态筛选条件
                } else
                {//点击第二个Tab显示变更说明的WebView
                    showChangeList(false);//第二个表项显示
                    // The second tab of type "1" shows a bundled HTML page and sends no list
                    // request.
                    mWvChangeInstruction.loadUrl("file:///android_asset/unitchange/changeinstruct.html");
                }
                controlPopViewShow(false, false, false);
                break;
            case R.id.search_btn:
                ((UnitChangeListActivity) mActivity).refreshData();
                break;
            case R.id.tv_unit_change_year:
                controlPopViewShow(false, false, true);
                break;
        }
    }

    /**
     * 单位类型为2时切换Tab的控制
     *
     * @param showStatus 是否显示状态筛选条件
     */
    private void switchTabRequestList(boolean showStatus)
    {
        // The status filter and its underline are shown only on the revoked tab, where a status
        // can be picked.
        mRlStatusDownLine.setVisibility(showStatus ? View.VISIBLE : View.GONE);//隐藏下划线
        mStateTv.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        showChangeList(true);//显示下拉列表 隐藏变更说明
        ((UnitChangeListActivity) mActivity).refreshData();
    }

    /**
     * 包含listview的ll 和 webview的上下切换显示控制
     *
     * @param showChange 是否显示ll
     */
    private void showChangeList(boolean showChange)
    {
        mLlChangeList.setVisibility(showChange ? View.VISIBLE : View.GONE);
        mWvChangeInstruction.setVisibility(showChange ? View.GONE : View.VISIBLE);
    }

    /**
     * PopupWindow的显示隐藏控制
     */
    private void controlPopViewShow(boolean areaShow, boolean stateShow, boolean yearShow)
    {
        // Passing at most one true flag leaves at most one pop-up open; all false closes them all.
        if (areaShow)
        {
            mAreaPopWindow.showPopView();
        } else
        {
            mAreaPopWindow.hidePopView();
        }

        if (stateShow)
        {
            mStatePopWindow.showPopView();
        } else
        {
            mStatePopWindow.hidePopView();
        }

        if (yearShow)
        {
            mYearPopWindow.showPopView();
        } else
        {
            mYearPopWindow.hidePopView();
        }
    }

    /**
     * 单击状态控件的操作
     */
    public void onClickPopWindowItem(View selectStr, Object model)
    {
        if (selectStr == mAreaTv)
        {
            String areaId = ((PlaceInfoAreaModel) model).getAreaId();
            String areaName = ((PlaceInfoAreaModel) model).getAreaName();
            // An entry with an empty area ID clears the area code to null, so the filter is
            // dropped, and the label falls back to "区县".
            if (StringUtil.isEmptyString(areaId))
            {
                areaName = "区县";
            }
            mAreaTv.setText(areaName);
            mReqModel.setAreaCode(StringUtil.isEmptyString(areaId) ? null : areaId);
        } else if (selectStr == mStateTv)
        {
            String status = ((SelectModel) model).getName();
            if ("全部".equals(status))
            {
                // The "全部" entry's code is still sent through getNums; only its label changes.
                status = "状态";//选择全部时显示为"状态"
            }

            mStateTv.setText(status);
            mReqModel.setStatus(((SelectModel) model).getNums());
        } else if (selectStr == mYearTv)
        {
            // The label, the request year and the year the detail screens open.
            mYearTv.setText(StringUtil.parseObject2String(model));
            mReqModel.setQueryYear(StringUtil.parseObject2String(model));
            // The year is kept as the int the detail screens receive; this throws if the picked
            // text is not a number.
            mCurrentStartYear = Integer.parseInt(StringUtil.parseObject2String(model));
        }
        ((UnitChangeListActivity) mActivity).refreshData();
    }

    private void clearEdit()
    {
        mKeywordEt.setText("");
    }

    public int getCurrentStartYear()
    {
        return mCurrentStartYear;
    }
}
