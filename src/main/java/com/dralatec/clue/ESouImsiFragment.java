/*
 * Shows a pageable list of IMSI search results for the keyword held by the hosting
 * SurveySearchMainActivity, fetched from the protobuf "fastSearch" service 20 rows at a time.
 * onCreateView builds the view once and caches it. initUI wires the pull-to-refresh callbacks and
 * the location-click action, and load sends the request whose reply is merged into mList and
 * handed to the adapter. The PullRefreshLayout state decides whether a reply replaces the list
 * (NORMAL or REFRESH) or is appended to it (LOAD), and mPage and mLastSearchKey carry paging and
 * keyword state between calls. The host must be a SurveySearchMainActivity, because load and
 * refreshData cast getActivity() to it.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbeto.proto.QueryProto;
import com.dralatec.LazyFragment;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.location.LocationActivity;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ESouImsiFragment extends LazyFragment{
    
    PullRefreshLayout mPullRefreshLayout;
    //列表数据  
    ArrayList<QueryProto.IMSIInfoListResponse.IMSIInfo> mList;
    //适配器
    ESouIMSIAdapter  mAdapter;
    
    View mProgress;
    View mView;
    /**
     * Next page number to request. It is reset to 1 for a fresh query and raised by one after each
     * reply that parses, so a first load asks for page 1 and the following load-more asks for page
     * 2.
     */
    int mPage = 1;
    boolean isSelected;
    /**
     * Keyword sent by the latest load, compared in refreshData so that an unchanged, non-empty
     * result set is not fetched again.
     */
    private String mLastSearchKey;

    /**
     * Returns this so the call can be chained right after construction; when true, the first
     * onCreateView starts a load with the progress view shown.
     */
    public ESouImsiFragment setArguments(boolean isSelected){
        this.isSelected = isSelected;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and wired only once; later calls reuse it together with the
        // list already loaded.
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_warning,container, false);
            initUI();
            if (isSelected){
                load(true);
            }
        }
        // A cached view may still be attached to a container from an earlier pass, and it must be
        // detached before it is returned to be added again.
        if (mView.getParent() != null){
            ((ViewGroup)mView.getParent()).removeView(mView);
        }
        return mView;
    }

    public void refreshData(boolean forceLoad){
        // Reloads from page 1 when forced, when nothing is loaded yet, or when the host keyword
        // differs from the one last requested; otherwise the current rows stay.
        if (forceLoad || mList == null || mList.size() == 0
                || !TextUtils.equals(mLastSearchKey,((SurveySearchMainActivity)getActivity()).getKeyWords())){
            mPage = 1;
            // NORMAL makes the reply handler clear the list instead of appending to it.
            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
            load(true);
        }
    }

    /**加载带情况
     * @param isShow */
    void load(boolean isShow){
        // Asks for page mPage of 20 rows for the host's current keyword; the type value must agree
        // with the IMSIInfoListResponse parser used in onSuccess.
        QueryProto.InfoListRequest warningListRequest = QueryProto.InfoListRequest.newBuilder()
                .setCommonRequest(DefaultCommonRequest.get())
                .setPageNum(mPage)
                .setKeyWord(((SurveySearchMainActivity)getActivity()).getKeyWords())
                .setType(6)
                .setPageSize(20)
                .build();
        byte[] bytes = warningListRequest.toByteArray();

        HttpProtoHelper.take().url(WebServiceConstant.getIsecNewPathMethordStr()).service("fastSearch").params(bytes).execute(new HttpProtoHelper.HandleResult() {

            @Override
            public void onBeforeRequest() {
                mProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(int code, byte[] body) {
                if (!isAdded())return;//界面已经被回收，不再继续更新UI
                loadFinish();

                try {
                    QueryProto.IMSIInfoListResponse listResponse = QueryProto.IMSIInfoListResponse.parseFrom(body);
                    List<QueryProto.IMSIInfoListResponse.IMSIInfo> list = listResponse.getImsiInfoList();
                    // Reached only after parseFrom succeeds, so a reply that fails to parse leaves
                    // the page unchanged for a retry.
                    mPage++;

                    switch (mPullRefreshLayout.getCurrentState()){
                        case REFRESH:
                        case NORMAL:
                            mList.clear();
                            if(list == null || list.size() == 0){
                                ToastUtils.showShortToast(R.string.common_nodata);
                            }

                            break;
                        case LOAD:

                            // In load-more mode an empty page means the end of the results: the
                            // layout switches to NOMORE and shows its footer.
                            if(list == null || list.size() == 0){
                                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mPullRefreshLayout.setFooterNomoreView();

                            }
                            break;
                    }
                    if (list != null) {
                        mList.addAll(list);
                    }
                    // The adapter receives mList after every successful reply, which is also how
                    // it first gets the list, because initUI creates mList only after the adapter.
                    mAdapter.setList(mList);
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
        // Recorded as soon as the request is started, not when it succeeds, so a failed request
        // still counts as the last searched key.
        mLastSearchKey = ((SurveySearchMainActivity) getActivity()).getKeyWords();
    }
    private void initUI() {
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.prl_warning);
        mProgress = mView.findViewById(R.id.layout_warning_progress);

        mPullRefreshLayout.setListenr(new PullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh restarts at page 1 without the full progress view; the reply
                // handler clears the list when the layout reports REFRESH.
                mPage = 1;
                load(false);
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps mPage as the last parsed reply left it.
                load(false);
            }

            @Override
            public void onItemClick(int position) {

            }
        });

        mAdapter = new ESouIMSIAdapter(getContext(),mList);
        // Tapping a row's location opens LocationActivity with the row's coordinates, its IMSI
        // number as the target name and its ownership field as the target address.
        mAdapter.setOnClickLocationListener(imsiInfo -> {
            Intent intent = new Intent(getContext(), LocationActivity.class);
            intent.putExtra("longitude", imsiInfo.getLongitude());
            intent.putExtra("latitude", imsiInfo.getLatitude());
            intent.putExtra("targetName", imsiInfo.getImsiNum());
            intent.putExtra("targetAddress", imsiInfo.getOwnership());
            startActivity(intent);
        });
        
        mPullRefreshLayout.setAdapter(mAdapter);

        mList = new ArrayList<>();

    }

    /**
     * Called on both success and failure, so the progress view is hidden and the layout leaves its
     * loading state either way.
     */
    private void loadFinish(){
        mProgress.setVisibility(View.GONE);
        mPullRefreshLayout.loadComplete();
    }
}
