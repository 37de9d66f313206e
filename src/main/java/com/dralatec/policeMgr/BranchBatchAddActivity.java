/*
 * A screen for creating or editing a year-check batch. On start it loads the batch info, and it
 * lets the user check places in BranchBatchAddAdapter. On confirm it saves the title, the chosen
 * service codes and the batch id. Request codes 30 (load) and 31 (save) are the ones doRequest
 * dispatches to PlaceServerManager, and both use state held by BranchBatchAddViewManager.
 */
package com.dralatec.policeMgr;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;

import java.util.List;

public class BranchBatchAddActivity extends BaseActivity {
	
	private BranchBatchAddViewManager mViewManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mViewManager = new BranchBatchAddViewManager(this);
		setListeners();
		postRequest(30,true);
	}
	
	@Override
    public void doRequest(String extraUrl,int requestType) {
        switch (requestType) {
         case 30:
             PlaceServerManager.getInstance().getYearCheckBatchInfo(mViewManager.mServerRequestManager,mViewManager.batchId);
             break;
         case 31:
        	 PlaceServerManager.getInstance().saveYearCheckBatchInfo(mViewManager.mServerRequestManager, mViewManager.paramsModel);
        	 break;
        }
    }
	
	private void setListeners() {
		mViewManager.mSelectBtn.setOnClickListener(this);
		mViewManager.mSureBtn.setOnClickListener(this);
		// Keeps the select-all button label in step with the adapter: 全不选 when every row is
		// checked, otherwise 全选.
		mViewManager.mBatchAddAdapter.setOnCheckedAllListener(
				isCheckAll -> mViewManager.mSelectBtn.setText(isCheckAll?"全不选":"全选"));
	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mViewManager.mSelectBtn)
			mViewManager.mBatchAddAdapter.selectAll();
		 else if (v == mViewManager.mSureBtn){
			// An empty title stops the save with a toast before any list is built.
			if(StringUtil.isEmptyString(mViewManager.getBatchTitle())){
				FastToast.get().show("请您输入标题");
				return;
			}
           List<String> list = mViewManager.mBatchAddAdapter.getAddList();
           // Checked service codes are joined with commas and no trailing comma, so [A, B, C]
           // gives "A,B,C" and no checks give an empty string.
           StringBuilder serviceCodes = new StringBuilder();
           for (int i = 0; i < list.size(); i++) {
               serviceCodes.append(list.get(i));
               if (i != list.size() - 1)
                   serviceCodes.append(",");
           }
           mViewManager.paramsModel.setBatchTitle(mViewManager.getBatchTitle());
           mViewManager.paramsModel.setServiceCode(serviceCodes.toString());
           mViewManager.paramsModel.setBatchId(StringUtil.parseObject2String(mViewManager.batchId));
           serviceCodes.setLength(0);
           postRequest(31,true);
		} 
	 }
	
}
