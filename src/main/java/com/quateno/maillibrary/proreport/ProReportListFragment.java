/*
 * Shows the user's sent problem reports as a paged list fetched over gRPC. Each load reads
 * mCurrentPage and requests pageSize rows with status sent. On success it replaces or appends
 * rows, depending on the page number and the pull layout's state, then moves mCurrentPage forward.
 * onResume and pull-to-refresh restart at page 1, while load-more continues from the stored page.
 * A row can be opened in MailDetailsActivity or deleted through a status change, and the add
 * button opens AddReportActivity.
 */
package com.quateno.maillibrary.proreport;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;
import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.MailCommonProto;
import com.garbeto.imail.proto.MailServiceGrpc;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;
import com.quateno.maillibrary.common.BaseCommonFragment;
import com.quateno.maillibrary.common.GrpcRequest;
import com.quateno.maillibrary.common.ProtoGrpcUtil;
import com.quateno.maillibrary.databinding.FragmentProreportListBinding;
import com.quateno.maillibrary.notice.MailDetailsActivity;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;
import com.quateno.maillibrary.utils.DateUtil;
import com.quateno.maillibrary.utils.ToastUtil;

import java.util.List;

public class ProReportListFragment extends BaseCommonFragment implements PullDownRecyclerLayout.PullRefreshListener {
    private FragmentProreportListBinding mBinding;
    private CommonBaseAdapter<AppMailAPIProto.MailListResponse.MailRow> mAdapter;
    /**
     * Next page to request, counted from 1. It is reset to 1 by onResume and onRefresh and moved
     * forward only by a successful list response.
     */
    private int mCurrentPage = 1;
    private int pageSize = 10;

    public static ProReportListFragment newInstance() {
        return new ProReportListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept once created, so a recreated view reuses the same root, and
        // listeners and the adapter are set up only the first time.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_proreport_list, container, false);
            mBinding.pullDownRefresh.setListenr(this);
            mBinding.tvAddReport.setOnClickListener(v -> {
                Intent intent=new Intent(mContext, AddReportActivity.class);
                startActivity(intent);
            });
            initAdapter();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen, for example back from AddReportActivity, reloads from page
        // 1 with the progress dialog. Setting NORMAL clears a NOMORE state left by an earlier
        // load-more.
        mCurrentPage = 1;
        mBinding.pullDownRefresh.setCurrentState(PullDownRecyclerLayout.LoadState.NORMAL);
        load(true);
    }

    private void initAdapter() {
        mAdapter = new CommonBaseAdapter<AppMailAPIProto.MailListResponse.MailRow>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder vh, AppMailAPIProto.MailListResponse.MailRow obj, int position) {
                vh.setText(R.id.tv_barnch, obj.getAuthorName());
                vh.setText(R.id.tv_notice_title, obj.getTitle());
                vh.setText(R.id.tv_content, obj.getSummary());
                vh.setText(R.id.tv_date, DateUtil.longToDefaultDate(obj.getCreateTime()));
                vh.setText(R.id.tv_place_name, obj.getPlaceName());
                // The unread marker shows only when the row's status equals recNonRead.
                vh.getView(R.id.iv_read_status).setVisibility(MailCommonProto.MailQueryStatus.recNonRead == obj.getStatus() ? View.VISIBLE : View.GONE);
                vh.getView(R.id.btn_delete).setOnClickListener(v -> {
                    // position is the index at bind time; deleteNotice removes that index on
                    // success.
                    deleteNotice(obj, position);
                });
                vh.setOnClickListener(R.id.ll_notice_item,v->{
                    Intent  intent=new Intent(getActivity(), MailDetailsActivity.class);
                    intent.putExtra("isNotice",false);
                    // The whole row is passed as protobuf bytes under noticeModel.
                    intent.putExtra("noticeModel",obj.toByteArray());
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

    @Override
    public void onRefresh() {
        // Restarts at page 1 without the progress dialog.
        mCurrentPage = 1;
        load(false);
    }

    @Override
    public void onLoadMore() {
        // mCurrentPage already points past the last page that loaded, so this asks for the next
        // one.
        load(false);
    }

    private void load(boolean showProgress) {
        // The page asked for decides where its rows go, so a reload and a load-more that overlap
        // do not list a page twice.
        final int page = mCurrentPage;
        new GrpcRequest<AppMailAPIProto.MailListResponse>((BaseCommonActivity) mContext) {
            @Override
            protected void beforRequest() {
                if (showProgress) {
                    showProgress();
                }
            }

            @Override
            protected void onRequest() {
                AppMailAPIProto.MailListRequest request = AppMailAPIProto.MailListRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .setPageSize(pageSize)
                        .setCurrentPage(page)
                        .setStatus(MailCommonProto.MailQueryStatus.sent)
                        .build();

                mResponse = MailServiceGrpc.newBlockingStub(mChannel).getMailList(request);
            }

            @Override
            protected void onResponse(AppMailAPIProto.MailListResponse response) {
                // Runs before the result check, so the dialog and pull indicator end on success
                // and failure alike.
                loadComplete();
                if (null != response && ProtoGrpcUtil.isResultSuccess(response.getCommonResponse())) {
                    // Example: page 2 succeeds, so the next request asks for 3. A failed response
                    // leaves mCurrentPage as is, so a retry asks for the same page. An empty page
                    // still moves it forward.
                    mCurrentPage = page + 1;
                    List<AppMailAPIProto.MailListResponse.MailRow> list = response.getMailListList();
                    // Page 1 is forced to NORMAL so a first page always replaces the list,
                    // whatever state the layout is in. Later pages replace in REFRESH or NORMAL
                    // and append in LOAD. Any other state, such as NOMORE, leaves the adapter
                    // untouched.
                    switch (page == 1 ? PullDownRecyclerLayout.LoadState.NORMAL : mBinding.pullDownRefresh.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            // An empty first page shows the no-data toast but is still passed to
                            // setNewData.
                            if (list == null || list.size() == 0) {
                                ToastUtil.showShortToast(mContext, R.string.common_no_data);
                            }
                            mAdapter.setNewData(list);
                            break;
                        case LOAD:
                            if (list == null || list.size() == 0) {
                                // An empty later page ends paging: the layout goes to NOMORE and
                                // the adapter is told loading has ended.
                                mBinding.pullDownRefresh.setCurrentState(PullDownRecyclerLayout.LoadState.NOMORE);
                                mAdapter.loadEnd();
                            } else {
                                mAdapter.setLoadMoreData(list);
                            }
                            break;
                    }
                } else {
                    ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
                    mBinding.pullDownRefresh.loadFailed();
                }
            }

            @Override
            protected void onError() {
                loadComplete();
                // Transport errors are reported through the adapter's loadFailed, while a failed
                // result in onResponse goes through the pull layout's loadFailed.
                mAdapter.loadFailed();
                ToastUtil.showShortToast(mContext, R.string.fail_need_reload);
            }
        };
    }

    /**
     * Marks one mail with sendDeleteDo on the sent side. On success it removes the row at position
     * without reloading the list.
     */
    final void deleteNotice(AppMailAPIProto.MailListResponse.MailRow obj, int position) {
        new GrpcRequest<MailCommonProto.MailCommonResponse>((Activity) mContext) {
            @Override
            protected void beforRequest() {
                showProgress();
            }

            @Override
            protected void onRequest() {
                AppMailAPIProto.MailStatusRequest request = AppMailAPIProto.MailStatusRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .addMailIds(obj.getId())
                        .setStatus(MailCommonProto.MailOperateStatus.sendDeleteDo)
                        .setIsSend(true)
                        .build();
                mResponse = MailServiceGrpc.newBlockingStub(mChannel).modifyMailStatus(request);
            }

            @Override
            protected void onResponse(MailCommonProto.MailCommonResponse response) {
                loadComplete();
                // The whole reply is the common response here, so it goes straight to
                // isResultSuccess.
                if (null != response && ProtoGrpcUtil.isResultSuccess(response)) {
                    ToastUtil.showShortToast(mContext, R.string.common_delete_success);
                    mAdapter.remove(position);
                } else {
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
     * Shared by the list and delete requests: it closes the progress dialog and ends the pull
     * layout's refresh or load indicator.
     */
    private void loadComplete() {
        dismissProgress();
        mBinding.pullDownRefresh.loadComplete();
    }
}
