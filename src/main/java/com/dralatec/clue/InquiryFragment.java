/*
 * Runs a single screen for filling in and submitting an inquiry record: case details, the person
 * questioned, picked dates and times, an optional signature image, thirteen fixed answers and any
 * number of extra question blocks. Text fields are read only at submit time, in getModel. Picker
 * dialogs, the signature result and the sex and ID type choices write straight into the shared
 * mInquiryModel as soon as a value is chosen. Submitting runs checkInfo and then request type 10,
 * whose payload comes from getModel and getQAList. On a successful reply clearData empties the
 * form, raises the inquiry count and calls initData, which replaces both the model and the
 * extra-question list.
 */
package com.dralatec.clue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.CommonResult;
import com.dralatec.model.clue.InquiryModel;
import com.dralatec.model.clue.QAModel;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.Base64;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.ChooseDateDialog;
import com.dralatec.widget.ChooseMapDialog;
import com.dralatec.widget.QAView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the buttons and signature images, the touch listener for every
 * picker field, and the OnClueClickListener that each QAView reports its delete tap to.
 */
public class InquiryFragment extends BaseFragment implements OnClueClickListener, View.OnTouchListener {

    private EditText mInquiryNumEt;
    private EditText mInquirerEt;
    private EditText mInquirerUnitEt;
    private EditText mRecorderEt;
    private EditText mRecorderUnitEt;
    private EditText mTrialedEt;
    private TextView mTrialedSexEt;
    private EditText mTrialedAgeEt;
    private TextView mTrialedBirthEt;
    private TextView mTrialedIdTypeEt;
    private CheckBox mTrialedNpcCb;

    private EditText mTrialedAddrEt;
    private EditText mTrialedPhoneEt;
    private EditText mPlaceEt;
    private EditText mTrialedIdEt;
    private EditText mTrialedOriginEt;

    private ImageView mTrialedSignIv;
    private ImageView mTrialedSignClearIv;

    /**
     * The thirteen answer fields, in the same order as the fixed questions that getQAList pairs
     * them with.
     */
    private EditText mAnswerOne;
    private EditText mAnswerTwo;
    private EditText mAnswerThree;
    private EditText mAnswerFour;
    private EditText mAnswerFive;
    private EditText mAnswerSix;
    private EditText mAnswerSeven;
    private EditText mAnswerEight;
    private EditText mAnswerNine;
    private EditText mAnswerTen;
    private EditText mAnswerEleven;
    private EditText mAnswerTwelve;
    private EditText mAnswerThirteen;

    /**
     * Holds the added QAView blocks. removeQA and renumber use its child indexes as question
     * positions.
     */
    private LinearLayout mContentLayout;

    /**
     * 询问开始时间
     */
    private TextView mStartYearEt;
    private TextView mStartMonthEt;
    private TextView mStartDayEt;
    private TextView mStartHourEt;
    private TextView mStartMinEt;

    /**
     * 询问结束时间
     */
    private TextView mEndYearEt;
    private TextView mEndMonthEt;
    private TextView mEndDayEt;
    private TextView mEndHourEt;
    private TextView mEndMinEt;

    /**
     * 被询问人到达时间
     */
    private TextView mTriStartMonthEt;
    private TextView mTriStartDayEt;
    private TextView mTriStartHourEt;
    private TextView mTriStartMinEt;

    /**
     * 被询问人离开时间
     */
    private TextView mTriEndMonthEt;
    private TextView mTriEndDayEt;
    private TextView mTriEndHourEt;
    private TextView mTriEndMinEt;

    /**
     * Holds the file path returned by the signing screen, so the next tap on the signature image
     * can send it back. It is null until the first signature and "" after a delete or clearData.
     */
    private String mSignPath;

    /**
     * Holds the models of the added QAViews in the order their views were added, which is the same
     * order as mContentLayout's children. removeQA depends on both sharing indexes.
     */
    private List<QAModel> mQAs;
    /**
     * Collects values between touches: picker callbacks and the signature result set fields on it
     * at once, and getModel adds the text fields at submit time. Replacing it in initData discards
     * all of those values.
     */
    private InquiryModel mInquiryModel;

    /**
     * Cached root view, so the form and its state outlive the fragment's view being destroyed and
     * created again.
     */
    View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and runs init only the first time. Later calls reuse the same view and keep
        // every entered value.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_inquiry_record, container, false);
            init();
        }
        // A View can belong to only one parent, and adding one that still has a parent throws. The
        // cached view is therefore detached from the old container before it is returned again.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the delete-signature button in line with whether a signature image is showing
        // when the screen becomes visible again.
        setClearBtnVisibleState();
    }

    @Override
    public void doRequest(String requestId, int requestType) {
        // Type 10 is the same value that onClick passes to postRequest on submit and that
        // onResponse handles. getModel runs here, so the payload reflects the form at send time.
        switch (requestType) {
            /**
             * 询问笔录提交按钮的提交
             */
            case 10:
                ClueServerManager.get().sendInquiry(mServerRequestManager, getModel());
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.btn_inquiry_add_qa:
                addQA();
                break;

            // The request is posted only when checkInfo passes. checkInfo has already shown a
            // message for the first empty field it found.
            case R.id.btn_inquiry_submit:
                if (checkInfo()) {
                    postRequest(10, true);
                }
                break;

            // Request code 1 is matched in onActivityResult. An earlier signature path is attached
            // only when one is held.
            case R.id.iv_inquiry_sign:
                Intent signIntent = new Intent(getActivity(), SignActivity.class);
                if (!TextUtils.isEmpty(mSignPath)) {
                    signIntent.putExtra("signPhotoPath", mSignPath);
                }
                startActivityForResult(signIntent, 1);
                break;

            case R.id.iv_inquiry_clear_sign:
                // The image and model are reset only if a signature is showing. Button visibility
                // is refreshed either way.
                DialogUtil.showAlertDialog(getContext(), "确定删除签名？", view -> {
                    if (mTrialedSignIv.getDrawable() != null) {
                        mTrialedSignIv.setImageDrawable(null);
                        mSignPath = "";
                        mInquiryModel.setAnswerSign(null);
                    }
                    setClearBtnVisibleState();
                });
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Picker fields open their dialog on the finger-up event. Returning true consumes that
        // event, so the view's own touch handling does not run for it. Other actions return false
        // and pass through.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            focusView(v);
            return true;
        }
        return false;
    }

    @Override
    public void click(View v, final int position) {
        // position is the index this QAView was last given by renumber.
        DialogUtil.showAlertDialog(getContext(), "确定删除吗？", view -> removeQA(position));
    }

    /**
     * 签字页面返回的数据
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the signing screen's request code 1 with an OK result. Other results leave
        // the current signature alone.
        if (requestCode == 1 & resultCode == Activity.RESULT_OK) {
            mSignPath = data.getStringExtra("signPhotoPath");
            // The on-screen copy is loaded at a height of 40dp converted to pixels. A second copy,
            // loaded with height argument 240, is turned into bytes, encoded and stored as the
            // model's answer sign, which is what gets submitted.
            Drawable drawable = new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mSignPath, AndroidUtil.dip2px(40), 0));
            mTrialedSignIv.setImageDrawable(drawable);
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mSignPath, 240, 0)));
            mInquiryModel.setAnswerSign(bitmapStr);
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        super.onResponse(response, requestType);
        dissmissProgress();
        // The raw response is passed through StringUtil.getDecrypt before it is parsed as JSON.
        String result = StringUtil.getDecrypt(String.valueOf(response));

        switch (requestType) {
            case 10:
                CommonResult resultModel = Utils.jsonStringToEntity(result, CommonResult.class);
                // A null parse result counts as failure. In that case the form is kept so the user
                // can submit again, and only a success calls clearData.
                if (resultModel != null && resultModel.resultSuccess()) {
                    FastToast.get().show(R.string.tip_interview_success);
                    clearData();
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        // Network errors also keep every entered value, so the submission can be retried without
        // typing again.
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * 初始化
     */
    private void init() {
        mInquiryNumEt = (EditText) mView.findViewById(R.id.et_inquiry_num);
        // A new form starts at inquiry count 1. clearData raises it after each successful
        // submission.
        mInquiryNumEt.setText("1");
        mStartYearEt = (TextView) mView.findViewById(R.id.et_inquiry_time_start_year);
        mStartMonthEt = (TextView) mView.findViewById(R.id.et_inquiry_time_start_month);
        mStartDayEt = (TextView) mView.findViewById(R.id.et_inquiry_time_start_day);
        mStartHourEt = (TextView) mView.findViewById(R.id.et_inquiry_time_start_hour);
        mStartMinEt = (TextView) mView.findViewById(R.id.et_inquiry_time_start_minute);
        mEndYearEt = (TextView) mView.findViewById(R.id.et_inquiry_time_end_year);
        mEndMonthEt = (TextView) mView.findViewById(R.id.et_inquiry_time_end_month);
        mEndDayEt = (TextView) mView.findViewById(R.id.et_inquiry_time_end_day);
        mEndHourEt = (TextView) mView.findViewById(R.id.et_inquiry_time_end_hour);
        mEndMinEt = (TextView) mView.findViewById(R.id.et_inquiry_time_end_minute);
        mPlaceEt = (EditText) mView.findViewById(R.id.et_inquiry_addr);
        mInquirerEt = (EditText) mView.findViewById(R.id.et_inquirer);
        mInquirerUnitEt = (EditText) mView.findViewById(R.id.et_inquirer_unit);
        mRecorderEt = (EditText) mView.findViewById(R.id.et_inquiry_recorder);
        mRecorderUnitEt = (EditText) mView.findViewById(R.id.et_inquiry_recorder_unit);
        mTrialedEt = (EditText) mView.findViewById(R.id.et_inquiry_interrogated);
        mTrialedSexEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_sex);
        mTrialedAgeEt = (EditText) mView.findViewById(R.id.et_inquiry_interrogated_age);
        mTrialedBirthEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_birth);
        mTrialedIdTypeEt = (TextView) mView.findViewById(R.id.tv_inquiry_interrogated_id_type);
        mTrialedIdEt = (EditText) mView.findViewById(R.id.et_inquiry_interrogated_id);
        mTrialedNpcCb = (CheckBox) mView.findViewById(R.id.cb_inquiry_npc);
        mTrialedAddrEt = (EditText) mView.findViewById(R.id.et_inquiry_interrogated_addr);
        mTrialedPhoneEt = (EditText) mView.findViewById(R.id.et_inquiry_interrogated_callway);
        mTrialedOriginEt = (EditText) mView.findViewById(R.id.et_inquiry_interrogated_native);
        mTriStartMonthEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_start_month);
        mTriStartDayEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_start_day);
        mTriStartHourEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_start_hour);
        mTriStartMinEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_start_minute);
        mTriEndMonthEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_end_month);
        mTriEndDayEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_end_day);
        mTriEndHourEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_end_hour);
        mTriEndMinEt = (TextView) mView.findViewById(R.id.et_inquiry_interrogated_end_minute);
        mTrialedSignIv = (ImageView) mView.findViewById(R.id.iv_inquiry_sign);
        mTrialedSignClearIv = (ImageView) mView.findViewById(R.id.iv_inquiry_clear_sign);
        mAnswerOne = (EditText) mView.findViewById(R.id.et_inquiry_answer_1);
        mAnswerTwo = (EditText) mView.findViewById(R.id.et_inquiry_answer_2);
        mAnswerThree = (EditText) mView.findViewById(R.id.et_inquiry_answer_3);
        mAnswerFour = (EditText) mView.findViewById(R.id.et_inquiry_answer_4);
        mAnswerFive = (EditText) mView.findViewById(R.id.et_inquiry_answer_5);
        mAnswerSix = (EditText) mView.findViewById(R.id.et_inquiry_answer_6);
        mAnswerSeven = (EditText) mView.findViewById(R.id.et_inquiry_answer_7);
        mAnswerEight = (EditText) mView.findViewById(R.id.et_inquiry_answer_8);
        mAnswerNine = (EditText) mView.findViewById(R.id.et_inquiry_answer_9);
        mAnswerTen = (EditText) mView.findViewById(R.id.et_inquiry_answer_10);
        mAnswerEleven = (EditText) mView.findViewById(R.id.et_inquiry_answer_11);
        mAnswerTwelve = (EditText) mView.findViewById(R.id.et_inquiry_answer_12);
        mAnswerThirteen = (EditText) mView.findViewById(R.id.et_inquiry_answer_13);
        mContentLayout = (LinearLayout) mView.findViewById(R.id.ll_inquiry_container);

        // Listeners are attached after every field has been looked up, since setListeners
        // dereferences them. initData comes last because it writes the default ID type into a
        // field found above.
        setListeners();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A new model and an empty mQAs are created together. clearData removes all QAViews just
        // before calling this, so the list and the layout are both empty again.
        mInquiryModel = new InquiryModel();
        // The visible ID type text and the model's ID type key are set at the same time, so the
        // display and the submitted value agree until the user picks another type.
        mTrialedIdTypeEt.setText("身份证");
        mInquiryModel.setAnswerIdType("111");
        mTrialedNpcCb.setChecked(false);
        mQAs = new ArrayList<>();
    }

    /**
     * 设置控件监听器
     */
    private void setListeners() {
        // Picker fields use touch rather than click handling so that onTouch can intercept the
        // finger-up. All of them go through focusView.
        mStartYearEt.setOnTouchListener(this);
        mStartMonthEt.setOnTouchListener(this);
        mStartDayEt.setOnTouchListener(this);
        mStartHourEt.setOnTouchListener(this);
        mStartMinEt.setOnTouchListener(this);
        mEndYearEt.setOnTouchListener(this);
        mEndMonthEt.setOnTouchListener(this);
        mEndDayEt.setOnTouchListener(this);
        mEndHourEt.setOnTouchListener(this);
        mEndMinEt.setOnTouchListener(this);
        mTriStartMonthEt.setOnTouchListener(this);
        mTriStartDayEt.setOnTouchListener(this);
        mTriStartHourEt.setOnTouchListener(this);
        mTriStartMinEt.setOnTouchListener(this);
        mTriEndMonthEt.setOnTouchListener(this);
        mTriEndDayEt.setOnTouchListener(this);
        mTriEndHourEt.setOnTouchListener(this);
        mTriEndMinEt.setOnTouchListener(this);
        mTrialedSexEt.setOnTouchListener(this);
        mTrialedBirthEt.setOnTouchListener(this);
        mTrialedIdTypeEt.setOnTouchListener(this);
        // The signature images and the two buttons use ordinary clicks, handled in onClick.
        mTrialedSignIv.setOnClickListener(this);
        mTrialedSignClearIv.setOnClickListener(this);
        mView.findViewById(R.id.btn_inquiry_add_qa).setOnClickListener(this);
        mView.findViewById(R.id.btn_inquiry_submit).setOnClickListener(this);
    }

    /**
     * 弹出选择对话框
     *
     * @param view view
     */
    private void focusView(View view) {
        // Touching any one of a group of fields opens a single dialog for the whole group. The
        // dialog is seeded with the group's current texts, and its callback writes each part back
        // and stores the joined string on mInquiryModel.
        switch (view.getId()) {
            case R.id.et_inquiry_time_start_year:
            case R.id.et_inquiry_time_start_month:
            case R.id.et_inquiry_time_start_day:
            case R.id.et_inquiry_time_start_hour:
            case R.id.et_inquiry_time_start_minute:
                ChooseDateDialog startTimeDialog = new ChooseDateDialog(getContext(), 100,
                        getValue(mStartYearEt), getValue(mStartMonthEt), getValue(mStartDayEt), getValue(mStartHourEt), getValue(mStartMinEt));
                startTimeDialog.setTitle("请选择日期和时间");
                startTimeDialog.setOnChooseListener((year, month, day, hour, min) -> {
                    mStartYearEt.setText(year);
                    mStartMonthEt.setText(month);
                    mStartDayEt.setText(day);
                    mStartHourEt.setText(hour);
                    mStartMinEt.setText(min);
                    // Stored in the form year-month-day hour:min using the chosen strings as
                    // given. The model is updated only through this callback, not in getModel.
                    this.mInquiryModel.setAskBeginTime(year + "-" + month + "-" + day + " " + hour + ":" + min);
                });
                startTimeDialog.show();
                break;

            case R.id.et_inquiry_time_end_year:
            case R.id.et_inquiry_time_end_month:
            case R.id.et_inquiry_time_end_day:
            case R.id.et_inquiry_time_end_hour:
            case R.id.et_inquiry_time_end_minute:
                ChooseDateDialog endTimeDialog = new ChooseDateDialog(getContext(), 100,
                        getValue(mEndYearEt), getValue(mEndMonthEt), getValue(mEndDayEt), getValue(mEndHourEt), getValue(mEndMinEt));
                endTimeDialog.setTitle("请选择日期和时间");
                endTimeDialog.setOnChooseListener((year, month, day, hour, min) -> {
                    mEndYearEt.setText(year);
                    mEndMonthEt.setText(month);
                    mEndDayEt.setText(day);
                    mEndHourEt.setText(hour);
                    mEndMinEt.setText(min);
                    this.mInquiryModel.setAskEndTime(year + "-" + month + "-" + day + " " + hour + ":" + min);
                });
                endTimeDialog.show();
                break;

            // For the sex and ID type choosers, the chosen name is shown and the matching key is
            // stored. The two are kept apart because the model receives the key, not the label.
            case R.id.et_inquiry_interrogated_sex:
                ChooseMapDialog sexDialog = new ChooseMapDialog(getContext(), 1, getValue(mTrialedSexEt));
                sexDialog.setTitle("请选择性别");
                sexDialog.setOnChooseMapListener((name, key) -> {
                    mTrialedSexEt.setText(name);
                    this.mInquiryModel.setAnswerSex(key);
                });
                sexDialog.show();
                break;

            case R.id.et_inquiry_interrogated_birth:
                ChooseDateDialog birthTimeDialog;
                String birth = getValue(mTrialedBirthEt);
                // With no birth date yet, the dialog opens at year "1990" with the other parts
                // empty. Otherwise the text is split on "-" into year, month and day, relying on
                // the year-month-day shape that the callback below writes.
                if (TextUtils.isEmpty(birth)) {
                    birthTimeDialog = new ChooseDateDialog(getContext(), 102, "1990", null, null, null, null);
                } else {
                    String[] strs = birth.split("-");
                    birthTimeDialog = new ChooseDateDialog(getContext(), 102, strs[0], strs[1], strs[2], null, null);
                }
                birthTimeDialog.setTitle("请选择日期");
                birthTimeDialog.setOnChooseListener((year, month, day, hour, min) -> {
                    // The same year-month-day string is shown and stored, which keeps the split
                    // above valid the next time the dialog opens.
                    mTrialedBirthEt.setText(year + "-" +  month + "-" + day);
                    this.mInquiryModel.setAnswerBirth(year + "-" + month + "-" + day);
                });
                birthTimeDialog.show();
                break;

            case R.id.tv_inquiry_interrogated_id_type:
                ChooseMapDialog idTypeDialog = new ChooseMapDialog(getContext(), 2, getValue(mTrialedIdTypeEt));
                idTypeDialog.setTitle("请选择证件类型");
                idTypeDialog.setOnChooseMapListener((name, key) -> {
                    mTrialedIdTypeEt.setText(name);
                    this.mInquiryModel.setAnswerIdType(key);
                });
                idTypeDialog.show();
                break;

            // The arrival and leave dialogs pass no year. Their stored strings take the form
            // month-day hour:min.
            case R.id.et_inquiry_interrogated_start_month:
            case R.id.et_inquiry_interrogated_start_day:
            case R.id.et_inquiry_interrogated_start_hour:
            case R.id.et_inquiry_interrogated_start_minute:
                ChooseDateDialog arriveTimeDialog = new ChooseDateDialog(getContext(), 101,
                        null, getValue(mTriStartMonthEt), getValue(mTriStartDayEt), getValue(mTriStartHourEt), getValue(mTriStartMinEt));
                arriveTimeDialog.setTitle("请选择日期和时间");
                arriveTimeDialog.setOnChooseListener((year, month, day, hour, min) -> {
                    mTriStartMonthEt.setText(month);
                    mTriStartDayEt.setText(day);
                    mTriStartHourEt.setText(hour);
                    mTriStartMinEt.setText(min);
                    this.mInquiryModel.setAnswerReachTime(month + "-" + day + " " + hour + ":" + min);
                });
                arriveTimeDialog.show();
                break;

            case R.id.et_inquiry_interrogated_end_month:
            case R.id.et_inquiry_interrogated_end_day:
            case R.id.et_inquiry_interrogated_end_hour:
            case R.id.et_inquiry_interrogated_end_minute:
                ChooseDateDialog leaveTimeDialog = new ChooseDateDialog(getContext(), 101,
                        null, getValue(mTriEndMonthEt), getValue(mTriEndDayEt), getValue(mTriEndHourEt), getValue(mTriEndMinEt));
                leaveTimeDialog.setTitle("请选择日期和时间");
                leaveTimeDialog.setOnChooseListener((year, month, day, hour, min) -> {
                    mTriEndMonthEt.setText(month);
                    mTriEndDayEt.setText(day);
                    mTriEndHourEt.setText(hour);
                    mTriEndMinEt.setText(min);
                    this.mInquiryModel.setAnswerLeaveTime(month + "-" + day + " " + hour + ":" + min);
                });
                leaveTimeDialog.show();
                break;
        }
    }

    /**
     * 提交网络请求的询问笔录Model实体
     *
     * @return InquiryModel
     */
    private InquiryModel getModel() {
        // Not reached after init, which always creates the model. A model created here would lack
        // the picker and signature values set earlier.
        if (mInquiryModel == null) {
            mInquiryModel = new InquiryModel();
        }
        // The user and platform ids come from SharedUtil under the keys "netWork" and "platformId"
        // rather than from the form.
        mInquiryModel.setUserid(SharedUtil.getString("netWork"));
        mInquiryModel.setPlatformid(SharedUtil.getString("platformId"));
        mInquiryModel.setAskNums(getValue(mInquiryNumEt));
        mInquiryModel.setAskAddress(getValue(mPlaceEt));
        mInquiryModel.setAskerName(getValue(mInquirerEt));
        mInquiryModel.setAskerJob(getValue(mInquirerUnitEt));
        mInquiryModel.setRecorderName(getValue(mRecorderEt));
        mInquiryModel.setRecorderJob(getValue(mRecorderUnitEt));
        mInquiryModel.setAnswerName(getValue(mTrialedEt));
        mInquiryModel.setAnswerAge(getValue(mTrialedAgeEt));
        mInquiryModel.setAnswerIdCode(getValue(mTrialedIdEt));
        // The checkbox state is sent as "1" when checked and "0" otherwise.
        mInquiryModel.setIfNpcMember(mTrialedNpcCb.isChecked() ? "1" : "0");
        mInquiryModel.setAnswerAddress(getValue(mTrialedAddrEt));
        mInquiryModel.setAnswerTel(getValue(mTrialedPhoneEt));
        mInquiryModel.setAnswerCensus(getValue(mTrialedOriginEt));
        // The question list is rebuilt on every call, so it always matches the current answer
        // fields and added blocks.
        mInquiryModel.setAskRecordList(getQAList());
        return mInquiryModel;
    }

    /**
     * 增加问答模块
     */
    private void addQA() {
        // The view is appended to the layout and its model to mQAs in one step. That keeps the two
        // in the same order, which removeQA's shared index relies on.
        QAView qaView = new QAView(getContext());
        qaView.setListener(this);
        mContentLayout.addView(qaView);
        mQAs.add(qaView.getQAModel());
        // Gives the new view its index among the layout's children, which it reports back through
        // click when deletion is requested.
        renumber(); //重新编号
    }

    /**
     * 删除问答模块
     *
     * @param position position
     */
    private void removeQA(int position) {
        // position is the index last given to the QAView by renumber. It serves as both the child
        // index in mContentLayout and the index in mQAs. That holds only while the layout contains
        // nothing but QAViews, added in the same order as mQAs. mQAs.remove binds to the int
        // overload here, so it removes by index.
        mContentLayout.removeViewAt(position);
        mQAs.remove(position);
        renumber();
    }

    /**
     * 重新设置问题的Position
     */
    private void renumber() {
        // Positions are child indexes. A child that is not a QAView is skipped but still uses up
        // an index. For example, with three blocks, deleting index 1 makes the former index-2
        // block become 1.
        for (int pos = 0; pos < mContentLayout.getChildCount(); pos++) {
            View v = mContentLayout.getChildAt(pos);
            if (v instanceof QAView) {
                ((QAView) v).setPosition(pos);
            }
        }
    }

    /**
     * 获取问答列表
     *
     * @return List<QAModel>
     */
    private List<QAModel> getQAList() {
        List<QAModel> list = new ArrayList<>();
        // The list is built in a fixed order: the thirteen fixed questions with answers from the
        // form, then the added blocks in the order they were added, then three closing questions
        // with preset answers. It has 16 + mQAs.size() entries, for example 18 after two blocks
        // have been added.
        list.add(new QAModel("我们是北京市公安局（出示人民警察证）,现依法向你询问，请你如实提供证言、证词，如作伪证要负法律责任，" +
                "对与本案无关的问题，你有权拒绝回答，你听清楚了吗？", getValue(mAnswerOne)));
        list.add(new QAModel("我们现在依法对询问过程同步录音录像，你有何异议吗？", getValue(mAnswerTwo)));
        list.add(new QAModel("民族？", getValue(mAnswerThree)));
        list.add(new QAModel("文化程度？", getValue(mAnswerFour)));
        list.add(new QAModel("政治面貌？", getValue(mAnswerFive)));
        list.add(new QAModel("你是否人大代表？", getValue(mAnswerSix)));
        list.add(new QAModel("工作单位？", getValue(mAnswerSeven)));
        list.add(new QAModel("部门及职务？", getValue(mAnswerEight)));
        list.add(new QAModel("你主要负责的工作？", getValue(mAnswerNine)));
        list.add(new QAModel("你公司法人是谁？", getValue(mAnswerTen)));
        list.add(new QAModel("你的个人简历？", getValue(mAnswerEleven)));
        list.add(new QAModel("家庭成员？", getValue(mAnswerTwelve)));
        list.add(new QAModel("以前是否接受过公安机关的处理？", getValue(mAnswerThirteen)));
        // The model objects held in mQAs are inserted as they are, so the entries come from the
        // objects the QAViews returned when they were created.
        list.addAll(mQAs);
        list.add(new QAModel("以上叙述是否属实？", "属实"));
        list.add(new QAModel("你还有补充吗？", "没有"));
        list.add(new QAModel("看笔录签字？", "好的"));
        return list;
    }

    /**
     * 控制清除签名按钮的显示状态
     */
    private void setClearBtnVisibleState() {
        // Visible exactly when the signature image has a drawable. Every path that changes the
        // image calls this afterwards.
        mTrialedSignClearIv.setVisibility(mTrialedSignIv.getDrawable() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 检查提交信息
     *
     * @return       true/false
     */
    private boolean checkInfo() {
        // Checks run in order, and only the first empty field produces a message and stops the
        // submit. The signature and any added question blocks are not checked, and the inquiry
        // count is checked only for emptiness.
        if (TextUtils.isEmpty(getValue(mInquiryNumEt))) {
            FastToast.get().show("询问次数不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mStartYearEt)) || TextUtils.isEmpty(getValue(mStartMonthEt))
                || TextUtils.isEmpty(getValue(mStartDayEt)) || TextUtils.isEmpty(getValue(mStartHourEt))
                || TextUtils.isEmpty(getValue(mStartMinEt)) || TextUtils.isEmpty(getValue(mEndYearEt))
                || TextUtils.isEmpty(getValue(mEndMonthEt)) || TextUtils.isEmpty(getValue(mEndDayEt))
                || TextUtils.isEmpty(getValue(mEndHourEt)) || TextUtils.isEmpty(getValue(mEndMinEt))) {
            FastToast.get().show("开始和结束时间不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mPlaceEt))) {
            FastToast.get().show("地点不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mInquirerEt))) {
            FastToast.get().show("询问人不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mInquirerUnitEt))) {
            FastToast.get().show("询问人单位不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mRecorderEt))) {
            FastToast.get().show("记录人不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mRecorderUnitEt))) {
            FastToast.get().show("记录人单位不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedEt))) {
            FastToast.get().show("被询问人不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedSexEt))) {
            FastToast.get().show("被询问人性别不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedAgeEt))) {
            FastToast.get().show("被询问人年龄不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedBirthEt))) {
            FastToast.get().show("被询问人出生日期不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedIdTypeEt))) {
            FastToast.get().show("被询问人证件类型不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedIdEt))) {
            FastToast.get().show("被询问人证件号码不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedAddrEt))) {
            FastToast.get().show("被询问人现住址不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedPhoneEt))) {
            FastToast.get().show("被询问人联系方式不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTrialedOriginEt))) {
            FastToast.get().show("被询问人籍贯不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mTriStartMonthEt)) || TextUtils.isEmpty(getValue(mTriStartDayEt))
                || TextUtils.isEmpty(getValue(mTriStartHourEt)) || TextUtils.isEmpty(getValue(mTriStartMinEt))
                || TextUtils.isEmpty(getValue(mTriEndMonthEt)) || TextUtils.isEmpty(getValue(mTriEndDayEt))
                || TextUtils.isEmpty(getValue(mTriEndHourEt)) || TextUtils.isEmpty(getValue(mTriEndMinEt))) {
            FastToast.get().show("被询问人到达和离开时间不能为空");
            return false;
        } else if (TextUtils.isEmpty(getValue(mAnswerOne)) || TextUtils.isEmpty(getValue(mAnswerTwo))
                || TextUtils.isEmpty(getValue(mAnswerThree)) || TextUtils.isEmpty(getValue(mAnswerFour))
                || TextUtils.isEmpty(getValue(mAnswerFive)) || TextUtils.isEmpty(getValue(mAnswerSix))
                || TextUtils.isEmpty(getValue(mAnswerSeven)) || TextUtils.isEmpty(getValue(mAnswerEight))
                || TextUtils.isEmpty(getValue(mAnswerNine)) || TextUtils.isEmpty(getValue(mAnswerTen))
                || TextUtils.isEmpty(getValue(mAnswerEleven)) || TextUtils.isEmpty(getValue(mAnswerTwelve))
                || TextUtils.isEmpty(getValue(mAnswerThirteen))) {
            FastToast.get().show("所有问答不能为空");
            return false;
        }
        return true;
    }


    /**
     * 清空数据
     */
    private void clearData() {
        // An empty count restarts at "1". Otherwise it goes up by one, so "3" becomes "4" ready
        // for the next inquiry.
        if (TextUtils.isEmpty(getValue(mInquiryNumEt))) {
            mInquiryNumEt.setText("1");
        } else {
            int num = Integer.parseInt(getValue(mInquiryNumEt));
            mInquiryNumEt.setText(String.valueOf(num + 1));
        }
        mStartYearEt.setText("");
        mStartMonthEt.setText("");
        mStartDayEt.setText("");
        mStartHourEt.setText("");
        mStartMinEt.setText("");
        mEndYearEt.setText("");
        mEndMonthEt.setText("");
        mEndDayEt.setText("");
        mEndHourEt.setText("");
        mEndMinEt.setText("");
        mPlaceEt.setText("");
        mInquirerEt.setText("");
        mInquirerUnitEt.setText("");
        mRecorderEt.setText("");
        mRecorderUnitEt.setText("");
        mTrialedEt.setText("");
        mTrialedSexEt.setText("");
        mTrialedAgeEt.setText("");
        mTrialedBirthEt.setText("");
        // Cleared here but restored to the default type text by initData at the end.
        mTrialedIdTypeEt.setText("");
        mTrialedIdEt.setText("");
        mTrialedAddrEt.setText("");
        mTrialedPhoneEt.setText("");
        mTrialedOriginEt.setText("");
        mTriStartMonthEt.setText("");
        mTriStartDayEt.setText("");
        mTriStartHourEt.setText("");
        mTriStartMinEt.setText("");
        mTriEndMonthEt.setText("");
        mTriEndDayEt.setText("");
        mTriEndHourEt.setText("");
        mTriEndMinEt.setText("");
        mAnswerOne.setText("");
        mAnswerTwo.setText("");
        mAnswerThree.setText("");
        mAnswerFour.setText("");
        mAnswerFive.setText("");
        mAnswerSix.setText("");
        mAnswerSeven.setText("");
        mAnswerEight.setText("");
        mAnswerNine.setText("");
        mAnswerTen.setText("");
        mAnswerEleven.setText("");
        mAnswerTwelve.setText("");
        mAnswerThirteen.setText("");
        // The image is cleared before the visibility update so that the delete-signature button
        // hides.
        mTrialedSignIv.setImageDrawable(null);
        setClearBtnVisibleState();
        mSignPath = "";
        // Removes every QAView, and initData then gives a new mQAs and a new model. The old
        // model's times, sex, birth, ID type and signature are all dropped.
        mContentLayout.removeAllViews();
        initData();
    }

    /**
     * 获取控件EditText的内容
     *
     * @param editText 要获取内容的EditText对象
     * @return 返回该EditText对象的字符串内容
     */
    private String getValue(EditText editText) {
        // Returns null for a null view. TextUtils.isEmpty counts null as empty, so checkInfo
        // treats a missing field as blank. The EditText fields bind to this overload at compile
        // time.
        return editText != null ? (editText.getText().toString()) : null;
    }

    /**
     * 获取TextView的内容
     *
     * @param textView 要获取内容的TextView对象
     * @return 返回该TextView对象的字符串内容
     */
    private String getValue(TextView textView) {
        // String.valueOf turns the TextView's CharSequence into a String, giving "" once the text
        // has been set to "".
        return textView != null ? String.valueOf(textView.getText()) : null;
    }
}
