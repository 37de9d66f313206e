/*
 * Shows ID-card search results for the keyword of the host SurveySearchMainActivity, requested 20
 * rows per page from the protobuf "fastSearch" service. init builds the list, a private adapter
 * and the pull-to-refresh callbacks. load sends the request and merges each parsed reply into
 * mInfoList, which the inner EsouIdcardAdapter reads directly from the enclosing fragment. Replies
 * replace the list in NORMAL or REFRESH state and are appended in LOAD state, and an empty
 * load-more page switches the layout to NOMORE. mPage and mLastSearchKey carry paging and the last
 * keyword between calls, and the cached root view keeps the rows when the fragment's view is
 * recreated.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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

public class EsouIdcardFragment extends Fragment {

    private PullRefreshLayout mListView;
    private View mProgress;
    boolean isSelected;
    /**
     * Shared with the inner adapter, which reads it on every getCount and getView call. For that
     * reason it is changed in place and is assigned only in init.
     */
    private List<QueryProto.CertificateInfoListResponse.CertificateInfo> mInfoList;
    private EsouIdcardAdapter mAdapter;
    private String mLastSearchKey;

    View mView;
    /**
     * Next page to request. It is reset to 1 on refresh and raised after each parsed reply: once
     * page 1 has loaded it is 2, ready for load-more.
     */
    int mPage = 1;

    /**
     * Chainable setter; true makes the first onCreateView load at once with the progress view
     * shown.
     */
    public EsouIdcardFragment setArguments(boolean isSelected){
        this.isSelected = isSelected;
        return this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and initialises the view only once; later calls reuse the view and its data.
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_warning,container, false);
            init();
            if (isSelected){
                load(true);
            }
        }
        // A cached view is detached from its old parent before it is returned.
        if (mView.getParent() != null){
            ((ViewGroup)mView.getParent()).removeView(mView);
        }
        return mView;
    }

    /**
     * Reloads from page 1 when forced, when nothing is loaded, or when the host keyword has
     * changed since the last request; otherwise the rows stay.
     */
    public void refreshData(boolean forceLoad){
        if (forceLoad || mInfoList == null || mInfoList.size() == 0
        || !TextUtils.equals(mLastSearchKey,((SurveySearchMainActivity)getActivity()).getKeyWords())){
            mPage = 1;
            mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
            load(true);
        }
    }

    void load(boolean isShow){

        // The type value must agree with the CertificateInfoListResponse parser used in onSuccess.
        QueryProto.InfoListRequest request = QueryProto.InfoListRequest
                .newBuilder()
                .setCommonRequest(DefaultCommonRequest.get())
                .setPageSize(20)
                .setKeyWord(((SurveySearchMainActivity)getActivity()).getKeyWords())
                .setPageNum(mPage)
                .setType(4)
                .build();
        HttpProtoHelper.take().url(WebServiceConstant.getIsecNewPathMethordStr()).service("fastSearch").params(request.toByteArray()).execute(
                new HttpProtoHelper.HandleResultImpl() {
                    @Override public void onBeforeRequest() {
                        if (isShow) {
                            mProgress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override public void onSuccess(int code, byte[] body) {
                        // Hides the loading indicators first, so they are cleared even if parsing
                        // fails below.
                        loadFinish();
                        try {
                            QueryProto.CertificateInfoListResponse response = QueryProto.CertificateInfoListResponse.parseFrom(body);
                            List<QueryProto.CertificateInfoListResponse.CertificateInfo> list = response.getCertificateInfoList();
                            // Reached only when parseFrom succeeds, so a failed parse keeps the
                            // page for a retry.
                            mPage++;
                            switch (mListView.getCurrentState()) {
                                case NORMAL:
                                case REFRESH:
                                    mInfoList.clear();
                                    if (list == null || list.size() == 0)
                                        ToastUtils.showShortToast(R.string.common_nodata);
                                    break;
                                case LOAD:
                                    // In load-more mode an empty page marks the end of the
                                    // results: NOMORE state and footer.
                                    if (list == null || list.size() == 0) {
                                        mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                        mListView.setFooterNomoreView();
                                    }
                                    break;
                            }
                            if (list != null) {
                                mInfoList.addAll(list);
                            }
                            // The adapter holds no copy of the list, so notifying it is enough for
                            // it to read the updated mInfoList.
                            mAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.showShortToast(R.string.fail_need_reload);
                        }

                    }

                    @Override public void onFailure() {
                        loadFinish();
                        ToastUtils.showShortToast(R.string.fail_need_reload);
                    }
                });
        // Recorded when the request is sent, not when it succeeds.
        mLastSearchKey = ((SurveySearchMainActivity) getActivity()).getKeyWords();
    }

    private void init() {
        mListView = (PullRefreshLayout) mView.findViewById(R.id.prl_warning);
        mProgress  = mView.findViewById(R.id.layout_warning_progress);

        mInfoList = new ArrayList<>();

        mAdapter = new EsouIdcardAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setListenr(new PullRefreshListener() {
            @Override public void onRefresh() {
                // A pull-down refresh restarts at page 1 without the full progress view; the reply
                // handler clears the list when the layout reports REFRESH.
                mPage = 1;
                load(false);
            }

            @Override public void onLoadMore() {
                // Load-more uses the page left by the last parsed reply.
                load(false);
            }

            @Override public void onItemClick(int position) {

            }
        });
    }


    private void loadFinish(){
        mListView.loadComplete();
        mProgress.setVisibility(View.GONE);
    }
    /**
     * Reads the enclosing fragment's mInfoList on each call, so no list is passed in; a null list
     * shows zero rows.
     */
    private class EsouIdcardAdapter extends BaseAdapter{

        @Override public int getCount() {
            return mInfoList != null ? mInfoList.size() : 0;
        }

        @Override public QueryProto.CertificateInfoListResponse.CertificateInfo getItem(int position) {
            return mInfoList.get(position);
        }

        @Override public long getItemId(int position) {
            // Every row reports id 0, so ids do not tell rows apart.
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            android.content.Context context = parent.getContext();
            ViewHolder viewHolder;
            // Fresh rows look up their six text views once and keep them in the tag; recycled rows
            // read them back from the tag.
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_esou_idcard,parent,false);
                viewHolder.idcardTv = (TextView) convertView.findViewById(R.id.tv_esou_idcard);
                viewHolder.nameTv = (TextView) convertView.findViewById(R.id.tv_esou_idcard_name);
                viewHolder.sexTv = (TextView) convertView.findViewById(R.id.tv_esou_idcard_sex);
                viewHolder.nationTv = (TextView) convertView.findViewById(R.id.tv_esou_idcard_nation);
                viewHolder.lastPlaceTv = (TextView) convertView.findViewById(R.id.tv_last_place_value);
                viewHolder.lastTimeTv = (TextView) convertView.findViewById(R.id.tv_last_time_value);

                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            QueryProto.CertificateInfoListResponse.CertificateInfo info = mInfoList.get(position);
            viewHolder.idcardTv.setText(info.getCertificateNum());
            viewHolder.nameTv.setText(info.getName());
            viewHolder.sexTv.setText(info.getSex());
            viewHolder.nationTv.setText(info.getFamilyName());
            viewHolder.lastPlaceTv.setText(info.getLastInternetLocation());
            viewHolder.lastTimeTv.setText(com.quateno.superutil.TimeUtils.millis2String(info.getLastInternetTime()));
            return convertView;
        }

        private class ViewHolder   {

            TextView idcardTv;
            TextView nameTv;
            TextView sexTv;
            TextView nationTv;
            TextView lastPlaceTv;
            TextView lastTimeTv;

        }
    }
}
