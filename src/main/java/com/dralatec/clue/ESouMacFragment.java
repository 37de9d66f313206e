/*
 * Lists MAC search results for the keyword of the host SurveySearchMainActivity, loaded 20 per
 * page from the protobuf "fastSearch" service and shown through ESouMacAdapter. The fragment is
 * itself the PullRefreshListener: onRefresh restarts at page 1, onLoadMore fetches the next page,
 * and both go through getMacList. Each parsed reply replaces mList when the layout is in NORMAL or
 * REFRESH state and is appended in LOAD state; notifyAdapter then hands the list to the adapter.
 * The root view is cached across onCreateView calls, so loaded rows survive the view being
 * detached and reattached.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbeto.proto.QueryProto;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ESouMacFragment extends Fragment implements PullRefreshListener{

    ESouMacAdapter mAdapter;
    PullRefreshLayout mListView;
    List<QueryProto.MACInfoListResponse.MACInfo> mList;
    View mProgress;
    View mView;
    boolean isSelected;
    private String mLastSearchKey;

    /**
     * Page to request next. It is 1 after a reset and raised by one for each reply that parses, so
     * two successful loads leave it at 3.
     */
    int mPage = 1;

    public ESouMacFragment setArguments(boolean isSelected){
        this.isSelected = isSelected;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_warning,container, false);
            initView(mView);
            // Creates the adapter with a null list, which shows zero rows, before any data exists.
            notifyAdapter(null);
            if (isSelected){
                getMacList(true);
            }
        }
        if (mView.getParent() != null){
            ((ViewGroup)mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void initView(View view) {

        mList = new ArrayList<>();
        mListView = (PullRefreshLayout) view.findViewById(R.id.prl_warning);
        mProgress = mView.findViewById(R.id.layout_warning_progress);

        mListView.setListenr(this);
    }

    /**
     * Restarts from page 1 when forced, when the list is empty, or when the host's keyword no
     * longer matches the one last requested.
     */
    public void refreshData(boolean forceLoad){
        if (forceLoad || mList == null || mList.size() == 0
                || !TextUtils.equals(mLastSearchKey,((SurveySearchMainActivity)getActivity()).getKeyWords())){
            mPage = 1;
            mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
            getMacList(true);
        }
    }

    void getMacList(boolean isShowProgress){

        // The type value must agree with the MACInfoListResponse parser used in onSuccess.
        QueryProto.InfoListRequest infoListRequest = QueryProto.InfoListRequest.newBuilder()
                .setCommonRequest(DefaultCommonRequest.get())
                .setPageNum(mPage)
                .setKeyWord(((SurveySearchMainActivity)getActivity()).getKeyWords())
               .setPageSize(20)
                .setType(5)
                .build();

        HttpProtoHelper.take().url(WebServiceConstant.getIsecNewPathMethordStr()).service("fastSearch").params(infoListRequest.toByteArray()).execute(new HttpProtoHelper.HandleResult() {
            @Override
            public void onBeforeRequest() {
                // Pull-triggered loads pass false, so only the layout's own indicator is shown.
                if (isShowProgress){
                    mProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, byte[] body) {
                if (!isAdded())return;//界面已经被回收，不再继续更新UI
                loadFinish();
                try {
                    QueryProto.MACInfoListResponse macInfoListResponse = QueryProto.MACInfoListResponse.parseFrom(body);
                    List<QueryProto.MACInfoListResponse.MACInfo> macInfoList = macInfoListResponse.getMacInfoList();


                    // Advanced only after parseFrom succeeds, so a bad reply keeps the page for a
                    // retry.
                    mPage++;

                    switch (mListView.getCurrentState()){
                        case REFRESH:
                        case NORMAL:
                            mList.clear();

                            if(macInfoList == null || macInfoList.size() == 0){
                                ToastUtils.showShortToast("暂无数据");
                            }

                            break;
                        case LOAD:

                            // An empty page in load-more mode ends paging by setting the NOMORE
                            // state and its footer view.
                            if(macInfoList == null || macInfoList.size() == 0){
                                mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mListView.setFooterNomoreView();

                            }
                            break;
                    }

                    if (macInfoList != null)
                        mList.addAll(macInfoList);
                    // After the first reply the adapter already holds mList, so this call mainly
                    // triggers a redraw.
                    notifyAdapter(mList);
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showShortToast(R.string.fail_need_reload);
                }


            }

            @Override
            public void onFailure() {
                if (!isAdded())return;//界面已经被回收，不再继续更新UI
                loadFinish();
                ToastUtils.showShortToast(R.string.fail_need_reload);
            }
        });
        // Set when the request is sent, whether or not it later succeeds.
        mLastSearchKey = ((SurveySearchMainActivity) getActivity()).getKeyWords();
    }

    /**
     * On first use, builds the adapter and attaches it to the layout; afterwards it only swaps in
     * the list.
     */
    private void notifyAdapter(List<QueryProto.MACInfoListResponse.MACInfo> macInfos) {
        if (mAdapter == null){
            mAdapter = new ESouMacAdapter(macInfos);
            mListView.setAdapter(mAdapter);
        }
        else{
            mAdapter.setList(macInfos);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getMacList(false);
    }

    @Override
    public void onLoadMore() {
        getMacList(false);
    }

    private void loadFinish(){
        mProgress.setVisibility(View.GONE);
        mListView.loadComplete();
    }
}
