/*
 * Shows the media records of one type for one place: either the local records still waiting to be
 * uploaded (uploadType 0) or the records already on the server (uploadType 1). The owner calls
 * setCurrentType before the view is built, and onCreateView then wires the pull-to-refresh list
 * and adapter. The local list is read in one go from PlaceMediaDatabaseManager inside a
 * ProgressDialogHandle. The server list is fetched page by page through postRequest and arrives in
 * onResponse under request type 32. Uploads of the selected local records go out as request type
 * 33. mMediaList is the list the adapter renders, and the local count is pushed to
 * MediaMainActivity for its badge.
 */
package com.dralatec.near;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralatec.AppConstant;
import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.database.PlaceMediaDatabaseManager;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.CommonResult;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.UploadMedia;
import com.dralatec.model.UploadMediaReq;
import com.dralatec.model.appinfo.PlaceMediaModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.Base64;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DateUtil;
import com.dralatec.util.FileUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.ProgressDialogHandle;
import com.dralatec.widget.PullRefreshLayout;
import com.dralatec.widget.swipemenulistview.SwipeMenu;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;
import com.dralatec.widget.CommonAlertDialog;
import com.quateno.permissionlibrary.util.PermissionDialogUtil;
import com.quateno.permissionlibrary.util.PermissionUtil;
import com.quateno.recordlibrary.utils.MediaUtil;
import com.quateno.videolibrary.CustomVideoPlayActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class MediaListFragment extends BaseFragment implements SwipeMenuListView.OnMenuItemClickListener, PullRefreshListener, MediaListAdapter.ClickListener {

    /**
     * Inflated once and kept, so the fragment returns the same view when it is recreated instead
     * of rebuilding it and reloading.
     */
    private View mView;
    private PullRefreshLayout mLvMedia;
    /**
     * Picks how previewMedia opens an item: 1 opens a photo preview, 2 plays through MediaUtil,
     * and 3 starts CustomVideoPlayActivity. Only type 1 reacts to a plain item click.
     */
    protected int currentMediaType = 1;
    private MediaListAdapter mMediaListAdapter;
    protected List<PlaceMediaModel> mMediaList = new ArrayList<>();
    /**
     * The next server page to request. Refreshing resets it to 1, and only a successful type-32
     * response advances it, so a failed load retries the same page.
     */
    private int mCurrentPage = 1;

    protected ImageView ivPreviewPic;
    private PlaceDetailsResult mPlaceDetailsResult;
    /**
     * 0 means the local, not-yet-uploaded list, with swipe delete and selection for upload. 1
     * means the server list, with no upload button. It must be set through setCurrentType before
     * onCreateView, because the layout branches on it there.
     */
    private int uploadType;

    private CommonAlertDialog mDialog;

    private RxPermissions rxPermissions;

    private Button mBtnUpload;

    /**
     * Holds the selection captured when an upload starts, so the upload response deletes exactly
     * those database rows even if the selection changes in between.
     */
    private List<PlaceMediaModel> mUploadingList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.activity_media_list, container, false);
            initView();
            setListener();
            notifyAdapter();
            // Only the local list loads on creation. The server list waits for
            // MediaMainActivity.refresh, which calls it when its page is selected.
            if (uploadType == 0) {
                refreshData(true, true);
            } else {
                mBtnUpload.setVisibility(View.GONE);
            }
            rxPermissions = new RxPermissions((Activity) mContext);
        }
        // The cached view may still be attached to the container of an earlier view creation.
        // Returning it without detaching would make adding it to the new container fail.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    public void initView() {
        mLvMedia = (PullRefreshLayout) mView.findViewById(R.id.lv_media_record);
        mLvMedia.setDefaultDivider();
        ivPreviewPic = (ImageView) mView.findViewById(R.id.iv_preview_pic);
        mBtnUpload = (Button) mView.findViewById(R.id.btn_media_upload);
        // Only the local list gets the swipe delete menu, since server records are not removed
        // from here.
        if (uploadType == 0) {
            mLvMedia.setDeleteMenuCreator();
            mLvMedia.setMenuClickListener(this);
        }
    }

    private void setListener() {
        mLvMedia.setListenr(this);
        mLvMedia.getListView().setOnMenuItemClickListener(this);
        mBtnUpload.setOnClickListener(this);
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the single delete action that the menu creator adds.
        switch (index) {
            case 0:
                deleteItem(position);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_media_upload:
                postRequest(33, true);
                break;
        }
    }

    /**
     * The first call creates the adapter and hands it the local or server mode. Every later call
     * swaps in mMediaList and disables the upload button. This matters because refreshData and
     * onResponse replace or rebuild the list rather than editing the adapter's copy.
     */
    protected void notifyAdapter() {
        if (mMediaListAdapter == null) {
            mMediaListAdapter = new MediaListAdapter(mParentActivity, mMediaList,
                    currentMediaType, uploadType == 0 ? true : false);
            mMediaListAdapter.setClickListener(this);
            mLvMedia.setAdapter(mMediaListAdapter);
        } else {
            mMediaListAdapter.setMediaList(mMediaList);
            mBtnUpload.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        refreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        refreshData(false, false);
    }


    @Override
    public void onItemClick(int position) {
        // In the local photo list a click toggles selection, and the upload button is enabled only
        // while something is selected. In the server photo list a click opens the preview
        // directly, without the storage request that previewMedia makes.
        if (currentMediaType == 1) {
            if (uploadType == 0) {
                mMediaListAdapter.onItemClick(position);
                mBtnUpload.setEnabled(mMediaListAdapter.hasSelectedMedia());
            } else if (uploadType == 1) {
                photoPreview(position);
            }
        }
    }

    @Override
    public void previewMedia(int position) {
        // Storage read permission is requested on every preview. A refusal shows the settings
        // dialog instead of opening the media.
        rxPermissions.requestEach("android.permission.READ_EXTERNAL_STORAGE"
        ).subscribe(permission -> {
            if (permission.granted) {
                // `permission.name` is granted !
                switch (currentMediaType) {
                    case 1:
                        photoPreview(position);
                        break;
                    case 2:
                        MediaUtil mediaUtil = new MediaUtil(getActivity(), null);
                        mediaUtil.startPlay(mMediaList.get(position).getMediaUrl());
                        break;
                    case 3:
                        Intent intent = new Intent(mContext, CustomVideoPlayActivity.class);
                        intent.putExtra("video_path", mMediaList.get(position).getMediaUrl());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            } else {
                showPerssionDialogg();
            }
        });
    }

    private void photoPreview(int position) {
        // A record with no URL is previewed from its Base64 data, which is written to a png named
        // with the current millisecond under the interim path. The interim path is cleared first.
        // If decoding throws, the list stays empty and the preview opens with no photos.
        ArrayList<String> mediaUrlList = new ArrayList<String>();
        if (StringUtil.isEmptyString(mMediaList.get(position).getMediaUrl())) {
            try {
                String filePath = AppConstant.PIC_FILES_INTERIM_PATH +
                        System.currentTimeMillis() + ".png";
                FileUtil.deleteFile(new File(AppConstant.PIC_FILES_INTERIM_PATH));
                FileUtil.getFileFromBytes(Base64.decode(mMediaList.get(position).getMediaBase64()), filePath);
                mediaUrlList.add(filePath);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            mediaUrlList.add(mMediaList.get(position).getMediaUrl());
        }
        PhotoPreview.builder()
                .setPhotos(mediaUrlList)
                .setCurrentItem(0)
                .setShowDeleteButton(false)
                .start(mParentActivity);
    }


    public void deleteItem(int position) {
        // The database row, the media file and the first-frame picture named after the media are
        // removed before the list entry. All three read mMediaList.get(position), so removing the
        // entry first would target the next item.
        PlaceMediaDatabaseManager.getInstance().deletePlaceMediaMode(mMediaList.get(position));
        FileUtil.deleteFile(mMediaList.get(position).getMediaUrl());
        FileUtil.deleteFile(AppConstant.VEDIO_FIRSTFRAME_PIC_PATH + mMediaList.get(position).getMediaName());
        mMediaList.remove(position);
        ((MediaMainActivity) mContext).setUnUploadCountForView(mMediaList == null ? 0 : mMediaList.size());
        notifyAdapter();
    }


    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 32:
                // Request 32 asks for one page, mCurrentPage, of the place's media of the current
                // type. onResponse then parses it.
                PlaceServerManager.getInstance().getPlaceMediaList(mServerRequestManager, currentMediaType, mPlaceDetailsResult.getPlacecode(), mCurrentPage);
                break;
            case 33:
                //上传媒体
                new ProgressDialogHandle() {
                    // Initialised when the handler object is built, so the snapshot is taken
                    // before the dialog runs. The same snapshot is later used by onResponse case
                    // 33.
                    List<PlaceMediaModel> list = mUploadingList = mMediaListAdapter.getSelectedMediaList();
                    List<UploadMedia> mediaList = new ArrayList<>();

                    @Override
                    public void handleData() throws Exception {
                        for (int i = 0; i < list.size(); i++) {
                            UploadMedia uploadMedia = new UploadMedia();
                            PlaceMediaModel placeMediaModel = list.get(i);

                            // Each image is loaded scaled to a height of 240 and sent as Base64.
                            // The upload therefore carries a reduced copy, not the original file.
                            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(placeMediaModel.getMediaUrl(), 240, 0)));
                            uploadMedia.setPlaceCode(placeMediaModel.getPlaceID());
                            uploadMedia.setMediaBase64(bitmapStr);
                            uploadMedia.setMediaName(placeMediaModel.getMediaName());
                            uploadMedia.setMediaSize(placeMediaModel.getMediaSize());
                            uploadMedia.setMediaType(placeMediaModel.getType());
                            uploadMedia.setPlayTime(placeMediaModel.getPlayTime());
                            mediaList.add(uploadMedia);
                        }
                    }

                    @Override
                    public void updateUI() {
                        // The request is assembled from mediaList, which handleData filled, plus
                        // user, platform and unit values read from SharedUtil under the keys
                        // shown.
                        UploadMediaReq request = new UploadMediaReq();
                        request.setUserid(SharedUtil.getString("netWork"));
                        request.setPlatformid(SharedUtil.getString("platformId"));
                        request.setPlacecode(mPlaceDetailsResult.getPlacecode());
                        request.setCheckUnit(SharedUtil.getString("_unitName"));
                        request.setPlaceName(mPlaceDetailsResult.getPlaceName());
                        request.setLegalPerson(mPlaceDetailsResult.getLegalPerson());
                        request.setContactType(mPlaceDetailsResult.getContactTel());
                        request.setMediaList(mediaList);
                        PlaceServerManager.getInstance().uploadPlaceMedia(mServerRequestManager, request);
                    }
                }.show();

                break;
        }
    }

    public void refreshData(boolean isRefresh, boolean showProgress) {
        // Local mode loads every matching database row at once and marks the list NOMORE, so
        // load-more never pages. It also refreshes the badge and shows a no-data toast when
        // nothing is found.
        if (uploadType == 0) {
            new ProgressDialogHandle() {
                @Override
                public void updateUI() {
                    loadComplete();
                    ((MediaMainActivity) mContext).setUnUploadCountForView(mMediaList == null ? 0 : mMediaList.size());
                    if (mMediaList == null || mMediaList.size() == 0) {
                        Toasts.shortToast(mParentActivity, mParentActivity.getString(R.string.common_nodata));
                    }
                    mLvMedia.setCurrentState(PullRefreshLayout.T.NOMORE);
                    mLvMedia.setFooterNomoreView();
                    notifyAdapter();
                }

                @Override
                public void handleData() throws Exception {
                    mMediaList = PlaceMediaDatabaseManager.getInstance().selectPlaceMediaModel(
                            currentMediaType, StringUtil.parseObject2String(mPlaceDetailsResult.getPlacecode()));
                }
            }.show();

        } else {
            // A refresh restarts from page 1 and sets the state to NORMAL. This makes onResponse
            // clear the list before appending. A load-more keeps the page and state so that
            // results are appended.
            if (isRefresh) {
                mCurrentPage = 1;
                mLvMedia.setCurrentState(PullRefreshLayout.T.NORMAL);
            }
            postRequest(32, showProgress);
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        loadComplete();
        // Every response body is decrypted before it is parsed as JSON.
        String result = StringUtil.getDecrypt(responseObj.toString());
        switch (requestType) {
            case 32:
                UploadMedia response = Utils.jsonStringToEntity(result, UploadMedia.class);
                if (response != null && response.resultSuccess()) {
                    // Example: the first refresh requests page 1 and, on success, sets the page to
                    // 2. The next load-more then asks for page 2.
                    mCurrentPage++;
                    List<UploadMedia> uploadMediaList = response.getData();
                    switch (mLvMedia.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            mMediaList.clear();
                            if (uploadMediaList == null || uploadMediaList.size() == 0) {
                                Toasts.shortToast(mParentActivity, mParentActivity.getString(R.string.common_nodata));
                            }
                            break;
                        case LOAD:
                            // An empty page while loading more ends paging by switching the footer
                            // to NOMORE.
                            if (uploadMediaList == null || uploadMediaList.size() == 0) {
                                mLvMedia.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mLvMedia.setFooterNomoreView();
                            }
                            break;
                        default:
                            break;
                    }
                    // Each server item becomes a PlaceMediaModel marked as synced (1). Its upload
                    // time is turned into the default date string and a "yyyy-MM-dd" string.
                    for (int i = 0; uploadMediaList != null && i < uploadMediaList.size(); i++) {
                        PlaceMediaModel media = new PlaceMediaModel();
                        media.setMediaID(uploadMediaList.get(i).getMediaId());
                        media.setMediaName(uploadMediaList.get(i).getMediaName());
                        media.setPlayTime(uploadMediaList.get(i).getPlayTime());
                        media.setCreatTime(DateUtil.longToDefaultDate(uploadMediaList.get(i).getUploadTime()));
                        media.setCreateTimeYearMonth(DateUtil.longToDate(uploadMediaList.get(i).getUploadTime(), "yyyy-MM-dd"));
                        media.setIsSysnCloud(1);
                        media.setMediaBase64(uploadMediaList.get(i).getMediaBase64());
                        media.setMediaSize(uploadMediaList.get(i).getMediaSize());
                        media.setMediaUrl(uploadMediaList.get(i).getMediaUrl());
                        media.setPlaceID(mPlaceDetailsResult.getPlacecode());
                        media.setType(uploadMediaList.get(i).getMediaType());
                        mMediaList.add(media);
                    }
                    notifyAdapter();
                } else {
                    Toasts.shortToast(mParentActivity.getResources().getString(R.string.fail_need_reload));
                }
                break;
            case 33:
                CommonResult commonResult = Utils.jsonStringToEntity(result, CommonResult.class);
                if (commonResult != null && commonResult.resultSuccess()) {
                    // On success, the uploaded records are removed from the database using the
                    // selection captured when the upload started. The local list is then reloaded,
                    // which also clears the selection through notifyAdapter.
                    PlaceMediaDatabaseManager.getInstance().deletePlaceMediaModeList(
                            mUploadingList);
                    refreshData(true, true);
                } else {
                    Toasts.shortToast(mParentActivity.getResources().getString(R.string.fail_need_reload));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        loadComplete();
        Toasts.shortToast(mParentActivity.getResources().getString(R.string.fail_need_reload));
    }

    /**
     * Closes the progress dialog and ends the pull-to-refresh or load-more animation. It is called
     * on every response or error path.
     */
    private void loadComplete() {
        dissmissProgress();
        mLvMedia.loadComplete();
    }

    /**
     * Must be called before the fragment's view is created. onCreateView, initView and
     * notifyAdapter read uploadType, and refreshData needs the place.
     */
    public void setCurrentType(int uploadType, int currentMediaType, PlaceDetailsResult place) {
        this.uploadType = uploadType;
        this.currentMediaType = currentMediaType;
        this.mPlaceDetailsResult = place;
    }


    private void showPerssionDialogg() {
        // A new dialog is built only when none is showing, so repeated refusals do not stack
        // dialogs. The right button closes it and opens this app's system settings.
        if (mDialog == null || !mDialog.getDialog().isShowing()) {
            mDialog = PermissionDialogUtil.showAlertDialog(mContext, "提示", "无法获取数据存储权限，请在系统设置中开启", "暂不", v -> mDialog.cancle(), "去设置", v -> {
                mDialog.cancle();
                PermissionUtil.startAppSettings(mContext);
            });
        }
    }
}
