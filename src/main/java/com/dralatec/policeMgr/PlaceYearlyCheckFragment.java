/*
 * Shows one place's annual-check record and lets a branch officer verify and submit it, or a city
 * officer approve, reject or send it back. onCreateView reads the mode and detailsType extras,
 * binds the views, sets listeners, builds the models and lookup maps, then asks for the record
 * with request type 14. onResponse parses the decrypted reply, and showResult fills the views and,
 * in edit mode, seeds mSaveModel. Save and commit validate the form, then branchRequest copies
 * view state into mSaveModel and posts type 15; the city buttons go through cityRequest and type
 * 16. Signature images come back from SignActivity through onActivityResult.
 */
package com.dralatec.policeMgr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.clue.SignActivity;
import com.dralatec.model.CommonResult;
import com.dralatec.model.policeMgr.BranchYearCheckReqModel;
import com.dralatec.model.policeMgr.BranchYearCheckResultModel;
import com.dralatec.model.policeMgr.CityYearCheckReqModel;
import com.dralatec.model.policeMgr.SecurityModel;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.Base64;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.SecurityView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 获取巡检详情
 * 提交巡检信息
 */

public class PlaceYearlyCheckFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read-only text views filled from the loaded record by showResult.
     */
    TextView mPlaceNameTv;

    TextView mStationTv;

    TextView mCheckYearTv;

    TextView mCheckNumberTv ; // 年检编号

    TextView mCheckStatusTv ; // 年检状态

    TextView mUnitPhoneTv;

    TextView mHandleAreaTv;

    TextView mDevicesTv;

    TextView mSecurityTv;

    TextView mPlaceAddrTv;

    TextView mHandleStatusTv;

    TextView mLongitudeTv;

    TextView mLatitudeTv;

    TextView mIpTv;

    TextView mCorporNameTv;

    TextView mCorporIdTv;

    TextView mCorporPhoneTv;

    TextView mCorporTrainedTv;

    TextView mJoinAnnualTv;

    TextView mLiveYear;

    TextView mLiveMonth;

    TextView mLiveDay;

    TextView mLivePlace;

    TextView mCityOperatorTv;

    /**
     * Verification checkboxes, shown only in edit mode; checkVerifyInfo requires every one
     * checked, and branchRequest sends each as "1" or "0".
     */
    CheckBox mPlaceNameCb;

    CheckBox mStationCb;

    CheckBox mUnitPhoneCb;

    CheckBox mHandleAreaCb;

    CheckBox mDevicesCb;

    CheckBox mSecurityCb;

    CheckBox mPlaceAddrCb;

    CheckBox mHandleStatusCb;

    CheckBox mLongitudeCb;

    CheckBox mLatitudeCb;

    CheckBox mIpCb;

    CheckBox mCorporPhoneCb;

    CheckBox mCorporTrainedCb;

    /**
     * Status icons shown instead of the checkboxes outside edit mode; each shows the verified or
     * unverified drawable according to the record's check flag.
     */
    ImageView mPlaceNameIv;

    ImageView mStationIv;

    ImageView mUnitPhoneIv;

    ImageView mHandleAreaIv;

    ImageView mDevicesIv;

    ImageView mSecurityIv;

    ImageView mPlaceAddrIv;

    ImageView mHandleStatusIv;

    ImageView mLongitudeIv;

    ImageView mLatitudeIv;

    ImageView mIpIv;

    ImageView mCorporPhoneIv;

    ImageView mCorporTrainedIv;

    /**
     * Signature images for the two officer slots, each with a clear icon that is visible only in
     * edit mode when an image is set.
     */
    ImageView mPolice1Sign;

    ImageView mPolice1Clear;

    ImageView mPolice2Sign;

    ImageView mPolice2Clear;


    /**
     * Join choice and not-joining reason spinners, shown only in edit mode; their listeners write
     * into mSaveModel.
     */
    Spinner mJoinSpin;

    Spinner mNoJoinReason;

    EditText mReasonEt;

    EditText mAnnoEt;

    EditText mOperatorEt;

    EditText mCityAnnoEt;

    /**
     * Five yes/no live-check answers; they are disabled outside edit mode, and commit requires
     * each one to be set to yes.
     */
    RadioGroup mLiveCase1;

    RadioGroup mLiveCase2;

    RadioGroup mLiveCase3;

    RadioGroup mLiveCase4;

    RadioGroup mLiveCase5;

    Button mAddBtn;

    Button mCommitBtn;

    Button mSaveBtn;

    Button mVerifyBtn;

    Button mUnVerifyBtn;

    Button mRebackBtn;


    LinearLayout mSecurityContainer;

    LinearLayout mCityOperaLayout;

    /**
     * Holds the not-joining reason fields; it is shown only when the join spinner is off its first
     * entry.
     */
    LinearLayout mIsJoinCheckLayout;

    /**
     * Request body for branch save and commit; filled by showResult in edit mode, by the two
     * spinner listeners, by signature results and by branchRequest.
     */
    private BranchYearCheckReqModel mSaveModel;

    /**
     * Request body for the city actions; showResult sets only its check year and cityRequest fills
     * the rest.
     */
    private CityYearCheckReqModel mCitySaveModel;

    /**
     * Officer list sent with the branch request; checkVerifyInfo rebuilds it from the rows before
     * each send.
     */
    private List<SecurityModel> mSecurityModels;

    private HashMap<String,String> mStatusMap;

    private HashMap<String,String> mYearCheckMap;

    /**
     * Root view, created once in onCreateView and reused afterwards.
     */
    View mView;

    /**
     * 是否是编辑模式
     */
    private boolean isEditMode;

    /**
     * File path of the last signature returned for the first slot; it is empty when there is none
     * or after a clear.
     */
    private String mOneSignPath = "";

    private String mTwoSignPath = "";

    /**
     * Request codes for startActivityForResult, one per signature slot, told apart in
     * onActivityResult.
     */
    private static final int POLICE_ONE_SIGN = 10;
    private static final int POLICE_TWO_SIGN = 11;

    /**
     * The detailsType extra; it decides whether the city annotation is editable and which city
     * buttons show.
     */
    private String mCityCouncil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only once and then cached in mView, so returning to
        // the fragment reuses the filled form without reloading the record.
        if(null == mView) {
            mView = inflater.inflate(R.layout.layout_annual_inspec_edit, container, false);

            // isEditMode and mCityCouncil must be read before initView, because switchMode inside
            // it and setListeners both branch on them.
            isEditMode = mParentActivity.getIntent().getBooleanExtra("mode", false);

            mCityCouncil = getActivity().getIntent().getStringExtra("detailsType");
            initView();
            setListeners();
            // initData creates the models and lookup maps that showResult reads when the type 14
            // reply arrives.
            initData();
            refreshData();
        }

        // A cached view still attached to an earlier container must be detached first; Android
        // rejects returning a view that already has a parent.
        if (mView.getParent() != null)
            ((ViewGroup) mView.getParent()).removeView(mView);

        return mView;
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // The reply body is decrypted by StringUtil.getDecrypt before any parsing, and all three
        // request types parse the same decrypted text.
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        switch (requestType) {

            // Only the first element of the data list is shown; a failed, null or empty result
            // shows the reload message and leaves the content layout hidden.
            case 14: // 年检详情
                BranchYearCheckResultModel result = BranchYearCheckResultModel.parseJson(json);
                if(result != null && result.resultSuccess() && result.getData() != null && result.getData().size() > 0){
                    BranchYearCheckResultModel resultModel = result.getData().get(0);
                    showResult(resultModel);
                }else{
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;
            // Both save ("2") and commit ("3") arrive here; on success the hosting activity is
            // finished, and on failure the form stays as it is for another try.
            case 15: // 分局保存/提交
                CommonResult commonResult = Utils.jsonStringToEntity(json,CommonResult.class);
                if(commonResult != null && commonResult.resultSuccess()) {
                    FastToast.get().show("提交成功");
                    getActivity().finish();
                }else{
                    FastToast.get().show("提交失败");
                }

                break;
            // Approve, reject and send-back all arrive here and are handled alike; on success the
            // activity is finished.
            case 16: // 市局审核
                CommonResult commonResult1 = Utils.jsonStringToEntity(json,CommonResult.class);
                if(commonResult1 != null && commonResult1.resultSuccess()){
                    FastToast.get().show("操作成功");
                    getActivity().finish();
                }else{
                    FastToast.get().show("操作失败");
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        // Any network error, whatever the request type, only hides the progress and shows the
        // reload hint; models and views are left untouched.
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }

    private void initView(){
        mContentLayout = (LinearLayout) mView.findViewById(R.id.ll_content_view);
        // The content stays hidden until showResult runs for a successful detail reply.
        dissmissContentLayout();

        mPlaceNameTv = (TextView) mView.findViewById(R.id.tv_annual_edit_place_name);
        mStationTv = (TextView) mView.findViewById(R.id.tv_annual_edit_station_name);
        mCheckYearTv = (TextView) mView.findViewById(R.id.tv_annual_edit_year);
        mCheckNumberTv = (TextView) mView.findViewById(R.id.tv_annual_edit_numbering);
        mCheckStatusTv = (TextView) mView.findViewById(R.id.tv_annual_edit_status);
        mUnitPhoneTv = (TextView) mView.findViewById(R.id.tv_annual_edit_unit_phone);
        mHandleAreaTv = (TextView) mView.findViewById(R.id.tv_annual_edit_handle_area);
        mDevicesTv = (TextView) mView.findViewById(R.id.tv_annual_edit_devices_number);
        mSecurityTv = (TextView) mView.findViewById(R.id.tv_annual_edit_security_number);
        mPlaceAddrTv = (TextView) mView.findViewById(R.id.tv_annual_edit_place_addr);
        mHandleStatusTv = (TextView) mView.findViewById(R.id.tv_annual_edit_handle_status);
        mLongitudeTv = (TextView) mView.findViewById(R.id.tv_annual_edit_longitude);
        mLatitudeTv = (TextView) mView.findViewById(R.id.tv_annual_edit_latitude);
        mIpTv = (TextView) mView.findViewById(R.id.tv_annual_edit_ip_segment);
        mCorporNameTv = (TextView) mView.findViewById(R.id.tv_annual_edit_corporation_name);
        mCorporIdTv = (TextView) mView.findViewById(R.id.tv_annual_edit_corporation_idcard);
        mCorporPhoneTv = (TextView) mView.findViewById(R.id.tv_annual_edit_corporation_phone);
        mCorporTrainedTv = (TextView) mView.findViewById(R.id.tv_annual_edit_corporation_trained);
        mJoinAnnualTv = (TextView) mView.findViewById(R.id.tv_annual_edit_is_join);
        mLiveYear = (TextView) mView.findViewById(R.id.tv_annual_edit_live_year);
        mLiveMonth = (TextView) mView.findViewById(R.id.tv_annual_edit_live_month);
        mLiveDay = (TextView) mView.findViewById(R.id.tv_annual_edit_live_day);
        mLivePlace = (TextView) mView.findViewById(R.id.tv_annual_edit_live_place_name);
        mCityOperatorTv = (TextView) mView.findViewById(R.id.tv_annual_edit_executor_sj);

        mPlaceNameCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_place_name);
        mStationCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_station_name);
        mUnitPhoneCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_unit_phone);
        mHandleAreaCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_handle_area);
        mDevicesCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_devices_number);
        mSecurityCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_security_number);
        mPlaceAddrCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_place_addr);
        mHandleStatusCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_handle_status);
        mLongitudeCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_longitude);
        mLatitudeCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_latitude);
        mIpCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_ip_segment);
        mCorporPhoneCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_corporation_phone);
        mCorporTrainedCb = (CheckBox) mView.findViewById(R.id.cb_annual_edit_corporation_trained);

        mPlaceNameIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_place_name);
        mStationIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_station_name);
        mUnitPhoneIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_unit_phone);
        mHandleAreaIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_handle_area);
        mDevicesIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_devices_number);
        mSecurityIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_security_number);
        mPlaceAddrIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_place_addr);
        mHandleStatusIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_handle_status);
        mLongitudeIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_longitude);
        mLatitudeIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_latitude);
        mIpIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_ip_segment);
        mCorporPhoneIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_corporation_phone);
        mCorporTrainedIv = (ImageView) mView.findViewById(R.id.iv_annual_edit_corporation_trained);
        mPolice1Sign = (ImageView) mView.findViewById(R.id.iv_live_police1);
        mPolice1Clear = (ImageView) mView.findViewById(R.id.iv_live_police1_clear);
        mPolice2Sign = (ImageView) mView.findViewById(R.id.iv_live_police2);
        mPolice2Clear = (ImageView) mView.findViewById(R.id.iv_live_police2_clear);

        mAddBtn = (Button) mView.findViewById(R.id.btn_annual_add_security);
        mCommitBtn = (Button) mView.findViewById(R.id.btn_annual_edit_commit);
        mSaveBtn = (Button) mView.findViewById(R.id.btn_annual_edit_save);
        mVerifyBtn = (Button) mView.findViewById(R.id.btn_annual_edit_verify);
        mUnVerifyBtn = (Button) mView.findViewById(R.id.btn_annual_edit_unverify);
        mRebackBtn = (Button) mView.findViewById(R.id.btn_annual_edit_reback);

        mSecurityContainer = (LinearLayout) mView.findViewById(R.id.ll_security_container);
        mCityOperaLayout = (LinearLayout) mView.findViewById(R.id.ll_city_operator_layout);
        mIsJoinCheckLayout = (LinearLayout) mView.findViewById(R.id.ll_is_join_check);

        mJoinSpin = (Spinner) mView.findViewById(R.id.spinner_join_annual);
        mNoJoinReason = (Spinner) mView.findViewById(R.id.spinner_no_join_reason);
        mReasonEt = (EditText) mView.findViewById(R.id.et_annual_edit_unjoin_reason);
        mAnnoEt = (EditText) mView.findViewById(R.id.et_annual_edit_annotation);
        mOperatorEt = (EditText) mView.findViewById(R.id.et_annual_edit_executor);
        mCityAnnoEt = (EditText) mView.findViewById(R.id.et_annual_edit_annotation_sj);

        mLiveCase1 = (RadioGroup) mView.findViewById(R.id.rg_live_case1);
        mLiveCase2 = (RadioGroup) mView.findViewById(R.id.rg_live_case2);
        mLiveCase3 = (RadioGroup) mView.findViewById(R.id.rg_live_case3);
        mLiveCase4 = (RadioGroup) mView.findViewById(R.id.rg_live_case4);
        mLiveCase5 = (RadioGroup) mView.findViewById(R.id.rg_live_case5);


        // switchMode runs last, after all views are bound, since it touches nearly every one of
        // them.
        switchMode();
    }

    /**
     * Applies edit or view mode to the widgets. Edit mode shows the checkboxes, spinners, editable
     * fields and the add, save and commit buttons. View mode shows the icons and the joined text
     * instead and reveals the city operator section.
     */
    private void switchMode(){
        mPlaceNameCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mStationCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mUnitPhoneCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mHandleAreaCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mDevicesCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mSecurityCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mPlaceAddrCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mHandleStatusCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mLongitudeCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mLatitudeCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mIpCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mCorporPhoneCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mCorporTrainedCb.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        mPlaceNameIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mStationIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mUnitPhoneIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mHandleAreaIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mDevicesIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mSecurityIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mPlaceAddrIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mHandleStatusIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mLongitudeIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mLatitudeIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mIpIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mCorporPhoneIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mCorporTrainedIv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        mJoinSpin.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mNoJoinReason.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mJoinAnnualTv.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        mReasonEt.setEnabled(isEditMode);
        mReasonEt.setBackgroundResource(isEditMode ? R.drawable.input_edittext_bg : 0);
        mAnnoEt.setEnabled(isEditMode);
        mAnnoEt.setBackgroundResource(isEditMode ? R.drawable.input_edittext_bg : 0);
        mOperatorEt.setEnabled(isEditMode);
        mOperatorEt.setBackgroundResource(isEditMode ? R.drawable.input_edittext_bg : 0);

        mPolice1Sign.setBackgroundResource(isEditMode ? R.drawable.line_bg : 0);
        // Clear icons appear only in edit mode and only when a signature image is set. No image
        // has been loaded at this point, so showResult and onActivityResult repeat this check.
        mPolice1Clear.setVisibility(isEditMode && mPolice1Sign.getDrawable() != null ? View.VISIBLE : View.GONE);
        mPolice2Sign.setBackgroundResource(isEditMode ? R.drawable.line_bg : 0);
        mPolice2Clear.setVisibility(isEditMode && mPolice2Sign.getDrawable() != null ? View.VISIBLE : View.GONE);
        enable(mLiveCase1,isEditMode);
        enable(mLiveCase2,isEditMode);
        enable(mLiveCase3,isEditMode);
        enable(mLiveCase4,isEditMode);
        enable(mLiveCase5,isEditMode);

        mCityOperaLayout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        // The city annotation is editable only outside edit mode and only when a detailsType extra
        // is present; its background follows the enabled state, so a disabled field shows no input
        // frame.
        mCityAnnoEt.setEnabled(isEditMode ? false : !TextUtils.isEmpty(mCityCouncil));
        mCityAnnoEt.setBackgroundResource(isEditMode ? 0 : mCityAnnoEt.isEnabled() ? R.drawable.input_edittext_bg : 0);

        // INVISIBLE rather than GONE keeps the add button's space in the layout in view mode.
        mAddBtn.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
        mCommitBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mSaveBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // Approve and reject appear only when detailsType is "3", and send-back only when it is
        // "2"; any other value, null included, hides all three.
        mVerifyBtn.setVisibility("3".equals(mCityCouncil) ? View.VISIBLE : View.GONE);
        mUnVerifyBtn.setVisibility("3".equals(mCityCouncil) ? View.VISIBLE : View.GONE);
        mRebackBtn.setVisibility("2".equals(mCityCouncil) ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables or disables each direct child of the group, so the radio buttons keep their checked
     * state but cannot be changed.
     */
    private void enable(RadioGroup rg,boolean isEdit){
        for(int i = 0; i < rg.getChildCount();i++){
            rg.getChildAt(i).setEnabled(isEdit);
        }
    }

    /**
     * Fills every section from the record and, in edit mode, copies the record's identity and site
     * fields into mSaveModel. It runs once per successful type 14 reply.
     */
    private void showResult(BranchYearCheckResultModel resultModel){
        showContentLayout();
        if(null != resultModel){

            // An isJoinCheck of "0" selects the second spinner entry, which the spinner listener
            // maps back to "0". Any other value, null included, selects the first entry and hides
            // the reason section.
            if("0".equals(resultModel.getIsJoinCheck())){
                mJoinSpin.setSelection(1);
                mNoJoinReason.setEnabled(isEditMode);
                if(!isEditMode){
                    // Outside edit mode the reason spinner loses its background, so it reads as
                    // plain text.
                    AndroidUtil.setBackgroundDrawable(mNoJoinReason,null);
                }
                // The reason spinner is positioned only when the record carries a reason;
                // otherwise it stays on its first entry.
                if(!StringUtil.isEmptyString(resultModel.getNoCheckReason())){
                    mNoJoinReason.setSelection(resultModel.getNoJoinReasonSelection());
                }
            }else{
                mJoinSpin.setSelection(0);
                mIsJoinCheckLayout.setVisibility(View.GONE);
            }
            mPlaceNameTv.setText(resultModel.getPlaceName());
            mStationTv.setText(resultModel.getPoliceName());
            mCheckYearTv.setText(resultModel.getCheckYear());
            mCorporTrainedTv.setText(resultModel.getCheckYear() + "年是否通过培训");
            mCheckNumberTv.setText(resultModel.getCheckCode());
            // Status codes become labels through mYearCheckMap; an unknown or null code shows an
            // empty string rather than the raw code.
            mCheckStatusTv.setText(mYearCheckMap.containsKey(resultModel.getCheckStatus()) ? mYearCheckMap.get(resultModel.getCheckStatus()) : "");
            mUnitPhoneTv.setText(resultModel.getRelationshipAccount());
            mHandleAreaTv.setText(resultModel.getServiceArea());
            mDevicesTv.setText(resultModel.getFilingHostCount());
            mSecurityTv.setText(resultModel.getSecurityOfficerCount());
            mPlaceAddrTv.setText(resultModel.getSiteAddress());
            mHandleStatusTv.setText(mStatusMap.containsKey(resultModel.getOperatingStatus()) ? mStatusMap.get(resultModel.getOperatingStatus()) : "");
            mLongitudeTv.setText(resultModel.getLongitude());
            mLatitudeTv.setText(resultModel.getLatitude());
            mIpTv.setText(resultModel.getIp());
            mCorporNameTv.setText(resultModel.getLawPrincipalName());
            mCorporIdTv.setText(resultModel.getLawPrincipalCertificateId());
            mCorporPhoneTv.setText(resultModel.getLegalPersonContacts());
            // The city operator falls back first to the stored userName preference and then to
            // netWork when the record names none.
            if(!TextUtils.isEmpty(resultModel.getSjOperator())){
                mCityOperatorTv.setText(resultModel.getSjOperator());
            }else{
                if(!TextUtils.isEmpty(SharedUtil.getString("userName"))){
                    mCityOperatorTv.setText(SharedUtil.getString("userName"));
                }else{
                    mCityOperatorTv.setText(SharedUtil.getString("netWork"));
                }
            }

            // A flag of "1" means verified; any other value, null included, leaves the checkbox
            // unchecked and, below, picks the unverified icon.
            mPlaceNameCb.setChecked("1".equals(resultModel.getServiceNameCheck()));
            mStationCb.setChecked("1".equals(resultModel.getPoliceStationCheck()));
            mUnitPhoneCb.setChecked("1".equals(resultModel.getServiceContactsCheck()));
            mHandleAreaCb.setChecked("1".equals(resultModel.getServiceAreaCheck()));
            mDevicesCb.setChecked("1".equals(resultModel.getFilingHostCountCheck()));
            mSecurityCb.setChecked("1".equals(resultModel.getSecurityOfficerCountCheck()));
            mPlaceAddrCb.setChecked("1".equals(resultModel.getServiceAddressCheck()));
            mHandleStatusCb.setChecked("1".equals(resultModel.getOperatingStatusCheck()));
            mLongitudeCb.setChecked("1".equals(resultModel.getLongitudeCheck()));
            mLatitudeCb.setChecked("1".equals(resultModel.getLatitudeCheck()));
            mIpCb.setChecked("1".equals(resultModel.getIpCheck()));
            mCorporPhoneCb.setChecked("1".equals(resultModel.getContactsCheck()));
            mCorporTrainedCb.setChecked("1".equals(resultModel.getLegalPersonTrainCheck()));

            mPlaceNameIv.setImageResource("1".equals(resultModel.getServiceNameCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mStationIv.setImageResource("1".equals(resultModel.getPoliceStationCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mUnitPhoneIv.setImageResource("1".equals(resultModel.getServiceContactsCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mHandleAreaIv.setImageResource("1".equals(resultModel.getServiceAreaCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mDevicesIv.setImageResource("1".equals(resultModel.getFilingHostCountCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mSecurityIv.setImageResource("1".equals(resultModel.getSecurityOfficerCountCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mPlaceAddrIv.setImageResource("1".equals(resultModel.getServiceAddressCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mHandleStatusIv.setImageResource("1".equals(resultModel.getOperatingStatusCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mLongitudeIv.setImageResource("1".equals(resultModel.getLongitudeCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mLatitudeIv.setImageResource("1".equals(resultModel.getLatitudeCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mIpIv.setImageResource("1".equals(resultModel.getIpCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mCorporPhoneIv.setImageResource("1".equals(resultModel.getContactsCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);
            mCorporTrainedIv.setImageResource("1".equals(resultModel.getLegalPersonTrainCheck()) ? R.drawable.ic_verified : R.drawable.ic_unverified);

            // The officers are appended to mSecurityModels, but checkVerifyInfo rebuilds that list
            // from the rows before any request, so the rows added here are what gets submitted.
            List<SecurityModel> list = resultModel.getSecurityOfficerList();
            if(null != list){
                mSecurityModels.addAll(list);
                mSecurityContainer.removeAllViews(); // a reload shows the record's officers once
                for(int i = 0; i < list.size();i++){
                    addSecurity(list.get(i));
                }
            }
            mJoinAnnualTv.setText("0".equals(resultModel.getIsJoinCheck()) ? R.string.inchange_no:R.string.inchange_yes);
            mReasonEt.setText(StringUtil.parseObject2String(resultModel.getNoCheckDesc()));
            mAnnoEt.setText(resultModel.getFjCheckContent());
            mOperatorEt.setText(resultModel.getFjOperator());

            mLivePlace.setText(resultModel.getPlaceName());
            // The check date is normalised to yyyy-MM-dd and split into year, month and day; for
            // example "2019-03-05" gives 2019, 03 and 05. When the formatted result is empty,
            // today's date is used instead.
            String checkDate = DateUtil.str(DateUtil.parseToData(resultModel.getCheckDate()), "yyyy-MM-dd");
            String[] dateSplits;
            if(!TextUtils.isEmpty(checkDate)){
                dateSplits = checkDate.split("-");
            }else{
                dateSplits = DateUtil.str(new Date(),"yyyy-MM-dd").split("-");
            }
            mLiveYear.setText(dateSplits[0]);
            mLiveMonth.setText(dateSplits[1]);
            mLiveDay.setText(dateSplits[2]);

            BranchYearCheckResultModel.ServiceLiveCheck serviceLiveCheck = resultModel.getServiceLiveCheck();
            if(serviceLiveCheck != null){
                // Each live-check answer of "1" checks the yes button and anything else checks no,
                // so a record with serviceLiveCheck leaves every group with a choice.
                mLiveCase1.check("1".equals(serviceLiveCheck.getIsRun()) ? R.id.rb_live_case1_yes : R.id.rb_live_case1_no);
                mLiveCase2.check("1".equals(serviceLiveCheck.getIsNewVersion()) ? R.id.rb_live_case2_yes : R.id.rb_live_case2_no);
                mLiveCase3.check("1".equals(serviceLiveCheck.getIsDataCommunicate()) ? R.id.rb_live_case3_yes : R.id.rb_live_case3_no);
                mLiveCase4.check("1".equals(serviceLiveCheck.getIsDataTransfer()) ? R.id.rb_live_case4_yes : R.id.rb_live_case4_no);
                mLiveCase5.check("1".equals(serviceLiveCheck.getIsCardDistinguish()) ? R.id.rb_live_case5_yes : R.id.rb_live_case5_no);

                // Stored signature strings are turned into drawables only when present, so an
                // empty value leaves the slot blank and its clear icon hidden.
                if (!TextUtils.isEmpty(serviceLiveCheck.getPoliceName1())) {
                    mPolice1Sign.setImageDrawable(BitmapUtil.strToDrawable(getActivity(), serviceLiveCheck.getPoliceName1()));
                }
                if (!TextUtils.isEmpty(serviceLiveCheck.getPoliceName2())) {
                    mPolice2Sign.setImageDrawable(BitmapUtil.strToDrawable(getActivity(), serviceLiveCheck.getPoliceName2()));
                }
            }

            // Re-evaluated now that signature images may have been set; switchMode ran before any
            // image existed.
            mPolice1Clear.setVisibility(isEditMode && mPolice1Sign.getDrawable() != null ? View.VISIBLE : View.GONE);
            mPolice2Clear.setVisibility(isEditMode && mPolice2Sign.getDrawable() != null ? View.VISIBLE : View.GONE);
            // Only edit mode seeds mSaveModel with the record's identity and site fields, because
            // only edit mode shows save and commit. The check flags and live answers are filled
            // later by branchRequest from the widgets.
            if(isEditMode) {
                mSaveModel.setPlatformid(SharedUtil.getString("platformId"));
                mSaveModel.setUserid(SharedUtil.getString("netWork"));
                mSaveModel.setCheckYear(resultModel.getCheckYear());
                mSaveModel.setPoliceStation(resultModel.getPoliceStation());
                mSaveModel.setPoliceName(resultModel.getPoliceName());
                mSaveModel.setCheckCode(resultModel.getCheckCode());

                mSaveModel.setPlaceName(resultModel.getPlaceName());
                mSaveModel.setLongitude(resultModel.getLongitude());
                mSaveModel.setLatitude(resultModel.getLatitude());
                mSaveModel.setServiceArea(resultModel.getServiceArea());
                mSaveModel.setFilingHostCount(resultModel.getFilingHostCount());
                mSaveModel.setSecurityOfficerCount(resultModel.getSecurityOfficerCount());
                mSaveModel.setRelationshipAccount(resultModel.getRelationshipAccount());
                mSaveModel.setIp(resultModel.getIp());
                mSaveModel.setLawPrincipalName(resultModel.getLawPrincipalName());
                mSaveModel.setLawPrincipalCertificateId(resultModel.getLawPrincipalCertificateId());
                mSaveModel.setLegalPersonContacts(resultModel.getLegalPersonContacts());
                mSaveModel.setSiteAddress(resultModel.getSiteAddress());
                mSaveModel.setOperatingStatus(resultModel.getOperatingStatus());
                mSaveModel.setLegalPersonTrainCheck(resultModel.getLegalPersonTrainCheck());

                mSaveModel.setIsJoinCheck(resultModel.getIsJoinCheck());

                // Existing signatures are carried over as their stored strings, so a commit
                // without re-signing resends them; a new signature or a clear replaces them.
                mSaveModel.setPoliceName1(null != serviceLiveCheck ? serviceLiveCheck.getPoliceName1() : "");
                mSaveModel.setPoliceName2(null != serviceLiveCheck ? serviceLiveCheck.getPoliceName2() : "");
            }

            // The city model gets only the check year here; cityRequest fills the rest at click
            // time.
            mCitySaveModel.setCheckYear(resultModel.getCheckYear());
        }
    }
    /**
     * Wires the buttons to onClick and installs the spinner adapters and listeners that keep
     * mSaveModel's join and reason fields in step with the spinners.
     */
    private void setListeners(){
        mAddBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mVerifyBtn.setOnClickListener(this);
        mUnVerifyBtn.setOnClickListener(this);
        mRebackBtn.setOnClickListener(this);

        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(
                mParentActivity, R.array.is_join_annual, android.R.layout.simple_list_item_1);
        mJoinSpin.setAdapter(arrayAdapter);
        mJoinSpin.setSelection(0);
        // Position 0 means joining ("1") and hides the reason section; any other position means
        // not joining ("0") and shows it. The setSelection calls in showResult also reach this
        // listener.
        mJoinSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    mSaveModel.setIsJoinCheck("1");
                    mIsJoinCheckLayout.setVisibility(View.GONE);
                }else{
                    mSaveModel.setIsJoinCheck("0");
                    mIsJoinCheckLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSaveModel.setIsJoinCheck("");
            }
        });

        ArrayAdapter<CharSequence> noJoinAdapter = ArrayAdapter.createFromResource(
                mParentActivity, R.array.no_join_reason, android.R.layout.simple_list_item_1);
        mNoJoinReason.setAdapter(noJoinAdapter);
        mNoJoinReason.setSelection(0);
        mNoJoinReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reason code is derived from the spinner position by the model itself; with
                // no selection it is set to an empty string.
                mSaveModel.setNoCheckReasonByPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSaveModel.setNoCheckReason("");
            }
        });

        // Signature images open the signing screen only in edit mode. The clear icons always get
        // the listener, but they are visible only in edit mode with an image set.
        mPolice1Sign.setOnClickListener(isEditMode ? this : null);
        mPolice1Clear.setOnClickListener(this);
        mPolice2Sign.setOnClickListener(isEditMode ? this : null);
        mPolice2Clear.setOnClickListener(this);
    }
    /**
     * Creates the request models and the code-to-label maps; it must run before any reply reaches
     * showResult.
     */
    private void initData(){
        mSecurityModels = new ArrayList<>();
        mSaveModel = new BranchYearCheckReqModel();
        mCitySaveModel = new CityYearCheckReqModel();

        // Maps operating status codes from the record to the labels shown in mHandleStatusTv.
        mStatusMap = new HashMap<>();
        mStatusMap.put("0","删除");
        mStatusMap.put("1","装机开业");
        mStatusMap.put("2","装机停业");
        mStatusMap.put("3","正常营业");
        mStatusMap.put("4","未装机停业");
        mStatusMap.put("5","注销");
        mStatusMap.put("9","其他");

        // Maps annual-check status codes to labels; the codes that branchRequest and cityRequest
        // send ("2", "3", "13", "4", "5", "1") are all keys here.
        mYearCheckMap = new HashMap<>();
        mYearCheckMap.put("1","待年检");
        mYearCheckMap.put("2","已保存");
        mYearCheckMap.put("3","已提交市局审核");
        mYearCheckMap.put("4","市局审核通过");
        mYearCheckMap.put("5","市局审核未通过");
        mYearCheckMap.put("10","市局已打印");
        mYearCheckMap.put("11","可领证");
        mYearCheckMap.put("12","已发证");
        mYearCheckMap.put("13","不参加年检");
    }
    /**
     * Dispatches on the clicked view by identity. Signature and clear clicks change local state,
     * save and commit validate before posting, and the city buttons post straight away.
     */
    @Override
    public void onClick(View v) {
        if(v == mAddBtn){
            addSecurity(null);
        }else if(v == mPolice1Sign){
            Intent intentOne = new Intent(getActivity(), SignActivity.class);
            // A previous signature file path is passed on so the signing screen receives it; an
            // empty path sends no extra.
            if(!TextUtils.isEmpty(mOneSignPath)){
                intentOne.putExtra("signPhotoPath",mOneSignPath);
            }
            startActivityForResult(intentOne, POLICE_ONE_SIGN);
        }else if(v == mPolice2Sign){
            Intent intentTwo = new Intent(getActivity(),SignActivity.class);
            if(!TextUtils.isEmpty(mTwoSignPath)){
                intentTwo.putExtra("signPhotoPath",mTwoSignPath);
            }
            startActivityForResult(intentTwo,POLICE_TWO_SIGN);
        }else if(v == mPolice1Clear){
            // The image, the saved path and the model's signature string are cleared together, and
            // only after the dialog confirms, so the request never carries a signature that is no
            // longer shown.
            DialogUtil.showAlertDialog(getActivity(), "确定删除签名？"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mPolice1Sign.getDrawable() != null) {
                                mPolice1Sign.setImageDrawable(null);
                                mOneSignPath = "";
                                mSaveModel.setPoliceName1("");
                            }
                            mPolice1Clear.setVisibility(mPolice1Sign.getDrawable() == null ? View.GONE : View.VISIBLE);
                        }
                    });
        }else if(v == mPolice2Clear){
            DialogUtil.showAlertDialog(getActivity(), "确定删除签名？"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mPolice2Sign.getDrawable() != null) {
                                mPolice2Sign.setImageDrawable(null);
                                mTwoSignPath = "";
                                mSaveModel.setPoliceName2("");
                            }
                            mPolice2Clear.setVisibility(mPolice2Sign.getDrawable() == null ? View.GONE : View.VISIBLE);
                        }
                    });
        }else if(v == mCommitBtn){
            // Commit (status "3") needs both the verification checks and all five live answers set
            // to yes, while save (status "2") needs only the verification checks. checkVerifyInfo
            // must run first because it rebuilds mSecurityModels, which branchRequest sends.
            if(checkVerifyInfo() && checkSiteInspectionContent()) {
                branchRequest("3");
            }
        }else if(v == mSaveBtn){
            if(checkVerifyInfo()) {
                branchRequest("2");
            }
        }else if(v == mVerifyBtn){
            // The city actions send status "4", "5" or "1" with no local validation.
            cityRequest("4");
        }else if(v == mUnVerifyBtn){
            cityRequest("5");
        }else if(v == mRebackBtn){
            cityRequest("1");
        }
    }

    /**
     * Returns false and shows a toast when any of the five live-check groups has its no button
     * checked; a group with nothing checked has id -1 and does not block the commit.
     */
    private boolean checkSiteInspectionContent() {
        boolean result = true;
        if (mLiveCase1.getCheckedRadioButtonId() == R.id.rb_live_case1_no
                || mLiveCase2.getCheckedRadioButtonId() == R.id.rb_live_case2_no
                || mLiveCase3.getCheckedRadioButtonId() == R.id.rb_live_case3_no
                || mLiveCase4.getCheckedRadioButtonId() == R.id.rb_live_case4_no
                || mLiveCase5.getCheckedRadioButtonId() == R.id.rb_live_case5_no) {
            FastToast.get().show("请您确保现场检查情况全部勾选为“是”再提交", 3000L);
            result = false;
        }
        return result;
    }

    /**
     * Checks the verification checkboxes in a fixed order and stops at the first unchecked one
     * with a toast naming that field. If the place is joining, or a not-joining reason is typed,
     * it then validates every officer row and rebuilds mSecurityModels; otherwise it asks for the
     * reason.
     */
    private boolean checkVerifyInfo(){
        boolean result = false;
        if(!mPlaceNameCb.isChecked()){
            FastToast.get().show("请对场所名称进行核实");
        }else if(!mStationCb.isChecked()){
            FastToast.get().show("请对所属派出所进行核实");
        }else if(!mUnitPhoneCb.isChecked()){
            FastToast.get().show("请对单位电话进行核实");
        }else if(!mHandleAreaCb.isChecked()){
            FastToast.get().show("请对营业面积进行核实");
        }else if(!mDevicesCb.isChecked()){
            FastToast.get().show("请对终端数进行核实");
        }else if(!mSecurityCb.isChecked()){
            FastToast.get().show("请对安全员数进行核实");
        }else if(!mPlaceAddrCb.isChecked()){
            FastToast.get().show("请对场所地址进行核实");
        }else if(!mHandleStatusCb.isChecked()){
            FastToast.get().show("请对营业状态进行核实");
        }else if(!mLongitudeCb.isChecked()){
            FastToast.get().show("请对经度进行核实");
        }else if(!mLatitudeCb.isChecked()){
            FastToast.get().show("请对纬度进行核实");
        }else if(!mIpCb.isChecked()){
            FastToast.get().show("请对IP段进行核实");
        }else if(!mCorporPhoneCb.isChecked()){
            FastToast.get().show("请对法人联系方式进行核实");
        }else if(!mCorporTrainedCb.isChecked()){
            FastToast.get().show("请对法人培训情况进行核实");
        }else if(!"0".equals(mSaveModel.getIsJoinCheck()) || !StringUtil.isEmptyString(String.valueOf(mReasonEt.getText()))){
            // The list is rebuilt from the rows on every call, so rows deleted since loading are
            // dropped and no officer is counted twice. A failure part-way leaves the list holding
            // only the rows checked so far.
            mSecurityModels.clear();
            for(int i = 0; i < mSecurityContainer.getChildCount(); i++){
                // The cast relies on every row in the container being a SecurityView, as the rows
                // added through addSecurity are.
                SecurityView sv = (SecurityView) mSecurityContainer.getChildAt(i);
                SecurityModel model = sv.getSecurityModel();
                if(StringUtil.isEmptyString(model.getSecurityOfficerCode())){
                    FastToast.get().show("安全员/保安员编号不能为空");
                    return result;
                }
                if(StringUtil.isEmptyString(model.getSecurityOfficerName())){
                    FastToast.get().show("安全员/保安员姓名不能为空");
                    return result;
                }
                if(StringUtil.isEmptyString(model.getSecurityIdCard())){
                    FastToast.get().show("安全员/保安员身份证号不能为空");
                    return result;
                }
                // Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X/x; for
                // example 17 digits plus "X" passes, while 16 digits fails.
                if(!Pattern.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)",model.getSecurityIdCard())){
                    FastToast.get().show("安全员/保安员身份证号格式不对！");
                    return result;
                }
                // An isOverTrain of "0" blocks the request; any other value passes.
                if("0".equals(model.getIsOverTrain())){
                    FastToast.get().show("请对安全员/保安员培训情况进行核实");
                    return result;
                }
                mSecurityModels.add(model);
            }
            // An empty container also reaches this point, so a place can be sent with no officer
            // rows.
            return true;
        }else{
            FastToast.get().show("请填写不参加年检原因详情");
        }
        return result;
    }
    /**
     * Appends one officer row with an 8dp top margin. A null model gives an empty row for the add
     * button, and outside edit mode the row is display-only.
     */
    private void addSecurity(SecurityModel sm){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.dip2px(mParentActivity, 8.0F);
        SecurityView sv = new SecurityView(mParentActivity);
        sv.setOnlyShow(!isEditMode);
        sv.setValue(sm);
        // The delete callback passes the row's mIndex, which must equal its child position.
        // renumber keeps the two in step after every add and remove.
        sv.setOnClueClickListener((view, index) -> deleteSecurity(index));
        mSecurityContainer.addView(sv, params);
        renumber();
    }
    /**
     * Removes the row at the given child position, then renumbers so later rows shift down; with
     * rows 0, 1 and 2, deleting 1 turns the old row 2 into row 1.
     */
    private void deleteSecurity(int index){
        mSecurityContainer.removeViewAt(index);
        renumber();
    }
    /**
     * Writes each SecurityView's child position into mIndex, the value its delete callback reports
     * back to deleteSecurity.
     */
    private void renumber(){
        for(int i = 0; i < mSecurityContainer.getChildCount(); i++){
            View view = mSecurityContainer.getChildAt(i);
            if(view instanceof SecurityView){
                ((SecurityView)view).mIndex = i;
            }
        }
    }
    @Override
    public void doRequest(String extraUrl, int type) {
        switch(type){
            case 14:
                String placeCode = getActivity().getIntent().getStringExtra("servCode");
                PlaceServerManager.getInstance().getFjServiceYearCheckDetail(mServerRequestManager, placeCode);
                break;
            case 15:
                PlaceServerManager.getInstance().saveFjServiceYearCheck(mServerRequestManager, mSaveModel);
                break;
            case 16:
                PlaceServerManager.getInstance().saveSjYearCheck(mServerRequestManager, mCitySaveModel);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == POLICE_ONE_SIGN && resultCode == Activity.RESULT_OK) {
            mOneSignPath = data.getStringExtra("signPhotoPath");

            // The preview is decoded at a height of 40dp for display. The stored value is decoded
            // again at 240 pixels high and Base64-encoded, so the image sent does not depend on
            // screen density.
            mPolice1Sign.setImageDrawable(new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mOneSignPath, AndroidUtil.dip2px(40), 0)));
            mPolice1Clear.setVisibility(mPolice1Sign.getDrawable() != null ? View.VISIBLE : View.GONE);

            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mOneSignPath, 240, 0)));
            mSaveModel.setPoliceName1(bitmapStr);
        } else if (requestCode == POLICE_TWO_SIGN && resultCode == Activity.RESULT_OK) {
            mTwoSignPath = data.getStringExtra("signPhotoPath");

            mPolice2Sign.setImageDrawable(new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mTwoSignPath, AndroidUtil.dip2px(40), 0)));
            mPolice2Clear.setVisibility(mPolice2Sign.getDrawable() != null ? View.VISIBLE : View.GONE);

            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mTwoSignPath, 240, 0)));
            mSaveModel.setPoliceName2(bitmapStr);
        }
    }
    /**
     * Requests the detail record as type 14; the reply is handled in onResponse and then
     * showResult.
     */
    public void refreshData(){
        postRequest(14, true);
    }
    /**
     * Copies the form into mSaveModel and posts type 15. Joining ("1") clears both reason fields
     * and uses the given status. Any other value, an empty one included, keeps the spinner's
     * reason, takes the description from mReasonEt and forces status "13"; for example, a save
     * with isJoinCheck "0" is sent as "13", not "2".
     */
    private void branchRequest(String status){

        if("1".equals(mSaveModel.getIsJoinCheck())){
            mSaveModel.setNoCheckDesc("");
            mSaveModel.setNoCheckReason("");
            mSaveModel.setCheckStatus(status);
        }else{
            mSaveModel.setNoCheckDesc(String.valueOf(mReasonEt.getText()));
            mSaveModel.setCheckStatus("13");
        }

        mSaveModel.setPlatformid(SharedUtil.getString("platformId"));
        mSaveModel.setUserid(SharedUtil.getString("netWork"));
        mSaveModel.setServiceCode(getActivity().getIntent().getStringExtra("servCode"));

        // Each checkbox is sent as "1" or "0", the same encoding showResult reads back.
        mSaveModel.setPoliceStationCheck(mStationCb.isChecked() ? "1" : "0");
        mSaveModel.setServiceNameCheck(mPlaceNameCb.isChecked() ? "1" : "0");
        mSaveModel.setLongitudeCheck(mLongitudeCb.isChecked() ? "1" : "0");
        mSaveModel.setLatitudeCheck(mLatitudeCb.isChecked() ? "1" : "0");
        mSaveModel.setServiceAreaCheck(mHandleAreaCb.isChecked() ? "1" : "0");
        mSaveModel.setFilingHostCountCheck(mDevicesCb.isChecked() ? "1" : "0");
        mSaveModel.setSecurityOfficerCountCheck(mSecurityCb.isChecked() ? "1" : "0");
        mSaveModel.setServiceContactsCheck(mUnitPhoneCb.isChecked() ? "1" : "0");
        mSaveModel.setIpCheck(mIpCb.isChecked() ? "1" : "0");
        mSaveModel.setContactsCheck(mCorporPhoneCb.isChecked() ? "1" : "0");
        mSaveModel.setServiceAddressCheck(mPlaceAddrCb.isChecked() ? "1" : "0");
        mSaveModel.setOperatingStatusCheck(mHandleStatusCb.isChecked() ? "1" : "0");
        mSaveModel.setLegalPersonTrainCheck(mCorporTrainedCb.isChecked() ? "1" : "0");

        // A group with no button checked is sent as "0", the same as no.
        mSaveModel.setIsRun(mLiveCase1.getCheckedRadioButtonId() == R.id.rb_live_case1_yes ? "1" : "0");
        mSaveModel.setIsNewVersion(mLiveCase2.getCheckedRadioButtonId() == R.id.rb_live_case2_yes ? "1" : "0");
        mSaveModel.setIsDataCommunicate(mLiveCase3.getCheckedRadioButtonId() == R.id.rb_live_case3_yes ? "1" : "0");
        mSaveModel.setIsDataTransfer(mLiveCase4.getCheckedRadioButtonId() == R.id.rb_live_case4_yes ? "1" : "0");
        mSaveModel.setIsCardDistinguish(mLiveCase5.getCheckedRadioButtonId() == R.id.rb_live_case5_yes ? "1" : "0");
        mSaveModel.setFjCheckContent(String.valueOf(mAnnoEt.getText()));
        mSaveModel.setFjOperator(String.valueOf(mOperatorEt.getText()));
        // mSecurityModels here is the list that checkVerifyInfo has just rebuilt from the rows.
        mSaveModel.setSecurityOfficerList(mSecurityModels);

        postRequest(15, true);
    }


    /**
     * Fills mCitySaveModel from the preferences, the servCode extra and the city annotation, sets
     * the chosen status and posts type 16; the check year was set earlier by showResult.
     */
    private void cityRequest(String status){
        mCitySaveModel.setPlatformid(SharedUtil.getString("platformId"));
        mCitySaveModel.setUserid(SharedUtil.getString("netWork"));
        mCitySaveModel.setServiceCode(getActivity().getIntent().getStringExtra("servCode"));
        mCitySaveModel.setCheckStatus(status);
        mCitySaveModel.setSjCheckContent(String.valueOf(mCityAnnoEt.getText()));

        postRequest(16, true);
    }
}
