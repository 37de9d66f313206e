/*
 * Manages the same interview-record form as a view manager inside a FragmentActivity rather than
 * as a fragment. initUI binds the views, creates the row list and record model, adds the first
 * TalkView row and stamps the date. Rows added or deleted stay index-aligned between
 * mContentLayout and mTalkContentList, with renumber() giving each view its index. No click
 * listeners are set in this class: getters expose the buttons and signature views, and setSign,
 * checkBeforeSubmit and getTalkModel are package-level entry points for the holder. A successful
 * response finishes the activity instead of resetting the form.
 */
package com.dralatec.clue;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.CommonResult;
import com.dralatec.model.clue.TalkDetailModel;
import com.dralatec.model.clue.TalkModel;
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
 * 电子笔录主页面增加的子控件管理类
 **/

class TalkViewManager extends BaseViewManager implements OnClueClickListener {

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
     * Set once in initData; both date displays and the submitted meetTime use it.
     */
    private Date mDate;
    /**
     * The signature arrives only through setSign, and getTalkModel fills the other fields on each
     * call.
     */
    private TalkModel mTalkModel;
    /**
     * Row models in the same order as the TalkView children of mContentLayout.
     */
    private List<TalkDetailModel> mTalkContentList;

    /**
     * The layout is chosen in the constructor, so it is set before initUI receives the inflated
     * view.
     */
    TalkViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_interview);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("电子笔录");

        mContentLayout = view.findViewById(R.id.talk_content_layout);
        mYear = view.findViewById(R.id.talk_time_year);
        mMonth = view.findViewById(R.id.talk_time_month);
        mDay = view.findViewById(R.id.talk_time_day);
        mHour = view.findViewById(R.id.talk_time_hour);
        mMinite = view.findViewById(R.id.talk_time_minite);
        mComitYear = view.findViewById(R.id.commit_time_year);
        mComitMonth = view.findViewById(R.id.commit_time_month);
        mComitDay = view.findViewById(R.id.commit_time_day);
        mAddBtn = view.findViewById(R.id.talk_add_btn);
        mCommitBtn = view.findViewById(R.id.talk_submit);
        mPlace = view.findViewById(R.id.talk_position);
        mPicker = view.findViewById(R.id.talk_picker);
        mRecorder = view.findViewById(R.id.talk_recorder);
        mBeTalked = view.findViewById(R.id.talk_betalked);
        mJob = view.findViewById(R.id.talk_job);
        mPhone = view.findViewById(R.id.talk_phonenum);
        mUnit = view.findViewById(R.id.talk_unit);
        mTalkerOne = view.findViewById(R.id.talker_one);
        mTalkerOneBtn = view.findViewById(R.id.talker_one_sign_clear_btn);

        // The list must exist before addTalkContent appends to it, so it is created first.
        mTalkContentList = new ArrayList<>();
        mTalkModel = new TalkModel();

        // The first row is marked with setFirst, and validation asks for a description only on row
        // 0.
        addTalkContent(true);
        initData();
    }

    /**
     * Only stamps the date, since the list, model and first row are set up in initUI. Year, month
     * and day fill both the meeting display and the commit display.
     */
    private void initData(){
        mDate = new Date();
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
     * 添加调查提内容
     * @param isFirst 是否是第一个
     */
    void addTalkContent(boolean isFirst) {
        TalkView talkView = new TalkView(mActivity);
        if (isFirst)
            talkView.setFirst();
        talkView.setListener(this);
        // View and model are appended at matching positions, so index i names the same row in
        // both. For example, with rows 0 and 1 the new row gets position 2.
        mContentLayout.addView(talkView);
        mTalkContentList.add(talkView.getTalkModel());
        renumber();
    }

    /**
     * 删除内容
     * @param index 就是删除的view的索引, TalkView里面的position
     */
    private void removeTalkContent(int index) {

        // Both are removed at the same index to stay aligned. renumber() then renumbers the
        // remaining rows.
        mContentLayout.removeViewAt(index);
        mTalkContentList.remove(index);

        renumber();
    }

    /**
     * 重新排序
     */
    private void renumber() {
        View childAt;
        // The child index set here is what click() later passes to removeTalkContent for
        // removeViewAt and List.remove.
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            childAt = mContentLayout.getChildAt(i);
            if (childAt instanceof TalkView) {
                ((TalkView) childAt).setPosition(i);
            }
        }
    }


    @Override
    public void click(View v, int position) {
        // position comes from the TalkView and is kept current by renumber().
        DialogUtil.showAlertDialog(mActivity, "确定删除吗？", confirm -> removeTalkContent(position));
    }

    /**
     * 设置清除按钮的显示与否
     */
    void setClearBtnVisibleState(){
        // Visible exactly while a signature drawable is shown. It is package-visible so it can be
        // refreshed after the signature image changes.
        mTalkerOneBtn.setVisibility(mTalkerOne.getDrawable()== null ? View.GONE : View.VISIBLE);
    }
    /**
     * @return true-校验通过
     */
    boolean checkBeforeSubmit() {
        // Stops at the first empty field in a fixed order and shows only that field's tip.
        if (TextUtils.isEmpty(mPlace.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_place));
            return false;
        } else if (TextUtils.isEmpty(mPicker.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_picker));
            return false;
        } else if (TextUtils.isEmpty(mRecorder.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_recorder));
            return false;
        } else if (TextUtils.isEmpty(mBeTalked.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_betalked));
            return false;
        } else if (TextUtils.isEmpty(mJob.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_job));
            return false;
        } else if (TextUtils.isEmpty(mPhone.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_phone));
            return false;
        } else if (TextUtils.isEmpty(mUnit.getText().toString())) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_unit));
            return false;
        }
        // Row 0 also needs a description, and every row needs both a question and an answer. With
        // no rows the loop passes.
        for (int i =0; i< mTalkContentList.size(); i++){
            if(i==0 && TextUtils.isEmpty(mTalkContentList.get(0).getContentDesc())){
                FastToast.get().show(mActivity.getString(R.string.tip_interview_non_issue));
                return false;
            }
            if(TextUtils.isEmpty(mTalkContentList.get(i).getContentAsk()) || TextUtils.isEmpty(mTalkContentList.get(i).getContentAnswer())){
                FastToast.get().show(mActivity.getString(R.string.tip_interview_no_qa));
                return false;
            }
        }
        // Checks the displayed drawable, not the user sign string set through setSign.
        if(mTalkerOne.getDrawable()== null){
            FastToast.get().show(mActivity.getString(R.string.tip_interview_non_sign));
            return false;
        }
        return true;
    }

    /**
     * Stores the encoded signature string on the record. The displayed image is kept separately,
     * and checkBeforeSubmit looks only at the image.
     */
    void setSign(String userSign){
        mTalkModel.setUserSign(userSign);
    }

    /**
     * 组装一个TalkModel对象；
     * @return TalkModel
     */
    TalkModel getTalkModel() {
        // Text fields are read again from the inputs on every call, and identity values come from
        // SharedUtil keys.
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
        mTalkModel.setContentList(mTalkContentList);

        return mTalkModel;
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // The response is decrypted before parsing. Input that cannot be parsed yields null and is
        // reported as a failure.
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        CommonResult cr = Utils.jsonStringToEntity(json, CommonResult.class);
        if (cr != null && cr.resultSuccess()) {
            FastToast.get().show(mActivity.getString(R.string.tip_interview_success));
            // On success the hosting activity is closed rather than the form being reset.
            mActivity.finish();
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

    /**
     * Exposed so the holder can attach click handling, since this class sets no listeners.
     */
    Button getAddBtn() {
        return mAddBtn;
    }

    Button getCommitBtn() {
        return mCommitBtn;
    }

    ImageView getTalkerOne() {
        return mTalkerOne;
    }

    ImageView getTalkerOneBtn() {
        return mTalkerOneBtn;
    }
}
