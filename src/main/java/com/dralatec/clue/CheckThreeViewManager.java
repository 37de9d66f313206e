/*
 * Binds the third form screen's views and mirrors them into the form data mData inherited from
 * CheckSendViewManager. Four radio groups map to problem7 through problem10, and the detail text
 * maps to problemDetail. initUI finds the views, attaches listeners, seeds mData from the default
 * selections and fills the date label with today's date. CheckThreeActivity uses the getters to
 * wire clicks, calls onCheckSubmit before sending and calls setClearBtnVisibleState after
 * signature changes. The server reply for id 5 returns here; on success the SignaturePad pictures
 * folder is deleted and toPlaceDetail is called.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.clue.ClueCommonModel;
import com.dralatec.util.DateUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.FileUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;

import java.io.File;
import java.util.Date;

class CheckThreeViewManager extends CheckSendViewManager {

    private EditText mDetailProblem;

    /**
     * Selections are copied into mData by onCheckedChanged, which tells the groups apart by
     * comparing references with these four fields.
     */
    private RadioGroup mStepSeven,  mStepEight,  mIsElseClue,  mIsNoticyDept;

    private TextView mDate;

    /**
     * Each signature image is paired with a clear button whose visibility follows whether the
     * image currently has a drawable.
     */
    private ImageView mPoliceOne,mPoliceTwo,mNetBoss;

    private ImageView  mPoliceOneSignClear,  mPoliceTwoSignClear,  mNetBossSignClear;

    private Button mSubmitBtn;

    CheckThreeViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_check_stepthree);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("现场稽查单");
        mSubmitBtn = (Button) view.findViewById(R.id.check_submit);
        mStepSeven = (RadioGroup) view.findViewById(R.id.step_seven);
        mStepEight = (RadioGroup) view.findViewById(R.id.step_eight);
        mIsElseClue = (RadioGroup) view.findViewById(R.id.is_else_clue);
        mIsNoticyDept = (RadioGroup) view.findViewById(R.id.is_notify_dept);

        mDetailProblem = (EditText) view.findViewById(R.id.detail_problem);
        mPoliceOne = (ImageView) view.findViewById(R.id.police_one);
        mPoliceTwo = (ImageView) view.findViewById(R.id.police_two);
        mNetBoss = (ImageView) view.findViewById(R.id.netbar_boss);
        mDate = (TextView) view.findViewById(R.id.check_date);

        mPoliceOneSignClear = (ImageView) view.findViewById(R.id.police_one_sign_clear_btn);
        mPoliceTwoSignClear = (ImageView) view.findViewById(R.id.police_two_sign_clear_btn);
        mNetBossSignClear = (ImageView) view.findViewById(R.id.netbar_boss_sign_clear_btn);

        // initData is still needed after the listeners are attached, because onCheckedChanged
        // fires only when a selection changes, never for the one a group starts with.
        setListeners();
        initData();
    }

    private void setListeners() {
        mStepSeven.setOnCheckedChangeListener(this);
        mStepEight.setOnCheckedChangeListener(this);
        mIsElseClue.setOnCheckedChangeListener(this);
        mIsNoticyDept.setOnCheckedChangeListener(this);
        Watcher watcher = new Watcher();
        mDetailProblem.addTextChangedListener(watcher);
    }

    private class Watcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reacts only when the edited text is this EditText's own buffer. It then copies the
            // full text into mData on every edit, so the stored detail is current without a read
            // at submit time.
            if(mDetailProblem.getText()==s){
                mData.setProblemDetail(String.valueOf(s));

            }
        }
    }

    private void initData() {
        mData.setProblem7(getCheckedValue(mStepSeven, mStepSeven.getCheckedRadioButtonId()));
        mData.setProblem8(getCheckedValue(mStepEight, mStepEight.getCheckedRadioButtonId()));
        mData.setProblem9(getCheckedValue(mIsElseClue, mIsElseClue.getCheckedRadioButtonId()));
        mData.setProblem10(getCheckedValue(mIsNoticyDept, mIsNoticyDept.getCheckedRadioButtonId()));
        // The date is taken once, when the screen is built, using DateUtil's format option 1.
        mDate.setText(DateUtil.date(new Date(), 1));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (group == mStepSeven) {
            mData.setProblem7(getCheckedValue(group, checkedId));

        } else if (group == mStepEight) {
            mData.setProblem8(getCheckedValue(group, checkedId));

        } else if (group == mIsElseClue) {
            mData.setProblem9(getCheckedValue(group, checkedId));

        } else if (group == mIsNoticyDept) {
            mData.setProblem10(getCheckedValue(group, checkedId));

        }
    }

    boolean onCheckSubmit() {
        boolean check;
        // Detail text is required only when the mIsElseClue selection equals "是". In that case an
        // empty detail blocks submission with a toast; any other selection passes.
        if ("是".equals(getCheckedValue(mIsElseClue, mIsElseClue.getCheckedRadioButtonId())) && StringUtil.isEmpty(getDetailProblem())) {
            Toasts.shortToast("如果存在其他违法违规问题请填写详细问题");
            check = false;
        } else {
            check = true;
        }
        return check;
    }

    private void deleteSignFromSD() {
        new Thread(() -> {
            // Runs off the main thread and removes the SignaturePad folder under the shared public
            // Pictures directory through FileUtil.deleteFile.
            File sdPlaces = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SignaturePad");
            FileUtil.deleteFile(sdPlaces);
        }).start();
    }

    @Override
    public void onResponse(Object response, int id) {
        super.onResponse(response, id);
        // Progress is dismissed for every id, before the switch on the id.
        dissmissProgress();
        switch (id) {
            case 5:
                // The body is decrypted before JSON parsing. A null model and any status other
                // than "200" both show the same reload-failure toast.
                String data = StringUtil.getDecrypt(String.valueOf(response));
                ClueCommonModel model = ClueCommonModel.parseJson(data);
                if (model == null) {
                    FastToast.get().show(R.string.fail_need_reload);
                } else {
                    String status = model.getStatus();
                    switch (status) {
                        case "200":
                            Toasts.shortToast("提交成功");
                            // On success only the signature files are deleted before moving on;
                            // the Base64 copies already held in mData are left as they are.
                            deleteSignFromSD();
                            toPlaceDetail();
                            break;
                        default:
                            FastToast.get().show(R.string.fail_need_reload);
                            break;
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int id) {
        super.onErrorResponse(error, id);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }

    Button getSubmitBtn() {
        return mSubmitBtn;
    }

    ImageView getmPoliceOne() {
        return mPoliceOne;
    }

    ImageView getmPoliceTwo() {
        return mPoliceTwo;
    }

    ImageView getmPoliceOneSignClear() {
        return mPoliceOneSignClear;
    }

    ImageView getmPoliceTwoSignClear() {
        return mPoliceTwoSignClear;
    }

    ImageView getmNetBossSignClear() {
        return mNetBossSignClear;
    }

    ImageView getmNetBoss() {
        return mNetBoss;
    }

    private String getDetailProblem() {
        return mDetailProblem.getText().toString();
    }

    public String getDate() {
        return mDate.getText().toString();
    }

    /**
     * Called from onResume and from each clear dialog. GONE is used rather than INVISIBLE, so a
     * hidden button takes no layout space.
     */
    void setClearBtnVisibleState() {
        mPoliceOneSignClear.setVisibility(mPoliceOne.getDrawable() != null ? View.VISIBLE : View.GONE);
        mPoliceTwoSignClear.setVisibility(mPoliceTwo.getDrawable() != null ? View.VISIBLE : View.GONE);
        mNetBossSignClear.setVisibility(mNetBoss.getDrawable() != null ? View.VISIBLE : View.GONE);
    }
}
