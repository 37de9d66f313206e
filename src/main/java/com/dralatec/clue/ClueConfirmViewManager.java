/*
 * Builds the clue verification form from the ClueListResultModel passed under the intent key
 * "clueInfo". Every field that is shown falls back to a placeholder when empty. A clue whose
 * confirmed flag is "1" is shown read-only with its stored unit, phone, person and ticked reasons.
 * Otherwise the form is editable and prefilled from SharedUtil. Checkbox listeners keep mValues in
 * step with the ticked reasons, and the last box is tied to the free-text field. checkSubmit
 * validates the form, getParams assembles the request, and onResponse closes the screen on success
 * for type 4.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.CommonResult;
import com.dralatec.model.clue.ClueConfirmReqModel;
import com.dralatec.model.clue.ClueListResultModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;

import java.util.ArrayList;

class ClueConfirmViewManager extends BaseViewManager{

    private TextView mArea,mIdCard,mName,mPlace,mDevice,mIp,mStartTime,mEndTime,mIsChecked,mChecker;
    private Button mConfirmBtn;
    private EditText mElseReason,mCheckUnit,mCheckerPhone;
    /**
     * Holds the twelve reason boxes in order, so index i matches reason code i+1 in the stored
     * confirm result. The last one is mTwelve, the "other" box.
     */
    private ArrayList<CheckBox> mBoxs;
    private CheckBox mTwelve;
    private ClueListResultModel mClueInfo;
    /**
     * Maps a box index to that box's content description for every box currently ticked.
     */
    private SparseArray<String> mValues;
    private ClueConfirmReqModel mClueInfoReq;

    ClueConfirmViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_clue_confirm);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("违规线索核实");
        hideRightBtn();
        mConfirmBtn=(Button)view.findViewById(R.id.btn_clue_confirm);
        mCheckUnit=(EditText)view.findViewById(R.id.check_unit);
        mChecker=(TextView)view.findViewById(R.id.checker);
        mCheckerPhone=(EditText)view.findViewById(R.id.checker_phone);
        // Can be null, in which case assignClueInfo shows nothing.
        mClueInfo=(ClueListResultModel)mActivity.getIntent().getSerializableExtra("clueInfo");
        mClueInfoReq=new ClueConfirmReqModel();
        initClueInfo(view);
        initCheckBox(view);
        // Listeners are attached before assignClueInfo, so the boxes that switchMode ticks for a
        // confirmed clue also fire CheckListener and fill mValues.
        setBoxListener();
        assignClueInfo();
     }

    private void initClueInfo(View view){
        mIdCard=(TextView)view.findViewById(R.id.idcard);
        mName=(TextView)view.findViewById(R.id.name);
        mArea=(TextView)view.findViewById(R.id.area);
        mPlace=(TextView)view.findViewById(R.id.place_name);
        mDevice=(TextView)view.findViewById(R.id.device_name);
        mIp=(TextView)view.findViewById(R.id.ip);
        mStartTime=(TextView)view.findViewById(R.id.start_time);
        mEndTime=(TextView)view.findViewById(R.id.end_time);
        mIsChecked=(TextView)view.findViewById(R.id.check_result);
    }

    private void initCheckBox(View view){
        CheckBox checkBox1=(CheckBox)view.findViewById(R.id.cb_one);
        CheckBox checkBox2=(CheckBox)view.findViewById(R.id.cb_two);
        CheckBox checkBox3=(CheckBox)view.findViewById(R.id.cb_three);
        CheckBox checkBox4=(CheckBox)view.findViewById(R.id.cb_four);
        CheckBox checkBox5=(CheckBox)view.findViewById(R.id.cb_five);
        CheckBox checkBox6=(CheckBox)view.findViewById(R.id.cb_six);
        CheckBox checkBox7=(CheckBox)view.findViewById(R.id.cb_seven);
        CheckBox checkBox8=(CheckBox)view.findViewById(R.id.cb_eight);
        CheckBox checkBox9=(CheckBox)view.findViewById(R.id.cb_nine);
        CheckBox checkBox10=(CheckBox)view.findViewById(R.id.cb_ten);
        CheckBox checkBox11=(CheckBox)view.findViewById(R.id.cb_eleven);
        mTwelve=(CheckBox)view.findViewById(R.id.cb_twelve);
        mElseReason=(EditText)view.findViewById(R.id.cb_else);
        mBoxs=new ArrayList<>();
        mBoxs.add(checkBox1);
        mBoxs.add(checkBox2);
        mBoxs.add(checkBox3);
        mBoxs.add(checkBox4);
        mBoxs.add(checkBox5);
        mBoxs.add(checkBox6);
        mBoxs.add(checkBox7);
        mBoxs.add(checkBox8);
        mBoxs.add(checkBox9);
        mBoxs.add(checkBox10);
        mBoxs.add(checkBox11);
        mBoxs.add(mTwelve);
    }

    private void assignClueInfo(){
         if (mClueInfo!=null){
             mIdCard.setText(!StringUtil.isEmpty(mClueInfo.getIdcard())?mClueInfo.getIdcard():"未知");
             mName.setText(!StringUtil.isEmpty(mClueInfo.getName())?mClueInfo.getName():"未知");
             mArea.setText(!StringUtil.isEmpty(mClueInfo.getAreaName())?mClueInfo.getAreaName():"未知");
             mPlace.setText(!StringUtil.isEmpty(mClueInfo.getPlaceName())?mClueInfo.getPlaceName():"未知");
             mDevice.setText(!StringUtil.isEmpty(mClueInfo.getTerminalNo())?mClueInfo.getTerminalNo():"未知");
             mIp.setText(!StringUtil.isEmpty(mClueInfo.getIp())?mClueInfo.getIp():"未知");
             mStartTime.setText(!StringUtil.isEmpty(mClueInfo.getOnboardTime())?mClueInfo.getOnboardTime():"未知");
             mEndTime.setText(!StringUtil.isEmpty(mClueInfo.getOffboardTime())?mClueInfo.getOffboardTime():"未知");
             mIsChecked.setText("1".equals(mClueInfo.getConfirmed())?"是":"否");
             switchMode(mClueInfo.getConfirmed());
         }
    }

    /**
     * Sets the form's mode. When the clue is confirmed, inputs are disabled, the submit button is
     * hidden and stored values are shown. Otherwise the unit name and user name come from
     * SharedUtil and the phone starts empty.
     */
    private void switchMode(String result){
        boolean isConfirmed="1".equals(result);
        mElseReason.setEnabled(!isConfirmed);
        mCheckUnit.setEnabled(!isConfirmed);
        mCheckerPhone.setEnabled(!isConfirmed);
        mConfirmBtn.setVisibility(isConfirmed?View.GONE:View.VISIBLE);
        for (CheckBox mBox : mBoxs) {
            mBox.setEnabled(!isConfirmed);
        }
        mCheckUnit.setText(isConfirmed?mClueInfo.getConfirmUnit():SharedUtil.getString("_unitName"));
        mCheckerPhone.setText(isConfirmed?mClueInfo.getContactTel():"");
        if (isConfirmed){
            mChecker.setText(mClueInfo.getComfirmPerson());
        }
        else {
            String userName=SharedUtil.getString("userName");
            mChecker.setText(userName);
        }
        if (isConfirmed){
            // The stored result is a comma list of 1-based box numbers. For example, "2,12" ticks
            // index 1 and index 11, the "other" box.
            String[] results=mClueInfo.getConfirmResult().split(",");
            for (String result1 : results) {
                mBoxs.get(Integer.valueOf(result1)-1).setChecked(true);
            }
        }
    }

    @Override
    public void onResponse(Object response, int type) {
        super.onResponse(response, type);
        dissmissProgress();
        switch (type){
            case 4:
                // The response body is decrypted before it is parsed into CommonResult.
                String result= StringUtil.getDecrypt(response.toString());
                CommonResult commonResult=Utils.jsonStringToEntity(result,CommonResult.class);
                // Success closes the screen. A null parse result or a failure flag shows a toast
                // and keeps the form open.
                if (commonResult!=null&&commonResult.resultSuccess()){
                    Toasts.shortToast("审核成功");
                    mActivity.finish();
                }
                else {
                    FastToast.get().show(R.string.fail_need_reload, 2000L);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String errorMsg, int type) {
        super.onErrorResponse(errorMsg, type);
        dissmissProgress();
        switch (type){
            case 4:
                Toasts.shortToast("提交失败，请稍后重试");
                break;
        }
    }

    Button getConfirmBtn() {
        return mConfirmBtn;
    }

    private void setBoxListener(){
        mValues=new SparseArray<>();
        for (int i = 0; i < mBoxs.size(); i++) {
            // Each listener captures its box's index, which becomes the key in mValues.
            mBoxs.get(i).setOnCheckedChangeListener(new CheckListener(i));
        }
        mElseReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text is copied into the request only while "other" is ticked.
                if (mTwelve.isChecked()){
                    mClueInfoReq.setOtherInfo(s.toString());
                }
            }
        });
    }

    /**
     * Checks run in order: text for "other", then unit, then phone, then at least one ticked box.
     * The first failure shows a toast and returns false.
     */
    boolean checkSubmit(){
        if (mTwelve.isChecked()&&StringUtil.isEmpty(mElseReason.getText().toString())){
            Toasts.shortToast("如果选择了\"其他\"项请输入说明");
            return false;
        }
        if (StringUtil.isEmpty(mCheckUnit.getText().toString())) {
            Toasts.shortToast("请输入核实单位");
            return false;
        }
        if (StringUtil.isEmpty(mCheckerPhone.getText().toString())) {
            Toasts.shortToast("请输入联系电话");
            return false;
        }
        if (!checkBoxsIsChecked()) {
            Toasts.shortToast("请至少选择一项");
            return false;
        }
        return true;
    }

    void toAreaLeader(){
        // With no clue loaded there is no area name to pass, so nothing opens.
        if (mClueInfo==null){
            return;
        }
        Intent areaIntent=new Intent(mActivity,AreaLeaderActivity.class);
        areaIntent.putExtra("t_area", mClueInfo.getAreaName());
        mActivity.startActivity(areaIntent);
    }

    private boolean checkBoxsIsChecked(){
        boolean isCheck=false;
        for (CheckBox mBox : mBoxs) {
            if (mBox.isChecked()) {
                isCheck = true;
                break;
            }
        }
        return isCheck;
    }


    private class CheckListener implements CompoundButton.OnCheckedChangeListener{
        private int position;

        CheckListener(int p){
            position=p;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                // The last index is the "other" box. Ticking it copies any text already typed into
                // the request.
                if (position==mBoxs.size()-1){
                    mClueInfoReq.setOtherInfo(mElseReason.getText().toString());
                }
                // The value stored is the box's content description, not its index.
                mValues.append(position,String.valueOf(buttonView.getContentDescription().toString()));
            }
            else {
                if (position==mBoxs.size()-1){
                    // Unticking "other" clears both the text field and the request's other info,
                    // so stale text is never sent.
                    mElseReason.setText("");
                    mClueInfoReq.setOtherInfo("");
                }
                mValues.remove(position);
            }
        }
    }

    public SparseArray<String> getValues() {
        return mValues;
    }

    /**
     * Expects mClueInfo to be non-null, because its id card and session id are copied into the
     * request.
     */
    public ClueConfirmReqModel getParams() {
        mClueInfoReq.setOwnUnitName(mCheckUnit.getText().toString());
        mClueInfoReq.setIdCard(mClueInfo.getIdcard());
        mClueInfoReq.setUserName(mChecker.getText().toString());
        mClueInfoReq.setContactTel(mCheckerPhone.getText().toString());
        mClueInfoReq.setUserid(SharedUtil.getString("netWork"));
        mClueInfoReq.setSessionid(mClueInfo.getSessionid());
        mClueInfoReq.setPlatformid(SharedUtil.getString("platformId"));
        StringBuilder sb = new StringBuilder();
        // SparseArray iterates in ascending key order, so values are joined by box index. For
        // example, with boxes 0 and 3 ticked, the result is box 0's description, a comma, then box
        // 3's description. With nothing ticked, the confirm type is empty.
        for (int i = 0; i < getValues().size(); i++) {
            sb.append(getValues().valueAt(i));
            if (i!=getValues().size()-1){
                sb.append(",");
            }
        }
        mClueInfoReq.setConfirmType(sb.toString());
        return mClueInfoReq;
    }

    public TextView getArea() {
        return mArea;
    }
}
