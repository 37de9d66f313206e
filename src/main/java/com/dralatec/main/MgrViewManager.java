/*
 * Builds the police-manager home panel out of icon rows and routes taps on its items to the
 * matching screens. The constructor calls initView, which finds the row containers, registers this
 * object as click listener for the clue summary and search views, and fills the rows; the
 * verification row is only filled when the stored own_unit_type is "1" or "2". Items are created
 * with the small integer constants declared here, and onClick switches on the clicked view's id,
 * so every constant given to an item needs a matching case there. Callers push counts through the
 * update methods, and onResponse fills the clue and alarm totals from decrypted JSON replies to
 * requests 3 and 15.
 */
package com.dralatec.main;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.alarm.ManagerAlarmListActivity;
import com.dralatec.clue.CheckWatchActivity;
import com.dralatec.clue.PlaceCheckActivity;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.model.AlarmTotalResult;
import com.dralatec.model.policeMgr.ClueTotalResult;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.near.PlaceListActivity;
import com.dralatec.near.PlaceSummaryActivity;
import com.dralatec.near.PlaceType;
import com.dralatec.policeMgr.ClueSummaryMainActivity;
import com.dralatec.policeMgr.ManagerAlarmOtherListActivity;
import com.dralatec.policeMgr.OpenBarApplyListActivity;
import com.dralatec.policeMgr.PoliceMgrMainActivity;
import com.dralatec.policeMgr.UnitChangeListActivity;
import com.dralatec.policeMgr.YearlyCheckMainActivity;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.List;

class MgrViewManager extends BaseIconViewManager {
    /**
     * Item ids shared by the setManagerViewItem calls and the onClick switch; being final ints
     * with constant initializers they can serve as case labels, and as small values they stay
     * apart from the generated R.id values tested in the same switch.
     */
    private final int ID_PLACE_INTERBAR = 0;
    private final int ID_VER_PLACE_PERSON = 1;//现场检查

    private final int ID_PLACE_NOJING = 2;  //无经营资质
    private final int ID_PLACE_WIFI = 3;
    private final int ID_PLACE_XIUTAN = 4;
    private final int ID_VER_OPEN_APPLY = 5;//单位申办
    private final int ID_VER_BRANCHE_VERFY = 6;//综合年检
    private final int ID_VER_CHECK = 7;    //局综合年检
    private final int ID_VER_BRANCH_CHANGE = 8; //单位变更
    private final int ID_VER_CHANGE_CHECK = 9; //局单位变更
    private final int ID_LAW = 10; //法律法规
    private final int ID_GUIDE = 11; //检查指南
    private final int ID_OVERTIME_ON_THE_MACHINE = 12;
    private final int ID_PLACE_DATA_QUALITY = 13;
    private final int ID_PLACE_OFFLINE = 14;
    private final int ID_PLACE_CHECK = 15;
    private final int ID_PLACE_OTHER = 16;

    /**
     * Ids of the online, offline and exception items in the place status row; onClick turns them
     * into the place status strings "1", "0" and "2".
     */
    private final int ID_MANAGER_ONLINE_ = 17;
    private final int ID_MANAGER_OFFLINE_ = 18;
    private final int ID_MANAGER_EXCEPTION_ = 19;

    /**
     * Root view handed in by the owning screen; every lookup in initView searches under it.
     */
    private View mContentView;
    private LinearLayout mPlaceDevicesView;
    private LinearLayout mLlPlaceOnlineStatus;
    private LinearLayout mLlLicensAndCheck;
    /**
     * Filled only through controlLicens, by initVerfyViewBranch or initVerfyViewCity; showLicens
     * uses its child count to tell whether that has happened yet.
     */
    private LinearLayout mVerfyView2;//审报核验
    private LinearLayout mLawView;
    private LinearLayout mLlAlarmView;//预警

    /**
     * Clue totals, written only by onResponse for request id 3.
     */
    TextView mClueTotalNums;
    TextView mPlaceNums;
    TextView mClueVerfyNum;

    /**
     * contentView is kept before initView runs because every findViewById there goes through
     * mContentView.
     */
    MgrViewManager(FragmentActivity activity, View contentView) {
        super(activity, contentView);
        mContentView = contentView;
        initView();
    }

    @Override
    public void initView() {
        mLlLicensAndCheck = (LinearLayout) mContentView.findViewById(R.id.ll_licens_and_check);
        mPlaceDevicesView = (LinearLayout) mContentView.findViewById(R.id.place_devices);
        mLlPlaceOnlineStatus = (LinearLayout) mContentView.findViewById(R.id.ll_online_status);
        mVerfyView2 = (LinearLayout) mContentView.findViewById(R.id.verfy_manager);
        mLawView = (LinearLayout) mContentView.findViewById(R.id.law_manager);
        mLlAlarmView = (LinearLayout) mContentView.findViewById(R.id.ll_manager_alarm);
        // The clue summary and search views use real resource ids, which onClick handles in their
        // own cases next to the item constants.
        View clueDetailsView = mContentView.findViewById(R.id.clue_details);
        mClueTotalNums = (TextView) mContentView.findViewById(R.id.total_nums);
        mPlaceNums = (TextView) mContentView.findViewById(R.id.place_nums);
        mClueVerfyNum = (TextView) mContentView.findViewById(R.id.verfyed_nums);
        clueDetailsView.setOnClickListener(this);
        mContentView.findViewById(R.id.search_view).setOnClickListener(this);

        // The rows are filled only after all containers are found; controlLicens also decides
        // whether the licence-and-check block is shown at all.
        initPlaceDevicesView();
        controlLicens();
        initLawView();
        initAlarmView();
    }

    /**
     * Both law items open CheckWatchActivity; onClick tells them apart only by the html_type
     * extra.
     */
    private void initLawView() {
        addItem(mLawView, setManagerViewItem(ID_LAW, R.drawable.manager_law, "法律法规", View.INVISIBLE));
        addItem(mLawView, setManagerViewItem(ID_GUIDE, R.drawable.manager_check_guide, "检查指南", View.INVISIBLE));
    }

    /**
     * Three place items go to the devices row and the three status items to the online status row,
     * whose counts come from updateManagerPlaceNums.
     */
    private void initPlaceDevicesView() {
        addItem(mPlaceDevicesView, setManagerViewItem(ID_PLACE_INTERBAR, R.drawable.manager_internetbar, "网吧", View.INVISIBLE));
        addItem(mPlaceDevicesView, setManagerViewItem(ID_VER_PLACE_PERSON, R.drawable.manager_place_check, "现场检查", View.INVISIBLE));
        //重点场所检查添加
        addItem(mPlaceDevicesView, setManagerViewItem(ID_PLACE_CHECK, R.drawable.ic_place_check, "场所检查", View.INVISIBLE));

        addItem(mLlPlaceOnlineStatus, setManagerViewItem(ID_MANAGER_ONLINE_, R.drawable.home_icon_online, "在线", View.INVISIBLE));
        addItem(mLlPlaceOnlineStatus, setManagerViewItem(ID_MANAGER_OFFLINE_, R.drawable.home_offline, "离线", View.INVISIBLE));
        addItem(mLlPlaceOnlineStatus, setManagerViewItem(ID_MANAGER_EXCEPTION_, R.drawable.home_yichang, "异常", View.INVISIBLE));

    }

    /**
     * Branch variant of the verification row, used when own_unit_type is "1"; it uses ids 5, 8 and
     * 6.
     */
    private void initVerfyViewBranch() {
        addItem(mVerfyView2, setManagerViewItem(ID_VER_OPEN_APPLY, R.drawable.manager_open_apply, "单位申办", View.INVISIBLE));
        addItem(mVerfyView2, setManagerViewItem(ID_VER_BRANCH_CHANGE, R.drawable.manager_sub_change, "单位变更", View.INVISIBLE));
        addItem(mVerfyView2, setManagerViewItem(ID_VER_BRANCHE_VERFY, R.drawable.manager_sub_office_survey, "综合年检", View.INVISIBLE));
    }

    /**
     * City variant, used when own_unit_type is "2": the same labels as the branch row, but ids 9
     * and 7 take the place of 8 and 6, with other icons; onClick sends each pair to the same
     * activity.
     */
    private void initVerfyViewCity() {
        addItem(mVerfyView2, setManagerViewItem(ID_VER_OPEN_APPLY, R.drawable.manager_open_apply, "单位申办", View.INVISIBLE));
        addItem(mVerfyView2, setManagerViewItem(ID_VER_CHANGE_CHECK, R.drawable.manager_change_verify, "单位变更", View.INVISIBLE));
        addItem(mVerfyView2, setManagerViewItem(ID_VER_CHECK, R.drawable.manager_annual_survey, "综合年检", View.INVISIBLE));
    }

    /**
     * Only the first three alarm items get counts from updateMgrAlarmNums; the item with
     * ID_PLACE_OTHER keeps none.
     */
    private void initAlarmView() {
        addItem(mLlAlarmView, setManagerViewItem(ID_OVERTIME_ON_THE_MACHINE, R.drawable.ic_timeout_machine, "超时上机人员", View.INVISIBLE));
        addItem(mLlAlarmView, setManagerViewItem(ID_PLACE_DATA_QUALITY, R.drawable.ic_data_quality, "场所数据质量", View.INVISIBLE));
        addItem(mLlAlarmView, setManagerViewItem(ID_PLACE_OFFLINE, R.drawable.ic_alarm_offline, "离线场所", View.INVISIBLE));
        addItem(mLlAlarmView, setManagerViewItem(ID_PLACE_OTHER, R.drawable.ic_alarm_other, "其他", View.INVISIBLE));
    }

    /**
     * Only barNums and deveNums reach the screen: barNums goes to the internet-bar item and
     * deveNums to the on-site check item with id 1.
     */
    void updateMgrDevicesNums(String barNums, String noJingNums, String WifiNums, String deveNums, String alarmNums) {
        updateNums(mPlaceDevicesView, ID_PLACE_INTERBAR, barNums);
        updateNums(mPlaceDevicesView, ID_VER_PLACE_PERSON, deveNums);
    }

    /**
     * onResponse calls this with empty strings when the alarm reply is missing or empty, which
     * clears the shown counts.
     */
    void updateMgrAlarmNums(String overTimeNums, String dataWarmNums, String offLineNums) {
        updateNums(mLlAlarmView, ID_OVERTIME_ON_THE_MACHINE, overTimeNums);
        updateNums(mLlAlarmView, ID_PLACE_DATA_QUALITY, dataWarmNums);
        updateNums(mLlAlarmView, ID_PLACE_OFFLINE, offLineNums);
    }

    /**
     * Arguments must come in online, offline, exception order to land on the matching items.
     */
    void updateManagerPlaceNums(String onlineNums, String offLineNums, String exceNums) {
        updateNums(mLlPlaceOnlineStatus, ID_MANAGER_ONLINE_, onlineNums);
        updateNums(mLlPlaceOnlineStatus, ID_MANAGER_OFFLINE_, offLineNums);
        updateNums(mLlPlaceOnlineStatus, ID_MANAGER_EXCEPTION_, exceNums);
    }

    /**
     * Switches on the stored own_unit_type: "0" and any unknown value hide the licence-and-check
     * block, "1" shows it with the branch items and "2" with the city items. Every call that
     * reaches "1" or "2" adds three more items to mVerfyView2, which is why showLicens checks the
     * child count first.
     */
    private void controlLicens() {
        String mOwnUnitType = SharedUtil.getString("own_unit_type");

        switch (mOwnUnitType) {
            case "0"://区局
                mLlLicensAndCheck.setVisibility(View.GONE);
                break;
            case "1"://派出所长
                mLlLicensAndCheck.setVisibility(View.VISIBLE);
                initVerfyViewBranch();
                break;
            case "2"://城区
                mLlLicensAndCheck.setVisibility(View.VISIBLE);
                initVerfyViewCity();
                break;
            default:
                mLlLicensAndCheck.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ID_PLACE_INTERBAR://网吧
                placeSummaryClick(PlaceType.interBar);
                break;
            case ID_VER_PLACE_PERSON://现场检查
                placeSummaryClick(PlaceType.all);
                break;
            case ID_PLACE_NOJING://无经营资质
                placeSummaryClick(PlaceType.noprofit);
                break;
            case ID_PLACE_WIFI://Wifi
                Intent it = new Intent(mActivity, PlaceListActivity.class);
                it.putExtra("placeType", PlaceType.wifi);
                mActivity.startActivity(it);
                break;
            case ID_PLACE_XIUTAN://嗅探
                Intent it3 = new Intent(mActivity, PlaceListActivity.class);
                it3.putExtra("placeType", PlaceType.sniffer);
                mActivity.startActivity(it3);
                break;
            case ID_VER_OPEN_APPLY://单位申办
                Intent it4 = new Intent(mActivity, OpenBarApplyListActivity.class);
                mActivity.startActivity(it4);
                break;
            case ID_VER_CHECK://局年检
            case ID_VER_BRANCHE_VERFY://综合年检
                mActivity.startActivity(new Intent(mActivity, YearlyCheckMainActivity.class));
                break;
            case ID_VER_CHANGE_CHECK://局单位变更
            case ID_VER_BRANCH_CHANGE://单位变更
                Intent it6 = new Intent(mActivity, UnitChangeListActivity.class);
                mActivity.startActivity(it6);
                break;
            case ID_LAW: //法律法规
                Intent it7 = new Intent(mActivity, CheckWatchActivity.class);
                it7.putExtra("html_type", "法律法规");
                mActivity.startActivity(it7);
                break;
            case ID_GUIDE: //检查指南
                Intent it8 = new Intent(mActivity, CheckWatchActivity.class);
                it8.putExtra("html_type", "检查指南");
                mActivity.startActivity(it8);
                break;
            case R.id.clue_details:
                Intent it9 = new Intent(mActivity, ClueSummaryMainActivity.class);
                mActivity.startActivity(it9);
                break;
            // overridePendingTransition(0,0) right after startActivity turns off the switch
            // animation for this one launch.
            case R.id.search_view:
                mActivity.startActivity(new Intent(mActivity, SurveySearchMainActivity.class));
                mActivity.overridePendingTransition(0,0);
                break;
            // The three counted alarm items open one list screen, told apart by alarmType "0", "1"
            // and "2"; the other alarm item has its own activity further down.
            case ID_OVERTIME_ON_THE_MACHINE:
                alarmSummaryClick("0");
                break;
            case ID_PLACE_DATA_QUALITY:
                alarmSummaryClick("1");
                break;
            case ID_PLACE_OFFLINE:
                alarmSummaryClick("2");
                break;
            case ID_PLACE_CHECK://场所检查
                mActivity.startActivity(new Intent(mActivity, PlaceCheckActivity.class));
                break;
            case ID_PLACE_OTHER:
                mActivity.startActivity(new Intent(mActivity, ManagerAlarmOtherListActivity.class));
                break;
            // Status strings are "1" online, "0" offline and "2" exception, the codes the
            // two-argument placeSummaryClick tests.
            case ID_MANAGER_ONLINE_:
                placeSummaryClick(PlaceType.all, "1");
                break;
            case ID_MANAGER_OFFLINE_:
                placeSummaryClick(PlaceType.all, "0");
                break;
            case ID_MANAGER_EXCEPTION_:
                placeSummaryClick(PlaceType.all, "2");
                break;
            default:
                break;
        }
    }

    /**
     * 场所分类跳转
     * */
    private void placeSummaryClick(PlaceType placeType) {
        // Unit type "0" and any unknown type open PlaceListActivity, "1" and "2" open
        // PlaceSummaryActivity; both get the same placeType extra, so the internet-bar item sends
        // PlaceType.interBar to either screen.
        String mOwnUnitType = SharedUtil.getString("own_unit_type");
        switch (mOwnUnitType) {
            case "0"://区局
                Intent it1 = new Intent(mActivity, PlaceListActivity.class);
                it1.putExtra("placeType", placeType);
                mActivity.startActivity(it1);
                break;
            case "1"://派出所长
            case "2"://城区
                Intent it2 = new Intent(mActivity, PlaceSummaryActivity.class);
                it2.putExtra("placeType", placeType);
                mActivity.startActivity(it2);
                break;
            default:
                Intent it3 = new Intent(mActivity, PlaceListActivity.class);
                it3.putExtra("placeType", placeType);
                mActivity.startActivity(it3);
                break;
        }
    }
    /**
     * 场所状态跳转
     * */
    private void placeSummaryClick(PlaceType placeType, String placeStatus) {
        // For "0" and unknown unit types the status string is renumbered into the int type extra
        // of PoliceMgrMainActivity: "1" becomes 0, "0" becomes 1, "2" stays 2, and any other
        // status sets no type. Unit types "1" and "2" instead pass placeType and the raw status
        // string to PlaceSummaryActivity.
        String mOwnUnitType = SharedUtil.getString("own_unit_type");
        switch (mOwnUnitType) {
            case "0"://区局
                Intent it1 = new Intent(mActivity, PoliceMgrMainActivity.class);
                if ("1".equals(placeStatus)) {//在线
                    it1.putExtra("type", 0);
                } else if ("0".equals(placeStatus)){//离线
                    it1.putExtra("type", 1);
                } else if ("2".equals(placeStatus)){//异常
                    it1.putExtra("type", 2);
                }
                // Station name and id come from the second unit in the stored list, so they are
                // only added when it holds at least two entries; with zero or one entry, or a null
                // list, PoliceMgrMainActivity starts without them.
                List<PlaceInfoUnitModel> unitList = PlaceInfoDatabaseManger.getInstance().selectUnitList();
                if (unitList != null && unitList.size() > 1) {
                    it1.putExtra("policeStationName", unitList.get(1).getStrationName());
                    it1.putExtra("policeStationId", unitList.get(1).getStationId());
                }
                mActivity.startActivity(it1);
                break;
            case "1"://派出所长
            case "2"://城区
                Intent it2 = new Intent(mActivity, PlaceSummaryActivity.class);
                it2.putExtra("placeType", placeType);
                it2.putExtra("placeStatus", placeStatus);
                mActivity.startActivity(it2);
                break;
            default:
                Intent it3 = new Intent(mActivity, PoliceMgrMainActivity.class);
                if ("1".equals(placeStatus)) {//在线
                    it3.putExtra("type", 0);
                } else if ("0".equals(placeStatus)){//离线
                    it3.putExtra("type", 1);
                } else if ("2".equals(placeStatus)){//异常
                    it3.putExtra("type", 2);
                }
                // Same station lookup as the "0" case, repeated for unknown unit types.
                List<PlaceInfoUnitModel> unitList1 = PlaceInfoDatabaseManger.getInstance().selectUnitList();
                if (unitList1 != null && unitList1.size() > 1) {
                    it3.putExtra("policeStationName", unitList1.get(1).getStrationName());
                    it3.putExtra("policeStationId", unitList1.get(1).getStationId());
                }
                mActivity.startActivity(it3);
                break;
        }
    }

    /**
     * alarmType stays a string, matching the "0" to "2" codes chosen in onClick.
     */
    private void alarmSummaryClick(String alarmType) {
        Intent alarmIntent = new Intent(mActivity, ManagerAlarmListActivity.class);
        alarmIntent.putExtra("alarmType", alarmType);
        mActivity.startActivity(alarmIntent);
    }

    /**
     * Rebuilds the verification row only while it is empty, so a repeat call cannot add a second
     * set of three items; when own_unit_type is "0" or unknown nothing is added and the next call
     * tries again.
     */
    void showLicens() {
        if (mVerfyView2 != null && mVerfyView2.getChildCount() == 0) {
            controlLicens();
        }
    }

    @Override
    public void onResponse(Object obj, int id) {
        // The base handler runs first; the reply is then decrypted with StringUtil.getDecrypt
        // before any JSON parsing.
        super.onResponse(obj, id);
        String str = StringUtil.getDecrypt(obj.toString());
        switch (id) {
            // A reply only counts when it parses, reports success and has at least one data entry;
            // only the first entry is read.
            case 3:  //当前情况
                boolean resultSuccess = false;
                ClueTotalResult result = Utils.jsonStringToEntity(str, ClueTotalResult.class);
                if (result != null && result.resultSuccess() && result.getData() != null && result.getData().size() > 0) {
                    resultSuccess = true;
                }
                ClueTotalResult model = null;
                if (resultSuccess) {
                    model = result.getData().get(0);
                }

                // On any failure the three texts are set to empty strings, so numbers from an
                // earlier reply do not stay on screen.
                mClueTotalNums.setText(model == null ? "" : model.getTotalNum());
                mClueVerfyNum.setText(model == null ? "" : model.getCheckedNum());
                mPlaceNums.setText(model == null ? "" : model.getPlaceNum());
                break;
            // Request id 15 carries the alarm totals: overtime, data warning and offline counts go
            // to the three counted alarm items, or empty strings when the reply fails the same
            // checks as above.
            case 15:
                boolean isSuccess = false;
                AlarmTotalResult alarmResult = Utils.jsonStringToEntity(str, AlarmTotalResult.class);
                if (alarmResult != null && alarmResult.resultSuccess() && alarmResult.getData() != null && alarmResult.getData().size() > 0) {
                    isSuccess = true;
                }
                AlarmTotalResult alarmModel = null;
                if (isSuccess) {
                    alarmModel = alarmResult.getData().get(0);
                }
                updateMgrAlarmNums(alarmModel == null ? "" : alarmModel.getTotalOverTime(), alarmModel == null ? "" : alarmModel.getTotalDataWarn(), alarmModel == null ? "" : alarmModel.getTotalOffLine());
                break;
            default:
                break;
        }
    }
}
