/*
 * Screen that loads a single alarm by the alertId extra and shows its details. From there the user
 * can mark the alarm as processed, open its clue history, or open a route to the alarm address.
 * Request code 10 loads the details and 11 updates the alarm state; doRequest and the view
 * manager's onResponse both switch on these codes. Responses are decrypted and parsed in
 * AlarmDetailsViewManager, which also stores the loaded model in mAlarmPeopleModel so the click
 * handlers can use it.
 */
package com.dralatec.alarm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.location.RouteActivity;
import com.dralatec.model.AlarmPeopleModel;
import com.dralatec.model.CommonResult;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.params.AlarmServerManager;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MapUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.CommonAlertDialog;

import java.util.List;

public class AlarmDetailsActivity extends BaseActivity {

    private AlarmDetailsViewManager mAlarmDetailsViewManager;
    private AlarmPeopleModel mAlarmPeopleModel;

    private CommonAlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built first because setListeners reads mLlAlarmProcess and mRlAddress, which are
        // assigned in initUI; those views must exist once the constructor returns.
        mAlarmDetailsViewManager = new AlarmDetailsViewManager(this);
        setListeners();
        // Code 10 fetches the alarm details, and the second argument is true on this first load.
        postRequest(10, true);
    }

    private void setListeners() {
        mAlarmDetailsViewManager.mLlAlarmProcess.setOnClickListener(this);
        mAlarmDetailsViewManager.mRlAddress.setOnClickListener(this);
        mAlarmDetailsViewManager.mTitleRightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_right_text:
                // Before the details arrive the history screen gets an empty clueId.
                String clueId = mAlarmPeopleModel != null ? mAlarmPeopleModel.getClueId() : "";
                startBaseActivity(this, AlarmHistoryActivity.class, "clueId", clueId, false);
                break;
            case R.id.ll_alarm_process:
                // The lambda reads the mDialog field, which is already assigned by the time the
                // user can click, and closes the dialog before sending code 11.
                mDialog = DialogUtil.showAlertDialog(this, getString(R.string.alarm_dialog_msg_sure_processed), v -> {
                    mDialog.cancle();
                    postRequest(11, true);
                });
                break;
            case R.id.rl_alarm_address:
                // Clicks on the address do nothing until the details have loaded.
                if (mAlarmPeopleModel != null) {
                    PlaceDetailsResult placeModel = new PlaceDetailsResult();
                    placeModel.setLatitude(mAlarmPeopleModel.getLatitude());
                    placeModel.setLongitude(mAlarmPeopleModel.getLongitude());
                    placeModel.setPlaceName(mAlarmPeopleModel.getCaseName());
                    placeModel.setPlaceAdd(mAlarmPeopleModel.getAlertAddress());
                    // If MapUtil cannot build a position from the coordinates, the user first
                    // confirms a notice about the missing GPS data, and then the route screen
                    // opens anyway with the name and address.
                    if (MapUtil.getLatLng(mAlarmPeopleModel.getLongitude(), mAlarmPeopleModel.getLatitude()) == null) {
                        mDialog = DialogUtil.showAlertDialog(this, getString(R.string.msg_nogps_with_address), v -> {
                            mDialog.cancle();
                            startBaseActivity(this, RouteActivity.class, "place", placeModel, false);
                        });
                    } else {
                        startBaseActivity(this, RouteActivity.class, "place", placeModel, false);
                    }
                }
                break;
        }
    }

    @Override
    public void doRequest(String extralUrl, int requestType) {
        switch (requestType) {
            case 10:
                // Both requests identify the alarm only by alertId, which initUI reads from the
                // intent.
                AlarmServerManager.getInstance().getAlarmDetails(mAlarmDetailsViewManager.mServerRequestManager,
                        mAlarmDetailsViewManager.alertId);
                break;
            case 11:
                AlarmServerManager.getInstance().updateAlarmState(mAlarmDetailsViewManager.mServerRequestManager,
                        mAlarmDetailsViewManager.alertId);
                break;
        }
    }

    private class AlarmDetailsViewManager extends BaseViewManager {

        private View mView;
        private LinearLayout mLlAlarmProcess;
        private RelativeLayout mRlAddress;
        String alertId;
        /**
         * Read from the "isProcessed" extra; an alarm that is already processed never shows the
         * process row.
         */
        boolean isProcessed;

        AlarmDetailsViewManager(FragmentActivity fragment) {
            super(fragment);
            setContentLayout(R.layout.activity_alarm_details);
        }

        @Override
        public void initUI(View view) {
            super.initUI(view);
            mView = view;
            setTitle(getString(R.string.alarm_details_title));
            // The content stays hidden until setViewData receives a non-null entity, so a failed
            // or empty load shows only the title.
            dissmissContentLayout();
            mTitleRightTv.setTextSize(14f);
            setTitleRightText(getString(R.string.alarm_history));
            alertId = getIntent().getStringExtra("alertId");
            isProcessed = getIntent().getBooleanExtra("isProcessed", false);
            boolean hideRightHistory = getIntent().getBooleanExtra("hideRightHistory", false);
            // Callers can hide the history link, for example when this screen was opened from the
            // history list.
            if (hideRightHistory) {
                getTitleRightTextView().setVisibility(View.GONE);
            }
            mLlAlarmProcess = (LinearLayout) view.findViewById(R.id.ll_alarm_process);
            mRlAddress = (RelativeLayout) view.findViewById(R.id.rl_alarm_address);
            mLlAlarmProcess.setVisibility(isProcessed ? View.GONE : View.VISIBLE);
        }

        private void setViewData(AlarmPeopleModel entity) {
            if (entity != null) {
                showContentLayout();
                String clueType;
                // IMSI records force action type "1" and show "IMSI" as the clue type, matching
                // the list adapter; other records use their own clue type.
                if ("IMSI".equals(entity.getCertificateType())) {
                    entity.setActionType("1");
                    clueType = "IMSI";
                } else {
                    clueType = StringUtil.parseObject2String(entity.getClueType());
                }
                // Stored here so that the history and address clicks have data to use.
                mAlarmPeopleModel = entity;
                ((TextView) mView.findViewById(R.id.tv_case_name)).setText(StringUtil.
                        parseObject2String(entity.getCaseName()));
                ((TextView) mView.findViewById(R.id.tv_clue_name)).setText(StringUtil.
                        parseObject2String(entity.getClueName()));
                ((TextView) mView.findViewById(R.id.tv_clue_type_name)).setText(clueType);
                ((TextView) mView.findViewById(R.id.tv_action_type_name)).setText(StringUtil.
                        parseObject2String(entity.getActionType()));
                ((TextView) mView.findViewById(R.id.tv_key_words)).setText(StringUtil.
                        parseObject2String(entity.getClueParameter1()));
                ((TextView) mView.findViewById(R.id.tv_id_type)).setText(StringUtil.
                        parseObject2String(entity.getCertificateType()));
                ((TextView) mView.findViewById(R.id.tv_id_number)).setText(StringUtil.
                        parseObject2String(entity.getCertificateCode()));
                ((TextView) mView.findViewById(R.id.tv_alarm_address)).setText(StringUtil.
                        parseObject2String(entity.getAlertAddress()));
                ((TextView) mView.findViewById(R.id.iv_alarm_datetime)).setText(StringUtil.
                        parseObject2String(entity.getAlertTime()));
            }
        }

        @Override
        public void onResponse(Object responseObj, int requestType) {
            super.onResponse(responseObj, requestType);
            dissmissProgress();
            // The response body is decrypted before any parsing, so both request codes expect an
            // encrypted payload.
            String responseInfo = StringUtil.getDecrypt(responseObj.toString());
            switch (requestType) {
                case 10:
                    AlarmPeopleModel result = Utils.jsonStringToEntity(responseInfo, AlarmPeopleModel.class);
                    // Only the first record is shown; an empty or null data list leaves the
                    // content hidden with no toast.
                    if (result != null && result.resultSuccess()) {
                        List<AlarmPeopleModel> alarmResults = result.getData();
                        if (alarmResults != null && alarmResults.size() > 0) {
                            setViewData(alarmResults.get(0));
                        }
                    } else {
                        Toasts.shortToast(mActivity, R.string.fail_need_reload);
                    }
                    break;
                case 11:
                    CommonResult commonResult = Utils.jsonStringToEntity(responseInfo, CommonResult.class);
                    if (commonResult != null && commonResult.resultSuccess()) {
                        Toasts.shortToast(mActivity, R.string.alarm_update_success);
                        // After the server confirms the update, the process row is hidden, so the
                        // alarm cannot be marked twice from this screen.
                        mLlAlarmProcess.setVisibility(View.GONE);
                    } else {
                        Toasts.shortToast(mActivity, R.string.fail_need_reload);
                    }
                    break;
            }

        }

        @Override
        public void onErrorResponse(String errorInfo, int requestType) {
            super.onErrorResponse(errorInfo, requestType);
            dissmissProgress();
            // Every failed request, whether code 10 or 11, shows the same reload message.
            Toasts.shortToast(mActivity, R.string.fail_need_reload);
        }
    }

}
