/*
 * Drives the screen for adding or editing a yearly-inspection batch. initUI reads the launching
 * intent, binds the views, fills the shared save parameters and hides the content until data
 * arrives. A type 30 response fills the title, batch number and service list through updateUI; a
 * type 31 response confirms a save and closes the activity. mList and paramsModel are filled at
 * these steps and read later, so updateUI must run before the parameters carry a batch number.
 */
package com.dralatec.policeMgr;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.CommonResult;
import com.dralatec.model.policeMgr.BatchInfoModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:添加检查批次
 */
class BranchBatchAddViewManager extends BaseViewManager {

    private ListView mBatchListView;
    BranchBatchAddAdapter mBatchAddAdapter;
    /**
     * Service rows of the loaded batch; cleared and refilled on each type 30 response, then handed
     * to the adapter.
     */
    List<PlaceMgrResultModel> mList = new ArrayList<>();
    /**
     * Save parameters built up in two places: user, platform and year in initUI, and the batch
     * number in updateUI.
     */
    YearCheckBatchSaveModel paramsModel = new YearCheckBatchSaveModel();
    private EditText mTitleEt;
    private TextView mTvBatch;
    Button mSelectBtn;
    Button mSureBtn;
    /**
     * An empty batchId means add mode and any other value means edit mode; it picks the title here
     * and the batch number in updateUI.
     */
    String batchId;

    BranchBatchAddViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_branch_batch_add);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        batchId = mActivity.getIntent().getStringExtra("batchId");
        String checkYear = mActivity.getIntent().getStringExtra("checkYear");
        setTitle(StringUtil.isEmptyString(batchId) ? "添加年检批次" : "修改年检批次");
        // Content stays hidden until updateUI receives a batch and calls showContentLayout.
        dissmissContentLayout();
        mBatchListView = view.findViewById(R.id.lv_branch_batch_add);
        mTitleEt = view.findViewById(R.id.et_branch_batch_add_title);
        mTvBatch = view.findViewById(R.id.tv_branch_batch);
        mSelectBtn = view.findViewById(R.id.btn_branch_batch_add_all);
        mSureBtn = view.findViewById(R.id.btn_branch_batch_add_sure);
        paramsModel.setUserid(SharedUtil.getString("netWork"));
        paramsModel.setPlatformid(SharedUtil.getString("platformId"));
        paramsModel.setCheckYear(StringUtil.parseObject2String(checkYear));
        notifyAdapter();
    }

    /**
     * The first call only creates and attaches the adapter without rows; later calls hand it
     * mList, so batch rows appear only after updateUI runs.
     */
    private void notifyAdapter() {
        if (mBatchAddAdapter == null) {
            mBatchAddAdapter = new BranchBatchAddAdapter(mActivity);
            mBatchListView.setAdapter(mBatchAddAdapter);
        } else {
            mBatchAddAdapter.setPlaceMgrList(mList);
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // Both handled types get a decrypted payload before JSON parsing.
        String responseStr = responseObj.toString();
        String string = StringUtil.getDecrypt(responseStr);
        switch (requestType) {
            case 30:
                BatchInfoModel result = Utils.jsonStringToEntity(string, BatchInfoModel.class);
                if (result != null && result.resultSuccess()) {
                    List<BatchInfoModel> resultData = result.getData();
                    // An empty data list shows a no-data toast and returns, leaving the content
                    // hidden.
                    if (resultData == null || resultData.size() == 0) {
                        FastToast.get().show(R.string.common_nodata);
                        return;
                    }
                    // Only the first entry of the data list is shown.
                    BatchInfoModel batchInfoModel = resultData.get(0);
                    updateUI(batchInfoModel);
                } else {
                    FastToast.get().show(mActivity.getString(R.string.fail_need_reload));
                }
                break;
            case 31:
                CommonResult commonResult = Utils.jsonStringToEntity(string, CommonResult.class);
                if (commonResult != null && commonResult.resultSuccess()) {
                    FastToast.get().show("保存成功");
                    mActivity.finish();
                } else {
                    FastToast.get().show(mActivity.getString(R.string.fail_need_reload));
                }
                break;
        }
    }

    private void updateUI(BatchInfoModel batchInfoModel) {
        if (batchInfoModel!=null){
            showContentLayout();
            mList.clear();
            mList.addAll(batchInfoModel.getServiceList());
            mTitleEt.setText(StringUtil.parseObject2String(batchInfoModel.getBatchTitle()));
            // Add mode takes the new number from getInsertBatchNo and edit mode the existing
            // getBatchNo; the same choice feeds the save parameters and the label, so they match.
            paramsModel.setBatchNo(StringUtil.isEmptyString(batchId) ? batchInfoModel.getInsertBatchNo(): batchInfoModel.getBatchNo());
            mTvBatch.setText(StringUtil.isEmptyString(batchId) ? batchInfoModel.getInsertBatchNo(): batchInfoModel.getBatchNo());
            notifyAdapter();
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        // Any failed request, whatever its type, stops the progress indicator and asks the user to
        // reload.
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        FastToast.get().show(mActivity.getString(R.string.fail_need_reload));
    }

    String getBatchTitle() {
        return mTitleEt.getText().toString();
    }
}
