package com.dralatec.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;

public class VillageManagerActivity extends BaseActivity implements PullRefreshListener {
    private VillageViewManager mManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManager = new VillageViewManager(this);
        mManager.getListView().setListenr(this);
        mManager.getListView().setLoadMoreEnabled(false);
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }

    @Override
    public void onRefresh() {
        mManager.getVillageList(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(int position) {

    }
}
