/*
 * A lazily loaded fragment that shows a paged list for one warning type, reading the type and a
 * show flag from its arguments. On each load it pulls the housing id, search keyword and warning
 * date from the host WarningActivity. load builds one of two protobuf requests, depending on
 * whether a housing id is present, and posts it. On success it replaces or extends mList according
 * to the pull-refresh state, then hands mList to WarningAdapter. onRefresh lets the activity
 * trigger a reload only when it is forced, when the list is empty, or when the keyword has
 * changed. Tapping an unread row sends a read request and marks the row read locally.
 */
package com.dralatec.alarm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbeto.proto.WarningProto;
import com.dralatec.LazyFragment;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.ToastUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 预警信息展示模块
 *
 */
public class WarningFragment extends LazyFragment {
    /**
     * 显示的预警类型
     */
    int mType = 1;
    PullRefreshLayout mPullRefreshLayout;
    WarningAdapter mWarningAdapter;
    View mView;
    View mProgress;
    /**
     * 是否显示人员类型
     */
    boolean isShow;
    int mPage = 1;

    List<WarningProto.EarlyWarning> mList;

    /**
     * 上次搜索关键字
     */
    private String mLastSearchKey;

    /**
     * Arguments should carry the int "type", an optional boolean "show", and the int "currentType"
     * that onCreateView compares against.
     */
    public static WarningFragment with(Bundle args){
        WarningFragment warningFragment = new WarningFragment();
        warningFragment.setArguments(args);
        return warningFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt yields 0 when "type" is absent, which onCreateView maps to tab 0.
        mType = getArguments().getInt("type");
        isShow = getArguments().getBoolean("show", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached across onCreateView calls, so initUI and the first load run only once
        // per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_warning, container, false);
            initUI();
            int type = 0;
            // Maps the warning type to a tab index, e.g. mType 21 gives 2 and 25 or an unknown
            // value gives 0; the fragment loads at creation only if its index equals
            // "currentType".
            switch (mType) {
                case 25://高级预约
                default:
                    type = 0;
                    break;
                case -1://临近超时
                    type = 3;
                    break;
                case 21://同行人员
                    type = 2;
                    break;
                case 2://异常预约
                    type = 1;
                    break;
            }
            if (type == getArguments().getInt("currentType")) {
                load(true);
            }
        }
        // The cached view is detached from its old parent first, because adding a view that
        // already has a parent throws IllegalStateException.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    void onRefresh(boolean autoRefresh) {
        //强制刷新，列表为空，或搜索条件改变
        if (autoRefresh || mList == null || mList.size() == 0 || !TextUtils.equals(mLastSearchKey, ((WarningActivity) getActivity()).mSearchEt.getText().toString())) {
            // Resetting the page and setting REFRESH makes onSuccess clear the list instead of
            // appending to it.
            mPage = 1;
            mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.REFRESH);
            load(true);
        }
    }

    /**
     * The parameter shadows the field and only controls whether the progress overlay shows; the
     * pull callbacks pass false.
     */
    void load(boolean isShow) {
        String houseIdStr = ((WarningActivity) getActivity()).mHousingId;
        String keyWordStr = ((WarningActivity) getActivity()).mSearchEt.getText().toString();
        long warnTime = ((WarningActivity) getActivity()).mWarnTime;

        byte[] request = null;
        String service = "";
        // A non-null housing id selects the housing request carrying that id; both requests ask
        // for 20 items of page mPage.
        if (houseIdStr != null) {//从房源进入
            WarningProto.HousingEarlyWarningListRequest earlyWarningListRequest = WarningProto.HousingEarlyWarningListRequest.newBuilder()
                    .setCommonRequest(DefaultCommonRequest.get())
                    .setPageNum(mPage)
                    .setWarningType(mType)
                    .setHousingId(houseIdStr)
                    .setKeyWord(keyWordStr)
                    .setPageSize(20)
                    .setWarningDate(warnTime)
                    .build();
            request = earlyWarningListRequest.toByteArray();
            service = "housingEarlyWarningList";
        } else {
            WarningProto.EarlyWarningListRequest earlyWarningListRequest = WarningProto.EarlyWarningListRequest.newBuilder()
                    .setCommonRequest(DefaultCommonRequest.get())
                    .setPageNum(mPage)
                    .setWarningType(mType)
                    .setKeyWord(keyWordStr)
                    .setPageSize(20)
                    .setWarningDate(warnTime)
                    .build();
            request = earlyWarningListRequest.toByteArray();
            service = "earlyWarningList";
        }

        HttpProtoHelper.take()
                .url(WebServiceConstant.getIsecNewPathMethordStr())
                .service(service)
                .params(request)
                .execute(new HttpProtoHelper.HandleResult() {
                    @Override
                    public void onBeforeRequest() {
                        mProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSuccess(int code, byte[] body) {
                        loadFinish();
                        try {
                            WarningProto.EarlyWarningListResponse getEarlyWarningListResponse = WarningProto.EarlyWarningListResponse.parseFrom(body);
                            List<WarningProto.EarlyWarning> result = getEarlyWarningListResponse.getEarlyWarningList();
                            // The page advances on every parsed response, including an empty one,
                            // so after page 1 succeeds the next load asks for page 2.
                            mPage += 1;
                            // NORMAL and REFRESH clear the list before adding; LOAD appends, and
                            // an empty LOAD page switches to NOMORE with its footer.
                            switch (mPullRefreshLayout.getCurrentState()) {
                                case NORMAL:
                                case REFRESH:
                                    mList.clear();
                                    if (result == null || result.size() == 0) {
                                        ToastUtils.showShortToast(R.string.common_nodata);
                                    }
                                    break;
                                case LOAD:
                                    if (result == null || result.size() == 0) {
                                        mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                        mPullRefreshLayout.setFooterNomoreView();
                                    }
                                    break;
                            }
                            if (result != null) {
                                mList.addAll(result);
                            }
                            mWarningAdapter.setList(mList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(R.string.fail_need_reload);
                        }
                    }

                    @Override
                    public void onFailure() {
                        loadFinish();
                        ToastUtils.showShortToast(R.string.fail_need_reload);
                    }
                });

        // The keyword is recorded when the request is sent, not when it succeeds, so onRefresh
        // compares against the last requested keyword even after a failure.
        mLastSearchKey = ((WarningActivity) getActivity()).mSearchEt.getText().toString();
    }

    private void initUI() {
        mPullRefreshLayout = (PullRefreshLayout) mView.findViewById(R.id.prl_warning);
        mProgress = mView.findViewById(R.id.layout_warning_progress);

        // Pull-to-refresh resets to page 1; load-more reuses the mPage that was advanced by the
        // last success.
        mPullRefreshLayout.setListenr(new PullRefreshListener() {

            @Override
            public void onLoadMore() {
                load(false);
            }

            @Override
            public void onRefresh() {
                mPage = 1;
                load(false);
            }

            @Override
            public void onItemClick(int position) {
                // position indexes mList, the same list the adapter displays.
                WarningProto.EarlyWarning model = mList.get(position);
                // Only items whose status is not 1 send a read request; on success the status
                // becomes 1 and the adapter hides the dot, which it shows only for 0.
                if (model.getReadStatus() != 1) {
                    WarningProto.EarlyWarningReadRequest earlyWarningReadRequest = WarningProto.EarlyWarningReadRequest.newBuilder()
                            .setCommonRequest(DefaultCommonRequest.get())
                            .setRecordId(mList.get(position).getRecordId())
                            .setWarningType(mList.get(position).getWarningType())
                            .build();

                    HttpProtoHelper.take()
                            .url(WebServiceConstant.getIsecNewPathMethordStr())
                            .service("earlyWarningRead")
                            .params(earlyWarningReadRequest.toByteArray())
                            .execute(new HttpProtoHelper.HandleResultImpl() {
                                @Override
                                public void onSuccess(int code, byte[] body) {
                                    try {
                                        // protobuf messages are immutable, so mark the item as read via reflection
                                        Method method = model.getClass().getDeclaredMethod("setReadStatus", int.class);
                                        method.setAccessible(true);
                                        method.invoke(model, 1);
                                        mWarningAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        // If the reflective call fails, the error is only printed
                                        // and the row keeps its unread dot.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });

        mWarningAdapter = new WarningAdapter();
        mWarningAdapter.setShowType(isShow);
        mPullRefreshLayout.setAdapter(mWarningAdapter);

        // Until the first successful load calls setList, the adapter holds no list and shows zero
        // rows.
        mList = new ArrayList<>();
    }

    /**
     * Runs on both success and failure, hiding the overlay and ending the pull-refresh state.
     */
    private void loadFinish() {
        mProgress.setVisibility(View.GONE);
        mPullRefreshLayout.loadComplete();
    }
}
