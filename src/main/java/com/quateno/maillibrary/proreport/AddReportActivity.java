/*
 * Collects a problem report (title, content, photos from a picker limited to five, recipients and,
 * for non-police users, the current address) and sends it over gRPC. Photos come back from the
 * picker or preview through onActivityResult, and onPickPhoto turns them into upload entries at
 * once, so submit only reads mImgs. Recipients come from MailContactsListActivity under the extra
 * "contactsIds" and are passed back to it so it can restore the selection. A location permission
 * grant starts the location client, the listener stores each result in sCurrentLocation, and a
 * two-second timer then copies it into the view. Submit checks title, content and recipients in
 * that order before sending.
 */
package com.quateno.maillibrary.proreport;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.protobuf.ByteString;
import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.MailCommonProto;
import com.garbeto.imail.proto.MailServiceGrpc;
import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.GrpcRequest;
import com.quateno.maillibrary.common.PermissionBaseActivity;
import com.quateno.maillibrary.common.ProtoGrpcUtil;
import com.quateno.maillibrary.databinding.ActivityMailFeedbackBinding;
import com.quateno.maillibrary.utils.FileUtil;
import com.quateno.maillibrary.utils.ToastUtil;
import com.quateno.photopicker.lib.PhotoAdapter;
import com.quateno.photopicker.lib.RecyclerItemClickListener;
import com.quateno.superutil.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class AddReportActivity extends PermissionBaseActivity {

    private ActivityMailFeedbackBinding mBinding;
    /**
     * Paths shown in the photo grid; the adapter is built with this list and is notified after
     * onPickPhoto rewrites it.
     */
    private ArrayList<String> mSelectedImgPath;
    private PhotoAdapter mPhotoAdapter;
    private int imgPosition;//选择图片的index
    private ArrayList<String> contactsIds;//选择的上报对象集合
    /**
     * Last result delivered to LocationListener, or null when none arrived or one was rejected;
     * read by the two-second timer and by the report request, which falls back to 0,0 and an empty
     * address.
     */
    private BDLocation sCurrentLocation;
    /**
     * Created lazily on the first location request and reused after that; onDestroy stops it only
     * if it was made.
     */
    private LocationClient mLocationClient;
    private BDLocationListener mLocListener;
    private List<AppMailAPIProto.UpFileInfo> mImgs;//上报的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mail_feedback);
        mBinding = DataBindingUtil.bind(mChildView);
        mSelectedImgPath = new ArrayList<>();
        mImgs = new ArrayList<>();
        mLocListener = new LocationListener();
        mPhotoAdapter = new PhotoAdapter(this, mSelectedImgPath);
        // Lays the picked images out in four vertical columns.
        mBinding.gvFeedbackImgs.setLayoutManager(
                new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mBinding.gvFeedbackImgs.setAdapter(mPhotoAdapter);
        setListener();
        mBinding.tvChoiseContacts.setText("上报对象选择");
        // A reply from a mail's page (MailDetailsActivity.addComment) starts with that mail's title.
        if (getIntent().hasExtra("title")) {
            mBinding.etFeedbackTitle.setText(getIntent().getStringExtra("title"));
        }
        // 当前用户类型为派出所时，不显示定位信息
        if (MailConfig.appUserType == AppMailAPIProto.AppUserType.ePolice) {
            mBinding.llLocation.setVisibility(View.GONE);
        } else {
            startLocationPermissionWithCheck();
        }
    }

    @Override
    public void initUI(View view) {
        setTitle("问题上报");
        setMenuText("发送");
    }


    @Override
    public void onClickRight(View v) {
        onClickSubmitRecord();
    }

    private void setListener() {
        // Any tap on the grid records the position and goes through the storage permission check;
        // permissionGranted(false) then reads imgPosition.
        mBinding.gvFeedbackImgs.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            imgPosition = position;
            startStoragePermissionWithCheck();
        }));

        mBinding.llLocation.setOnClickListener(v -> {
            String location = mBinding.tvSiteRecordLocation.getText().toString();
            // Taps are ignored while the text still reads as retrieving, so a new request is not
            // started on top of one in progress.
            if (!location.equals(getString(R.string.mail_location_retrieve))) {
                startLocationPermissionWithCheck();
            }
        });

        mBinding.rlChoiseContacts.setOnClickListener(v -> {
            Intent intent = new Intent(this, MailContactsListActivity.class);
            // Passes the current selection so the list can check it again; request code 14 is what
            // onActivityResult matches to read the result.
            intent.putStringArrayListExtra("contactsIds", contactsIds);
            startActivityForResult(intent, 14);
        });
    }

    @Override
    public void permissionGranted(boolean islocation) {
        if (islocation) {
            setRetrieveLocProgress(true);
            requestLocation();
            // The listener fills sCurrentLocation asynchronously; after a fixed two seconds
            // whatever is there, or the cannot-retrieve text, is shown, so a result arriving later
            // is stored and used on submit but not displayed.
            new Handler().postDelayed(() -> {
                mBinding.tvSiteRecordLocation.setText(sCurrentLocation != null ? sCurrentLocation.getAddrStr() : getString(R.string.mail_location_cannot_retrieve));
                mBinding.pbRetrieveLocation.setVisibility(View.GONE);
                mBinding.ivLocationRefresh.setVisibility(View.VISIBLE);
            }, 2000);
        } else {
            // View type 1 opens the picker preloaded with the current paths and a limit of five;
            // type 2 previews the paths starting at the tapped position; any other type does
            // nothing.
            if (mPhotoAdapter.getItemViewType(imgPosition) == 1) {
                PhotoPicker.builder().setPhotoCount(5).setPreviewEnabled(false).setSelected(mSelectedImgPath).start(AddReportActivity.this);
            } else if (mPhotoAdapter.getItemViewType(imgPosition) == 2) {
                PhotoPreview.builder().setPhotos(mSelectedImgPath).setCurrentItem(imgPosition).start(AddReportActivity.this);
            }
        }
    }

    @Override
    public void permissionClosed(boolean islocation) {
        // Shows the cannot-retrieve text and the refresh icon, which also lets a tap on the
        // location row try again.
        setRetrieveLocProgress(false);
    }

    @Override
    protected void onDestroy() {
        // Stopped and unregistered only if requestLocation ever created the client.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(mLocListener);
        }
        super.onDestroy();
    }

    private void requestLocation() {
        // Options are set once on creation; later calls, such as a tap on the location row, only
        // start the same client again.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(mLocListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
        }
        mLocationClient.start();
    }

    private class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            // A null result or location type 167 clears the stored location, so the timer and the
            // request treat it as unavailable.
            if (bdLocation != null && bdLocation.getLocType() != 167) {
                sCurrentLocation = bdLocation;
            } else {
                sCurrentLocation = null;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    /**
     * Checks title, then content, then recipients, showing one toast for the first missing item;
     * only when all are present is the request created.
     */
    private void onClickSubmitRecord() {
        if (TextUtils.isEmpty(mBinding.etFeedbackTitle.getText())) {
            ToastUtil.showShortToast(this, "标题不能为空");
        } else if (TextUtils.isEmpty(mBinding.etFeedbackContent.getText())) {
            ToastUtil.showShortToast(this, "内容不能为空");
        } else if (contactsIds == null || contactsIds.size() == 0) {
            ToastUtil.showShortToast(this, "请选择上报对象");
        } else {
            new GrpcRequest<MailCommonProto.MailCommonResponse>(this, 20) {

                @Override
                protected void beforRequest() {
                    AddReportActivity.this.showProgress();
                }

                @Override
                protected void onRequest() {
                    // Non-police users send a ComposeMailReportRequest carrying coordinates,
                    // address and place code, with 0 and an empty string when no location was
                    // stored; police send a plain MailComposeRequest with title, content, images
                    // and recipients only.
                    if (MailConfig.appUserType != AppMailAPIProto.AppUserType.ePolice) {
                        AppMailAPIProto.ComposeMailReportRequest mailReportRequest = AppMailAPIProto.ComposeMailReportRequest.newBuilder()
                                .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                                .setTitle(mBinding.etFeedbackTitle.getText().toString())
                                .setContent(mBinding.etFeedbackContent.getText().toString())
                                .addAllFiles(mImgs)
                                .setAuthorName(SPUtils.getString("mailUserPhone"))
                                .setLatitude(sCurrentLocation != null ? sCurrentLocation.getLatitude() : 0)
                                .setLongitude(sCurrentLocation != null ? sCurrentLocation.getLongitude() : 0)
                                .setAddress(sCurrentLocation != null && sCurrentLocation.getAddrStr() != null ? sCurrentLocation.getAddrStr() : "")
                                .addAllDestUIDs(contactsIds != null ? contactsIds : new ArrayList<>())
                                .setPlaceCode(MailConfig.getPlaceCode())
                                .build();
                        mResponse = MailServiceGrpc.newBlockingStub(mChannel).composeMailReport(mailReportRequest);
                    } else {
                        AppMailAPIProto.MailComposeRequest mailReportRequest = AppMailAPIProto.MailComposeRequest.newBuilder()
                                .setCommReq(ProtoGrpcUtil.getCommonRequestInfo())
                                .setTitle(mBinding.etFeedbackTitle.getText().toString())
                                .setContent(mBinding.etFeedbackContent.getText().toString())
                                .addAllFiles(mImgs)
                                .setAuthorName(SPUtils.getString("mailUserPhone"))
                                .addAllDestUIDs(contactsIds != null ? contactsIds : new ArrayList<>())
                                .build();
                        mResponse = MailServiceGrpc.newBlockingStub(mChannel).composeMail(mailReportRequest);
                    }
                }

                @Override
                protected void onResponse(MailCommonProto.MailCommonResponse mailCommonResponse) {
                    AddReportActivity.this.dismissProgress();
                    // Success closes the screen; failure keeps it open with the entered data so
                    // the user can send again.
                    if (!ProtoGrpcUtil.isResultSuccess(mResponse)) {
                        ToastUtil.showShortToast(AddReportActivity.this, "提交失败");
                    } else {
                        ToastUtil.showShortToast(AddReportActivity.this, "提交成功");
                        AddReportActivity.this.finish();
                    }
                }

                @Override
                protected void onError() {
                    // The progress dialog is dismissed on the error path too, so the screen is
                    // usable again.
                    ToastUtil.showShortToast(AddReportActivity.this, R.string.fail_need_reload);
                    AddReportActivity.this.dismissProgress();
                }
            };
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (requestCode == 14 && resultCode == RESULT_OK) {
            onSelectContacts(data);
        } else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            onPickPhoto(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void onSelectContacts(Intent data) {
        // Replaces the selection with the list returned by MailContactsListActivity and shows its
        // count, e.g. three uids give "已选择3个对象".
        contactsIds = data.getStringArrayListExtra("contactsIds");
        mBinding.tvContactsNum.setText(String.format(Locale.getDefault(), "已选择%d个对象", contactsIds.size()));
    }

    void onPickPhoto(Intent data) {
        ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        // Both lists are rebuilt from scratch, so a result replaces the previous pick rather than
        // adding to it; a null result leaves no images.
        mSelectedImgPath.clear();
        mImgs.clear();
        if (photos != null) {
            mSelectedImgPath.addAll(photos);
        }
        mPhotoAdapter.notifyDataSetChanged();

        // Encoding happens here on selection rather than at submit, so mImgs already holds the
        // file bytes when the report is sent.
        for (String imgPath : mSelectedImgPath) {
            File file = new File(imgPath);
            // Missing or empty files stay in the grid but are not uploaded, so mImgs can be
            // shorter than mSelectedImgPath.
            if (!file.exists() || file.length() == 0) {
                continue;
            }
            // Integer division by 200 KiB: a 450 KiB file gives 2 and is decoded and re-encoded at
            // quality 70, while a 150 KiB file gives 0 and is sent as read.
            long longs = file.length() / (200 * 1024);
            byte[] bytes;
            if (longs > 0) {
                Log.i("fileLength", "文件路径：" + imgPath);

                Log.i("fileLength", "压缩前：" + file.length());
                Bitmap bit = FileUtil.decodeFile(imgPath);
                Log.i("fileLength", "压缩前bitmap：" + bit.getByteCount());
                bytes = FileUtil.changeBitmapQuality(bit, 70);
                int len = bytes.length;
                Log.i("fileLength", "压缩后：" + String.valueOf(len));
            } else {
                bytes = FileUtil.getBytes(imgPath);
            }
            // Only images that produced bytes are added, each named after its file.
            if (bytes != null) {
                mImgs.add(AppMailAPIProto.UpFileInfo.newBuilder().setFileData(ByteString.copyFrom(bytes)).setFileName(file.getName()).build());
            }
        }

    }

    /**
     * The progress bar and refresh icon are never shown together, and the text switches between
     * the retrieving and cannot-retrieve strings; the retrieving text is what the location row's
     * click handler checks.
     */
    private void setRetrieveLocProgress(boolean isShow) {
        mBinding.pbRetrieveLocation.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.ivLocationRefresh.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        mBinding.tvSiteRecordLocation.setText(isShow ? R.string.mail_location_retrieve : R.string.mail_location_cannot_retrieve);
    }
}
