/*
 * Presents an on-site inspection form with five yes/no questions, a radio group, date fields, an
 * officer signature area, and submit and save buttons. The view is inflated once, and initView
 * binds every widget and registers this fragment as click handler for the signature image, its
 * clear button and both buttons. Tapping the signature opens SignActivity for a result, passing
 * any saved signature path. The returned path is stored in mPoliceSignedPath and drawn as a scaled
 * image. Clearing goes through a confirmation dialog, and after each signature change the clear
 * button's visibility is set from whether an image is shown.
 */
package com.dralatec.policeMgr;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.clue.SignActivity;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DialogUtil;

/**
 *
 * Description : 现场检查fragment
 *
 */
public class SceneCheckFragment extends BaseFragment {
    /**
     * Request code for the signature screen; onActivityResult accepts a result only when it comes
     * back with this code.
     */
    public static final int CHECK__SIGN_POLICE_SIGN = 4;

    protected TextView mTvSceneTimeStartYear;
    protected TextView mTvSceneTimeStartMonth;
    protected TextView mTvSceneTimeStartDay;
    protected TextView mTextrahjsd;
    /**
     * Yes and No radio buttons for the five inspection steps; this class only binds them.
     */
    protected RadioButton mRbStepOneYes;
    protected RadioButton mRbStepOneNo;
    protected RadioButton mRbStepTwoYes;
    protected RadioButton mRbStepTwoNo;
    protected RadioButton mRbStepThreeYes;
    protected RadioButton mRbStepThreeNo;
    protected RadioButton mRbStepFourYes;
    protected RadioButton mRbStepFourNo;
    protected RadioButton mRbStepFiveYes;
    protected RadioButton mRbStepFiveNo;
    protected RadioGroup mIsElseClue;
    protected ImageView mPoliceSign;
    protected ImageView mPoliceOneSignClearBtn;
    protected TextView mCheckDate;
    protected Button mCheckSubmit;
    protected Button mCheckSave;
    /**
     * Path of the signature image returned by SignActivity. The empty string means no signature,
     * and clearing the signature resets it to empty.
     */
    private String mPoliceSignedPath = "";

    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen once; later calls return the cached view with whatever was
        // entered.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_scene_check, container, false);

            initView(mView);
        }

        return mView;
    }

    private void initView(View view) {
        mTvSceneTimeStartYear = (TextView) view.findViewById(R.id.tv_scene_time_start_year);
        mTvSceneTimeStartMonth = (TextView) view.findViewById(R.id.tv_scene_time_start_month);
        mTvSceneTimeStartDay = (TextView) view.findViewById(R.id.tv_scene_time_start_day);
        mTextrahjsd = (TextView) view.findViewById(R.id.textrahjsd);
        mRbStepOneYes = (RadioButton) view.findViewById(R.id.rb_step_one_yes);
        mRbStepOneNo = (RadioButton) view.findViewById(R.id.rb_step_one_no);
        mRbStepTwoYes = (RadioButton) view.findViewById(R.id.rb_step_two_yes);
        mRbStepTwoNo = (RadioButton) view.findViewById(R.id.rb_step_two_no);
        mRbStepThreeYes = (RadioButton) view.findViewById(R.id.rb_step_three_yes);
        mRbStepThreeNo = (RadioButton) view.findViewById(R.id.rb_step_three_no);
        mRbStepFourYes = (RadioButton) view.findViewById(R.id.rb_step_four_yes);
        mRbStepFourNo = (RadioButton) view.findViewById(R.id.rb_step_four_no);
        mRbStepFiveYes = (RadioButton) view.findViewById(R.id.rb_step_five_yes);
        mRbStepFiveNo = (RadioButton) view.findViewById(R.id.rb_step_five_no);
        mIsElseClue = (RadioGroup) view.findViewById(R.id.is_else_clue);
        mPoliceSign = (ImageView) view.findViewById(R.id.iv_police_sign);
        mPoliceOneSignClearBtn = (ImageView) view.findViewById(R.id.iv_police_sign_clear);
        mCheckDate = (TextView) view.findViewById(R.id.tv_check_date);
        mCheckSubmit = (Button) view.findViewById(R.id.btn_check_submit);
        mCheckSave = (Button) view.findViewById(R.id.btn_check_save);

        setListener();
    }

    private void setListener() {
        // Submit and save are registered here, but onClick below reacts only to the signature
        // image and its clear button; other clicks reach only the super.onClick call.
        mCheckSubmit.setOnClickListener(this);
        mPoliceOneSignClearBtn.setOnClickListener(this);
        mPoliceSign.setOnClickListener(this);
        mCheckSave.setOnClickListener(this);
    }

    @Override
    public void doRequest(String extraUrl, int what) {

    }

    @Override
    public void onResponse(Object object, int requestType) {
        super.onResponse(object, requestType);
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_police_sign:
                Intent intentOne = new Intent(mParentActivity, SignActivity.class);
                // An existing path goes to the signature screen under signPhotoPath; with no
                // signature the extra is left out.
                if (!TextUtils.isEmpty(mPoliceSignedPath)) {
                    intentOne.putExtra("signPhotoPath", mPoliceSignedPath);
                }
                startActivityForResult(intentOne, CHECK__SIGN_POLICE_SIGN);
                break;
            case R.id.iv_police_sign_clear:
                // The image and path are reset only after the user confirms, and only when an
                // image is present; the clear button is then hidden once the image is gone.
                DialogUtil.showAlertDialog(mParentActivity, "确定删除签名？", view -> {
                    if (mPoliceSign.getDrawable() != null) {
                        mPoliceSign.setImageDrawable(null);
                        mPoliceSignedPath = "";
                    }
                    mPoliceOneSignClearBtn.setVisibility(mPoliceSign.getDrawable() == null ? View.GONE : View.VISIBLE);
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the current signature unchanged.
        if (requestCode == CHECK__SIGN_POLICE_SIGN &&
                resultCode == FragmentActivity.RESULT_OK) {
            mPoliceSignedPath = data.getStringExtra("signPhotoPath");
            // The returned image is loaded scaled to a height of 40 dp converted to pixels, and
            // the clear button is then shown if the drawable was set.
            mPoliceSign.setImageDrawable(new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mPoliceSignedPath, AndroidUtil.dip2px(40), 0)));
            mPoliceOneSignClearBtn.setVisibility(mPoliceSign.getDrawable() == null ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshData() {

    }

}
