package com.dralatec.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.YiDaApplication;
import com.dralatec.alarm.CaseViewManager;
import com.dralatec.clue.SurveySearchActivity;
import com.dralatec.model.CommonResult;
import com.dralatec.model.clue.CaseModel;
import com.dralatec.monitor.MonitorClueListActivity;
import com.dralatec.params.CaseServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.wheelview.SimpleWheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseFragment extends BaseFragment {

    View mView;
    protected CaseViewManager mViewManager;
    List<CaseModel> mCaseList = new ArrayList<>();

    public CaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_case, container, false);
            mViewManager = new CaseViewManager((MainTabActivity) mParentActivity, mView);
            if (YiDaApplication.getAppInstance().isCaseNew) {
                mViewManager.goneSearchViews();
            }
            setListeners();
        }
        if (mView.getParent() != null)
            ((ViewGroup) mView.getParent()).removeView(mView);
        return mView;
    }

    private void setListeners() {
        mViewManager.getTvSelectCase().setOnClickListener(this);
        mViewManager.getBtnSubmitSurvey().setOnClickListener(this);
        mViewManager.getSearchView().setOnClickListener(this);
        mViewManager.getTvSurveyClueMgr().setOnClickListener(this);
    }

    @Override
    public void doRequest(String pm, int act) {
        switch (act) {
            case 7:
                CaseServerManager.getInstance().getCaseList(mServerRequestManager);
                break;

            case 11:
                HashMap<String, String> params = new HashMap<>();
                params.put("clueName", mViewManager.getEtClueName().getText().toString());
                params.put("clueContent", mViewManager.getEtClueContent().getText().toString());
                params.put("clueType", mViewManager.mSurveyClueTypeId);
                params.put("caseId", mViewManager.mSurveyCaseId);
                params.put("remark", mViewManager.getEtClueRemark().getText().toString());
                CaseServerManager.getInstance().submitSurvey(mServerRequestManager, params);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_survey_main_search_select_case:
                if (mViewManager.mSurveyCase == null || 0 == mViewManager.mSurveyCase.size()) {
                    postRequest(7, true);
                    return;
                }
                int visibility;
                SimpleWheelView wvCase = mViewManager.mWvSurveySearchCase;
                visibility = wvCase.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                wvCase.setVisibility(visibility);
                int rightImg = (wvCase.getVisibility() == View.GONE) ? R.drawable.ic_grey_arrow_down : R.drawable.ic_grey_arrow_up;
                mViewManager.getTvSelectCase().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_survey_select_case, 0, rightImg, 0);
                break;

            case R.id.btn_survey_main_search_submit:
                if (mViewManager.checkSurveyParams()) {
                    postRequest(11, true);
                }
                break;

            case R.id.search_view:
                mViewManager.startBaseActivity(mParentActivity, SurveySearchActivity.class, false);
                mParentActivity.overridePendingTransition(0, 0);//去除跳转时动画
                break;

            case R.id.tv_survey_clue_mgr:
                mViewManager.startBaseActivity(mParentActivity, MonitorClueListActivity.class, false);
                break;
        }
    }

    @Override
    public void onResponse(Object data, int act) {
        super.onResponse(data, act);
        dissmissProgress();
        String decryStr = StringUtil.getDecrypt(data.toString());
        switch (act) {
            case 7:
                CaseModel caseResult = Utils.jsonStringToEntity(decryStr, CaseModel.class);
                if (null == caseResult || !caseResult.resultSuccess()) {
                    Toasts.shortToast(getString(R.string.fail_need_reload));
                    return;
                }
                mCaseList.clear();
                mCaseList.addAll(caseResult.getData());
                if (null == mCaseList || 0 == mCaseList.size()) {
                    Toasts.shortToast(getString(R.string.common_nodata));
                    return;
                }
                for (CaseModel item : mCaseList) {
                    mViewManager.mSurveyCase.add(new SelectModel(item.getCasename(), item.getCaseid()));
                }
                mViewManager.mWvSurveySearchCase.setVisibility(View.VISIBLE);
                int rightImg = R.drawable.ic_grey_arrow_up;
                mViewManager.getTvSelectCase().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_survey_select_case, 0, rightImg, 0);
                mViewManager.getTvSelectCase().setText(StringUtil.parseObject2String(mCaseList.get(0).getCasename()));
                mViewManager.initSurveyCase();
                break;

            case 11:
                CommonResult submitResult = Utils.jsonStringToEntity(decryStr, CommonResult.class);
                if (null == submitResult || !submitResult.resultSuccess()) {
                    Toasts.shortToast(getString(R.string.submit_survey_failed));
                    return;
                }
                Toasts.shortToast(getString(R.string.submit_survey_success));
                // 清空内容区
                mViewManager.getEtClueName().setText("");
                mViewManager.getEtClueContent().setText("");
                mViewManager.getEtClueRemark().setText("");
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int act) {
        super.onErrorResponse(error, act);
        dissmissProgress();
        Toasts.shortToast(getString(R.string.fail_need_reload));
    }

}
