/*
 * Drives an interview-record form inside a fragment: header fields, a changing list of TalkView
 * question rows, and one signature image. Each added row's view goes into mContentLayout, and its
 * model goes into mTalkContentList at the same index. renumber() then tells each view its index,
 * so a delete click can remove both. Submitting validates the form and posts request type 9, which
 * doRequest answers by sending the record built by getModel(). A successful response resets
 * everything through clearData(), which ends by calling initData() to start a fresh record with
 * one first row.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.CommonResult;
import com.dralatec.model.clue.TalkDetailModel;
import com.dralatec.model.clue.TalkModel;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.Base64;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.TalkView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 电子笔录（主类）
 */
public class TalkFragment extends BaseFragment implements OnClueClickListener {

    /**
     * Inflated once and reused across onCreateView calls, so entered data survives the fragment's
     * view being requested again.
     */
    private View mView;
    private LinearLayout mContentLayout;//调查笔录内容

    private TextView mYear;
    private TextView mMonth;
    private TextView mDay;
    private TextView mHour;
    private TextView mMinite;

    private TextView mComitYear;
    private TextView mComitMonth;
    private TextView mComitDay;

    private Button mAddBtn;//添加
    private Button mCommitBtn;//提交

    private EditText mPlace;//访谈投案地点
    private EditText mPicker;//访谈接待人
    private EditText mRecorder;//访谈本案笔录人
    private EditText mBeTalked;//被访人
    private EditText mJob;//职务
    private EditText mPhone;//联系方式
    private EditText mUnit;//所在单位

    private ImageView mTalkerOne;//被访人签字
    private ImageView mTalkerOneBtn;//被访人签字清除按钮

    /**
     * Captured once per record in initData. Both date displays and the submitted meetTime come
     * from it, so the meeting time is when the form was set up, not when it is submitted.
     */
    private Date mDate;
    /**
     * One record object, reused until clearData replaces it. getModel overwrites its text fields
     * on each call, while the signature is set only by onActivityResult and the clear button.
     */
    private TalkModel mTalkModel;
    /**
     * Holds the row models in the same order as the TalkView children of mContentLayout. Every add
     * and remove changes both at the same index.
     */
    private List<TalkDetailModel> mTalkContentList;
    /**
     * Path returned by SignActivity and handed back to it so an existing signature can be shown
     * again. It is reset to an empty string when the signature is removed or the form is cleared.
     */
    private String mOneSignedPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and initView run only on the first call; later calls return the same view with
        // its contents intact.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_interview, container, false);
            initView();
        }

        // A view can have only one parent, so the cached view is detached from its previous
        // container before the framework attaches it again.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the clear button after returning from SignActivity, since onActivityResult may
        // have set a signature meanwhile.
        setClearBtnVisibleState();
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        // Only request type 9, the type posted on submit, is handled; other types do nothing.
        switch (type) {
            case 9:
                ClueServerManager.get().sendTalk(mServerRequestManager, getModel());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.talk_add_btn://添加
                addTalkContent(false);
                break;
            case R.id.talk_submit://提交
                // The request is posted only when every check passes, and its type 9 matches the
                // case in doRequest.
                if (checkBeforeSubmit())
                    postRequest(9, true);
                break;
            case R.id.talker_one://被访人签字
                // Request code 1 is what onActivityResult checks to recognise this result.
                Intent intentOne = new Intent(getActivity(), SignActivity.class);
                if (!TextUtils.isEmpty(mOneSignedPath))
                    intentOne.putExtra("signPhotoPath", mOneSignedPath);
                startActivityForResult(intentOne, 1);
                break;
            case R.id.talker_one_sign_clear_btn://被访人签字清除按钮
                DialogUtil.showAlertDialog(getContext(), "确定删除签名？", confirm -> {
                    // Confirming when no signature is shown changes nothing, but visibility is
                    // still refreshed.
                    if(mTalkerOne.getDrawable()!= null){
                        mTalkerOne.setImageDrawable(null);
                        mOneSignedPath = "";
                        mTalkModel.setUserSign(null);
                    }
                    setClearBtnVisibleState();
                });
                break;
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // The raw response is decrypted before parsing. A null from parsing counts as a failure,
        // the same as an unsuccessful CommonResult.
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        CommonResult cr = Utils.jsonStringToEntity(json, CommonResult.class);
        if (cr != null && cr.resultSuccess()) {
            FastToast.get().show(getString(R.string.tip_interview_success));
            // On success the form is reset for a new record instead of leaving the screen.
            clearData();
        } else {
            FastToast.get().show(R.string.fail_need_reload);
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }

    @Override
    public void click(View v, int position) {
        // position is the TalkView's own index, kept equal to its layout index by renumber().
        DialogUtil.showAlertDialog(getContext(), "确定删除吗？", confirm -> removeTalkContent(position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String bitmapStr;
        Drawable drawable;
        //被访人签字
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mOneSignedPath = data.getStringExtra("signPhotoPath");
            // The image at mOneSignedPath is decoded twice. One decode with dip2px(40) is shown on
            // screen; the other, with 240, is turned into bytes and Base64 for the model's user
            // sign.
            drawable = new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mOneSignedPath, AndroidUtil.dip2px(40), 0));
            bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mOneSignedPath, 240, 0)));
            mTalkerOne.setImageDrawable(drawable);
            mTalkModel.setUserSign(bitmapStr);
        }
    }

    private void initView() {
        mContentLayout = (LinearLayout) mView.findViewById(R.id.talk_content_layout);
        mYear = (TextView) mView.findViewById(R.id.talk_time_year);
        mMonth = (TextView) mView.findViewById(R.id.talk_time_month);
        mDay = (TextView) mView.findViewById(R.id.talk_time_day);
        mHour = (TextView) mView.findViewById(R.id.talk_time_hour);
        mMinite = (TextView) mView.findViewById(R.id.talk_time_minite);
        mComitYear = (TextView) mView.findViewById(R.id.commit_time_year);
        mComitMonth = (TextView) mView.findViewById(R.id.commit_time_month);
        mComitDay = (TextView) mView.findViewById(R.id.commit_time_day);
        mAddBtn = (Button) mView.findViewById(R.id.talk_add_btn);
        mCommitBtn = (Button) mView.findViewById(R.id.talk_submit);
        mPlace = (EditText) mView.findViewById(R.id.talk_position);
        mPicker = (EditText) mView.findViewById(R.id.talk_picker);
        mRecorder = (EditText) mView.findViewById(R.id.talk_recorder);
        mBeTalked = (EditText) mView.findViewById(R.id.talk_betalked);
        mJob = (EditText) mView.findViewById(R.id.talk_job);
        mPhone = (EditText) mView.findViewById(R.id.talk_phonenum);
        mUnit = (EditText) mView.findViewById(R.id.talk_unit);
        mTalkerOne = (ImageView) mView.findViewById(R.id.talker_one);
        mTalkerOneBtn = (ImageView) mView.findViewById(R.id.talker_one_sign_clear_btn);
        setListeners();
        initData();
    }

    private void setListeners() {
        mAddBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        mTalkerOne.setOnClickListener(this);
        mTalkerOneBtn.setOnClickListener(this);
    }

    /**
     * Also used by clearData to start over. It replaces the list and model with new instances, and
     * the list must exist before addTalkContent appends the first row.
     */
    private void initData(){
        mTalkContentList = new ArrayList<>();
        mTalkModel = new TalkModel();
        // The first row is marked with setFirst, and validation asks for a description only on row
        // 0.
        addTalkContent(true);
        mDate = new Date();
        // Year, month and day are shown twice, once for the meeting time and once for the commit
        // date, both taken from the same mDate.
        String year = DateUtil.str(mDate, "yyyy");
        String month = DateUtil.str(mDate, "MM");
        String day = DateUtil.str(mDate, "dd");
        mYear.setText(year);
        mComitYear.setText(year);
        mMonth.setText(month);
        mComitMonth.setText(month);
        mDay.setText(day);
        mComitDay.setText(day);
        mHour.setText(DateUtil.str(mDate, "HH"));
        mMinite.setText(DateUtil.str(mDate, "mm"));
    }

    /**
     * 组装一个TalkModel对象；
     *
     * @return TalkModel
     */
    private TalkModel getModel() {
        // Identity fields come from SharedUtil keys. Text fields are read again from the inputs on
        // every call, so the result reflects the form at submit time.
        mTalkModel.setPlatformid(SharedUtil.getString("platformId"));
        mTalkModel.setUserid(SharedUtil.getString("netWork"));
        mTalkModel.setMeetTime(DateUtil.str(mDate, "yyyy-MM-dd HH:mm:ss"));
        mTalkModel.setUserAddress(mPlace.getText().toString());
        mTalkModel.setRecordName(mRecorder.getText().toString());
        mTalkModel.setMeetName(mPicker.getText().toString());
        mTalkModel.setUserName(mBeTalked.getText().toString());
        mTalkModel.setUserJob(mJob.getText().toString());
        mTalkModel.setUserPhone(mPhone.getText().toString());
        mTalkModel.setUserCompany(mUnit.getText().toString());
        // The row list is attached as it stands, so its order is the on-screen order of the rows.
        mTalkModel.setContentList(mTalkContentList);

        return mTalkModel;
    }

    /**
     * 添加调查提内容
     *
     * @param isFirst 是否是第一个
     */
    private void addTalkContent(boolean isFirst) {
        TalkView talkView = new TalkView(getContext());
        if (isFirst)
            talkView.setFirst();
        talkView.setListener(this);
        // The view and its model are both appended at the end, so view index i and list index i
        // describe the same row. renumber then gives the new view its index; for example, adding
        // to two rows gives position 2.
        mContentLayout.addView(talkView);
        mTalkContentList.add(talkView.getTalkModel());

        renumber();

    }

    /**
     * 删除内容
     *
     * @param index 就是删除的view的索引, TalkView里面的position
     */
    private void removeTalkContent(int index) {

        // Removing at the same index in both keeps them aligned. renumber() then renumbers, e.g.
        // deleting 1 of rows 0,1,2 turns old row 2 into row 1.
        mContentLayout.removeViewAt(index);
        mTalkContentList.remove(index);

        renumber();
    }

    /**
     * 重新排序
     */
    private void renumber() {
        View childAt;
        // Each TalkView learns its child index, and this is the index that click() receives and
        // removeTalkContent passes to removeViewAt.
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            childAt = mContentLayout.getChildAt(i);
            if (childAt instanceof TalkView) {
                ((TalkView) childAt).setPosition(i);
            }
        }
    }


    /**
     * 设置清除按钮的显示与否
     */
    private void setClearBtnVisibleState(){
        // The clear button is shown exactly when a signature drawable is present.
        mTalkerOneBtn.setVisibility(mTalkerOne.getDrawable()== null ? View.GONE : View.VISIBLE);
    }
    /**
     * @return true-校验通过
     */
    private boolean checkBeforeSubmit() {
        // Checks run in a fixed order and stop at the first failure, showing only that field's
        // tip. The order is place, picker, recorder, interviewee, job, phone and unit, then rows,
        // then signature.
        if (TextUtils.isEmpty(mPlace.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_place));
            return false;
        } else if (TextUtils.isEmpty(mPicker.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_picker));
            return false;
        } else if (TextUtils.isEmpty(mRecorder.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_recorder));
            return false;
        } else if (TextUtils.isEmpty(mBeTalked.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_betalked));
            return false;
        } else if (TextUtils.isEmpty(mJob.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_job));
            return false;
        } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_phone));
            return false;
        } else if (TextUtils.isEmpty(mUnit.getText().toString())) {
            FastToast.get().show(this.getString(R.string.tip_interview_non_unit));
            return false;
        }
        // Row 0 must also have a description, and every row needs both a question and an answer.
        // With zero rows the loop passes.
        for (int i =0; i< mTalkContentList.size(); i++){
            if(i==0 && TextUtils.isEmpty(mTalkContentList.get(0).getContentDesc())){
                FastToast.get().show(this.getString(R.string.tip_interview_non_issue));
                return false;
            }
            if(TextUtils.isEmpty(mTalkContentList.get(i).getContentAsk()) || TextUtils.isEmpty(mTalkContentList.get(i).getContentAnswer())){
                FastToast.get().show(this.getString(R.string.tip_interview_no_qa));
                return false;
            }
        }
        // Whether a signature exists is judged by the displayed drawable, not by the model's user
        // sign.
        if(mTalkerOne.getDrawable()== null){
            FastToast.get().show(this.getString(R.string.tip_interview_non_sign));
            return false;
        }
        return true;
    }

    /**
     * 保存成功后清除界面内容
     */
    private void clearData(){
        // Views and list are emptied together to keep them aligned. initData then adds a new first
        // row and takes a new date.
        mContentLayout.removeAllViews();
        mTalkContentList.clear();
        mTalkerOne.setImageDrawable(null);
        setClearBtnVisibleState();
        mOneSignedPath = "";
        mPlace.setText("");
        mPicker.setText("");
        mRecorder.setText("");
        mBeTalked.setText("");
        mJob.setText("");
        mPhone.setText("");
        mUnit.setText("");
        initData();
    }
}
