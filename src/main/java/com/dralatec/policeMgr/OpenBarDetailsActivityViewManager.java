/*
 * Backs the new-application detail screen for an internet bar: it reads the passed record and the
 * viewer's unit type, then shows the form as read-only, as a review with pass and fail buttons, or
 * as editable with a submit button. The three pickers get their options from a fixed list or the
 * local place database, and the chosen codes are kept in the *Params fields. getData turns the
 * form and those codes into a request model. onResponse finishes the screen after a successful
 * save, submit or review, or fills the form from a loaded detail record through setTextValue.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.model.CommonResult;
import com.dralatec.model.policeMgr.NewApplyCollectedReqModel;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.util.DateUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

import java.util.ArrayList;
import java.util.List;

class OpenBarDetailsActivityViewManager extends BaseViewManager {
    Button mSaveInfo,mBtnPassCheck,mBtnNoPassCheck;
    /**
     * Code values sent to the server rather than the picker's display text; mPoliceStationParams
     * must be non-empty to pass checkAddOpenBarEmpty.
     */
    String mPoliceStationParams,mXianquParams,mCheckYearParams,mProviderParams;
    /**
     * Record passed in as the "openBarModel" extra, or null for a blank form; a detail response in
     * onResponse replaces it.
     */
    PlaceMgrResultModel mPlaceMgrResultModel;

    protected String mOwnUnitType;

    private EditText mAuditNumber, mBarAreaNum, mRecordHostNum, mBarName, mBarAddress, mLongitude, mLatitude, mLegalPerson,
            mBusinessStatus, mSafetyOfficerNum, mPhoneNum, mDeviceIp, mIpSegment, mIdNumber,mSubLavel,mCheckNumber;

    TextView mDeviceProvider,mTvArea,mTvPolicestation;
    PopWindowManager mProviderPopWindowViewManager, mXianquPopWindowViewManager,mPolicestationPopWindowViewManager;
    private RelativeLayout mLineDown1,mLineDown2,mLineDown3;
    /**
     * From the "canOperation" extra, false if absent; when false the form is shown read-only.
     */
    private boolean canOperation;


    OpenBarDetailsActivityViewManager(FragmentActivity activity) {
        super(activity);
        Intent intent = mActivity.getIntent();
        canOperation = intent.getBooleanExtra("canOperation", false);
        mPlaceMgrResultModel = (PlaceMgrResultModel) intent.getSerializableExtra("openBarModel");
        // The check year comes from the record when one was passed; with no record it is the
        // current year from DateUtil, stored as a string.
        mCheckYearParams = StringUtil.parseObject2String(null != mPlaceMgrResultModel ? mPlaceMgrResultModel.getCheckYear() : Integer.valueOf(DateUtil.getCurrentYear()));//当前年
        // The layout is set here, before initUI runs on the inflated root view.
        setContentLayout(R.layout.activity_open_arraign);



    }
    @Override
    public void initUI(View rootView) {
        super.initUI(rootView);
        setTitle("新申办");
        // The base initUI runs first, so the title is set before the child views are looked up.
        initView(rootView);
    }
    private void initView(View view) {
        // Read before the branch below, which switches on this value; "2" gives review mode and
        // "1" gives submit mode.
        mOwnUnitType = SharedUtil.getString("own_unit_type");
        mBtnPassCheck = (Button)view.findViewById(R.id.btn_openbar_pass);
        mBtnNoPassCheck = (Button)view.findViewById(R.id.btn_openbar_nopass);
        mCheckNumber = (EditText)view.findViewById(R.id.et_open_check_number);
        mTvArea= (TextView) view.findViewById(R.id.tv_open_belong_area);
        mTvPolicestation= (TextView) view.findViewById(R.id.tv_open_belong_police_station);
        mBarAreaNum = (EditText) view.findViewById(R.id.et_open_bar_area_num);
        mRecordHostNum = (EditText) view.findViewById(R.id.et_open_record_host_num);
        mBarName = (EditText) view.findViewById(R.id.et_open_bar_name);
        mBusinessStatus = (EditText) view.findViewById(R.id.et_open_business_status);
        mBarAddress = (EditText) view.findViewById(R.id.et_open_bar_address);
        mLegalPerson = (EditText) view.findViewById(R.id.et_open_legal_person);
        mSaveInfo = (Button) view.findViewById(R.id.btn_open_save_info);
        mAuditNumber = (EditText) view.findViewById(R.id.tv_open_audit_number);
        mPhoneNum = (EditText) view.findViewById(R.id.et_open_phone_num);
        mSafetyOfficerNum = (EditText) view.findViewById(R.id.et_open_safety_officer_num);
        mLongitude = (EditText) view.findViewById(R.id.et_open_longitude);
        mLatitude = (EditText) view.findViewById(R.id.et_open_latitude);
        mDeviceProvider = (TextView) view.findViewById(R.id.tv_open_device_provider);
        mDeviceIp = (EditText) view.findViewById(R.id.et_open_device_ip);
        mIpSegment = (EditText) view.findViewById(R.id.et_open_ip_segment);
        mSubLavel= (EditText) view.findViewById(R.id.et_open_sub_lavel);
        mIdNumber = (EditText) view.findViewById(R.id.et_open_id_number);
        mLineDown1= (RelativeLayout) view.findViewById(R.id.rl_open_belong_area_linedown);
        mLineDown2= (RelativeLayout) view.findViewById(R.id.rl_open_belong_police_station_linedown);
        mLineDown3= (RelativeLayout) view.findViewById(R.id.rl_open_device_provider_linedown);
        // Each picker is tied to the TextView that shows its choice; their option lists stay empty
        // until initPopWindwon runs.
        mXianquPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvArea);
        mPolicestationPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mTvPolicestation);
        mProviderPopWindowViewManager = new PopWindowManager(mActivity, PopWindowManager.ITEM_TYPE.NORMAL, mDeviceProvider);
        // With no record the form keeps its layout defaults, so a new application stays editable.
        if (null != mPlaceMgrResultModel){
            if (canOperation){//可操作时显示控件
                switch (mOwnUnitType){//公安、网安->审核，审核完成
                    // Unit type "2" reviews: the pass and fail buttons appear, the save button is
                    // hidden, and every field is locked.
                    case "2":
                        view.findViewById(R.id.ll_openbar_check).setVisibility(View.VISIBLE);
                        ((Button)view.findViewById(R.id.btn_open_save_info)).setVisibility(View.GONE);
                        setViewNotEnable();
                        break;
                    // Unit type "1" edits: the review buttons are hidden and the save button is
                    // shown with the submit label; any other type leaves the layout as it is.
                    case "1":
                        view.findViewById(R.id.ll_openbar_check).setVisibility(View.GONE);
                        mSaveInfo.setVisibility(View.VISIBLE);
                        mSaveInfo.setText(mActivity.getString(R.string.submit));
                        break;
                    default:
                        break;
                }
            }else {
                // Without the operation flag, both the review buttons and the save button are
                // hidden and the fields are locked, so the record is view-only.
                view.findViewById(R.id.ll_openbar_check).setVisibility(View.GONE);
                mSaveInfo.setVisibility(View.GONE);
                setViewNotEnable();
            }
        }

    }

    /**
     * Fills all three pickers; the district list, like the police-station list, is read from the
     * local place database.
     */
    public void initPopWindwon() {
        List<SelectModel> networkModelList = new ArrayList<>();
        // Provider options are fixed: ten entries with codes 01 to 09, plus 99 for the last one.
        networkModelList.add(new SelectModel("中国电信", "01"));
        networkModelList.add(new SelectModel("中国网通", "02"));
        networkModelList.add(new SelectModel("中国联通", "03"));
        networkModelList.add(new SelectModel("中国长城宽带", "04"));
        networkModelList.add(new SelectModel("中国铁通", "05"));
        networkModelList.add(new SelectModel("中国移动", "06"));
        networkModelList.add(new SelectModel("中国卫星集团", "07"));
        networkModelList.add(new SelectModel("教育部门", "08"));
        networkModelList.add(new SelectModel("中科院", "09"));
        networkModelList.add(new SelectModel("其他", "99"));

        mProviderPopWindowViewManager.setListData(networkModelList);

        List<PlaceInfoAreaModel> quxiaoList = PlaceInfoDatabaseManger.getInstance().selectAreaList();
        List<SelectModel> list = new ArrayList<>();
        // A null result from the database leaves the district picker with an empty list.
        if (null != quxiaoList) {
            for (int i = 0; i < quxiaoList.size(); i++) {
                PlaceInfoAreaModel placeInfoAreaModel = quxiaoList.get(i);
                list.add(new SelectModel(placeInfoAreaModel.getAreaName(), placeInfoAreaModel.getAreaId()));
            }
        }
        mXianquPopWindowViewManager.setListData(list);
        // An empty area id loads every police station, so the station picker is not filtered by
        // district until this method is called again with an id.
        initPoliceStationPopWindwon("");
    }
    /**
     * An empty area id selects all units; otherwise only the units of that area are selected, for
     * example "" gives every unit and a district id gives that district's stations. The result
     * replaces the station picker's list.
     */
    void initPoliceStationPopWindwon(String areaId) {
        List<PlaceInfoUnitModel> quxiaoList;
        if (StringUtil.isEmptyString(areaId)) {
            quxiaoList = PlaceInfoDatabaseManger.getInstance().selectUnitList();

        } else {
            quxiaoList = PlaceInfoDatabaseManger.getInstance().selectUnitListByAreaId(areaId);
        }

        List<SelectModel> list = new ArrayList<>();
        if (null != quxiaoList) {
            for (int i = 0; i < quxiaoList.size(); i++) {
                PlaceInfoUnitModel placeInfoUnitModel = quxiaoList.get(i);
                list.add(new SelectModel(placeInfoUnitModel.getStrationName(), placeInfoUnitModel.getStationId()));
            }
        }
        mPolicestationPopWindowViewManager.setListData(list);
    }

    //获取页面内容
    public NewApplyCollectedReqModel getData(){
        // User id and platform id come from shared preferences, not from the form.
        NewApplyCollectedReqModel params=new NewApplyCollectedReqModel();
        params.setUserid(SharedUtil.getString("netWork"));
        params.setPlatformid(SharedUtil.getString("platformId"));
        params.setAuditNumber(mAuditNumber.getText().toString());
        // The station and provider values sent are the stored codes, not the text shown in their
        // TextViews.
        params.setPolicStation(mPoliceStationParams);
        params.setServiceArea((mBarAreaNum).getText().toString());
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so the host
        // count and security-officer count must hold digits before this is called.
        params.setFilingHostCount(Integer.parseInt(mRecordHostNum.getText().toString()));
        params.setServiceName(mBarName.getText().toString());
        params.setRelationshipAccount(mPhoneNum.getText().toString());
        // Operating status is always sent as "1", whatever the status field shows.
        params.setOperatingStatus("1");
        params.setSiteAddress(mBarAddress.getText().toString());
        params.setSsecurityOfficerCount(Integer.parseInt(mSafetyOfficerNum.getText().toString()));
        params.setLongitude(mLongitude.getText().toString());
        params.setLatitude(mLatitude.getText().toString());
        params.setOoperatorNet(mProviderParams);
        params.setEequipmentIp(mDeviceIp.getText().toString());
        params.setIp(mIpSegment.getText().toString());
        params.setLegalPerson(mLegalPerson.getText().toString());
        params.setIdCard(mIdNumber.getText().toString());
        // An existing record supplies its own service and check codes; a new application has no
        // service code and takes the check code typed into the form.
        if (mPlaceMgrResultModel!=null){
            params.setServiceCode(StringUtil.parseObject2String(mPlaceMgrResultModel.getServiceCode()));
            params.setCheckCode(StringUtil.parseObject2String(mPlaceMgrResultModel.getCheckCode()));
        }else{
            params.setCheckCode(mCheckNumber.getText().toString());
        }
        return params;
    }

    /**
     * Runs only after a detail response; with a null record nothing is filled and the content
     * layout stays hidden.
     */
    private void setTextValue() {
        if (mPlaceMgrResultModel != null) {
            showContentLayout();
            // The pickers' codes are restored here as well, so getData sends the loaded codes even
            // if the user never opens a picker.
            mPoliceStationParams = StringUtil.parseObject2String(mPlaceMgrResultModel.getPolicStation());
            mProviderParams = StringUtil.parseObject2String(mPlaceMgrResultModel.getOperatorNet());
            mXianquParams = StringUtil.parseObject2String(mPlaceMgrResultModel.getAreaCode());;
            mCheckNumber.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getCheckCode()));
            mBarAreaNum.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getServiceArea()));
            mRecordHostNum.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getFilingHostCount()));
            mBusinessStatus.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getOperatingStatus()));
            mLegalPerson.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getLegalPerson()));
            mTvArea.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getStationName()));



            mTvPolicestation.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getPoliceName()));
            mBarAddress.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getSiteAddress()));
            mBarName.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getPlaceName()));
            mSafetyOfficerNum.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getSecurityOfficerCount()));
            mIdNumber.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getLawPrincipalCertificateId()));

            mPhoneNum.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getRelationshipAccount()));
            mLongitude.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getLongitude()));
            mLatitude.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getLatitude()));
            mDeviceIp.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getEquipmentIp()));
            mIpSegment.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getIp()));
            // The provider view shows the raw operator code, the same value stored in
            // mProviderParams.
            mDeviceProvider.setText(StringUtil.parseObject2String(mPlaceMgrResultModel.getOperatorNet()));
        }
    }
    /**
     * 网吧信息不可编辑
     */
    private void setViewNotEnable(){
        // Only enabled flags change here, not the text, and the three rows hidden below have no
        // re-enable path in this class.
        mBarName.setEnabled(false);
        mBarAddress.setEnabled(false);
        mCheckNumber.setEnabled(false);
        mAuditNumber.setEnabled(false);
        mBarAreaNum.setEnabled(false);
        mRecordHostNum.setEnabled(false);
        mSafetyOfficerNum.setEnabled(false);
        mLongitude.setEnabled(false);
        mLatitude.setEnabled(false);
        mDeviceIp.setEnabled(false);
        mIpSegment.setEnabled(false);
        mSubLavel.setEnabled(false);
        mLegalPerson.setEnabled(false);
        mIdNumber.setEnabled(false);
        mDeviceProvider.setEnabled(false);
        mTvArea.setEnabled(false);
        mTvPolicestation.setEnabled(false);
        mPhoneNum.setEnabled(false);
        mLineDown1.setVisibility(View.GONE);
        mLineDown2.setVisibility(View.GONE);
        mLineDown3.setVisibility(View.GONE);
    }
    /*****
     *方 法 名：checkAddOpenBarEmpty()
     *功    能：新申办检查空
     *输入参数：
     *返    回：boolean
     */
    boolean checkAddOpenBarEmpty() {
        // Fields are tested in this order and only the first empty one produces a toast, so the
        // user sees one message per attempt; the result is true when something is missing.
        boolean isEmpty = false;
        // The station check uses the stored code, so text typed into the station TextView does not
        // satisfy it.
        if (StringUtil.isEmptyString(mPoliceStationParams)) {
            Toasts.shortToast(mActivity, "请选择所属派出所");
            isEmpty = true;
        } else if (StringUtil.isEmptyString((mBarAreaNum).getText().toString())) {
            Toasts.shortToast(mActivity, "请输入营业面积");
            isEmpty = true;
        } else if (StringUtil.isEmptyString(mRecordHostNum.getText().toString())) {
            Toasts.shortToast(mActivity, "请输入备案主机数");
            isEmpty = true;
        } else if (StringUtil.isEmptyString(mBarName.getText().toString())) {
            Toasts.shortToast(mActivity, "请输入网吧名称");
            isEmpty = true;
        } else if (StringUtil.isEmptyString(mBarAddress.getText().toString())) {
            Toasts.shortToast(mActivity, "请输入网吧地址");
            isEmpty = true;
        } else if (StringUtil.isEmptyString(mSafetyOfficerNum.getText().toString())) {
            Toasts.shortToast(mActivity, "请输入安全员数量");
            isEmpty = true;
        } else if (StringUtil.isEmptyString(mLegalPerson.getText().toString())) {
            Toasts.shortToast(mActivity, "请输入法人");
            isEmpty = true;
        } else if (StringUtil.isEmptyString(mIdNumber.getText().toString())) {
            Toasts.shortToast(mActivity, "请输入身份证号");
            isEmpty = true;
        }
        return isEmpty;
    }
    @Override
    public void onResponse(Object object, int type) {
        // The progress dialog is dismissed for every response type, including ones this switch
        // ignores.
        super.onResponse(object, type);
        dissmissProgress();
        CommonResult commonResult = null;
        PlaceMgrResultModel placeMgrResultModel;
        // The response body is decrypted before JSON parsing; each branch below parses from this
        // decrypted string.
        String result = StringUtil.getDecrypt(String.valueOf(object));
        switch (type){
            // Types 14, 19 and 20 share one success check and differ only in their toast; on
            // success the screen closes.
            case 14://新申办保存
            case 19://审核完成时保存数据到后台
            case 20://提交备案审核
                commonResult = Utils.jsonStringToEntity(result,CommonResult.class);
                if (commonResult!=null&&commonResult.resultSuccess()){
                    if (type==19){
                        Toasts.shortToast("审核完成");
                    }else if (type==14){
                        Toasts.shortToast("新申办保存成功");
                    }else if(type==20){
                        Toasts.shortToast("新申办提交审核成功");
                    }
                    mActivity.finish();
                }else{
                    // A null parse or an unsuccessful result keeps the screen open and shows the
                    // reload message.
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
            case 15://获取详情数据
            // Detail loads use only the first record in the data list; an empty or missing list
            // shows the reload message and leaves the form unchanged.
            case 18:
                placeMgrResultModel = Utils.jsonStringToEntity(result,PlaceMgrResultModel.class);
                if (placeMgrResultModel == null||!placeMgrResultModel.resultSuccess()) {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                    break;
                }
                List<PlaceMgrResultModel> alarmResultModels = placeMgrResultModel.getData();
                if (alarmResultModels == null||alarmResultModels.size()<=0) {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }else{
                    // Replacing the model here means later getData calls use the service and check
                    // codes of the loaded record.
                    mPlaceMgrResultModel = alarmResultModels.get(0);
                    setTextValue();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String errorMessage, int type) {
        super.onErrorResponse(errorMessage, type);
        dissmissProgress();
        // Every failed request, whatever its type, ends with the same reload message and keeps the
        // screen open.
        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));

    }
}
