/*
 * Shows one notice or report mail in a web view and handles its downloadable attachments. onCreate
 * parses the MailRow from the intent's "noticeModel" bytes and loads its URL with the user id
 * appended. When the mail is a notice, it also marks the mail read over gRPC. A download from the
 * page is kept in the url and contentDisposition fields until the storage permission check calls
 * permissionGranted. permissionGranted then opens jpeg, jpg and png files in PhotoPreview and
 * sends every other type to FileDisplayActivity.
 */
package com.quateno.maillibrary.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.MailCommonProto;
import com.garbeto.imail.proto.MailServiceGrpc;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.GrpcRequest;
import com.quateno.maillibrary.common.PermissionBaseActivity;
import com.quateno.maillibrary.common.ProgressWebView;
import com.quateno.maillibrary.common.ProtoGrpcUtil;
import com.quateno.maillibrary.databinding.ActivityMailNoticeDetailBinding;
import com.quateno.maillibrary.filepreview.FileDisplayActivity;
import com.quateno.maillibrary.proreport.AddReportActivity;
import com.quateno.superutil.SPUtils;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

import android.support.v4.widget.SwipeRefreshLayout;

public class MailDetailsActivity extends PermissionBaseActivity implements ProgressWebView.ViewDownloadListener {
    private ActivityMailNoticeDetailBinding mBinding;
    private boolean isNotice;
    private AppMailAPIProto.MailListResponse.MailRow mailRow;
    private String url;
    private String contentDisposition;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mail_notice_detail);
        mBinding = DataBindingUtil.bind(mChildView);
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setBuiltInZoomControls(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
        mBinding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置webview加载的页面的模式
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mBinding.webview.setViewDownloadListener(this);
        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull to refresh reloads the page and then stops the spinner at once, without waiting for
        // the reload to finish.
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.webview.reload();
                loadComplete();
            }
        });
        try {
            mailRow = AppMailAPIProto.MailListResponse.MailRow.parseFrom(getIntent().getByteArrayExtra("noticeModel"));
            // A missing extra counts as a notice, which also decides the title and whether the
            // read status is changed.
            isNotice = getIntent().getBooleanExtra("isNotice", true);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        // The stored mailUserId is appended as the userSid parameter, joined with '&'.
        mBinding.webview.loadUrl(mailRow.getUrl() + "&userSid=" + SPUtils.getString("mailUserId"));
        if (isNotice) {
            changeReadStatus();
        }
        setTitle((isNotice ? "通知公告" : "问题上报") + "详情");
    }

    @Override
    public void onViewDownloadStart(String url, String contentDisposition) {
        this.url = url;
        this.contentDisposition = contentDisposition;
        startStoragePermissionWithCheck();
    }

    @Override
    public void permissionGranted(boolean isLocation) {
        // The type comes from the header's text after its last dot, and it is "" when there is
        // none.
        String fileType = getFileType(contentDisposition);

        if (isImageType(fileType)) { //若为图片类型
            ArrayList<String> imgPaths = new ArrayList<>();
            imgPaths.add(url);
            PhotoPreview.builder()
                    .setPhotos(imgPaths)
                    .setShowDeleteButton(false)
                    .setCurrentItem(0)
                    .start(this);

        } else {
            FileDisplayActivity.show(this, url, fileType);
        }
    }

    /**
     * 改变阅读状态
     */
    public void changeReadStatus() {

        // Only an unread received mail leads to a request; mails with any other status return
        // here.
        if (mailRow.getStatus() != MailCommonProto.MailQueryStatus.recNonRead) {
            return;
        }
        // onRequest builds a status request for this one mail id with recReadDo and sends it
        // through a blocking stub on mChannel. Both the failure and error paths only write to the
        // log, and the local mailRow keeps its old status.
        new GrpcRequest<MailCommonProto.MailCommonResponse>(this) {
            @Override
            protected void onRequest() {
                AppMailAPIProto.MailStatusRequest mailStatusRequest = AppMailAPIProto.MailStatusRequest.newBuilder()
                        .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                        .addMailIds(mailRow.getId())
                        .setStatus(MailCommonProto.MailOperateStatus.recReadDo)
                        .build();

                mResponse = MailServiceGrpc.newBlockingStub(mChannel).modifyMailStatus(mailStatusRequest);
            }

            @Override
            protected void onResponse(MailCommonProto.MailCommonResponse result) {
                if (result == null || !ProtoGrpcUtil.isResultSuccess(result)) {
                    Log.i("modifyMailStatus", "isResultSuccess");
                }

            }

            @Override
            protected void onError() {
                Log.i("modifyMailStatus", "failed");
            }
        };
    }

    /**
     * Takes a View so it can be used as a click handler, and passes the mail title and id to
     * AddReportActivity.
     */
    public void addComment(View view) {
        Intent intent = new Intent(this, AddReportActivity.class);
        intent.putExtra("title", mailRow.getTitle());
        intent.putExtra("mailId", mailRow.getId());
        startActivity(intent);
    }

    /**
     * Clears both the progress dialog and the refresh spinner.
     */
    private void loadComplete() {
        dismissProgress();
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 是否是JPG,PNG,JPEG
     *
     * @param type
     * @return
     */
    private boolean isImageType(String type) {
        // The comparison is exact and case sensitive, so "JPG" or "PNG" from the header counts as
        // a non-image file. getFileType never returns null, so this check cannot receive a null
        // type.
        if (type.equals("jpeg") || type.equals("jpg") || type.equals("png")) {
            return true;
        }
        return false;
    }

    /**
     * 获取文件的类型
     *
     * @param contentDisposition
     * @return
     */
    private String getFileType(String contentDisposition) {
        // Example: "attachment; filename=report.pdf" gives "pdf", and a quoted name gives the same
        // with the quotes removed. An empty value or one with no dot gives "".
        String fileType = "";
        if (!TextUtils.isEmpty(contentDisposition)) {
            // Taking the last dot means "filename=a.b.pdf" gives "pdf", while an upper case
            // extension such as "PDF" is returned unchanged.
            int index = contentDisposition.lastIndexOf('.');
            if (index > -1) {
                contentDisposition = contentDisposition.substring(index + 1);
                fileType = contentDisposition.replace("\"", "").trim();
            }
        }

        return fileType;
    }
}
