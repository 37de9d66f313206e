/*
 * Drives a place-details screen: a list header carries five function buttons, a base-info block
 * and a live-statistics block, and the list rows below summarise the media files stored locally
 * for the place. initUI builds the header and reads the place id from the launching intent. When
 * the response for request type 5 arrives, onResponse decrypts and parses it into mPlace, and
 * initData turns mPlace into key/value rows that addView renders. refreshFileSummary groups stored
 * media records by file type into mFileSummaryModelList, which PlaceFilesAdapter displays. Click,
 * item and swipe-menu handlers then open other activities or delete stored media, and most of them
 * read mPlace, so they depend on the details response having arrived.
 */
package com.dralatec.location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.AppConstant;
import com.dralatec.R;
import com.dralatec.alarm.AlarmListActivity;
import com.dralatec.clue.CheckReadyActivity;
import com.dralatec.clue.PlaceCheckActivity;
import com.dralatec.clue.RecordsActivity;
import com.dralatec.database.PlaceMediaDatabaseManager;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.appinfo.PlaceMediaModel;
import com.dralatec.model.location.FileSummaryModel;
import com.dralatec.near.MediaMainActivity;
import com.dralatec.near.MediaViewManager;
import com.dralatec.policeMgr.ClueDetailsActivity;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FileUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.CommonAlertDialog;
import com.dralatec.widget.ProgressDialogHandle;
import com.dralatec.widget.swipemenulistview.SwipeMenuCreator;
import com.dralatec.widget.swipemenulistview.SwipeMenuItem;
import com.dralatec.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * mActivity, mPlaceId, FILE_TYPES and the progress, title, content-layout and media-capture
 * helpers used here are not declared in this class and come from MediaViewManager.
 */
public class PlaceDetailsViewManager extends MediaViewManager {

    /**
     * One FileSummaryModel per file type that has at least one stored record. The adapter is built
     * on this same list instance, so it is refilled in place rather than replaced.
     */
    private ArrayList<FileSummaryModel> mFileSummaryModelList = new ArrayList<>();
    /**
     * Stays null until a successful details response with a non-empty data list; the click paths
     * check it before building intents.
     */
    protected PlaceDetailsResult mPlace;
    /**
     * Its header occupies row 0, so file-summary rows start at position 1 (see onItemClick).
     */
    protected SwipeMenuListView mMeasureListView;
    private LinearLayout mLlFunctionBtns;
    private LinearLayout mBaseInfoLayout;
    private LinearLayout mShishiLayout;
    /**
     * Rows are appended by initData. Each key string also picks the row's styling and click target
     * in addView.
     */
    private ArrayList<KeyValueModel> mBaseInfoList = new ArrayList<KeyValueModel>();
    private ArrayList<KeyValueModel> mShishiInfoList = new ArrayList<KeyValueModel>();
    /**
     * Kept in a field so the dialog's confirm lambda can cancel it.
     */
    private CommonAlertDialog mDialog;
    private PlaceFilesAdapter mPlaceFilesAdapter;
    private Button mLogButton;

    /**
     * Only registers the layout resource; views are looked up later in initUI.
     */
    PlaceDetailsViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_place_details);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        // The content stays hidden until onResponse gets a successful result and calls
        // showContentLayout.
        dissmissContentLayout();
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.headview_place_details, mMeasureListView, false);
        mLlFunctionBtns = headView.findViewById(R.id.ll_function_btns);
        mBaseInfoLayout = headView.findViewById(R.id.layout_baseinfo);
        mShishiLayout = headView.findViewById(R.id.layout_shishi);
        mLogButton = (Button) headView.findViewById(R.id.start_log);
        // onClick tells this button apart from the numbered function buttons by R.id.start_log.
        mLogButton.setOnClickListener(this);
        mMeasureListView = (SwipeMenuListView) view.findViewById(R.id.lv_place_files);
        // The header is added here, before nofityAdapter first sets an adapter, so it sits above
        // all file rows.
        mMeasureListView.addHeaderView(headView);
        // Every row gets a single orange "delete" item, 100 dp wide after conversion to pixels.
        mMeasureListView.setMenuCreator((SwipeMenuCreator) menu -> {
                // create "delete" item
                SwipeMenuItem item = new SwipeMenuItem(
                        mActivity);
                // set item width
                item.setWidth(AndroidUtil.dip2px(100));
                // set item background
                item.setBackground(R.color.orange);
                // set item title
                item.setTitle(mActivity.getString(R.string.common_delete));
                // set item title color
                item.setTitleColor(Color.WHITE);
                // set item title size
                item.setTitleSize(18);
                // add to menu
                menu.addMenuItem(item);
        });
        // Runs after the header views exist, because initFunctionViewBranch adds its buttons into
        // mLlFunctionBtns.
        initIntentData();
        initFunctionViewBranch();
    }

    private void initIntentData() {
        Intent mIntent = mActivity.getIntent();
        // The id is stored only when the extra exists and is non-empty; otherwise mPlaceId keeps
        // its previous value.
        if (mIntent != null && mIntent.hasExtra("placeId") && !mIntent.getStringExtra("placeId").equals("")) {
            this.mPlaceId = mActivity.getIntent().getStringExtra("placeId");
        }
    }

    /**
     * 解析数据
     */
    private void initData() {
        // Needs a non-null mPlace, which onResponse sets just before calling this. Rows are shown
        // in the order they are added.
        setTitle(StringUtil.parseObject2String(mPlace.getPlaceName()));
        mBaseInfoList.add(new KeyValueModel("在线状态", StringUtil.parseObject2String(mPlace.getOnlineStatusStr())));
        // Rows added with "" show an empty value. "检查列表" below still becomes a clickable row
        // through addView.
        mBaseInfoList.add(new KeyValueModel("审计编号", ""));
        mBaseInfoList.add(new KeyValueModel("场所编号", StringUtil.parseObject2String(mPlace.getPlacecode())));
        mBaseInfoList.add(new KeyValueModel("场所面积", ""));
        mBaseInfoList.add(new KeyValueModel("备案终端", StringUtil.parseObject2String(mPlace.getBakHostNum())));
        mBaseInfoList.add(new KeyValueModel("营业状态", StringUtil.parseObject2String(mPlace.getBizStatusStr())));
        mBaseInfoList.add(new KeyValueModel("采集终端", StringUtil.parseObject2String(mPlace.getTerminalCount())));
        mBaseInfoList.add(new KeyValueModel("所属派出所", StringUtil.parseObject2String(mPlace.getStationName())));
        mBaseInfoList.add(new KeyValueModel("场所地址", StringUtil.parseObject2String(mPlace.getPlaceAdd())));
        mBaseInfoList.add(new KeyValueModel("法人", StringUtil.parseObject2String(mPlace.getLegalPerson())));
        // These keys must match the case labels in addView exactly, or the row loses its colour,
        // arrow and click handler.
        mShishiInfoList.add(new KeyValueModel("当天报警", StringUtil.parseObject2String(mPlace.getNotDealAlertCount())));
        mShishiInfoList.add(new KeyValueModel("当前在线", StringUtil.parseObject2String(mPlace.getOnlinePeopleNum())));
        mShishiInfoList.add(new KeyValueModel("刷卡登记", StringUtil.parseObject2String(mPlace.getSwingCardNum())));
        mShishiInfoList.add(new KeyValueModel("违规人员", StringUtil.parseObject2String(mPlace.getIllegalPersonNum())));
        mShishiInfoList.add(new KeyValueModel("手输登记", StringUtil.parseObject2String(mPlace.getByhandRegNum())));
        mShishiInfoList.add(new KeyValueModel("检查列表", ""));
        addView(mBaseInfoLayout, mBaseInfoList);
        addView(mShishiLayout, mShishiInfoList);
    }

    /**
     * 刷新本地多媒体文件
     */
    void refreshFileSummary() {
        // The records are collected in a local list and copied into the field only in updateUI, so
        // the adapter's list is not changed while the query loop runs.
        final ArrayList<FileSummaryModel> fileSummaryModelList = new ArrayList<>();
        showProgress();
        new ProgressDialogHandle() {

            @Override
            public void handleData() throws Exception {
                // Types whose query returns null or nothing are skipped. For example, if only two
                // of the types have stored records, the summary gets exactly two entries, in
                // FILE_TYPES order.
                for (int FILE_TYPE : FILE_TYPES) {
                    List<PlaceMediaModel> placeMediaModelList =
                            PlaceMediaDatabaseManager.getInstance().selectPlaceMediaModel(FILE_TYPE, mPlaceId);
                    if (placeMediaModelList != null && placeMediaModelList.size() > 0) {
                        FileSummaryModel model = new FileSummaryModel();
                        model.setFileType(FILE_TYPE);
                        model.setPlaceFileList(placeMediaModelList);
                        fileSummaryModelList.add(model);
                    }
                }
            }

            @Override
            public void updateUI() {
                dissmissProgress();
                // Clear-then-addAll keeps the same list object that PlaceFilesAdapter was built
                // with.
                mFileSummaryModelList.clear();
                mFileSummaryModelList.addAll(fileSummaryModelList);
                fileSummaryModelList.clear();
                nofityAdapter();
            }
        }.show();
    }

    /**
     * The first call creates the adapter around mFileSummaryModelList and attaches it. Later calls
     * pass the same list back through setFileSummaryList.
     */
    private void nofityAdapter() {
        if (mPlaceFilesAdapter == null) {
            mPlaceFilesAdapter = new PlaceFilesAdapter(mFileSummaryModelList);
            mMeasureListView.setAdapter(mPlaceFilesAdapter);
        } else {
            mPlaceFilesAdapter.setFileSummaryList(mFileSummaryModelList);
        }
    }

    /**
     * 初始化功能按钮
     */
    private void initFunctionViewBranch() {
        // The ids 1–5 given here are the values onClick switches on: 1 opens CheckReadyActivity, 2
        // opens RecordsActivity, and 3–5 call takeMediaOnClick with 1, 2 and 3.
        addItem(mLlFunctionBtns, setManagerViewItem(1, R.drawable.place_plececheck_selector,
                5));
        addItem(mLlFunctionBtns, setManagerViewItem(2, R.drawable.place_electronicrecord_selector,
                5));
        addItem(mLlFunctionBtns, setManagerViewItem(3, R.drawable.place_takepic_selector,
                5));
        addItem(mLlFunctionBtns, setManagerViewItem(4, R.drawable.place_takeaudio_selector,
                5));
        addItem(mLlFunctionBtns, setManagerViewItem(5, R.drawable.place_takevideo_selector,
                5));
    }

    @SuppressLint("InflateParams")
    private void addView(LinearLayout layout, ArrayList<KeyValueModel> list) {
        // Each entry inflates its own row, and rows are appended to the layout in list order.
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout itemLayout = (RelativeLayout) mActivity.getLayoutInflater().inflate(R.layout.place_info_item, null);
            TextView titleTv = (TextView) itemLayout.findViewById(R.id.tv_title);
            TextView valueTv = (TextView) itemLayout.findViewById(R.id.tv_value);
            titleTv.setText(list.get(i).getKey());
            valueTv.setText((list.get(i).getValue()));
            layout.addView(itemLayout);
            ImageView ivLocation = (ImageView) itemLayout.findViewById(R.id.iv_place_info_location);
            // Keys with no case, such as "法人" or "场所编号", get no colour change and no click
            // handler.
            switch (list.get(i).getKey()) {
                case "在线状态":
                    ivLocation.setVisibility(View.VISIBLE);
                    // The exact value "在线" gives the green online icon. "离线" gives the red offline
                    // icon. Any other value, including an empty string, gives the orange exception
                    // icon.
                    if (list.get(i).getValue().equals("在线")) {
                        ivLocation.setBackgroundResource(R.drawable.ic_place_online);
                        valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.place_status_green));
                    } else if (list.get(i).getValue().equals("离线")) {
                        ivLocation.setBackgroundResource(R.drawable.ic_place_offline);
                        valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.place_status_red));
                    } else {
                        ivLocation.setBackgroundResource(R.drawable.ic_place_exception);
                        valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.orange));
                    }
                    break;
                // The count rows below show an arrow icon and a selector background, and attach a
                // LayoutOnClick tagged with the row's T constant.
                case "当天报警":
                    ivLocation.setBackgroundResource(R.drawable.ic_arrow);
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.red));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.CURRENT_ALARM));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
                case "当前在线":
                    ivLocation.setBackgroundResource(R.drawable.ic_arrow);
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.blue_text));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.ONLINE_NUMBER));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
                case "刷卡登记":
                    ivLocation.setBackgroundResource(R.drawable.ic_arrow);
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.blue_text));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.REGISTER_BYCARD));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
                case "手输登记":
                    ivLocation.setBackgroundResource(R.drawable.ic_arrow);
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.blue_text));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.REGISTER_BYHAND));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
                case "违规人员":
                    ivLocation.setBackgroundResource(R.drawable.ic_arrow);
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.blue_text));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.ILLEGAL_NUMBER));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
                // Unlike the other clickable rows, no drawable is set on the icon here, so it
                // keeps whatever the item layout declares. Tapping the row starts navigation.
                case "场所地址":
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.blue_text));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.PLACE_NAVIGATION));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
                case "检查列表":
                    ivLocation.setBackgroundResource(R.drawable.ic_arrow);
                    ivLocation.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(AndroidUtil.getColor(mActivity, R.color.blue_text));
                    itemLayout.setOnClickListener(new LayoutOnClick(T.LOOK_CHECK_LIST));
                    itemLayout.setBackgroundResource(R.drawable.common_listview_white_item_selector);
                    break;
            }
        }
    }

    /**
     * 导航到场所
     */
    private void startNavigation() {
        // Does nothing before the details arrive. If MapUtil.getLatLng returns null for the
        // place's coordinates, an alert is shown first and RouteActivity opens only after it is
        // confirmed; otherwise RouteActivity opens at once.
        if (mPlace != null) {
            Intent intent = new Intent(mActivity, RouteActivity.class);
            intent.putExtra("place", mPlace);
            if (MapUtil.getLatLng(mPlace.getLongitude(), mPlace.getLatitude()) == null) {
                mDialog = DialogUtil.showAlertDialog(mActivity,
                        mActivity.getString(R.string.msg_nogps_with_address),
                        v -> {
                        mDialog.cancle();
                        mActivity.startActivity(intent);
                });
            } else {
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * 场所上下线日志
     */
    private void startOnlineLog() {
        // Does nothing while mPlace is null; otherwise opens PlaceOnlineLogActivity with the whole
        // place object.
        if (mPlace != null) {
            Intent intent = new Intent(mActivity, PlaceOnlineLogActivity.class);
            intent.putExtra("place",
                    mPlace);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 作为跳转区分的字段
     */
    private static enum T {
        /**
         * One constant per clickable row built in addView. LayoutOnClick switches on it to choose
         * the target screen.
         */
        CURRENT_ALARM,
        ONLINE_NUMBER,
        REGISTER_BYCARD,
        ILLEGAL_NUMBER,
        REGISTER_BYHAND,
        PLACE_NAVIGATION,//场所导航
        LOOK_CHECK_LIST

    }

    /**
     * An inner class, so mPlace is read when the row is tapped rather than when the listener is
     * created.
     */
    class LayoutOnClick implements View.OnClickListener {
        private T currentTag;

        LayoutOnClick(T layoutTag) {
            this.currentTag = layoutTag;
        }

        @Override
        public void onClick(View arg0) {
            // Taps are ignored entirely until the details response has set mPlace.
            if (mPlace != null) {
                Intent intent = new Intent();
                switch (currentTag) {
                    case CURRENT_ALARM:
                        intent.setClass(mActivity, AlarmListActivity.class);
                        // The alarm screen gets the id read from the intent, not an id taken from
                        // mPlace.
                        intent.putExtra("placeId",
                                StringUtil.parseObject2String(mPlaceId));
                        intent.putExtra("placeName",
                               mPlace != null ? mPlace.getPlaceName(): "");
                        mActivity.startActivity(intent);
                        break;
                    case ONLINE_NUMBER:
                    case REGISTER_BYCARD:
                    case REGISTER_BYHAND:
                        intent.setClass(mActivity, PlaceCurrentNumberActivity.class);
                        intent.putExtra(
                                "place",
                                mPlace);
                        intent.putExtra(
                                "currentPosition",
                                currentTag == T.ONLINE_NUMBER ? 0 : currentTag == T.REGISTER_BYCARD ? 1 : 2);
                        mActivity.startActivity(intent);
                        break;
                    case ILLEGAL_NUMBER:
                        intent.setClass(mActivity, ClueDetailsActivity.class);
                        intent.putExtra(
                                "areaId",
                                StringUtil.parseObject2String(mPlace.getAreaId()));
                        intent.putExtra("confirmType", "");
                        intent.putExtra(
                                "placeCode",
                                StringUtil.parseObject2String(mPlace.getPlacecode()));
                        intent.putExtra(
                                "placeName",
                                StringUtil.parseObject2String(mPlace
                                        .getPlaceName()));
                        intent.putExtra(
                                "areaName",
                                StringUtil.parseObject2String(mPlace.getAreaName()));
                        // isToday is sent as the string "1", while showTab is a boolean. The
                        // receiving screen must read each with the matching type.
                        intent.putExtra("isToday", "1");
                        intent.putExtra("showTab", true);
                        mActivity.startActivity(intent);
                        break;
                    case PLACE_NAVIGATION:
                        startNavigation();
                        break;
                    case LOOK_CHECK_LIST:
                        intent.setClass(mActivity, PlaceCheckActivity.class);
                        intent.putExtra(
                                "placeCode",
                                StringUtil.parseObject2String(mPlace.getPlacecode()));
                        intent.putExtra(
                                "placeName",
                                StringUtil.parseObject2String(mPlace.getPlaceName()));
                        mActivity.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Only media types 1, 2 and 3 start MediaMainActivity, with mediaType set to the same value;
     * any other type returns without opening anything.
     */
    private void checkMediaList(int mediaType) {
        Intent intent = new Intent(mActivity, MediaMainActivity.class);
        intent.putExtra(
                "place",
                mPlace);
        switch (mediaType) {
            case 1:
                intent.putExtra("mediaType", 1);
                mActivity.startActivity(intent);
                break;
            case 2:
                intent.putExtra("mediaType", 2);
                mActivity.startActivity(intent);
                break;
            case 3:
                intent.putExtra("mediaType", 3);
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Cases 1–5 are the function buttons created in initFunctionViewBranch; R.id.start_log is
        // the log button in the header.
        switch (v.getId()) {
            case 1:
                Intent intent = new Intent(mActivity, CheckReadyActivity.class);
                intent.putExtra(
                        "place",
                        mPlace);
                mActivity.startActivity(intent);
                break;
            case 2:
                // Opens the records screen with no place extras, unlike the other buttons.
                mActivity.startActivity(new Intent(mActivity, RecordsActivity.class));
                break;
            case 3:
                takeMediaOnClick(1);
                break;
            case 4:
                takeMediaOnClick(2);
                break;
            case 5:
                takeMediaOnClick(3);
                break;
            case R.id.start_log:
                startOnlineLog();
                break;
            default:
                break;
        }
    }

    public void onItemClick(int position) {
        // Position 0 is the header, so positions below 1 are ignored. Position 3, for example,
        // reads mFileSummaryModelList index 2.
        if (position >= 1) {
            int mediaType = mFileSummaryModelList.get(position - 1).getFileType();
            switch (mediaType) {
                case 1:
                    checkMediaList(1);
                    break;
                case 2:
                    checkMediaList(2);
                    break;
                case 3:
                    checkMediaList(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Deletes only the first file in the group at the given index: its database record, the file
     * at its media URL, and a first-frame image named after its media name. The same index is then
     * used to update the in-memory list.
     */
    void onMenuItemClick(int position) {
        //删除文件 : 参数是应该删除的文件model
        PlaceMediaModel fileModel = (PlaceMediaModel) mFileSummaryModelList.get(position).getPlaceFileList().get(0);
        //更新数据库
        PlaceMediaDatabaseManager.getInstance().deletePlaceMediaMode(fileModel);
        //删除文件
        FileUtil.deleteFile(fileModel.getMediaUrl());
        //如果是视频，永远删除首帧预览图
        FileUtil.deleteFile(AppConstant.VEDIO_FIRSTFRAME_PIC_PATH + fileModel.getMediaName());
        //更新UI
        mFileSummaryModelList.get(position).getPlaceFileList().remove(0);
        // A group whose last file was removed is dropped. A group that had one file, for example,
        // disappears from the list before the adapter is refreshed.
        if(mFileSummaryModelList.get(position).getPlaceFileList() == null ||
                mFileSummaryModelList.get(position).getPlaceFileList().size() == 0){
            //如果该数组为空则删除
            mFileSummaryModelList.remove(position);
        }
        nofityAdapter();
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        // The progress indicator is dismissed for every request type, including types this switch
        // ignores.
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        switch (requestType) {
            case 5:
                // The response body is decrypted before JSON parsing. Only the first element of
                // the data list is used as the place.
                String string = StringUtil.getDecrypt(responseObj.toString());
                PlaceDetailsResult result = Utils.jsonStringToEntity(string, PlaceDetailsResult.class);
                if (result != null && result.resultSuccess()) {
                    // The content is shown on any successful result, even when the data list is
                    // empty. In that case mPlace is unchanged and no info rows are added.
                    showContentLayout();
                    List<PlaceDetailsResult> list = result.getData();
                    if (list != null && list.size() > 0) {
                        mPlace = list.get(0);
                        initData();
                    }
                } else {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        Toasts.shortToast(mActivity.getResources().getString(R.string.fail_need_reload));
    }

}
