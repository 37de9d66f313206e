/*
 * Shows the contacts from the mail service as a checkable list and returns the chosen uids to the
 * caller under "contactsIds" with RESULT_OK. Uids passed in under the same extra are checked again
 * when the list arrives, as long as nothing is selected yet. The right menu toggles between select
 * all and clear, using its own text as the state, and the confirm button is shown only while at
 * least one contact is selected. Pulling down reloads the list without the progress dialog, and
 * there is no paging.
 */
package com.quateno.maillibrary.proreport;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.othershe.baseadapter.ViewHolder;
import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.MailServiceGrpc;
import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;
import com.quateno.maillibrary.common.GrpcRequest;
import com.quateno.maillibrary.common.ProtoGrpcUtil;
import com.quateno.maillibrary.common.SelectedAdapter;
import com.quateno.maillibrary.databinding.ActivityMailContactsListBinding;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;
import com.quateno.maillibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MailContactsListActivity extends BaseCommonActivity implements PullDownRecyclerLayout.PullRefreshListener {

    private ActivityMailContactsListBinding mBinding;
    private SelectedAdapter<AppMailAPIProto.ContactsInfo> mAdapter;
    private List<AppMailAPIProto.ContactsInfo> mContactsInfos;
    /**
     * Holds the uids passed in by the caller until confirm clears it and refills it from the
     * selection.
     */
    private ArrayList<String> contactsIds;//选择的收件人id集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mail_contacts_list);
        mBinding = DataBindingUtil.bind(mChildView);
        mBinding.pullDownRefresh.setListenr(this);
        contactsIds = getIntent().getStringArrayListExtra("contactsIds");
        // Rebuilds the uid list from the adapter's selection in its order; a null incoming list is
        // replaced with a new one before clearing.
        mBinding.btnConfirm.setOnClickListener(v -> {
            int len = mAdapter.getSelectedList().size();
            contactsIds = contactsIds == null ? new ArrayList<>() : contactsIds;
            contactsIds.clear();
            for (int i = 0; i < len; i++) {
                contactsIds.add(mAdapter.getSelectedList().get(i).getUid());
            }
            Intent data = new Intent();
            data.putStringArrayListExtra("contactsIds", contactsIds);
            setResult(RESULT_OK, data);
            finish();
        });
        initAdapter();
        // The first load shows the progress dialog; refreshes through onRefresh do not.
        getContacts(true);
    }

    @Override
    public void initUI(View view) {
        setTitle("上报对象选择");
        setMenuText(R.string.notice_recycle_bin_select_all);
    }

    private void initAdapter() {
        mContactsInfos = new ArrayList<>();
        mAdapter = new SelectedAdapter<AppMailAPIProto.ContactsInfo>(this, R.layout.item_contacts, false) {
            @Override
            public void convert(ViewHolder holder, AppMailAPIProto.ContactsInfo contactsInfo) {
                holder.setText(R.id.tv_contacts, contactsInfo.getName());
            }

            // Called by the adapter when a check box changes; keeps the confirm button in step
            // with the selection.
            @Override
            public void checkedUpdate() {
                mBinding.btnConfirm.setVisibility(mAdapter.getSelectedList().size() > 0 ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        };
        mAdapter.setIsEditable(true);
        mAdapter.setCheckBoxId(R.id.cb_contacts);
        mBinding.pullDownRefresh.setAdapter(mAdapter);
    }

    private void getContacts(boolean isShowProgress) {
        new GrpcRequest<AppMailAPIProto.ContactsResponse>(this) {

            @Override
            protected void beforRequest() {
                if (isShowProgress) {
                    MailContactsListActivity.this.showProgress();
                }
            }

            @Override
            protected void onRequest() {
                AppMailAPIProto.ContactsRequest mailReportRequest = AppMailAPIProto.ContactsRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .build();
                mResponse = MailServiceGrpc.newBlockingStub(mChannel).getContacts(mailReportRequest);
            }

            @Override
            protected void onResponse(AppMailAPIProto.ContactsResponse contactsResponse) {
                MailContactsListActivity.this.loadComplete();
                // A null response or a failed common result shows the reload toast and marks the
                // pull layout as failed, leaving the old list in place.
                if (contactsResponse == null || !ProtoGrpcUtil.isResultSuccess(contactsResponse.getCommonResponse())) {
                    ToastUtil.showShortToast(MailContactsListActivity.this, R.string.fail_need_reload);
                    mBinding.pullDownRefresh.loadFailed();
                } else {
                    mContactsInfos.clear();
                    // WWBar users pick from individual users; every other user type picks from
                    // places.
                    if (MailConfig.appUserType == AppMailAPIProto.AppUserType.WWBar) {
                        mContactsInfos.addAll(contactsResponse.getUserListList());
                    } else {
                        mContactsInfos.addAll(contactsResponse.getPlaceListList());
                    }
                    if (mContactsInfos.size() == 0) {
                        ToastUtil.showShortToast(MailContactsListActivity.this, R.string.common_no_data);
                    }
                    // 回显
                    if (null != contactsIds && mAdapter.getSelectedList().size() == 0) {
                        for (AppMailAPIProto.ContactsInfo contactsInfo : mContactsInfos) {
                            for (String sc : contactsIds) {
                                if (contactsInfo.getUid().equals(sc)) {
                                    mAdapter.getSelectedList().add(contactsInfo);
                                    break;
                                }
                            }
                        }
                    }
                    mBinding.btnConfirm.setVisibility(mAdapter.getSelectedList().size() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(mContactsInfos);
                }
            }

            @Override
            protected void onError() {
                MailContactsListActivity.this.loadComplete();
                ToastUtil.showShortToast(MailContactsListActivity.this, R.string.fail_need_reload);
            }
        };
    }

    @Override
    public void onClickRight(View v) {
        // Does nothing on an empty list. The menu text is the toggle state: select all checks
        // every item and shows cancel, while cancel clears the selection and hides the confirm
        // button.
        if (mAdapter.getItemCount() != 0) {
            if (getMenuText().equals(getString(R.string.notice_recycle_bin_select_all))) {
                mAdapter.setSelectedAll();
                setMenuText(R.string.notice_cancel);
                mBinding.btnConfirm.setVisibility(mAdapter.getSelectedList().size() > 0 ? View.VISIBLE : View.GONE);
            } else {
                mAdapter.getSelectedList().clear();
                setMenuText(R.string.notice_recycle_bin_select_all);
                mBinding.btnConfirm.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        getContacts(false);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Called on both the response and the error path, so the progress dialog and the
     * pull-to-refresh indicator end after each request.
     */
    private void loadComplete() {
        dismissProgress();
        mBinding.pullDownRefresh.loadComplete();
    }
}
