/*
 * Shows one notice list, either unread or read, fetched page by page over gRPC into a pull-down
 * recycler layout. setArguments stores the two flags both in fields and in the argument bundle,
 * and onCreateView reads them back, builds the adapter once and loads page 1 only when the tab
 * starts selected. refreshData, onRefresh and onLoadMore all go through load, which requests
 * mCurrentPage and, on success, advances it and either replaces or appends rows. Tapping a row
 * opens MailDetailsActivity with the row serialized to bytes, and the delete button marks the mail
 * deleted on the server and then drops the row from the adapter.
 */
package com.quateno.maillibrary.notice;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;
import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.AppMailAPIProto.MailListRequest;
import com.garbeto.imail.proto.AppMailAPIProto.MailListResponse;
import com.garbeto.imail.proto.AppMailAPIProto.MailStatusRequest;
import com.garbeto.imail.proto.MailCommonProto;
import com.garbeto.imail.proto.MailServiceGrpc;
import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonFragment;
import com.quateno.maillibrary.common.GrpcRequest;
import com.quateno.maillibrary.common.ProtoGrpcUtil;
import com.quateno.maillibrary.databinding.FragmentNoticeListBinding;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;
import com.quateno.maillibrary.utils.DateUtil;
import com.quateno.maillibrary.utils.ToastUtil;

import java.util.List;

/**
 * 邮箱 通知公告列表
 */

public class NoticeListFragment extends BaseCommonFragment implements PullDownRecyclerLayout.PullRefreshListener {
    /**
     * When true, onCreateView loads page 1 at once; when false the list stays empty until
     * refreshData is called.
     */
    private boolean isSelected;//是受选中，决定是否加载数据
    /**
     * Read by getStatus to choose which query status the server is asked for.
     */
    private boolean isUnRead;    //用来判断显示未读或者是已读数据  true 未读

    private FragmentNoticeListBinding mBinding;

    private CommonBaseAdapter<MailListResponse.MailRow> mAdapter;
    /**
     * Next page to request, starting at 1. refreshData and onRefresh reset it to 1, and each
     * successful response sets it to the requested page plus one. For example, after page 1
     * succeeds it holds 2, so the next onLoadMore asks for page 2.
     */
    private int mCurrentPage=1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 10;

    public NoticeListFragment() {
    }

    /**
     * The flags go into fields so they hold at once, and into the bundle so onCreateView can read
     * them back after the system re-creates the fragment. Returns this so it can be chained right
     * after the constructor.
     */
    public NoticeListFragment setArguments(boolean isSelected, boolean isUnRead) {
        this.isSelected = isSelected;
        this.isUnRead = isUnRead;
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            // This calls the framework setArguments(Bundle), not this overload, since the
            // parameter types differ.
            setArguments(args);
        }
        // The bundle is already attached, so these writes land in the fragment's arguments.
        args.putBoolean("isSelected", isSelected);
        args.putBoolean("isUnRead", isUnRead);
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, so a re-created view returns the same root and adapter
        // without loading again.
        if (mBinding == null) {
            Bundle args = getArguments();
            if (args != null) {
                // The current field values are the defaults, so a missing key keeps what
                // setArguments set.
                isSelected = args.getBoolean("isSelected", isSelected);
                isUnRead = args.getBoolean("isUnRead", isUnRead);
            }
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice_list, container, false);
            mBinding.pullDownRefresh.setListenr(this);
            initAdapter();
            // Only the selected tab loads here; the other waits for refreshData when its page is
            // selected.
            if (isSelected) {
                load(true);
            }
        }
        return mBinding.getRoot();
    }

    private void initAdapter() {
        // The list starts with no data; load fills it with the server's rows.
        mAdapter = new CommonBaseAdapter<MailListResponse.MailRow>(mContext, null, true) {

            @Override
            protected void convert(ViewHolder vh, MailListResponse.MailRow obj, int position) {
                vh.setText(R.id.tv_barnch, obj.getAuthorName());
                vh.setText(R.id.tv_notice_title, obj.getTitle());
                vh.setText(R.id.tv_content, obj.getSummary());
                vh.setText(R.id.tv_date, DateUtil.longToDefaultDate(obj.getCreateTime()));
                vh.setText(R.id.tv_place_name, obj.getPlaceName());
                // The unread marker shows only for rows whose status is recNonRead.
                vh.getView(R.id.iv_read_status).setVisibility(
                        MailCommonProto.MailQueryStatus.recNonRead == obj.getStatus() ? View.VISIBLE : View.GONE);
                TextView tvPlaceName = vh.getView(R.id.tv_place_name);
                // Place names are shown only for WWBar users; every other user type hides the
                // field.
                if (MailConfig.appUserType!=AppMailAPIProto.AppUserType.WWBar){
                    tvPlaceName.setVisibility(View.GONE);
                }else {
                    tvPlaceName.setText(obj.getPlaceName());
                }
                // The bound position is passed on so a successful delete removes that adapter row.
                vh.getView(R.id.btn_delete).setOnClickListener((v -> {deleteNotice(obj,position);}));
                vh.setOnClickListener(R.id.ll_notice_item, v -> {
                    Intent intent = new Intent(getActivity(), MailDetailsActivity.class);
                    intent.putExtra("isNotice", true);
                    // The whole row travels as protobuf bytes, and isNotice marks it as a notice
                    // for the detail screen.
                    intent.putExtra("noticeModel", obj.toByteArray());
                    startActivity(intent);
                });
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_notice_list;
            }


        };
        mBinding.pullDownRefresh.setAdapter(mAdapter);
    }

    /**
     * 外部进行刷新数据
     */
    public void refreshData() {
        // Does nothing before the view exists or while a pull refresh is running, so no second
        // page-1 request starts. Otherwise it resets to page 1 with the NORMAL state, so the
        // response replaces the rows, and shows progress.
        if (isAdded() && mBinding != null && mBinding.pullDownRefresh != null) {
            if (!mBinding.pullDownRefresh.isRefreshing()) {
                mCurrentPage = 1;
                mBinding.pullDownRefresh.setCurrentState(PullDownRecyclerLayout.LoadState.NORMAL);
                load(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The pull gesture restarts from page 1 without the progress view.
        mCurrentPage = 1;
        load(false);
    }

    @Override
    public void onLoadMore() {
        // mCurrentPage is left as is, so this asks for the page after the last successful one.
        load(false);

    }

    private void load(boolean showProgress ) {
        // The page asked for decides where its rows go, so a reload and a load-more that overlap
        // do not list a page twice.
        final int page = mCurrentPage;
        // Nothing else is called on the request after construction; its callbacks run as
        // beforRequest, onRequest, then onResponse or onError.
        new GrpcRequest<MailListResponse>((Activity) mContext) {

            @Override
            protected void beforRequest() {
                if (showProgress) {
                    mBinding.pullDownRefresh.showProgress();
                }
            }

            @Override
            protected void onRequest() {
                // The page captured above is sent, not the field, and the status comes from
                // getStatus.
                MailListRequest request = MailListRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .setPageSize(pageSize)
                        .setCurrentPage(page)
                        .setStatus(getStatus())
                        .build();
                // WWBar users are served by getHisStoryMailList and all others by getMailList,
                // with the same request.
                if (MailConfig.appUserType==AppMailAPIProto.AppUserType.WWBar){
                    mResponse = MailServiceGrpc
                            .newBlockingStub(mChannel)
                            .getHisStoryMailList(request);
                }else {
                    mResponse = MailServiceGrpc
                            .newBlockingStub(mChannel)
                            .getMailList(request);
                }

            }

            @Override
            protected void onResponse(MailListResponse response) {
                // Stops the progress and the pull layout's indicator first, whatever the result.
                loadComplete();
                if (response!=null&&ProtoGrpcUtil.isResultSuccess(response.getCommonResponse())){
                    // Only a success advances the page, so a failed load-more retries the same
                    // page.
                    mCurrentPage = page + 1;
                    List<MailListResponse.MailRow> list =response.getMailListList();
                    // Page 1 always counts as NORMAL and replaces the list, even if the layout is
                    // in LOAD; later pages follow the layout state. For example, page 3 while the
                    // state is LOAD is appended.
                    switch (page == 1 ? PullDownRecyclerLayout.LoadState.NORMAL : mBinding.pullDownRefresh.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            // An empty first page shows a no-data toast, and setNewData still runs
                            // so the old rows are cleared.
                            if (list == null || list.size() == 0)
                                ToastUtil.showShortToast(mContext, R.string.common_no_data);
                            mAdapter.setNewData(list);
                            break;
                        case LOAD:
                            // An empty later page marks NOMORE and ends load-more.
                            if (list == null || list.size() == 0) {
                                mBinding.pullDownRefresh.setCurrentState(PullDownRecyclerLayout.LoadState.NOMORE);
                                mAdapter.loadEnd();
                            } else {
                                mAdapter.setLoadMoreData(list);
                            }

                            break;
                    }
                }else{
                    // A null or unsuccessful response leaves mCurrentPage unchanged and marks the
                    // load as failed.
                    ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
                    mBinding.pullDownRefresh.loadFailed();
                }

            }

            @Override
            protected void onError() {
                // A transport error is handled like a failed response.
                loadComplete();
                mBinding.pullDownRefresh.loadFailed();
                ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
            }
        };

    }
    /**
     *
     * 获得公告状态枚举  ,不同用户类型，需要特殊处理
     */
    private MailCommonProto.MailQueryStatus getStatus(){
        // WWBar users map unread to notHistory and read to history; other user types map unread to
        // recNonRead and read to recRead.
        return MailConfig.appUserType==AppMailAPIProto.AppUserType.WWBar
                ? (isUnRead ? MailCommonProto.MailQueryStatus.notHistory : MailCommonProto.MailQueryStatus.history)
                : (isUnRead ? MailCommonProto.MailQueryStatus.recNonRead : MailCommonProto.MailQueryStatus.recRead);
    }

    /**
     * 删除邮件
     */
    final void deleteNotice(MailListResponse.MailRow obj, int position){
        // Sends a single mail id with recDeleteDo through modifyMailStatus.
        new GrpcRequest<MailCommonProto.MailCommonResponse>((Activity) mContext) {
            @Override
            protected void beforRequest() {
                showProgress();
            }

            @Override
            protected void onRequest() {
                MailStatusRequest request = MailStatusRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .addMailIds(obj.getId())
                        .setStatus(MailCommonProto.MailOperateStatus.recDeleteDo)
                        .build();

                mResponse = MailServiceGrpc
                        .newBlockingStub(mChannel)
                        .modifyMailStatus(request);
            }
            @Override
            protected void onResponse(MailCommonProto.MailCommonResponse response) {
                loadComplete();
                // Here the whole response is checked for success, since the reply is itself a
                // MailCommonResponse.
                if (response != null && ProtoGrpcUtil.isResultSuccess(response)) {
                    ToastUtil.showShortToast(mContext, R.string.common_delete_success);
                    // The row is removed locally only after the server confirms, with no reload of
                    // the page.
                    mAdapter.remove(position);
                }else{
                    ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
                    mBinding.pullDownRefresh.loadFailed();
                }

            }

            @Override
            protected void onError() {
                loadComplete();
                mBinding.pullDownRefresh.loadFailed();
                ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
            }
        };
    }

    /**
     * Clears the base progress view and the pull layout's indicator; every response and error
     * callback calls it first.
     */
    private void loadComplete() {
        dismissProgress();
        mBinding.pullDownRefresh.loadComplete();
    }
}
