/*
 * Drives the on-site inspection form: it fills the header from the place passed in the launching
 * intent and copies each radio group's choice into the shared request model mData inherited from
 * CheckSendViewManager. It also keeps dynamic lists of person and device entry views in step with
 * the model's lists. initUI must run first, since it looks up every view and then calls initData.
 * onCheckSubmit validates the form in a fixed order, and onResponse handles the server reply for
 * request flag 5, ending on the place-details screen. Deleting an entry goes through a
 * confirmation dialog and renumbers the rows that remain.
 */
package com.dralatec.clue;

import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.clue.CheckDeviceModel;
import com.dralatec.model.clue.CheckNetizenModel;
import com.dralatec.model.clue.ClueCommonModel;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.FileUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.widget.CheckDeviceView;
import com.dralatec.widget.CheckNetizenView;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;

class CheckReadyViewManager extends CheckSendViewManager implements OnClueClickListener {
    private TextView mNetBarName;
    private TextView mNetBarAddr;
    private TextView mNetBarBoss;
    private TextView mNetBarTel;
    private TextView mCheckUnit;
    private TextView mDate;

    private Button mStartCheckBtn;
    private LinearLayout mClueCheckLayout;

    /**
     * Answer groups for the checklist; steps three and five choose whether the person and device
     * lists are shown rather than storing a value of their own.
     */
    private RadioGroup mStepOne;
    private RadioGroup mStepTwo;
    private RadioGroup mStepThree;
    private RadioGroup mStepFour;
    private RadioGroup mStepFive;
    private RadioGroup mStepSix;
    private RadioGroup mStepSeven;
    private RadioGroup mStepEight;

    private Button mAddNetizenBtn;
    private Button mAddDeviceBtn;
    private LinearLayout mNetizenLayout;
    private LinearLayout mDeviceLayout;

    private Button mSubmitBtn;
    /**
     * Model objects of the person rows, kept in the same order as the child views of
     * mNetizenLayout so that one position indexes both.
     */
    private LinkedList<CheckNetizenModel> mNetizenList;
    /**
     * Model objects of the device rows, kept in the same order as the child views of
     * mDeviceLayout.
     */
    private LinkedList<CheckDeviceModel> mDeviceList;

    private RadioGroup mIsElseClue;
    private RadioGroup mIsNoticyDept;
    private EditText mDetailProblem;
    private ImageView mPoliceOne;
    private ImageView mPoliceTwo;
    private ImageView mNetBoss;

    /**
     * Clear buttons for the three signature images; setClearBtnVisibleState shows each one only
     * while its image holds a drawable.
     */
    private ImageView mPoliceOneSignClear;
    private ImageView mPoliceTwoSignClear;
    private ImageView mNetBossSignClear;

    CheckReadyViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_check);
    }

    @Override
    public void initUI(View root) {
        super.initUI(root);
        setTitle("现场稽查单");
        setTitleRightText("检查指南");
        // setTextSize(float) takes scaled pixels, so the pixel dimension is converted with px2dip
        // before it is applied.
        mTitleRightTv.setTextSize(AndroidUtil.px2dip(mActivity.getResources().getDimension(R.dimen.text_size_5)));
        mNetBarName = (TextView) root.findViewById(R.id.netbar_name);
        mNetBarAddr = (TextView) root.findViewById(R.id.netbar_addr);
        mCheckUnit = (TextView) root.findViewById(R.id.check_unit);
        mNetBarBoss = (TextView) root.findViewById(R.id.tv_netbar_boss);
        mNetBarTel = (TextView) root.findViewById(R.id.netbar_tel);
        mStartCheckBtn = (Button) root.findViewById(R.id.btn_start_check);
        mClueCheckLayout = (LinearLayout) root.findViewById(R.id.ll_clue_check);

        mAddNetizenBtn = (Button) root.findViewById(R.id.btn_add_netmin);
        mStepOne = (RadioGroup) root.findViewById(R.id.step_one);
        mStepTwo = (RadioGroup) root.findViewById(R.id.step_two);
        mStepThree = (RadioGroup) root.findViewById(R.id.step_three);
        mStepFive = (RadioGroup) root.findViewById(R.id.step_five);
        mNetizenLayout = (LinearLayout) root.findViewById(R.id.layout_netizen);

        mAddDeviceBtn = (Button) root.findViewById(R.id.btn_add_device);
        mStepFour = (RadioGroup) root.findViewById(R.id.step_four);
        mStepSix = (RadioGroup) root.findViewById(R.id.step_six);
        mDeviceLayout = (LinearLayout) root.findViewById(R.id.layout_device);
        mSubmitBtn = (Button) root.findViewById(R.id.check_submit);

        mStepSeven = (RadioGroup) root.findViewById(R.id.step_seven);
        mStepEight = (RadioGroup) root.findViewById(R.id.step_eight);
        mIsElseClue = (RadioGroup) root.findViewById(R.id.is_else_clue);
        mIsNoticyDept = (RadioGroup) root.findViewById(R.id.is_notify_dept);
        mDetailProblem = (EditText) root.findViewById(R.id.detail_problem);
        mPoliceOne = (ImageView) root.findViewById(R.id.police_one);
        mPoliceTwo = (ImageView) root.findViewById(R.id.police_two);
        mNetBoss = (ImageView) root.findViewById(R.id.netbar_boss);
        mDate = (TextView) root.findViewById(R.id.check_date);

        mPoliceOneSignClear = (ImageView) root.findViewById(R.id.police_one_sign_clear_btn);
        mPoliceTwoSignClear = (ImageView) root.findViewById(R.id.police_two_sign_clear_btn);
        mNetBossSignClear = (ImageView) root.findViewById(R.id.netbar_boss_sign_clear_btn);

        // initData uses the views found above, so it must be called last.
        initData();
    }

    /**
     * 初始化变量
     */
    private void initData() {
        // Precondition: the starting intent carries a PlaceDetailsResult under the key "place"; it
        // seeds both the visible header and the request model.
        PlaceDetailsResult pdr = (PlaceDetailsResult) mActivity.getIntent().getSerializableExtra("place");
        mNetBarName.setText(pdr.getPlaceName());
        mNetBarAddr.setText(pdr.getPlaceAdd());
        mNetBarBoss.setText(pdr.getLegalPerson());
        mNetBarTel.setText(pdr.getContactTel());
        mCheckUnit.setText(SharedUtil.getString("_unitName"));

        mData.setUserid(SharedUtil.getString("netWork"));
        mData.setPlatformid(SharedUtil.getString("platformId"));
        mData.setPlacecode(pdr.getPlacecode());
        mData.setPlaceName(pdr.getPlaceName());
        mData.setPlaceAdd(pdr.getPlaceAdd());
        mData.setCheckNo("");
        mData.setCheckUnit(pdr.getCheckUnit());
        mData.setLegalPerson(pdr.getLegalPerson());
        mData.setContactType(pdr.getContactTel());
        // The stored check date is eight digits, year then month then day, while mDate below shows
        // a separately formatted date.
        mData.setCheckDate(DateUtil.str(new Date(), "yyyyMMdd"));
        // Each group's initial selection is copied now because the listener fires only on later
        // changes; getCheckedValue needs a button already checked in the layout.
        mStepOne.setOnCheckedChangeListener(this);
        int stepOneId = mStepOne.getCheckedRadioButtonId();
        mData.setProblem1(getCheckedValue(mStepOne, stepOneId));

        mStepTwo.setOnCheckedChangeListener(this);
        int stepTwoId = mStepTwo.getCheckedRadioButtonId();
        mData.setProblem2(getCheckedValue(mStepTwo, stepTwoId));

        mStepThree.setOnCheckedChangeListener(this);
        mNetizenList = new LinkedList<>();
        // The list starts with one row, flagged through setFirst, before the user adds any.
        addNetizen(true);

        mStepFour.setOnCheckedChangeListener(this);
        int stepFourId = mStepFour.getCheckedRadioButtonId();
        mData.setProblem4(getCheckedValue(mStepFour, stepFourId));

        mStepFive.setOnCheckedChangeListener(this);
        mDeviceList = new LinkedList<>();
        addDevice(true);

        mStepSix.setOnCheckedChangeListener(this);
        int stepSixId = mStepSix.getCheckedRadioButtonId();
        mData.setProblem6(getCheckedValue(mStepSix, stepSixId));

        mStepSeven.setOnCheckedChangeListener(this);
        int stepSevenId = mStepSeven.getCheckedRadioButtonId();
        mData.setProblem7(getCheckedValue(mStepSeven, stepSevenId));

        mStepEight.setOnCheckedChangeListener(this);
        int stepEightId = mStepEight.getCheckedRadioButtonId();
        mData.setProblem8(getCheckedValue(mStepEight, stepEightId));

        mIsElseClue.setOnCheckedChangeListener(this);
        int isElseId = mIsElseClue.getCheckedRadioButtonId();
        mData.setProblem9(getCheckedValue(mIsElseClue, isElseId));
        // The detail text reaches the model only through this watcher, on every edit.
        mDetailProblem.addTextChangedListener(new Watcher());
        mIsNoticyDept.setOnCheckedChangeListener(this);
        int isNoticyId = mIsNoticyDept.getCheckedRadioButtonId();
        mData.setProblem10(getCheckedValue(mIsNoticyDept, isNoticyId));

        mDate.setText(DateUtil.date(new Date(), 1));
    }

    /**
     * 添加上网人员检查
     */
    void addNetizen(boolean isFrist) {
        CheckNetizenView cnv = new CheckNetizenView(mActivity);
        if (isFrist) {
            cnv.setFirst();
        }
        cnv.setListener(this);
        // The view goes to the end of the layout and its model to the end of the list, so both
        // keep the same index.
        mNetizenLayout.addView(cnv);
        mNetizenList.add(cnv.getNetizenModel());
        mData.setProblem3(mNetizenList);
        // Renumbering gives each row its index, which is the position later passed back to click.
        renumberNetizens();
    }

    /**
     * 删除上网人员检查
     */
    private void removeNetizen(int position) {
        // position is the row index set by renumberNetizens; removing the same index from layout
        // and list keeps them aligned. For example, with rows 0, 1, 2, deleting 1 makes the former
        // row 2 become row 1 after renumbering.
        mNetizenLayout.removeViewAt(position);
        mNetizenList.remove(position);
        mData.setProblem3(mNetizenList);
        renumberNetizens();
    }

    /**
     * 设置上网人员检查界面元素位置
     */
    private void renumberNetizens() {
        // Positions come from the layout child index, which matches the list index only while
        // every child is a row in list order.
        for (int i = 0; i < mNetizenLayout.getChildCount(); i++) {
            View v = mNetizenLayout.getChildAt(i);
            if (v instanceof CheckNetizenView) {
                ((CheckNetizenView) v).setPosition(i);
            }
        }
    }

    boolean checkNetizen() {
        boolean isCheckedNetizen = true;
        // Rows are validated only when step three is not the good choice. The loop stops at the
        // first row that lacks a card number or name, or whose card number fails
        // StringUtil.isIDcard, and shows a four-second toast.
        if (mStepThree.getCheckedRadioButtonId() != R.id.step_three_good) {
            for (int i = 0; i < mNetizenList.size(); i++) {
                CheckNetizenModel cnm = mNetizenList.get(i);
                if (StringUtil.isEmpty(cnm.getCardNo()) || StringUtil.isEmpty(cnm.getPersonName())) {
                    isCheckedNetizen = false;
                    FastToast.get().show(mActivity.getString(R.string.clue_tip_check_netizen), 4 * 1000L);
                    break;
                } else {
                    if (!StringUtil.isIDcard(cnm.getCardNo())) {
                        isCheckedNetizen = false;
                        FastToast.get().show(mActivity.getString(R.string.clue_tip_check_netizen_idcard), 4 * 1000L);
                        break;
                    }
                }
            }
        } else {
            // When step three is good, the person data is dropped from the request as a side
            // effect of this check.
            mData.setProblem3(null);
        }
        return isCheckedNetizen;
    }

    /**
     * 添加网监设备检查
     */
    void addDevice(boolean isFirst) {
        CheckDeviceView cdv = new CheckDeviceView(mActivity);
        if (isFirst) {
            cdv.setFirst();
        }
        cdv.setListener(this);
        mDeviceLayout.addView(cdv);
        mDeviceList.add(cdv.getDeviceModel());
        // Handing the list to mData again after each add keeps problem5 pointing at the current
        // device list.
        mData.setProblem5(mDeviceList);
        renumber();
    }

    /**
     * 删除网监设置检查
     */
    private void removeDevice(int position) {
        // Same index rule as removeNetizen: the layout child and list entry at position are
        // removed together, then renumber closes the gap.
        mDeviceLayout.removeViewAt(position);
        mDeviceList.remove(position);
        mData.setProblem5(mDeviceList);
        renumber();
    }

    /**
     * 设置网监设备检查界面元素位置
     */
    private void renumber() {
        for (int i = 0; i < mDeviceLayout.getChildCount(); i++) {
            View v = mDeviceLayout.getChildAt(i);
            if (v instanceof CheckDeviceView) {
                ((CheckDeviceView) v).setPosition(i);
            }
        }
    }

    boolean checkDevice() {
        boolean isCheckedDevice = true;
        // Device rows are checked only when step five is not good; each needs a log term, terminal
        // and terminal IP, and the IP must pass StringUtil.isIP. The first failure stops the loop
        // with a four-second toast.
        if (mStepFive.getCheckedRadioButtonId() != R.id.step_five_good) {
            for (int i = 0; i < mDeviceList.size(); i++) {
                CheckDeviceModel cdm = mDeviceList.get(i);
                if (StringUtil.isEmpty(cdm.getLogTerm()) || StringUtil.isEmpty(cdm.getTerminal()) || StringUtil.isEmpty(cdm.getTerminalIp())) {
                    isCheckedDevice = false;
                    FastToast.get().show(mActivity.getString(R.string.clue_tip_check_device), 4 * 1000L);
                    break;
                } else {
                    if (!StringUtil.isIP(cdm.getTerminalIp())) {
                        isCheckedDevice = false;
                        FastToast.get().show(mActivity.getString(R.string.clue_tip_check_device_ip), 4 * 1000L);
                        break;
                    }
                }
            }
        } else {
            // A good step five drops the device data from the request, just as checkNetizen does
            // for persons.
            mData.setProblem5(null);
        }
        return isCheckedDevice;
    }

    @Override
    public void click(View v, final int position) {
        // Nothing is deleted until the user confirms. The clicked view's id decides whether a
        // device or a person row goes, and position is the index set by the renumber methods.
        DialogUtil.showAlertDialog(mActivity, "确定删除吗？", view -> {
            switch (v.getId()) {
                case R.id.remove_device:
                    removeDevice(position);
                    break;
                case R.id.remove_netizen:
                    removeNetizen(position);
                    break;
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean isGoodVisible;
        // Plain answer groups store the checked button's content description. Steps three and five
        // instead toggle their row list and add button, remove the list from the request while
        // good is chosen and restore the same list otherwise, so rows already entered survive the
        // toggle.
        if (group == mStepOne) {
            mData.setProblem1(getCheckedValue(group, checkedId));
        } else if (group == mStepTwo) {
            mData.setProblem2(getCheckedValue(group, checkedId));
        } else if (group == mStepThree) {
            isGoodVisible = checkedId == R.id.step_three_good;
            mNetizenLayout.setVisibility(isGoodVisible ? View.GONE : View.VISIBLE);
            mAddNetizenBtn.setVisibility(isGoodVisible ? View.GONE : View.VISIBLE);
            mData.setProblem3(isGoodVisible ? null : mNetizenList);
        } else if (group == mStepFour) {
            mData.setProblem4(getCheckedValue(group, checkedId));
        } else if (group == mStepFive) {
            isGoodVisible = checkedId == R.id.step_five_good;
            mDeviceLayout.setVisibility(isGoodVisible ? View.GONE : View.VISIBLE);
            mAddDeviceBtn.setVisibility(isGoodVisible ? View.GONE : View.VISIBLE);
            mData.setProblem5(isGoodVisible ? null : mDeviceList);
        } else if (group == mStepSix) {
            mData.setProblem6(getCheckedValue(group, checkedId));
        } else if (group == mStepSeven) {
            mData.setProblem7(getCheckedValue(group, checkedId));
        } else if (group == mStepEight) {
            mData.setProblem8(getCheckedValue(group, checkedId));
        } else if (group == mIsElseClue) {
            mData.setProblem9(getCheckedValue(group, checkedId));
        } else if (group == mIsNoticyDept) {
            mData.setProblem10(getCheckedValue(group, checkedId));
        }
    }

    private void deleteSignFromSD() {
        new Thread(() -> {
            // Deletes the SignaturePad folder under the public Pictures directory on a worker
            // thread, keeping the file work off the UI thread.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SignaturePad");
            FileUtil.deleteFile(file);
        }).start();
    }

    private class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the detail field's own Editable is accepted, and each edit copies its full text
            // into problemDetail.
            if (mDetailProblem.getText() == s) {
                mData.setProblemDetail(String.valueOf(s));
            }
        }
    }

    void setClearBtnVisibleState() {
        // Each clear button is visible only while its signature image has a drawable, so an empty
        // pad offers nothing to clear.
        mPoliceOneSignClear.setVisibility(mPoliceOne.getDrawable() == null ? View.GONE : View.VISIBLE);
        mPoliceTwoSignClear.setVisibility(mPoliceTwo.getDrawable() == null ? View.GONE : View.VISIBLE);
        mNetBossSignClear.setVisibility(mNetBoss.getDrawable() == null ? View.GONE : View.VISIBLE);
    }

    boolean onCheckSubmit() {
        // Checks run in order, and the first failure shows its message and returns false: person
        // rows, device rows, the detail text when the other-clue answer equals the
        // clue_checker_yes string, at least one police signature, and then the netbar boss
        // signature.
        boolean isPass = false;
        if (checkNetizen()) {
            if (checkDevice()) {
                if (mActivity.getString(R.string.clue_checker_yes).equals(getCheckedValue(mIsElseClue, mIsElseClue.getCheckedRadioButtonId()))
                        && StringUtil.isEmpty(mDetailProblem.getText().toString())) {
                    Toasts.shortToast(mActivity.getString(R.string.clue_tip_other_info));
                } else if (mPoliceOne.getDrawable() == null && mPoliceTwo.getDrawable() == null) {
                    FastToast.get().show(mActivity.getString(R.string.clue_tip_police_sign));
                } else if (mNetBoss.getDrawable() == null) {
                    FastToast.get().show(mActivity.getString(R.string.clue_tip_netboss_sign));
                } else {
                    isPass = true;
                }
            }
        }
        return isPass;
    }

    @Override
    public void onResponse(Object response, int flag) {
        super.onResponse(response, flag);
        dissmissProgress();
        // Only flag 5 is handled here; any other flag gets just the base handling and the
        // dismissed progress dialog.
        switch (flag) {
            case 5:
                ClueCommonModel resultTwo = null;
                // The body is decrypted with StringUtil.getDecrypt before parsing, and a null
                // parse result counts as a failure.
                String resultString = StringUtil.getDecrypt(String.valueOf(response));
                resultTwo = ClueCommonModel.parseJson(resultString);
                if (resultTwo == null) {
                    FastToast.get().show(R.string.fail_need_reload);
                    break;
                }
                String statusTwo = resultTwo.getStatus();
                // Any status other than "200" is treated as a failure and prompts a reload.
                switch (statusTwo) {
                    case "200":
                        Toasts.shortToast("提交成功");
                        // On success the saved signatures are deleted, and toPlaceDetail also
                        // clears the shared mData before opening place details.
                        deleteSignFromSD();
                        toPlaceDetail();
                        break;
                    default:
                        FastToast.get().show(R.string.fail_need_reload);
                        break;
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int flag) {
        super.onErrorResponse(error, flag);
        dissmissProgress();
        // Every error reply, whatever its flag, ends the progress dialog and asks for a reload.
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * These accessors return views found in initUI and are null until initUI has run.
     */
    Button getStartCheckBtn() {
        return mStartCheckBtn;
    }

    Button getAddNetizenBtn() {
        return mAddNetizenBtn;
    }

    Button getAddDeviceBtn() {
        return mAddDeviceBtn;
    }

    LinearLayout getClueCheckLayout() {
        return mClueCheckLayout;
    }

    ImageView getPoliceOne() {
        return mPoliceOne;
    }

    ImageView getPoliceTwo() {
        return mPoliceTwo;
    }

    ImageView getNetBoss() {
        return mNetBoss;
    }

    ImageView getPoliceOneSignClear() {
        return mPoliceOneSignClear;
    }

    ImageView getPoliceTwoSignClear() {
        return mPoliceTwoSignClear;
    }

    ImageView getNetBossSignClear() {
        return mNetBossSignClear;
    }

    Button getSubmitBtn() {
        return mSubmitBtn;
    }
}
