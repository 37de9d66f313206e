/*
 * Runs a paged "fastSearch" request for one account type and shows the results through
 * ESouChatAdapter inside a PullRefreshLayout. The keyword comes from the host
 * SurveySearchMainActivity, and mType chooses both the request type and the protobuf response the
 * body is parsed as. load sends page mPage; on success mPage advances, and the results replace
 * mList in the normal or refresh state or are appended in the load-more state. refreshData reloads
 * from page 1 only when forced, when nothing is shown, or when the keyword has changed since the
 * last request. The view is inflated once and reused across onCreateView calls.
 */
package com.dralatec.clue;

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
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ESouChatFragment extends LazyFragment {
    PullRefreshLayout mPullRefreshLayout;
    View mProgress;
    View mView;
    List mList;
    boolean isSelected;
    /**
     * Response parsing handles 2, 1 and 7 as QQ, WeChat and email; any other value leaves the
     * parsed list null.
     */
    int mType = 1;
    ESouChatAdapter mAdapter;
    /**
     * Next page to request, counting from 1. It is reset to 1 before a fresh load and incremented
     * after each successful response.
     */
    int mPage = 1;
    /**
     * Keyword of the last request sent, compared in refreshData to detect a new search.
     */
    private String mLastSearchKey;

    /**
     * Must be called before the view is created, because onCreateView reads isSelected to decide
     * whether to load right away. Returns this for chaining.
     */
    public ESouChatFragment setArguments(boolean isSelected, int type) {
        this.isSelected = isSelected;
        this.mType = type;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept on the fragment, so UI setup and the first load run only once.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_warning, container, false);
            initUI();
            if (isSelected) load(true);
        }
        // Detaches the kept view from its previous parent, since the framework cannot attach a
        // view that still has a parent.
        if (mView.getParent() != null) {
            ((ViewGroup)mView.getParent()).removeView(mView);
        }
        return mView;
    }

    public void refreshData(boolean forceLoad) {
        // Example: with the same keyword, 5 items shown and forceLoad false, nothing happens; a
        // changed keyword reloads page 1.
        if(forceLoad || mList == null ||
                mList.size() == 0 || !TextUtils.equals(mLastSearchKey, ((SurveySearchMainActivity)getActivity()).getKeyWords())) {
            mPage = 1;
            // The NORMAL state makes onSuccess replace the list rather than append to it.
            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
            load(true);
        }
    }

    void load(final boolean isShow) {
        // Asks for a page of 20 for the current keyword and type; the host activity must be a
        // SurveySearchMainActivity, or the cast throws.
        QueryProto.InfoListRequest warningListRequest = QueryProto.InfoListRequest.newBuilder().setCommonRequest(DefaultCommonRequest.get())
                .setKeyWord(((SurveySearchMainActivity) getActivity()).getKeyWords())
                .setType(mType)
                .setPageSize(20)
                .setPageNum(mPage)
                .build();
        byte[] bytes = warningListRequest.toByteArray();

        HttpProtoHelper.take().url(WebServiceConstant.getIsecNewPathMethordStr())
                .service("fastSearch")
                .params(bytes)
                .execute(new HttpProtoHelper.HandleResult() {
                    @Override
                    public void onBeforeRequest() {
                        // Pull-to-refresh and load-more pass false, so only the first or forced
                        // load shows the progress overlay.
                        mProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSuccess(int code, byte[] body) {
                        // The response can arrive after the fragment is detached, in which case
                        // all UI work is skipped.
                        if (isAdded()) {
                            loadFinish();
                            try {
                                List list = null;
                                if(mType == 2)
                                {
                                    QueryProto.QQInfoListResponse listResponse = QueryProto.QQInfoListResponse.parseFrom(body);
                                    list = listResponse.getQqInfoList();
                                }
                                else if(mType == 1)
                                {
                                    QueryProto.WeChatInfoListResponse listResponse = QueryProto.WeChatInfoListResponse.parseFrom(body);
                                    list = listResponse.getWechatInfoList();
                                }
                                else if(mType == 7)
                                {
                                    QueryProto.EmailInfoListResponse listResponse = QueryProto.EmailInfoListResponse.parseFrom(body);
                                    list = listResponse.getEmailInfoList();
                                }
                                // Advances even when the page is empty or mType matched no branch.
                                mPage++;
                                // The layout's state when the response arrives decides the merge:
                                // NORMAL or REFRESH means a fresh first page, LOAD means the next
                                // page.
                                switch (mPullRefreshLayout.getCurrentState()) {
                                    case NORMAL:
                                    case REFRESH:
                                        mList.clear();
                                        if (list == null || list.size() == 0) {
                                            ToastUtils.showShortToast(R.string.common_nodata);
                                        }
                                        break;
                                    case LOAD:
                                        if (list == null || list.size() == 0) {
                                            // An empty next page switches to NOMORE and shows the
                                            // end-of-list footer.
                                            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                            mPullRefreshLayout.setFooterNomoreView();
                                        }
                                        break;
                                }
                                if (list != null)
                                    mList.addAll(list);

                                // The same list instance is passed every time, so the adapter
                                // always sees the accumulated pages.
                                mAdapter.setList(mList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShortToast(R.string.fail_need_reload);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isAdded()) {
                            loadFinish();
                            ToastUtils.showShortToast(R.string.fail_need_reload);
                        }
                    }
                });
        // Recorded as soon as the request is queued, before any response, so refreshData compares
        // against the keyword last sent rather than the one whose data is shown.
        mLastSearchKey = ((SurveySearchMainActivity) getActivity()).getKeyWords();
    }

    private void initUI() {
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.prl_warning);
        mProgress = mView.findViewById(R.id.layout_warning_progress);
        mPullRefreshLayout.setListenr(new PullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1, while load-more keeps mPage, which has already
                // moved past the last page loaded.
                mPage = 1;
                load(false);
            }

            @Override
            public void onLoadMore() {
                load(false);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        mAdapter = new ESouChatAdapter(getContext());
        mPullRefreshLayout.setAdapter(mAdapter);
        // Filled by onSuccess, which clears it or appends to it.
        mList = new ArrayList();
    }

    /**
     * Shared by the success and failure paths: hides the progress overlay and ends the layout's
     * refresh or load state.
     */
    private void loadFinish() {
        mProgress.setVisibility(View.GONE);
        mPullRefreshLayout.loadComplete();
    }

}
