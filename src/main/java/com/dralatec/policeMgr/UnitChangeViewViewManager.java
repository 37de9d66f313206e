/*
 * Shows one place's unit change record for review and lets the user pass, reject or revoke it. The
 * intent extras "detailsType", "checkModel" and "checkYear" are read while the fields are
 * initialised. initUI binds the views and hides the action buttons that do not fit the operation
 * type. onResponse decrypts each reply: request type 4 carries the record and is drawn by
 * fillData, and request type 6 is the outcome of a submission. fillData also builds
 * mUnitChangeCheckModel in a fixed order: user ids first, then new values taken from the checked
 * items, then current values to fill any gaps.
 */
package com.dralatec.policeMgr;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.clue.ClueCommonModel;
import com.dralatec.model.policeMgr.FjChangeResultModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.model.policeMgr.SafetyOfficer;
import com.dralatec.model.policeMgr.UnitChangeCheckModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

import java.util.List;

class UnitChangeViewViewManager extends BaseViewManager {
    private TextView mTvUnitChangeViewPlaceNameValue;
    private TextView mTvUnitChangeViewPoliceStationValue;
    private TextView mTvUnitChangeViewYearValue;
    private TextView mTvUnitChangeViewAudioCodeValue;
    private TextView mTvUnitChangeViewCheckStateValue;
    private TextView mTvUnitChangeViewAreaValue;
    private TextView mTvUnitChangeViewRecordHostValue;
    private TextView mTvUnitChangeViewSafetyOfficerValue;
    private TextView mTvUnitChangeViewPhoneNumberValue;
    private TextView mTvUnitChangeViewAddressValue;
    private TextView mTvUnitChangeViewLongitudeValue;
    private TextView mTvUnitChangeViewLatitudeValue;
    private TextView mTvUnitChangeViewIpValue;
    private TextView mTvUnitChangeViewLegalNameValue;
    private TextView mTvUnitChangeViewIdCardValue;
    private TextView mTvUnitChangeViewContactValue;
    private TextView mTvUnitChangeViewOperatePersonValue;
    private TextView mTvUnitChangeLogDetail;
    private LinearLayout mConfirmChangeContainer;

    private LinearLayout mSafetyOfficerContainer;
    Button mBtnCheckPass;
    Button mBtnCheckUnPass;
    Button mBtnCheckRevoke;
    private EditText mEtApprovalComment;
    /**
     * "1" hides only the revoke button and "2" hides the pass and reject buttons; any other
     * non-empty value leaves all three visible.
     */
    private String mCurrentOperationType = mActivity.getIntent().getStringExtra("detailsType");

    /**
     * Submission parameters for the review; stays null until the first successful detail reply
     * reaches fillData.
     */
    UnitChangeCheckModel mUnitChangeCheckModel;
    /**
     * The constructor calls getPlaceName on this model, so the "checkModel" extra must be present
     * before the manager is built.
     */
    private PlaceMgrResultModel mPlace = (PlaceMgrResultModel) mActivity.getIntent().getSerializableExtra("checkModel");
    /**
     * A missing "checkYear" extra falls back to getIntExtra's default, so the value becomes the
     * string "0".
     */
    private final String mCheckYear = String.valueOf(mActivity.getIntent().getIntExtra("checkYear", 0));

    UnitChangeViewViewManager(FragmentActivity context) {
        super(context);

        // Field initialisers run after super(context) returns, so mPlace is already read from the
        // intent when the title is set here.
        setTitle(StringUtil.parseObject2String(mPlace.getPlaceName()));
        setContentLayout(R.layout.activity_unit_change_view);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        // The content stays hidden until fillData calls showContentLayout, so an empty or failed
        // load never shows half-filled fields.
        dissmissContentLayout();

        mSafetyOfficerContainer = (LinearLayout) view.findViewById(R.id.ll_safety_officer_container);

        mTvUnitChangeViewPlaceNameValue = (TextView) view.findViewById(R.id.tv_unit_change_view_place_name_value);

        mTvUnitChangeViewPoliceStationValue = (TextView) view.findViewById(R.id.tv_unit_change_view_police_station_value);

        mTvUnitChangeViewYearValue = (TextView) view.findViewById(R.id.tv_unit_change_view_year_value);

        mTvUnitChangeViewAudioCodeValue = (TextView) view.findViewById(R.id.tv_unit_change_view_audio_code_value);

        mTvUnitChangeViewCheckStateValue = (TextView) view.findViewById(R.id.tv_unit_change_view_check_state_value);

        mTvUnitChangeViewAreaValue = (TextView) view.findViewById(R.id.tv_unit_change_view_area_value);

        mTvUnitChangeViewRecordHostValue = (TextView) view.findViewById(R.id.tv_unit_change_view_record_host_value);

        mTvUnitChangeViewSafetyOfficerValue = (TextView) view.findViewById(R.id.tv_unit_change_view_safety_officer_value);

        mTvUnitChangeViewPhoneNumberValue = (TextView) view.findViewById(R.id.tv_unit_change_view_phone_number_value);

        mTvUnitChangeViewAddressValue = (TextView) view.findViewById(R.id.tv_unit_change_view_address_value);

        mTvUnitChangeViewLongitudeValue = (TextView) view.findViewById(R.id.tv_unit_change_view_longitude_value);

        mTvUnitChangeViewLatitudeValue = (TextView) view.findViewById(R.id.tv_unit_change_view_latitude_value);

        mTvUnitChangeViewIpValue = (TextView) view.findViewById(R.id.tv_unit_change_view_ip_value);

        mTvUnitChangeViewLegalNameValue = (TextView) view.findViewById(R.id.tv_unit_change_view_legal_name_value);

        mTvUnitChangeViewIdCardValue = (TextView) view.findViewById(R.id.tv_unit_change_view_id_card_value);

        mTvUnitChangeViewContactValue = (TextView) view.findViewById(R.id.tv_unit_change_view_contact_value);

        mTvUnitChangeViewOperatePersonValue = (TextView) view.findViewById(R.id.tv_unit_change_view_operate_person_value);

        mTvUnitChangeLogDetail = (TextView) view.findViewById(R.id.tv_unit_change_view_change_log_details);

        mConfirmChangeContainer = (LinearLayout) view.findViewById(R.id.ll_unit_change_view_confirm_change_container);

        // Container for the three action buttons and the approval comment; it is hidden as a whole
        // when no operation type was passed.
        LinearLayout llSjOperation = (LinearLayout) view.findViewById(R.id.layout_unit_change_operation);
        mBtnCheckPass = (Button) view.findViewById(R.id.btn_check_pass);
        mBtnCheckUnPass = (Button) view.findViewById(R.id.btn_check_unpass);
        mBtnCheckRevoke = (Button) view.findViewById(R.id.btn_check_revoke);
        mEtApprovalComment = (EditText) view.findViewById(R.id.et_unit_change_approval_comment);
        // The emptiness check comes first because switching on a null String throws
        // NullPointerException.
        if (!StringUtil.isEmptyString(mCurrentOperationType)) {
            switch (mCurrentOperationType) {
                case "1":// 隐藏撤销按钮
                    mBtnCheckRevoke.setVisibility(View.GONE);
                    break;
                case "2":// 隐藏通过和不通过按钮
                    mBtnCheckPass.setVisibility(View.GONE);
                    mBtnCheckUnPass.setVisibility(View.GONE);
                    break;
            }
        } else {
            // 没有操作类型时隐藏整个操作区
            llSjOperation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        super.onResponse(response, requestType);
        // The progress indicator is dismissed before the reply is parsed, so a failed parse still
        // clears it.
        dissmissProgress();
        // Every reply is converted with String.valueOf and decrypted before any JSON parsing.
        String json = StringUtil.getDecrypt(String.valueOf(response));
        // Request type 4 is the detail load; only the first element of the returned list is shown,
        // and an empty list gives a "no data" toast.
        if (requestType == 4) {
            FjChangeResultModel resultModel = Utils.jsonStringToEntity(json, FjChangeResultModel.class);
            if (resultModel != null && resultModel.resultSuccess()) {
                List<FjChangeResultModel> result = resultModel.getData();
                if (result != null && result.size() > 0) {
                    fillData(result.get(0));
                } else {
                    Toasts.shortToast(mActivity, mActivity.getString(R.string.common_nodata));
                }
            } else {
                Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
            }
        } else if (requestType == 6) {// 办理
            ClueCommonModel result = ClueCommonModel.parseJson(json);
            if (result != null && result.resultSuccess()) {
                Toasts.shortToast("操作成功");
                mActivity.finish();
            } else {
                FastToast.get().show(R.string.fail_need_reload);
            }
        }
    }

    @Override
    public void onErrorResponse(String errorResponse, int requestType) {
        // Every error, whatever its request type, ends with the same reload-prompt toast.
        super.onErrorResponse(errorResponse, requestType);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }

    private void fillData(FjChangeResultModel model) {
        showContentLayout();
        // A new parameter object is made on each fill, so values from an earlier reply are not
        // kept.
        mUnitChangeCheckModel = new UnitChangeCheckModel();
        // The platform id and user id come from the shared preference keys "platformId" and
        // "netWork", not from the reply.
        mUnitChangeCheckModel.setPlatformid(SharedUtil.getString("platformId"));
        mUnitChangeCheckModel.setUserid(SharedUtil.getString("netWork"));
        mUnitChangeCheckModel.setServiceCode(mPlace.getServiceCode());
        mUnitChangeCheckModel.setCheckYear(mPlace.getCheckYear());
        // Each value is shown, or "" when empty. When it is non-empty, the matching box flag from
        // getCheckedArea decides the icon, so getCheckedArea is only dereferenced for fields that
        // have a value.
        mTvUnitChangeViewPlaceNameValue.setText(StringUtil.isEmpty(model.getPlaceName()) ? "" : model.getPlaceName());
        if (!StringUtil.isEmpty(model.getPlaceName())) {
            setStateImage(mTvUnitChangeViewPlaceNameValue, model.getCheckedArea().getPlaceNameBox());
        }
        mTvUnitChangeViewYearValue.setText(StringUtil.isEmpty(model.getCheckYear()) ? "" : model.getCheckYear());
        mTvUnitChangeViewAudioCodeValue.setText(StringUtil.isEmpty(model.getCheckCode()) ? "" : model.getCheckCode());
        // Emptiness is tested on the raw status, but the text shown is the formatted status.
        mTvUnitChangeViewCheckStateValue.setText(StringUtil.isEmpty(model.getCheckStatus()) ? "" : model.getFormatCheckStatus());
        mTvUnitChangeViewAreaValue.setText(StringUtil.isEmpty(model.getServiceArea()) ? "" : model.getServiceArea());
        if (!StringUtil.isEmpty(model.getServiceArea())) {
            setStateImage(mTvUnitChangeViewAreaValue, model.getCheckedArea().getServiceAreaBox());
        }
        mTvUnitChangeViewRecordHostValue.setText(StringUtil.isEmpty(model.getFilingHostCount()) ? "" : model.getFilingHostCount());
        if (!StringUtil.isEmpty(model.getFilingHostCount())) {
            setStateImage(mTvUnitChangeViewRecordHostValue, model.getCheckedArea().getFilingHostCountBox());
        }
        mTvUnitChangeViewSafetyOfficerValue.setText(StringUtil.isEmpty(model.getSecurityOfficerCount()) ? "" : model.getSecurityOfficerCount());
        if (!StringUtil.isEmpty(model.getSecurityOfficerCount())) {
            setStateImage(mTvUnitChangeViewSafetyOfficerValue, model.getCheckedArea().getSecurityOfficerCountBox());
        }
        mTvUnitChangeViewPhoneNumberValue.setText(StringUtil.isEmpty(model.getRelationshipAccount()) ? "" : model.getRelationshipAccount());
        if (!StringUtil.isEmpty(model.getRelationshipAccount())) {
            setStateImage(mTvUnitChangeViewPhoneNumberValue, model.getCheckedArea().getRelationshipAccountBox());
        }
        mTvUnitChangeViewAddressValue.setText(StringUtil.isEmpty(model.getSiteAddress()) ? "" : model.getSiteAddress());
        if (!StringUtil.isEmpty(model.getSiteAddress())) {
            setStateImage(mTvUnitChangeViewAddressValue, model.getCheckedArea().getSiteAddressBox());
        }
        mTvUnitChangeViewIpValue.setText(StringUtil.isEmpty(model.getIp()) ? "" : model.getIp());
        if (!StringUtil.isEmpty(model.getIp())) setStateImage(mTvUnitChangeViewIpValue, model.getCheckedArea().getIpBox());
        mTvUnitChangeViewLegalNameValue.setText(StringUtil.isEmpty(model.getLawPrincipalName()) ? "" : model.getLawPrincipalName());
        if (!StringUtil.isEmpty(model.getLawPrincipalName())) {
            setStateImage(mTvUnitChangeViewLegalNameValue, model.getCheckedArea().getLawPrincipalBox());
        }
        // The ID card number, contact and operator fields are shown without a verification icon.
        mTvUnitChangeViewIdCardValue.setText(StringUtil.isEmpty(model.getLawPrincipalCertificateId()) ? "" : model.getLawPrincipalCertificateId());
        mTvUnitChangeViewContactValue.setText(StringUtil.isEmpty(model.getLegalPersonContacts()) ? "" : model.getLegalPersonContacts());
        mTvUnitChangeViewOperatePersonValue.setText(StringUtil.isEmpty(model.getFjOperator()) ? "" : model.getFjOperator());
        // initSafetyOfficer and initChangeLog require non-null lists because they call size()
        // directly; initChangeList accepts null.
        initSafetyOfficer(model.getSecurityOfficerList());
        // initChangeLog must run before checkUnitCheckParams. It copies the new values into
        // mUnitChangeCheckModel, and the later call only fills the fields still empty. For
        // example, a serviceName change to "B" keeps "B", while an unchanged name takes
        // model.getPlaceName().
        initChangeLog(model.getCheckedItems());
        initChangeList(model.getChangeList());
        checkUnitCheckParams(model);

        // Only the values "1" and "2" set the police station, longitude and latitude; any other
        // value leaves those three views untouched.
        String mOwnUnitType = SharedUtil.getString("own_unit_type");
        switch (mOwnUnitType) {
            // Under type "1" the police station and coordinates are the record's current values.
            case "1":
                mTvUnitChangeViewPoliceStationValue.setText(StringUtil.parseObject2String(model.getPoliceName()));
                mTvUnitChangeViewLongitudeValue.setText(StringUtil.parseObject2String(model.getLongitude()));
                mTvUnitChangeViewLatitudeValue.setText(StringUtil.parseObject2String(model.getLatitude()));
                break;
            // Under type "2" the police station comes from the change block and is also copied
            // into the submission parameters.
            case "2":
                FjChangeResultModel.PoliceStationUpd mPoliceStationUpd = model.getPoliceStationUpd();
                if (mPoliceStationUpd != null) {
                    StringBuilder stationName = new StringBuilder();
                    if (!StringUtil.isEmptyString(mPoliceStationUpd.getAreaName())) {
                        // An area name and a police name of "East" and "Station 3" give
                        // "East-Station 3"; with no area name only the police name is used.
                        stationName.append(mPoliceStationUpd.getAreaName()).append("-");
                    }
                    stationName.append(mPoliceStationUpd.getPoliceName());
                    mTvUnitChangeViewPoliceStationValue.setText(StringUtil.parseObject2String(stationName.toString()));
                    mUnitChangeCheckModel.setPoliceStation(mPoliceStationUpd.getPoliceStation());
                }
                // These coordinates come from the submission parameters. They hold values only if
                // a longitude or latitude change was among the checked items, because
                // checkUnitCheckParams does not backfill them.
                mTvUnitChangeViewLongitudeValue.setText(StringUtil.parseObject2String(mUnitChangeCheckModel.getLongitude()));
                mTvUnitChangeViewLatitudeValue.setText(StringUtil.parseObject2String(mUnitChangeCheckModel.getLatitude()));
                break;
        }
    }

    /**
     * Each change entry becomes a grey TextView appended to the confirm container, with its
     * dictionary name rendered as HTML. A null list adds nothing.
     */
    private void initChangeList(List<FjChangeResultModel.ChangeList> changeList) {
        if (changeList != null) {
            for (int i = 0; i < changeList.size(); i++) {
                FjChangeResultModel.ChangeList model = changeList.get(i);
                TextView textView = new TextView(mActivity);
                // Top padding comes from the common_gap_min dimension and bottom padding is 4dp
                // converted to pixels.
                textView.setPadding(0, mActivity.getResources().getDimensionPixelSize(R.dimen.common_gap_min), 0, Utils.dip2px(mActivity, 4.0F));
                textView.setText(Html.fromHtml(model.getDictName()));
                textView.setTextColor(Color.parseColor("#888888"));
                // An isCheck value of 1 shows the verified icon, 0 shows the unverified icon, and
                // any other value shows no icon.
                setStateImage(textView, model.getIsCheck());
                mConfirmChangeContainer.addView(textView);
            }
        }
    }

    /**
     * Builds one HTML paragraph per logged change; every item, whether logged or not, is still
     * passed to setCheckResultParams.
     */
    private void initChangeLog(List<FjChangeResultModel.CheckedItem> checkedItems) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkedItems.size(); i++) {
            // For serviceArea with old value 100 and new value 120, this appends "<p><b>由原
            // 营业面积：</b>100<b> 变更为 </b>120</p>".
            if (needAddForChangeLog(checkedItems.get(i).getChangeFieldName())) {
                sb.append("<p><b>").append("由原 ").append(getFormatFieldName(checkedItems.get(i).getChangeFieldName())).append("</b>").append(checkedItems.get(i).getOldChangeContent()).append("<b> 变更为 </b>").append(checkedItems.get(i).getNewChangeContent()).append("</p>");
            }
            setCheckResultParams(checkedItems.get(i));
        }
        // Html.fromHtml turns the <b> and <p> tags into bold spans and paragraph breaks; an empty
        // list leaves the text empty.
        mTvUnitChangeLogDetail.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * "longitude".equals(changeFieldName) || "latitude".equals(changeFieldName) || "policeStation".equals(changeFieldName) 不添加到变更日志中
     *
     * @return true 待添加的数值
     */
    private boolean needAddForChangeLog(String changeFieldName) {
        // A null field name passes all three tests, so it returns true and is logged, with an
        // empty label from getFormatFieldName.
        return !"longitude".equals(changeFieldName)
                && !"latitude".equals(changeFieldName)
                && !"policeStation".equals(changeFieldName);
    }

    /**
     * 记录办理提交内容
     */
    private void setCheckResultParams(FjChangeResultModel.CheckedItem checkedItem) {
        // Each known field name is mapped to its submission setter with the new value. Names not
        // listed, such as servicePhone or policeStation, and a null item change nothing.
        if (checkedItem != null) {
            String changeFieldName = checkedItem.getChangeFieldName();
            if ("serviceName".equals(changeFieldName)) {
                mUnitChangeCheckModel.setPlaceName(checkedItem.getNewChangeContent());
            } else if ("serviceAddr".equals(changeFieldName)) {
                mUnitChangeCheckModel.setSiteAddress(checkedItem.getNewChangeContent());
            } else if ("serviceArea".equals(changeFieldName)) {
                mUnitChangeCheckModel.setServiceArea(checkedItem.getNewChangeContent());
            } else if ("serviceHostCount".equals(changeFieldName)) {
                mUnitChangeCheckModel.setFilingHostCount(checkedItem.getNewChangeContent());
            } else if ("serviceIp".equals(changeFieldName)) {
                mUnitChangeCheckModel.setIp(checkedItem.getNewChangeContent());
            } else if ("serviceLegalName".equals(changeFieldName)) {
                mUnitChangeCheckModel.setLawPrincipalName(checkedItem.getNewChangeContent());
            } else if ("serviceLegalPhone".equals(changeFieldName)) {
                mUnitChangeCheckModel.setLegalPersonContacts(checkedItem.getNewChangeContent());
            } else if ("serviceLegalCard".equals(changeFieldName)) {
                mUnitChangeCheckModel.setLawPrincipalCertificateId(checkedItem.getNewChangeContent());
            } else if ("serviceSecurityCount".equals(changeFieldName)) {
                mUnitChangeCheckModel.setSecurityOfficerCount(checkedItem.getNewChangeContent());
            } else if ("longitude".equals(changeFieldName)) {
                mUnitChangeCheckModel.setLongitude(checkedItem.getNewChangeContent());
            } else if ("latitude".equals(changeFieldName)) {
                mUnitChangeCheckModel.setLatitude(checkedItem.getNewChangeContent());
            }
        }
    }

    // 未变更的字段使用原值补全
    private void checkUnitCheckParams(FjChangeResultModel model) {
        // The test is emptiness, not whether the field changed, so a change whose new value is
        // empty is replaced by the current value. For example, a new IP of "" leaves model.getIp()
        // in the parameters.
        mUnitChangeCheckModel.setPlaceName(StringUtil.isEmptyString(mUnitChangeCheckModel.getPlaceName()) ?
                model.getPlaceName() : mUnitChangeCheckModel.getPlaceName());
        mUnitChangeCheckModel.setSiteAddress(StringUtil.isEmptyString(mUnitChangeCheckModel.getSiteAddress()) ?
                model.getSiteAddress() : mUnitChangeCheckModel.getSiteAddress());
        mUnitChangeCheckModel.setServiceArea(StringUtil.isEmptyString(mUnitChangeCheckModel.getServiceArea()) ?
                model.getServiceArea() : mUnitChangeCheckModel.getServiceArea());
        mUnitChangeCheckModel.setFilingHostCount(StringUtil.isEmptyString(mUnitChangeCheckModel.getFilingHostCount()) ?
                model.getFilingHostCount() : mUnitChangeCheckModel.getFilingHostCount());
        mUnitChangeCheckModel.setIp(StringUtil.isEmptyString(mUnitChangeCheckModel.getIp()) ?
                model.getIp() : mUnitChangeCheckModel.getIp());
        mUnitChangeCheckModel.setLawPrincipalName(StringUtil.isEmptyString(mUnitChangeCheckModel.getLawPrincipalName()) ?
                model.getLawPrincipalName() : mUnitChangeCheckModel.getLawPrincipalName());
        mUnitChangeCheckModel.setLegalPersonContacts(StringUtil.isEmptyString(mUnitChangeCheckModel.getLegalPersonContacts()) ?
                model.getLegalPersonContacts() : mUnitChangeCheckModel.getLegalPersonContacts());
        mUnitChangeCheckModel.setLawPrincipalCertificateId(StringUtil.isEmptyString(mUnitChangeCheckModel.getLawPrincipalCertificateId()) ?
                model.getLawPrincipalCertificateId() : mUnitChangeCheckModel.getLawPrincipalCertificateId());
        mUnitChangeCheckModel.setSecurityOfficerCount(StringUtil.isEmptyString(mUnitChangeCheckModel.getSecurityOfficerCount()) ?
                model.getSecurityOfficerCount() : mUnitChangeCheckModel.getSecurityOfficerCount());
    }

    /**
     * Unknown names return "", so their log line starts with "由原 " and has no label.
     */
    private String getFormatFieldName(String changeFieldName) {
        String name = "";
        if ("serviceName".equals(changeFieldName)) {
            name = "场所名称：";
        } else if ("serviceAddr".equals(changeFieldName)) {
            name = "场所地址：";
        } else if ("serviceArea".equals(changeFieldName)) {
            name = "营业面积：";
        } else if ("serviceHostCount".equals(changeFieldName)) {
            name = "备案主机数：";
        } else if ("serviceIp".equals(changeFieldName)) {
            name = "IP段：";
        } else if ("serviceLegalName".equals(changeFieldName)) {
            name = "法人姓名：";
        } else if ("serviceLegalPhone".equals(changeFieldName)) {
            name = "联系方式：";
        } else if ("servicePhone".equals(changeFieldName)) {
            name = "场所电话：";
        } else if ("serviceSecurityCount".equals(changeFieldName)) {
            name = "安全员数：";
        } else if ("serviceLegalCard".equals(changeFieldName)) {
            name = "法人身份证号：";
        }
        return name;
    }

    /**
     * The icon goes in the right-hand compound drawable slot; any state other than 0 or 1 leaves
     * the view's drawables as they were.
     */
    private void setStateImage(TextView textView, int state) {
        if (1 == state) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        } else if (state == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unverified, 0);
        }
    }

    private void initSafetyOfficer(List<SafetyOfficer> officers) {
        // The same item layout is inflated once with no data as a header row, so it shows whatever
        // default text that layout holds.
        View safetyHeader = LayoutInflater.from(mActivity).inflate(R.layout.item_unit_change_safety_officer, null);
        mSafetyOfficerContainer.addView(safetyHeader);
        // Each officer adds a divider and then a filled row; an empty list leaves only the header.
        for (int i = 0; i < officers.size(); i++) {
            View divider = new View(mActivity);
            divider.setBackgroundResource(R.drawable.left_frame_cut_line_h);
            mSafetyOfficerContainer.addView(divider);

            LayoutInflater mInflater = LayoutInflater.from(mActivity);
            // Inflating with a null parent means the layout_* attributes on the item's root are
            // not applied; the container's default layout params are used.
            View vew = mInflater.inflate(R.layout.item_unit_change_safety_officer, null);
            ((TextView) vew.findViewById(R.id.tv_item_safety_officer_number)).setText(officers.get(i).getSecurityOfficerCode());
            ((TextView) vew.findViewById(R.id.tv_item_safety_officer_name)).setText(officers.get(i).getSecurityOfficerName());
            ((TextView) vew.findViewById(R.id.tv_item_safety_officer_id)).setText(officers.get(i).getSecurityIdCard());
            ((TextView) vew.findViewById(R.id.tv_item_safety_officer_type)).setText(officers.get(i).getFormatSecurityType());
            mSafetyOfficerContainer.addView(vew);
        }
    }

    /**
     * Returns the current text of the approval comment field, which is "" if nothing was typed.
     */
    String getApprovalComment() {
        return mEtApprovalComment.getText().toString();
    }

    /**
     * The place model read from the "checkModel" extra when the manager was built.
     */
    public PlaceMgrResultModel getPlace() {
        return mPlace;
    }

    /**
     * The check year read from the intent, as a string; it is "0" when the extra was absent.
     */
    public String getCheckYear() {
        return mCheckYear;
    }
}
