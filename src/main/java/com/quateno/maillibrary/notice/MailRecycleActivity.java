/*
 * Shows a paged recycle bin of mails with the recDeleted status (when the intent flag is true, its
 * default) or the sendDeleted status, and lets the user restore or permanently clear selected
 * rows. onCreate wires the layout and the two bottom buttons, then load fetches page 1 over gRPC;
 * onRefresh and onLoadMore reuse load, which moves mCurrentPage on only after a successful reply.
 * The right-hand menu text works as a three-step cycle (edit, select all, cancel) that drives the
 * adapter's edit mode and the visibility of the button bar rlBtns. deleteOrReturn sends the
 * selected ids with a status chosen by getStatus, then drops those rows from the adapter.
 */
package com.quateno.maillibrary.notice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.othershe.baseadapter.ViewHolder;
import com.garbeto.imail.proto.AppMailAPIProto.MailListRequest;
import com.garbeto.imail.proto.AppMailAPIProto.MailListResponse;
import com.garbeto.imail.proto.AppMailAPIProto.MailStatusRequest;
import com.garbeto.imail.proto.MailCommonProto.MailCommonResponse;
import com.garbeto.imail.proto.MailCommonProto.MailOperateStatus;
import com.garbeto.imail.proto.MailCommonProto.MailQueryStatus;
import com.garbeto.imail.proto.MailServiceGrpc;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;
import com.quateno.maillibrary.common.GrpcRequest;
import com.quateno.maillibrary.common.ProtoGrpcUtil;
import com.quateno.maillibrary.common.SelectedAdapter;
import com.quateno.maillibrary.databinding.ActivityNoticeRecycleBinding;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;
import com.quateno.maillibrary.utils.DateUtil;
import com.quateno.maillibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import static com.garbeto.imail.proto.MailCommonProto.MailOperateStatus.recDeleteCompleteDo;
import static com.garbeto.imail.proto.MailCommonProto.MailOperateStatus.recDeleteRewindDo;
import static com.garbeto.imail.proto.MailCommonProto.MailOperateStatus.sendDeleteCompleteDo;
import static com.garbeto.imail.proto.MailCommonProto.MailOperateStatus.sendDeleteRewindDo;

public class MailRecycleActivity extends BaseCommonActivity implements PullDownRecyclerLayout.PullRefreshListener {

    ActivityNoticeRecycleBinding mBinding;
    /**
     * Next page to request, counted from 1: onRefresh resets it to 1, and a successful load sets
     * it to the loaded page plus one.
     */
    private int mCurrentPage = 1;
    private SelectedAdapter<MailListResponse.MailRow> mAdapter;
    private boolean isNotice;//是否为公告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag is already set if base-class setup calls initUI,
        // whose title depends on it; a missing extra counts as true.
        isNotice = getIntent().getBooleanExtra("isNotice",true);//为false时为信件
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_notice_recycle);
        mBinding = DataBindingUtil.bind(mChildView);
        mBinding.pullDownRefresh.setListenr(this);
        // true restores the selected mails and false clears them permanently; getStatus turns this
        // flag into the request status.
        mBinding.btnRecycleReback.setOnClickListener(v -> deleteOrReturn(true));
        mBinding.btnRecycleClean.setOnClickListener(v -> deleteOrReturn(false));
        initAdapter();
        // Only this first load passes true to show the progress dialog; refresh and load-more rely
        // on the pull layout instead.
        load(true);
    }

    @Override
    public void initUI(View childView) {
        setTitle(isNotice ? getString(R.string.notice_list_title_name) : "问题上报");
        setMenuText(R.string.notice_recycle_bin_edit);
    }

    private void initAdapter() {
        mAdapter = new SelectedAdapter<MailListResponse.MailRow>(this, R.layout.item_notice_list, true) {
            @Override
            public void convert(ViewHolder vh, MailListResponse.MailRow obj) {
                vh.setText(R.id.tv_barnch, obj.getAuthorName());
                vh.setText(R.id.tv_notice_title, obj.getTitle());
                vh.setText(R.id.tv_content, obj.getSummary());
                vh.setText(R.id.tv_date, DateUtil.longToDefaultDate(obj.getCreateTime()));
                vh.setText(R.id.tv_place_name, obj.getPlaceName());
                // The unread marker appears only for rows whose status is recNonRead.
                vh.getView(R.id.iv_read_status).setVisibility(MailQueryStatus.recNonRead == (obj.getStatus()) ? View.VISIBLE : View.GONE);
                // The per-row delete button stays hidden here; restore and clear act only through
                // the bottom bar.
                vh.getView(R.id.btn_delete).setVisibility(View.GONE);
            }

            @Override
            public void checkedUpdate() {
                // The button bar is shown only while at least one row is selected, and it is
                // rechecked on every checkbox change.
                boolean canClick = mAdapter.getSelectedList().size() > 0;
                mBinding.rlBtns.setVisibility(!canClick ? View.GONE : View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(mContext, MailDetailsActivity.class);
                intent.putExtra("isNotice", isNotice);
                // The row travels as protobuf bytes, so MailDetailsActivity must parse it back as
                // a MailRow.
                intent.putExtra("noticeModel", mAdapter.getItem(position).toByteArray());
                startActivity(intent);
            }
        };
        mAdapter.setCheckBoxId(R.id.cb_notice_recycle);
        mAdapter.setClickableViewId(R.id.ll_notice_item);
        mBinding.pullDownRefresh.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Page 1 makes load replace the list rather than append to it.
        mCurrentPage = 1;
        load(false);
    }

    @Override
    public void onLoadMore() {
        // No page change here: mCurrentPage already points past the last page that loaded.
        load(false);
    }

    @Override
    public void onClickRight(View view) {
        // With no rows there is nothing to edit or select, so the tap is ignored.
        if (mAdapter.getItemCount() == 0) return;
        // The mode lives only in the displayed menu text, so these comparisons must use the same
        // strings that setMenuText sets; the cycle is edit, then select all, then cancel, then
        // back to edit.
        if (getMenuText().equals(getString(R.string.notice_recycle_bin_edit))) {
            mAdapter.setIsEditable(true);
            setMenuText(R.string.notice_recycle_bin_select_all);
        } else if (getMenuText().equals(getString(R.string.notice_recycle_bin_select_all))) {
            mAdapter.setSelectedAll();
            setMenuText(R.string.notice_cancel);
            boolean canClick = mAdapter.getSelectedList().size() > 0;
            mBinding.rlBtns.setVisibility(!canClick ? View.GONE : View.VISIBLE);
        } else {
            // The selection is emptied before leaving edit mode, so no hidden rows stay selected
            // for a later restore or clear.
            mAdapter.getSelectedList().clear();
            mAdapter.setIsEditable(false);
            setMenuText(R.string.notice_recycle_bin_edit);
            mBinding.rlBtns.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void load(boolean isShow) {
        // The page asked for decides where its rows go, so a reload and a load-more that overlap
        // do not list a page twice.
        final int page = mCurrentPage;
        new GrpcRequest<MailListResponse>(this) {
            @Override
            protected void beforRequest() {
                if (isShow)
                    showProgress();

            }

            @Override
            protected void onRequest() {
                MailListRequest req = MailListRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .setPageSize(20)
                        .setCurrentPage(page)
                        .setStatus(isNotice ? MailQueryStatus.recDeleted : MailQueryStatus.sendDeleted)
                        .build();
                // The blocking call's result goes into mResponse; the reply then reaches
                // onResponse, or a failure goes to onError.
                mResponse = MailServiceGrpc.newBlockingStub(mChannel).getMailList(req);
            }

            @Override
            protected void onResponse(MailListResponse reply) {
                loadComplete();
                if (reply!=null && ProtoGrpcUtil.isResultSuccess(reply.getCommonResponse())) {
                    // Advances from the captured page, not from the field: a successful page 3
                    // sets 4, while a failed load leaves the field unchanged so a retry asks for
                    // the same page.
                    mCurrentPage = page + 1;
                    List<MailListResponse.MailRow> data = reply.getMailListList();
                    // Page 1 always counts as NORMAL, so it replaces the list whatever the
                    // layout's state is; other pages follow the layout state, and a state not
                    // listed below changes nothing in the adapter.
                    switch (page == 1 ? PullDownRecyclerLayout.LoadState.NORMAL : mBinding.pullDownRefresh.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            if (data == null || data.size() == 0) {
                                ToastUtil.showShortToast(MailRecycleActivity.this, R.string.common_no_data);
                            }
                            // An empty page 1 still goes through setNewData, which empties the
                            // list after the no-data toast.
                            mAdapter.setNewData(data);
                            break;
                        case LOAD:
                            if (data == null || data.size() == 0) {
                                // An empty later page means the end was reached, so the layout is
                                // set to NOMORE and the adapter is told that loading has ended.
                                mBinding.pullDownRefresh.setCurrentState(PullDownRecyclerLayout.LoadState.NOMORE);
                                mAdapter.loadEnd();
                            } else {
                                mAdapter.setLoadMoreData(data);
                            }
                            break;
                    }
                } else {
                    ToastUtil.showShortToast(MailRecycleActivity.this, R.string.fail_need_reload);
                    // A non-success reply is handled like a transport error: toast plus
                    // loadFailed, with the page left as it was.
                    mBinding.pullDownRefresh.loadFailed();
                }
            }

            @Override
            protected void onError() {
                loadComplete();
                mBinding.pullDownRefresh.loadFailed();
                ToastUtil.showShortToast(MailRecycleActivity.this, R.string.fail_need_reload);
            }
        };
    }

    private void deleteOrReturn(boolean b) {
        // With nothing selected no request is sent.
        if (mAdapter.getSelectedList().size() == 0) return;
        // The ids are copied out before the request, so the request uses the selection as it stood
        // when the button was pressed.
        List<Long> noticeIds = new ArrayList<>();
        for (int i = 0; i < mAdapter.getSelectedList().size(); i++) {
            noticeIds.add(mAdapter.getSelectedList().get(i).getId());
        }

        new GrpcRequest<MailCommonResponse>(this) {
            @Override
            protected void beforRequest() {
                showProgress();
            }

            @Override
            protected void onRequest() {
                MailStatusRequest req = MailStatusRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .addAllMailIds(noticeIds)
                        .setStatus(getStatus(b))
                        .setIsSend(!isNotice)
                        .build();
                mResponse = MailServiceGrpc.newBlockingStub(mChannel).modifyMailStatus(req);
            }

            @Override
            protected void onResponse(MailCommonResponse reply) {
                loadComplete();
                if (reply!=null && ProtoGrpcUtil.isResultSuccess(reply)) {
                    ToastUtil.showShortToast(MailRecycleActivity.this, b ? "已还原" : "已清除");
                    // The list is not reloaded: the selected rows are removed locally, which
                    // leaves the selection empty and so hides the bar.
                    mAdapter.removeAllSelected();
                    boolean canClick = mAdapter.getSelectedList().size() > 0;
                    mBinding.rlBtns.setVisibility(!canClick ? View.GONE : View.VISIBLE);
                } else {
                    // On failure the rows and the selection stay, so the user can press the same
                    // button again.
                    ToastUtil.showShortToast(MailRecycleActivity.this, R.string.fail_need_reload);
                }
            }

            @Override
            protected void onError() {
                loadComplete();
                ToastUtil.showShortToast(MailRecycleActivity.this, R.string.fail_need_reload);
            }
        };
    }

    private MailOperateStatus getStatus(boolean b) {
        // Four cases: true/true gives recDeleteRewindDo, true/false gives recDeleteCompleteDo,
        // false/true gives sendDeleteRewindDo, and false/false gives sendDeleteCompleteDo.
        return isNotice ? (b ? recDeleteRewindDo : recDeleteCompleteDo) : (b ? sendDeleteRewindDo : sendDeleteCompleteDo);
    }

    /**
     * Both requests call this on success and on error, so the progress dialog and the pull
     * indicator are cleared whichever way a request ends.
     */
    private void loadComplete() {
        dismissProgress();
        mBinding.pullDownRefresh.loadComplete();
    }
}
