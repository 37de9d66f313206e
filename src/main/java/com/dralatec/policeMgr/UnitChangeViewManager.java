/*
 * Drives the screen for editing a place's change record and submitting it. The place and check
 * year come from the launching intent, and the screen is filled when a response with request code
 * 4 arrives: its first record becomes mOriginalData and fillData copies it into checkboxes, edit
 * fields, the station spinner, the officer rows and the confirmation boxes. Ticking a field's
 * checkbox reveals its "change to" inputs. Save and commit both validate, copy the screen into
 * mReqModel through setReqData and ask the activity to post request 5, whose success closes the
 * screen. mSafetyOfficers and the children of mSafetyContainer are kept in the same order, so one
 * position indexes both.
 */
package com.dralatec.policeMgr;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.model.CommonResult;
import com.dralatec.model.policeMgr.FjChangeReqModel;
import com.dralatec.model.policeMgr.FjChangeResultModel;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.model.policeMgr.PlaceMgrResultModel;
import com.dralatec.model.policeMgr.SafetyOfficer;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.SafetyOfficerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class UnitChangeViewManager extends BaseViewManager implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Station list loaded from the local database; index 0 holds the placeholder prompt, and
     * spinner positions index straight into this list.
     */
    private List<PlaceInfoUnitModel> mPoliceStations;

    /**
     * First record of the request-4 response. It stays null until that response arrives, and
     * fillData and setReqData both read it.
     */
    private FjChangeResultModel mOriginalData;

    private TextView mTvChangeYear;
    private TextView mTvAudioCode;
    private TextView mTvLegaIdCard;
    private TextView mTvLegalContact;
    private TextView mTvChangeStatus;

    private EditText mEtLon;
    private EditText mEtLat;
    private EditText mEtOperePerson;

    private CheckBox mCbPlaceName;
    private CheckBox mCbArea;
    private CheckBox mCbRecordHost;
    private CheckBox mCbSafetyOfficer;
    private CheckBox mCbPhone;
    private CheckBox mCbAddress;
    private CheckBox mCbIp;
    private CheckBox mCbLegalName;

    private TextView mTvPlaceNameChangeToLabel;
    private EditText mEtPlaceNameChangeToValue;

    private TextView mTvAreaChangeToLabel;
    private EditText mEvAreaChangeToValue;

    private TextView mTvRecordHostChangeToLabel;
    private EditText mEtRecordHostChangeToValue;

    private TextView mTvSafetyOfficerChangeToLabel;
    private EditText mEtSafetyOfficerChangeToValue;

    private TextView mTvPhoneChangeToLabel;
    private EditText mEtPhoneChangeToValue;

    private TextView mTvAddressChangeToLabel;
    private EditText mEtAddressChangeToValue;

    private TextView mTvIpChangeToLabel;
    private EditText mEtIpChangeToValue;

    private TextView mTvLegalNameChangeToLabel;
    private EditText mEtLegalNameChangeToValue;

    private TextView mTvLegalIdCardChangeToLabel;
    private EditText mEtLegalIdCardChangeToValue;

    private TextView mTvLegalContactChangeToLabel;
    private EditText mEtLegalContactChangeToValue;

    /**
     * Officer models in the same order as the officer views in mSafetyContainer; verifySecurity
     * and the count checks in verifyCommit read this list.
     */
    private List<SafetyOfficer> mSafetyOfficers = new ArrayList<>();
    private LinearLayout mSafetyContainer;

    private LinearLayout mConfirmChangeContainer;
    /**
     * Confirmation boxes built from the server's change list; each one's tag is the dict code that
     * getConfirmChangeList sends.
     */
    private List<CheckBox> mCbConfirmChangeList = new ArrayList<>();

    private Spinner mSpinnerPoliceStation;

    private PlaceMgrResultModel mPlace;

    private String mCheckYear;
    /**
     * Created once and reused; each save or commit overwrites its fields through setReqData before
     * posting.
     */
    private FjChangeReqModel mReqModel;

    UnitChangeViewManager(FragmentActivity activity) {
        super(activity);

        // Reads the place model and the year from the intent. A missing year becomes the string
        // "0", because the int default is 0. The title is then taken from the place, so the
        // "checkModel" extra must be present.
        mPlace = (PlaceMgrResultModel) activity.getIntent().getSerializableExtra("checkModel");
        mCheckYear = String.valueOf(activity.getIntent().getIntExtra("checkYear", 0));

        setTitle(mPlace.getPlaceName());
        setContentLayout(R.layout.activity_unit_change_edit);

        mReqModel = new FjChangeReqModel();
    }

    @Override
    public void initUI(View rootView) {
        // Looks up every widget and attaches this class as click and check listener. Once these
        // listeners are attached, the setChecked calls made later by fillData also run
        // onCheckedChanged.
        super.initUI(rootView);
        Button btnAddSafetyOfficer = (Button) rootView.findViewById(R.id.btn_unit_change_add_safety_officer);
        btnAddSafetyOfficer.setOnClickListener(this);

        Button btnCommit = (Button) rootView.findViewById(R.id.btn_unit_change_commit);
        btnCommit.setOnClickListener(this);

        Button btnSave = (Button) rootView.findViewById(R.id.btn_unit_change_save);
        btnSave.setOnClickListener(this);

        Button btnClose = (Button) rootView.findViewById(R.id.btn_unit_change_close);
        btnClose.setOnClickListener(this);

        mConfirmChangeContainer = (LinearLayout) rootView.findViewById(R.id.ll_unit_change_confirm_change_container);

        TextView tvCancelChange = (TextView) rootView.findViewById(R.id.tv_unit_change_confirm_complete_cancel);
        tvCancelChange.setOnClickListener(this);

        mSafetyContainer = (LinearLayout) rootView.findViewById(R.id.ll_add_safety_officer_container);

        mSpinnerPoliceStation = (Spinner) rootView.findViewById(R.id.spinner_unit_change_police_station_value);

        mTvChangeYear = (TextView) rootView.findViewById(R.id.tv_unit_change_year_value);
        mTvAudioCode = (TextView) rootView.findViewById(R.id.tv_unit_change_audio_code_value);
        mTvLegaIdCard = (TextView) rootView.findViewById(R.id.tv_unit_change_id_card_value);
        mTvLegalContact = (TextView) rootView.findViewById(R.id.tv_unit_change_contact_value);
        mTvChangeStatus = (TextView) rootView.findViewById(R.id.tv_unit_change_check_state_value);
        mEtOperePerson = (EditText) rootView.findViewById(R.id.et_unit_change_operate_person_value);

        TextView tvConfrimChange = (TextView) rootView.findViewById(R.id.tv_unit_change_confirm_complete_ensure);
        tvConfrimChange.setOnClickListener(this);

        mCbPlaceName = (CheckBox) rootView.findViewById(R.id.cb_unit_change_place_name_value);
        mCbPlaceName.setOnCheckedChangeListener(this);
        mTvPlaceNameChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_place_name_change_to_label);
        mEtPlaceNameChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_place_name_change_to_value);

        mCbArea = (CheckBox) rootView.findViewById(R.id.cb_unit_change_area_value);
        mCbArea.setOnCheckedChangeListener(this);
        mTvAreaChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_area_change_to_label);
        mEvAreaChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_area_change_to_value);

        mCbRecordHost = (CheckBox) rootView.findViewById(R.id.cb_unit_change_record_host_value);
        mCbRecordHost.setOnCheckedChangeListener(this);
        mTvRecordHostChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_record_host_change_to_label);
        mEtRecordHostChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_record_host_change_to_value);

        mCbSafetyOfficer = (CheckBox) rootView.findViewById(R.id.cb_unit_change_safety_officer_value);
        mCbSafetyOfficer.setOnCheckedChangeListener(this);
        mTvSafetyOfficerChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_safety_officer_change_to_label);
        mEtSafetyOfficerChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_safety_officer_change_to_value);

        mCbPhone = (CheckBox) rootView.findViewById(R.id.cb_unit_change_phone_number_value);
        mCbPhone.setOnCheckedChangeListener(this);
        mTvPhoneChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_phone_number_change_to_label);
        mEtPhoneChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_phone_number_change_to_value);

        mCbAddress = (CheckBox) rootView.findViewById(R.id.cb_unit_change_address_value);
        mCbAddress.setOnCheckedChangeListener(this);
        mTvAddressChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_address_change_to_label);
        mEtAddressChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_address_change_to_value);

        mEtLon = (EditText) rootView.findViewById(R.id.et_unit_change_longitude_value);
        mEtLat = (EditText) rootView.findViewById(R.id.et_unit_change_latitude_value);

        mCbIp = (CheckBox) rootView.findViewById(R.id.cb_unit_change_ip_value);
        mCbIp.setOnCheckedChangeListener(this);
        mTvIpChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_ip_change_to_label);
        mEtIpChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_ip_change_to_value);

        mCbLegalName = (CheckBox) rootView.findViewById(R.id.cb_unit_change_legal_name_value);
        mCbLegalName.setOnCheckedChangeListener(this);
        mTvLegalNameChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_legal_name_change_to_label);
        mEtLegalNameChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_legal_name_change_to_value);

        // The legal ID card and contact have no checkbox of their own; onCheckedChanged shows or
        // hides them together with the legal name row.
        mTvLegalIdCardChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_id_card__change_to_label);
        mEtLegalIdCardChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_id_card__change_to_value);

        mTvLegalContactChangeToLabel = (TextView) rootView.findViewById(R.id.tv_unit_change_contact__change_to_label);
        mEtLegalContactChangeToValue = (EditText) rootView.findViewById(R.id.et_unit_change_contact__change_to_value);
    }


    private void fillData() {
        // Each original value is shown as "" when StringUtil.isEmpty reports it empty, so no raw
        // null reaches a widget.
        mCbPlaceName.setText(StringUtil.isEmpty(mOriginalData.getPlaceName()) ? "" : mOriginalData.getPlaceName());

        initPoliceStation(mOriginalData.getPoliceStation());

        mTvChangeYear.setText(StringUtil.isEmpty(mOriginalData.getCheckYear()) ? "" : mOriginalData.getCheckYear());

        mTvAudioCode.setText(StringUtil.isEmpty(mOriginalData.getCheckCode()) ? "" : mOriginalData.getCheckCode());

        // The formatted status is shown only when the raw status is non-empty.
        mTvChangeStatus.setText(StringUtil.isEmpty(mOriginalData.getCheckStatus()) ? "" : mOriginalData.getFormatCheckStatus());

        mCbArea.setText(StringUtil.isEmpty(mOriginalData.getServiceArea()) ? "" : mOriginalData.getServiceArea());
        mCbRecordHost.setText(StringUtil.isEmpty(mOriginalData.getFilingHostCount()) ? "" : mOriginalData.getFilingHostCount());
        mCbSafetyOfficer.setText(StringUtil.isEmpty(mOriginalData.getSecurityOfficerCount()) ? "" : mOriginalData.getSecurityOfficerCount());
        mCbPhone.setText(StringUtil.isEmpty(mOriginalData.getRelationshipAccount()) ? "" : mOriginalData.getRelationshipAccount());
        mCbAddress.setText(StringUtil.isEmpty(mOriginalData.getSiteAddress()) ? "" : mOriginalData.getSiteAddress());

        mEtLon.setText(StringUtil.isEmpty(mOriginalData.getLongitude()) ? "" : mOriginalData.getLongitude());
        mEtLat.setText(StringUtil.isEmpty(mOriginalData.getLatitude()) ? "" : mOriginalData.getLatitude());

        mCbIp.setText(StringUtil.isEmpty(mOriginalData.getIp()) ? "" : mOriginalData.getIp());

        mCbLegalName.setText(StringUtil.isEmpty(mOriginalData.getLawPrincipalName()) ? "" : mOriginalData.getLawPrincipalName());
        mTvLegaIdCard.setText(StringUtil.isEmpty(mOriginalData.getLawPrincipalCertificateId()) ? "" : mOriginalData.getLawPrincipalCertificateId());
        mTvLegalContact.setText(StringUtil.isEmpty(mOriginalData.getLegalPersonContacts()) ? "" : mOriginalData.getLegalPersonContacts());

        mEtOperePerson.setText(StringUtil.isEmpty(mOriginalData.getFjOperator()) ? "" : mOriginalData.getFjOperator());

        // Each officer already on record becomes a row through addSafetyOfficer, so
        // mSafetyOfficers holds the same objects the rows edit.
        for (int index = 0; index < mOriginalData.getSecurityOfficerList().size(); index++) {
            SafetyOfficer officer = (SafetyOfficer) mOriginalData.getSecurityOfficerList().get(index);
            addSafetyOfficer(officer);
        }

        // Pending changes are applied after the plain texts are set, so ticking a box reveals its
        // input next to the value already shown.
        setOriginalChangedData();

        initChangeList(mOriginalData.getChangeList());
    }


    /**
     * Adds one confirmation checkbox per entry to the confirmation container. A null list adds
     * none.
     */
    private void initChangeList(List<FjChangeResultModel.ChangeList> changeLists) {
        if (changeLists != null) {
            for (int index = 0; index < changeLists.size(); index++) {
                FjChangeResultModel.ChangeList item = changeLists.get(index);
                CheckBox cb = new CheckBox(mActivity);
                // Top padding comes from a dimension resource, bottom padding is 4 dp, and the
                // sides are 0.
                cb.setPadding(0, mActivity.getResources().getDimensionPixelSize(R.dimen.common_gap_min), 0, Utils.dip2px(mActivity, 4.0F));
                // The dict name is parsed as HTML, so markup in it shows as styled text.
                cb.setText(Html.fromHtml(item.getDictName()));
                // Only an isCheck value of exactly 1 starts the box ticked; any other value leaves
                // it clear.
                cb.setChecked(item.getIsCheck() == 1);
                cb.setTag(item.getDictCode());
                cb.setTextColor(Color.parseColor("#888888"));
                mCbConfirmChangeList.add(cb);
                mConfirmChangeContainer.addView(cb);
            }
        }
    }

    /**
     * Maps each saved change's field name to its row: it ticks the checkbox, reveals the inputs
     * and fills in the new value. Field names that match no branch are skipped.
     */
    private void setOriginalChangedData() {
        for (int index = 0; index < mOriginalData.getCheckedItems().size(); index++) {
            FjChangeResultModel.CheckedItem item = (FjChangeResultModel.CheckedItem) mOriginalData.getCheckedItems().get(index);
            if ("serviceName".equals(item.getChangeFieldName())) {
                mCbPlaceName.setChecked(true);
                mTvPlaceNameChangeToLabel.setVisibility(View.VISIBLE);
                mEtPlaceNameChangeToValue.setVisibility(View.VISIBLE);
                mEtPlaceNameChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceAddr".equals(item.getChangeFieldName())) {
                mCbAddress.setChecked(true);
                mTvAddressChangeToLabel.setVisibility(View.VISIBLE);
                mEtAddressChangeToValue.setVisibility(View.VISIBLE);
                mEtAddressChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceArea".equals(item.getChangeFieldName())) {
                mCbArea.setChecked(true);
                mTvAreaChangeToLabel.setVisibility(View.VISIBLE);
                mEvAreaChangeToValue.setVisibility(View.VISIBLE);
                mEvAreaChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceHostCount".equals(item.getChangeFieldName())) {
                mCbRecordHost.setChecked(true);
                mTvRecordHostChangeToLabel.setVisibility(View.VISIBLE);
                mEtRecordHostChangeToValue.setVisibility(View.VISIBLE);
                mEtRecordHostChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceIp".equals(item.getChangeFieldName())) {
                mCbIp.setChecked(true);
                mTvIpChangeToLabel.setVisibility(View.VISIBLE);
                mEtIpChangeToValue.setVisibility(View.VISIBLE);
                mEtIpChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceLegalName".equals(item.getChangeFieldName())) {
                mCbLegalName.setChecked(true);
                mTvLegalNameChangeToLabel.setVisibility(View.VISIBLE);
                mEtLegalNameChangeToValue.setVisibility(View.VISIBLE);
                mEtLegalNameChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceLegalPhone".equals(item.getChangeFieldName())) {
                // Legal phone and legal card have no checkbox, so only their inputs are revealed
                // and filled.
                mTvLegalContactChangeToLabel.setVisibility(View.VISIBLE);
                mEtLegalContactChangeToValue.setVisibility(View.VISIBLE);
                mEtLegalContactChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceLegalCard".equals(item.getChangeFieldName())) {
                mTvLegalIdCardChangeToLabel.setVisibility(View.VISIBLE);
                mEtLegalIdCardChangeToValue.setVisibility(View.VISIBLE);
                mEtLegalIdCardChangeToValue.setText(item.getNewChangeContent());
            } else if ("servicePhone".equals(item.getChangeFieldName())) {
                mCbPhone.setChecked(true);
                mTvPhoneChangeToLabel.setVisibility(View.VISIBLE);
                mEtPhoneChangeToValue.setVisibility(View.VISIBLE);
                mEtPhoneChangeToValue.setText(item.getNewChangeContent());
            } else if ("serviceSecurityCount".equals(item.getChangeFieldName())) {
                mCbSafetyOfficer.setChecked(true);
                mTvSafetyOfficerChangeToLabel.setVisibility(View.VISIBLE);
                mEtSafetyOfficerChangeToValue.setVisibility(View.VISIBLE);
                mEtSafetyOfficerChangeToValue.setText(item.getNewChangeContent());
            }
        }
    }

    /**
     * Fills the spinner from the local station list, then selects the entry whose station ID
     * equals the argument. With an empty argument, or no match, the spinner stays on the
     * placeholder at position 0.
     */
    private void initPoliceStation(String policName) {
        mPoliceStations = PlaceInfoDatabaseManger.getInstance().selectUnitList();
        if (mPoliceStations != null && mPoliceStations.size() > 0) {
            // Renames the first entry in place, so it shows as the prompt and a match on its
            // station ID still selects position 0.
            mPoliceStations.get(0).setStrationName("请选择");
        }
        mSpinnerPoliceStation.setAdapter(new PlaceStatioinAdapter());

        if (StringUtil.isEmpty(policName)) return;
        for (int index = 0; index < mPoliceStations.size(); index++) {
            if (mPoliceStations.get(index).getStationId().equals(policName)) {
                mSpinnerPoliceStation.setSelection(index);
                break;
            }
        }
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        super.onResponse(response, requestCode);
        dissmissProgress();

        // Every response body is decrypted before parsing, for both request codes.
        String json = StringUtil.getDecrypt(String.valueOf(response));

        // Code 4 loads the record. An empty data list gives a no-data toast, and a failed parse or
        // unsuccessful result gives a reload toast. Either way the form stays empty and
        // mOriginalData stays null.
        if (requestCode == 4) {
            FjChangeResultModel result = Utils.jsonStringToEntity(json, FjChangeResultModel.class);
            if (result != null && result.resultSuccess()) {
                List<FjChangeResultModel> data = result.getData();
                if (data != null && data.size() > 0) {
                    mOriginalData = data.get(0);
                    fillData();
                } else {
                    Toasts.shortToast(mActivity, mActivity.getString(R.string.common_nodata));
                }
            } else {
                Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
            }
        } else if (requestCode == 5) {
            CommonResult result = Utils.jsonStringToEntity(json, CommonResult.class);
            if (result != null && result.resultSuccess()) {
                Toasts.shortToast(mActivity, result.getMessage());
                mActivity.finish();
            } else {
                Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
            }
        }
    }

    @Override
    public void onErrorResponse(String message, int requestCode) {
        // Handles failures of every request code the same way: dismiss the progress and show the
        // reload message.
        super.onErrorResponse(message, requestCode);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_unit_change_address_value:
                mTvAddressChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtAddressChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_area_value:
                mTvAreaChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEvAreaChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_ip_value:
                mTvIpChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtIpChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_legal_name_value:
                mTvLegalNameChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtLegalNameChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mTvLegalIdCardChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtLegalIdCardChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mTvLegalContactChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtLegalContactChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_phone_number_value:
                mTvPhoneChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtPhoneChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_place_name_value:
                mTvPlaceNameChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtPlaceNameChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_record_host_value:
                mTvRecordHostChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtRecordHostChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_unit_change_safety_officer_value:
                mTvSafetyOfficerChangeToLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtSafetyOfficerChangeToValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Adapter over mPoliceStations. BaseAdapter's dropdown view delegates to getView, so both the
     * closed spinner and its dropdown use the same grey single-line rows.
     */
    private class PlaceStatioinAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPoliceStations.size();
        }

        @Override
        public PlaceInfoUnitModel getItem(int position) {
            return mPoliceStations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; a new row is inflated only when none is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_1, null);
            }

            TextView stationName = (TextView) convertView.findViewById(android.R.id.text1);
            stationName.setTextColor(Color.parseColor("#888888"));
            stationName.setText(getItem(position).getStrationName());

            return convertView;
        }
    }

    /**
     * With null data the view is built blank, and whatever its mSafetyOfficer holds is recorded in
     * mSafetyOfficers. Deletion asks for confirmation first. renumber runs after every add or
     * delete.
     */
    private void addSafetyOfficer(@Nullable SafetyOfficer data) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and wrapping height, with an 8
        // dp gap above each officer row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = Utils.dip2px(mActivity, 8.0F);
        SafetyOfficerView view = new SafetyOfficerView(mActivity, null, 0, data);
        if (data != null)
            view.mSafetyOfficer = data;
        // The position a row reports is used as both the container child index and the list index
        // in deleteSafetyOfficer.
        view.setOnClueClickListener((which, position) -> {
            DialogUtil.showAlertDialog(mActivity, "确定删除该安全员/保安员？", v -> deleteSafetyOfficer(position));
        });
        mSafetyContainer.addView(view, params);
        // The model is appended at the same position as its view, which keeps the list and the
        // container aligned.
        mSafetyOfficers.add(view.mSafetyOfficer);
        renumber();
    }

    /**
     * Removes the view and the model at the same position; this holds only while the container's
     * children and mSafetyOfficers are in the same order.
     */
    private void deleteSafetyOfficer(int position) {
        mSafetyContainer.removeViewAt(position);
        mSafetyOfficers.remove(position);
        renumber();
    }

    /**
     * Sets each officer view's mIndex to its current child index. For example, after deleting row
     * 1 of three, the former row 2 becomes 1.
     */
    private void renumber() {
        for (int index = 0; index < mSafetyContainer.getChildCount(); index++) {
            if (mSafetyContainer.getChildAt(index) instanceof SafetyOfficerView) {
                ((SafetyOfficerView) mSafetyContainer.getChildAt(index)).mIndex = index;
            }
        }
    }

    /**
     * Place model read from the intent in the constructor.
     */
    public PlaceMgrResultModel getPlace() {
        return mPlace;
    }

    /**
     * Year from the intent as a string, "0" when the extra was absent.
     */
    public String getCheckYear() {
        return mCheckYear;
    }

    /**
     * Request body that setReqData fills before each post of request 5.
     */
    FjChangeReqModel getReqModel() {
        return mReqModel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unit_change_add_safety_officer:
                addSafetyOfficer(null);
                break;
            case R.id.btn_unit_change_close:
                mActivity.finish();
                break;
            case R.id.btn_unit_change_commit:
                if (!verifyCommit())
                    return;
                setReqData();
                mReqModel.setCheckStatus("18");
                ((UnitChangeActivity) mActivity).postRequest(5, true);
                break;
            case R.id.btn_unit_change_save:
                if (!verifySave())
                    return;
                setReqData();
                mReqModel.setCheckStatus("21");
                ((UnitChangeActivity) mActivity).postRequest(5, true);
                break;
            case R.id.tv_unit_change_confirm_complete_cancel:
                // Cancelling clears every confirmation box before hiding them; a later commit then
                // fails the all-ticked check until they are ticked again.
                unCheckChanges();
                mConfirmChangeContainer.setVisibility(View.GONE);
                break;
            case R.id.tv_unit_change_confirm_complete_ensure:
                mConfirmChangeContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void unCheckChanges() {
        for (CheckBox cb : mCbConfirmChangeList) {
            cb.setChecked(false);
        }
    }

    /**
     * Checks run in this order: all confirmation boxes ticked, then verifySave, then the officer
     * count rules. Each count uses the new value if one was typed, otherwise the current checkbox
     * text, and a count that does not parse as an integer is refused.
     */
    private boolean verifyCommit() {
        for (CheckBox cb : mCbConfirmChangeList) {
            if (!cb.isChecked()) {
                FastToast.get().show("确认变更事项变更材料是否齐全，复选框必须全部选上!");
                return false;
            }
        }

        if (!verifySave())
            return false;

        int securityNum = mSafetyOfficers.size();
        int securityOfficerCount;
        int endingCount;
        try {
            // Uses the typed new count when present, otherwise the checkbox text. For example, an
            // empty input with checkbox text "4" parses to 4.
            securityOfficerCount = Integer.parseInt(StringUtil.isEmpty(mEtSafetyOfficerChangeToValue.getText().toString().trim()) ? mCbSafetyOfficer.getText().toString().trim() : mEtSafetyOfficerChangeToValue.getText().toString().trim());
            endingCount = Integer.parseInt(StringUtil.isEmpty(mEtRecordHostChangeToValue.getText().toString().trim()) ? mCbRecordHost.getText().toString().trim() : mEtRecordHostChangeToValue.getText().toString().trim());
        } catch (NumberFormatException e) {
            FastToast.get().show("安全员/保安员人数和终端数必须为整数！");
            return false;
        }

        // Above 150 terminals the minimum is endingCount / 50 with integer division, so 260 gives
        // 5. The declared count must reach it, and so must the number of officer rows.
        if (endingCount > 150) {
            int standardNum = endingCount / 50;
            standardNum = Math.round(standardNum);
            if (standardNum > securityOfficerCount) {
                FastToast.get().show("当终端数大于150时，当前填写的安全员数不符合每多50台终端加一人的规定,请修改安全员数！");
                return false;
            } else {
                if (securityNum < standardNum) {
                    FastToast.get().show("当前安全员/保安员人数少于" + standardNum + "人,请添加安全员/保安员信息！");
                    return false;
                }
            }
        } else {
            // At 150 terminals or fewer, the declared count must be at least 3; the row count is
            // not compared to 3 here.
            if (securityOfficerCount < 3) {
                FastToast.get().show("当终端数小于等于150时，安全员/保安员人数至少3人,请添加安全员/保安员信息！");
                return false;
            }
        }

        // Applies to both branches: the declared count may not exceed the rows entered. For
        // example, 120 terminals with 3 declared and 2 rows is refused.
        if (securityOfficerCount > securityNum) {
            FastToast.get().show("当前安全员/保安员数不符合每多50台终端加一人的规定,请添加安全员/保安员信息！");
            return false;
        }

        return true;
    }

    /**
     * Runs verifySecurity first, then the coordinate checks, then the legal person fields if their
     * box is ticked. The first failure shows its toast and returns false.
     */
    private boolean verifySave() {
        if (verifySecurity()) {
            String lon = mEtLon.getText().toString().trim();
            if (StringUtil.isEmpty(lon)) {
                FastToast.get().show("经度不能为空!");
                return false;
            } else if (lon.contains(".")) {
                String suffix = lon.substring(lon.indexOf(".") + 1);
                if (suffix.length() < 4) {
                    FastToast.get().show("经度小数部分不能小于4位");
                    return false;
                }
            } else {
                FastToast.get().show("经度小数部分不能小于4位");
                return false;
            }

            String lat = mEtLat.getText().toString().trim();
            if (StringUtil.isEmpty(lat)) {
                FastToast.get().show("纬度不能为空!");
                return false;
            } else if (lat.contains(".")) {
                String suffix = lat.substring(lat.indexOf(".") + 1);
                if (suffix.length() < 4) {
                    FastToast.get().show("纬度小数部分不能小于4位");
                    return false;
                }
            } else {
                FastToast.get().show("纬度小数部分不能小于4位");
                return false;
            }

            // The three legal person fields are required only while the legal name box is ticked.
            if (mCbLegalName.isChecked()) {
                if (StringUtil.isEmpty(mEtLegalNameChangeToValue.getText().toString().trim())) {
                    FastToast.get().show("法人姓名不能为空！");
                    return false;
                }

                if (StringUtil.isEmpty(mEtLegalIdCardChangeToValue.getText().toString().trim())) {
                    FastToast.get().show("法人身份证号不能为空！");
                    return false;
                }

                if (StringUtil.isEmpty(mEtLegalContactChangeToValue.getText().toString().trim())) {
                    FastToast.get().show("法人联系方式不能为空！");
                    return false;
                }

                // Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X/x.
                boolean matches = Pattern.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)", mEtLegalIdCardChangeToValue.getText().toString().trim());
                if (!matches) {
                    FastToast.get().show("法人身份证号格式不对！");
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Each officer needs a code, a name and an ID number matching the same pattern as the legal
     * person's ID. An untouched row's fields are null, and its code refuses it; typing in any of
     * its fields fills all three. An empty list passes.
     */
    private boolean verifySecurity() {
        String cards = "";
        for (SafetyOfficer data : mSafetyOfficers) {
            // The code is checked before the name and ID are trimmed.
            if (StringUtil.isEmptyString(data.getSecurityOfficerCode())) {
                FastToast.get().show("编号不能为空！");
                return false;
            }

            if (StringUtil.isEmpty(data.getSecurityOfficerName().trim())) {
                FastToast.get().show("姓名不能为空！");
                return false;
            }

            boolean matches = Pattern.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)", data.getSecurityIdCard().trim());
            if (!matches) {
                FastToast.get().show("安全员/保安员身份证号格式不对！");
                return false;
            }

            // cards holds every earlier ID followed by a comma, for example "110101199001011234,".
            // A later ID equal to one of those entries is rejected.
            if (("," + cards).contains("," + data.getSecurityIdCard().trim() + ",")) {
                FastToast.get().show("安全员/保安员身份证号不能重复！");
                return false;
            }

            cards += data.getSecurityIdCard().trim() + ",";
        }

        return true;
    }

    /**
     * Original values are copied unchanged from mOriginalData, the police station from the
     * spinner. New values and "1"/"0" tick flags come from the edit fields and checkboxes.
     */
    private void setReqData() {
        // Platform and user IDs are read from shared preferences on each call, not cached.
        mReqModel.setPlatformid(SharedUtil.getString("platformId"));
        mReqModel.setUserid(SharedUtil.getString("netWork"));
        mReqModel.setSecurityOfficerList(mSafetyOfficers);
        // The spinner position indexes mPoliceStations directly; leaving the placeholder selected
        // sends the first entry's station ID.
        mReqModel.setPoliceStation(mPoliceStations.get(mSpinnerPoliceStation.getSelectedItemPosition()).getStationId());
        mReqModel.setServiceCode(mPlace.getServiceCode());
        mReqModel.setPlaceName(mOriginalData.getPlaceName());
        mReqModel.setPolicName(mOriginalData.getPoliceName());
        mReqModel.setCheckYear(mOriginalData.getCheckYear());
        mReqModel.setCheckCode(mOriginalData.getCheckCode());
        mReqModel.setServiceArea(mOriginalData.getServiceArea());
        mReqModel.setFilingHostCount(mOriginalData.getFilingHostCount());
        mReqModel.setSecurityOfficerCount(mOriginalData.getSecurityOfficerCount());
        mReqModel.setRelationshipAccount(mOriginalData.getRelationshipAccount());
        mReqModel.setSiteAddress(mOriginalData.getSiteAddress());
        mReqModel.setIp(mOriginalData.getIp());
        mReqModel.setLawPrincipalName(mOriginalData.getLawPrincipalName());
        mReqModel.setLawPrincipalCertificateId(mOriginalData.getLawPrincipalCertificateId());
        mReqModel.setLegalPersonContacts(mOriginalData.getLegalPersonContacts());
        mReqModel.setFjOperator(mOriginalData.getFjOperator());

        // Coordinates are sent as typed, untrimmed, though verifySave checked the trimmed text.
        mReqModel.setLongitude(mEtLon.getText().toString());
        mReqModel.setLatitude(mEtLat.getText().toString());
        mReqModel.setPlaceNameNew(mEtPlaceNameChangeToValue.getText().toString());
        mReqModel.setPlaceNameBox(mCbPlaceName.isChecked() ? "1" : "0");
        mReqModel.setServiceAreaNew(mEvAreaChangeToValue.getText().toString());
        mReqModel.setServiceAreaBox(mCbArea.isChecked() ? "1" : "0");
        mReqModel.setSiteAddressNew(mEtAddressChangeToValue.getText().toString());
        mReqModel.setSiteAddressBox(mCbAddress.isChecked() ? "1" : "0");
        mReqModel.setIpNew(mEtIpChangeToValue.getText().toString());
        mReqModel.setIpBox(mCbIp.isChecked() ? "1" : "0");
        mReqModel.setFilingHostCountNew(mEtRecordHostChangeToValue.getText().toString());
        mReqModel.setFilingHostCountBox(mCbRecordHost.isChecked() ? "1" : "0");
        mReqModel.setSecurityOfficerCountNew(mEtSafetyOfficerChangeToValue.getText().toString());
        mReqModel.setSecurityOfficerCountBox(mCbSafetyOfficer.isChecked() ? "1" : "0");
        mReqModel.setRelationshipAccountNew(mEtPhoneChangeToValue.getText().toString());
        mReqModel.setRelationshipAccountBox(mCbPhone.isChecked() ? "1" : "0");
        mReqModel.setLawPrincipalNameNew(mEtLegalNameChangeToValue.getText().toString());
        mReqModel.setLawPrincipalNameBox(mCbLegalName.isChecked() ? "1" : "0");
        // Only the new values are set for the ID card and contact; no tick flag of their own is
        // sent, and the legal name box is the one that reveals them.
        mReqModel.setLawPrincipalCertificateIdNew(mEtLegalIdCardChangeToValue.getText().toString());
        mReqModel.setLegalPersonContactsNew(mEtLegalContactChangeToValue.getText().toString());

        mReqModel.setConfirmCheck(getConfirmChangeList());
    }

    /**
     * Joins the tags of the ticked confirmation boxes in display order. For example, tags "A" and
     * "C" ticked give "A,C"; with none ticked the result is "".
     */
    private String getConfirmChangeList() {
        StringBuilder builder = new StringBuilder();

        for (int index = 0; index < mCbConfirmChangeList.size(); index++) {
            if (mCbConfirmChangeList.get(index).isChecked())
                builder.append(mCbConfirmChangeList.get(index).getTag()).append(",");
        }

        String result = builder.toString();
        // Drops the trailing comma that the loop leaves after the last tag.
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }
}
