/*
 * Shows a paged list of phone records fetched from the "fastSearch" service, using the host
 * activity's current keywords. The view is inflated once and reused. It loads page 1 at once only
 * when the fragment was marked selected. After that, refreshData, pull-to-refresh and load-more
 * all go through load. Each response either replaces the rows or appends to them, depending on the
 * pull layout's state. mPage, mPhoneInfoList and mLastSearchKey are shared between the request
 * code and the adapter.
 */
package com.dralatec.clue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbeto.proto.QueryProto;
import com.garbeto.proto.QueryProto.PhoneInfoListResponse.PhoneInfo;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.TimeUtils;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EsouPhoneFragment extends Fragment {

    View mView;
    int mPage = 1;
    boolean isSelected = false;
    private PullRefreshLayout mListView;
    private View mProgress;
    private List<PhoneInfo> mPhoneInfoList;
    private EsouPhoneAdapter mAdapter;
    private String mLastSearchKey;

    /**
     * Must be called before the view is first created, because onCreateView reads the flag only on
     * first inflation to decide whether to load at once. It returns the fragment so it can be
     * chained after the constructor.
     */
    public EsouPhoneFragment setArguments(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mView and reused when the fragment's view is recreated, so
        // init and the first load run once per instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_warning, container, false);
            init();
            if (isSelected) {
                load(true);
            }
        }
        // A cached view may still be attached to the container it was returned to earlier. A view
        // can have only one parent, so it is detached before being returned again.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    public void refreshData(boolean forceLoad) {
        // Reloads from page 1 when forced, when no rows are held yet, or when the host's keywords
        // differ from those of the last request; otherwise the current rows stay. The host
        // activity must be a SurveySearchMainActivity or the cast throws.
        if (forceLoad || mPhoneInfoList == null || mPhoneInfoList.size() == 0
                || !TextUtils.equals(mLastSearchKey, ((SurveySearchMainActivity) getActivity()).getKeyWords())) {
            mPage = 1;
            // Setting NORMAL makes the next response replace the rows instead of appending, and
            // clears any NOMORE state left by an earlier search.
            mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
            load(true);
        }
    }

    void load(boolean isShow) {
        // Each request asks for 20 rows of page mPage with the host's current keywords.
        QueryProto.InfoListRequest request = QueryProto.InfoListRequest.newBuilder()
                .setCommonRequest(DefaultCommonRequest.get())
                .setPageSize(20)
                .setKeyWord(((SurveySearchMainActivity) getActivity()).getKeyWords())
                .setPageNum(mPage)
                .setType(3)
                .build();


        HttpProtoHelper.take()
                .url(WebServiceConstant.getIsecNewPathMethordStr())
                .service("fastSearch")
                .params(request.toByteArray())
                .execute(new HttpProtoHelper.HandleResultImpl() {


                    @Override
                    public void onBeforeRequest() {
                        // Only calls with isShow true show the progress view; pull-to-refresh and
                        // load-more pass false.
                        if (isShow)
                            mProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(int code, byte[] body) {

                        // Responses that arrive after the fragment is detached are dropped, so no
                        // views or toasts are touched then.
                        if (isAdded()) {
                            loadFinish();
                            try {

                                QueryProto.PhoneInfoListResponse response =
                                        QueryProto.PhoneInfoListResponse.parseFrom(body);
                                List<PhoneInfo> list = response.getPhoneInfoList();
                                // The page counter advances on every parsed response, including an
                                // empty one. For example, after page 1 answers mPage is 2, so the
                                // next load-more asks for page 2.
                                mPage++;
                                // NORMAL or REFRESH means a fresh load, so rows are replaced and
                                // an empty result shows the no-data toast. LOAD means load-more,
                                // so rows are appended and an empty page switches the footer to
                                // no-more.
                                switch (mListView.getCurrentState()) {
                                    case NORMAL:
                                    case REFRESH:
                                        mPhoneInfoList.clear();

                                        if (list == null || list.size() == 0) {
                                            ToastUtils.showShortToast(R.string.common_nodata);
                                        }
                                        break;
                                    case LOAD:
                                        if (list == null || list.size() == 0) {
                                            mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                            mListView.setFooterNomoreView();
                                        }
                                        break;
                                }
                                if (list != null) {
                                    mPhoneInfoList.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                                // A body that fails to parse ends here with the reload toast;
                                // loadFinish has already hidden the progress.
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

        // The key is recorded when the request is sent, not when it answers, so refreshData
        // compares against what was last asked for.
        mLastSearchKey = ((SurveySearchMainActivity) getActivity()).getKeyWords();
    }

    private void init() {
        mListView = (PullRefreshLayout) mView.findViewById(R.id.prl_warning);
        mProgress = mView.findViewById(R.id.layout_warning_progress);
        mPhoneInfoList = new ArrayList<>();
        mAdapter = new EsouPhoneAdapter();

        mListView.setAdapter(mAdapter);
        mListView.setListenr(new PullRefreshListener() {
            @Override
            public void onRefresh() {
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
    }


    /**
     * Called on both success and failure so the pull indicator and the progress view are reset.
     */
    private void loadFinish() {
        mListView.loadComplete();
        mProgress.setVisibility(View.GONE);
    }

    private class EsouPhoneAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 before init has created the list.
            return mPhoneInfoList != null ? mPhoneInfoList.size() : 0;
        }

        @Override
        public PhoneInfo getItem(int position) {
            return mPhoneInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            Context context = parent.getContext();
            // A row is inflated only when no recycled view is given; recycled rows carry their
            // holder in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_esou_phone, parent, false);
                viewHolder.phoneTv = (TextView) convertView.findViewById(R.id.tv_esou_phone);
                viewHolder.homeTv = (TextView) convertView.findViewById(R.id.tv_esou_phone_home);
                viewHolder.addrTv = (TextView) convertView.findViewById(R.id.tv_esou_phone_addr);
                viewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_esou_phone_time);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            PhoneInfo phoneInfo = mPhoneInfoList.get(position);
            viewHolder.phoneTv.setText(phoneInfo.getPhoneNum());
            viewHolder.homeTv.setText(phoneInfo.getOwnership());
            viewHolder.addrTv.setText(phoneInfo.getLastInternetLocation());
            viewHolder.timeTv.setText(TimeUtils.millis2String(phoneInfo.getLastInternetTime()));

            return convertView;
        }


        private class ViewHolder {
            TextView phoneTv,
                    homeTv,
                    addrTv,
                    timeTv;
        }
    }
}
