/*
 * Shows one unit-change record and lets the city level approve, reject or revoke it. On creation
 * it posts request 4 to load the change detail. Each of the three buttons stamps a status code on
 * the view manager's check model. A shared step then requires a non-empty approval comment before
 * posting request 6, which saves that model.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.AnnInspectServerManager;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;

/**
 * class: 单位变更的具体业务类
 */
public class UnitChangeViewActivity extends BaseActivity
{
    private UnitChangeViewViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mViewManager = new UnitChangeViewViewManager(this);
        setListeners();
        postRequest(4, true);//获取变更详情
    }

    //各种控件监听
    private void setListeners()
    {
        mViewManager.mBtnCheckPass.setOnClickListener(this);
        mViewManager.mBtnCheckUnPass.setOnClickListener(this);
        mViewManager.mBtnCheckRevoke.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0)
    {
        // The base class handles the click first, then the button ID picks which status code to
        // write.
        super.onClick(arg0);
        switch (arg0.getId())
        {
            case R.id.btn_check_pass:
                /**
                 * 审批单位变更携带审核通过的状态码：19；未通过：20；撤回：21
                 */
                mViewManager.mUnitChangeCheckModel.setCheckStatus("19");//市局单位变更审核通过
                checkApprovalCommentToRequest();
                break;
            case R.id.btn_check_revoke:
                mViewManager.mUnitChangeCheckModel.setCheckStatus("21");//市局单位变更审核撤回
                checkApprovalCommentToRequest();
                break;
            case R.id.btn_check_unpass:
                mViewManager.mUnitChangeCheckModel.setCheckStatus("20");//市局单位变更审核不通过
                checkApprovalCommentToRequest();
                break;
        }
    }

    /**
     * 校验审核批注并请求网络提交
     */
    private void checkApprovalCommentToRequest()
    {
        // If the comment is empty, nothing is sent but the status code just set stays on the
        // model, so a later tap overwrites it.
        if (StringUtil.isEmptyString(mViewManager.getApprovalComment()))
        {
            FastToast.get().show("审核批注不能为空");
        } else
        {
            mViewManager.mUnitChangeCheckModel.setComment(mViewManager.getApprovalComment());
            // The comment is copied onto the model before posting, because doRequest sends the
            // model as it stands.
            postRequest(6, true);//市局单位变更审核保存内容
        }
    }

    @Override
    public void doRequest(String action, int requestType)
    {
        if (requestType == 4)
        {
            // The detail fetch uses the same arguments as the branch-side change screen, including
            // the fixed "0,1" argument.
            AnnInspectServerManager.getInstance()
                    .getFjChangeDetail(mViewManager.mServerRequestManager,
                            mViewManager.getPlace().getServiceCode(),
                            mViewManager.getCheckYear(), "0,1");
        } else if (requestType == 6)
        {
            AnnInspectServerManager.getInstance()
                    .saveSjChangeCheck(mViewManager.mServerRequestManager, mViewManager.mUnitChangeCheckModel);
        }
    }
}
