package com.dralatec.main;

import android.util.Log;
import android.view.View;

import com.garbeto.proto.WarningProto;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class VillageViewManager extends BaseViewManager {
    private PullRefreshLayout mListView;
    private List<WarningProto.Housing> mList;
    private VillageManagerAdapter mAdapter;

    VillageViewManager(VillageManagerActivity villageManagerActivity) {
        super(villageManagerActivity);
        setContentLayout(R.layout.activity_village_manager);
        mList = new ArrayList<>();
        setTitle("小区管理");
        getVillageList(true);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        mListView = (PullRefreshLayout) view.findViewById(R.id.pl_listview_village);
    }

    /**
     * 获取小区列表，包括数据统计和异常情况统计
     */
    void getVillageList(final boolean isShowProgress) {
        //第一次加载，显示加载数据等待框
        HttpProtoHelper.take()
                .url(WebServiceConstant.getIsecNewPathMethordStr())
                .service("housingList")
                .params(DefaultCommonRequest.get().toByteArray())
                .execute(new HttpProtoHelper.HandleResult() {
                    @Override
                    public void onBeforeRequest() {
                        if (isShowProgress) {
                            showProgress();
                        }
                    }

                    @Override
                    public void onSuccess(int code, byte[] body) {
                        try {
                            loadFinish();
                            WarningProto.HousingListResponse housingListResponse = WarningProto.HousingListResponse.parseFrom(body);
                            List<WarningProto.Housing> housingList = housingListResponse.getHousingList();
                            switch (mListView.getCurrentState()) {
                                case NORMAL:
                                case REFRESH:
                                    //如果是刷新
                                    mList.clear();
                                    if (housingList == null || housingList.size() == 0) {
                                        ToastUtils.showShortToast(R.string.common_no_data);
                                    }
                                    break;
                                case LOAD:
                                    //如果是加载
                                    if (housingList == null || housingList.size() == 0) {
                                        mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                        mListView.setFooterNomoreView();
                                    }
                                    break;
                            }
                            if (housingList != null) {
                                for (WarningProto.Housing housing : housingList) {
                                    Log.e("village", "onSuccess: " + housing.toString());
                                }
                                mList.addAll(housingList);
                            }
                            notifyAdapter(mList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(R.string.common_no_data);
                        }
                    }

                    @Override
                    public void onFailure() {
                        loadFinish();
                        ToastUtils.showShortToast(R.string.common_no_data);
                    }
                });
    }

    private void notifyAdapter(List<WarningProto.Housing> housingOrBuilderList) {
        if (mAdapter == null) {
            mAdapter = new VillageManagerAdapter(mActivity, housingOrBuilderList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(housingOrBuilderList);
        }
    }

    public PullRefreshLayout getListView() {
        return mListView;
    }

    private void loadFinish() {
        dissmissProgress();
        mListView.loadComplete();
    }
}
