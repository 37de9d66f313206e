/*
 * Hosts the inspection screen: it wires every button of CheckReadyViewManager to itself, collects
 * three handwritten signatures through SignActivity, and submits the form as request type 5. Start
 * check reveals the form. Adding a netizen or device is allowed only once the existing entries
 * validate, and submit posts only when onCheckSubmit passes, after which doRequest builds the
 * JSON. Each signature is kept both as a small drawable shown in its slot and as a Base64 string
 * written into the static CheckSendViewManager.mData, the form object the step view managers fill.
 * Each slot's file path is held in a field so that reopening SignActivity can pass it back.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralatec.R;
import com.dralatec.model.clue.CheckRequestModel;
import com.dralatec.params.ClueServerManager;
import com.dralatec.permissions.StorageBaseActivity;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.Base64;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.SharedUtil;

public class CheckReadyActivity extends StorageBaseActivity {
    private CheckReadyViewManager mCheckReadyViewManager;

    /**
     * Request codes for startActivityForResult, one per signature slot, matched again in
     * onActivityResult.
     */
    public static final int CHECK_THREE_SIGN_POLICE_ONE = 1;
    public static final int CHECK_THREE_SIGN_POLICE_TWO = 2;
    public static final int CHECK_THREE_SIGN_NETBAR_BOSS = 3;

    /**
     * An empty string means the slot has no signature; a non-empty path is forwarded to
     * SignActivity when the slot is reopened.
     */
    private String mPoliceOneSignedPath = "";
    private String mPoliceTwoSignedPath = "";
    private String mNetbarBossSignedPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckReadyViewManager = new CheckReadyViewManager(this);
        mCheckReadyViewManager.mTitleRightTv.setOnClickListener(this);
        mCheckReadyViewManager.getStartCheckBtn().setOnClickListener(this);
        mCheckReadyViewManager.getAddNetizenBtn().setOnClickListener(this);
        mCheckReadyViewManager.getAddDeviceBtn().setOnClickListener(this);
        mCheckReadyViewManager.getSubmitBtn().setOnClickListener(this);
        mCheckReadyViewManager.getPoliceOne().setOnClickListener(this);
        mCheckReadyViewManager.getPoliceTwo().setOnClickListener(this);
        mCheckReadyViewManager.getNetBoss().setOnClickListener(this);
        mCheckReadyViewManager.getNetBossSignClear().setOnClickListener(this);
        mCheckReadyViewManager.getPoliceOneSignClear().setOnClickListener(this);
        mCheckReadyViewManager.getPoliceTwoSignClear().setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after SignActivity, so the clear buttons
        // match which slots hold an image.
        mCheckReadyViewManager.setClearBtnVisibleState();
    }

    @Override
    public void doRequest(String action, int requestType) {
        switch (requestType) {
            // Type 5 is the value the submit click passes to postRequest.
            case 5:
                CheckRequestModel requestModel = mCheckReadyViewManager.getData();
                if (requestModel != null) {
                    // The check unit is filled from the stored "_unitName" right before sending.
                    // If getData returns null, sendCheckInfo receives null instead of JSON.
                    requestModel.setCheckUnit(SharedUtil.getString("_unitName"));
                }
                ClueServerManager.get().sendCheckInfo(mCheckReadyViewManager.mServerRequestManager, requestModel != null ?
                                requestModel.toJson() : null);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_check:
                // Hides the start button on this screen instance and shows the inspection form in
                // its place.
                mCheckReadyViewManager.getStartCheckBtn().setVisibility(View.GONE);
                mCheckReadyViewManager.getClueCheckLayout().setVisibility(View.VISIBLE);
                break;
            case R.id.btn_right_text:
                Intent intent = new Intent(this, CheckWatchActivity.class);
                intent.putExtra("html_type", "检查指南");
                startActivity(intent);
                break;
            case R.id.btn_add_netmin:
                // A new blank entry is appended only when checkNetizen accepts the existing ones;
                // checkDevice plays the same role for devices below.
                if (mCheckReadyViewManager.checkNetizen()) {
                    mCheckReadyViewManager.addNetizen(false);
                }
                break;
            case R.id.btn_add_device:
                if (mCheckReadyViewManager.checkDevice()) {
                    mCheckReadyViewManager.addDevice(false);
                }
                break;
            case R.id.check_submit:
                if (mCheckReadyViewManager.onCheckSubmit()) {
                    postRequest(5, true);
                }
                break;
            case R.id.left_view:
                // The title-bar back view and the system back key both go through toPlaceDetail.
                mCheckReadyViewManager.toPlaceDetail();
                break;
            case R.id.police_one:
                Intent intentPoliceOne = new Intent(this, SignActivity.class);
                // An existing path is forwarded, so SignActivity receives the previous signature
                // file for this slot.
                if (!TextUtils.isEmpty(mPoliceOneSignedPath)) {
                    intentPoliceOne.putExtra("signPhotoPath", mPoliceOneSignedPath);
                }
                startActivityForResult(intentPoliceOne, CHECK_THREE_SIGN_POLICE_ONE);
                break;
            case R.id.police_one_sign_clear_btn:
                // After confirmation the slot is reset only if it shows an image: the drawable,
                // the stored path and policeName1 in mData are cleared together. Clear-button
                // visibility is refreshed in either case.
                DialogUtil.showAlertDialog(this, "确定删除签名？", view1 -> {
                    if (mCheckReadyViewManager.getPoliceOne().getDrawable() != null) {
                        mCheckReadyViewManager.getPoliceOne().setImageDrawable(null);
                        mPoliceOneSignedPath = "";
                        CheckSendViewManager.mData.setPoliceName1(null);
                    }
                    mCheckReadyViewManager.setClearBtnVisibleState();
                });
                break;
            case R.id.police_two:
                Intent intentPoliceTwo = new Intent(this, SignActivity.class);
                if (!TextUtils.isEmpty(mPoliceTwoSignedPath)) {
                    intentPoliceTwo.putExtra("signPhotoPath", mPoliceTwoSignedPath);
                }
                startActivityForResult(intentPoliceTwo, CHECK_THREE_SIGN_POLICE_TWO);
                break;
            case R.id.police_two_sign_clear_btn:
                // Same reset as the first officer slot, applied to policeName2.
                DialogUtil.showAlertDialog(this, "确定删除签名？", view12 -> {
                    if (mCheckReadyViewManager.getPoliceTwo().getDrawable() != null) {
                        mCheckReadyViewManager.getPoliceTwo().setImageDrawable(null);
                        mPoliceTwoSignedPath = "";
                        CheckSendViewManager.mData.setPoliceName2(null);
                    }
                    mCheckReadyViewManager.setClearBtnVisibleState();
                });
                break;
            case R.id.netbar_boss:
                Intent intentBoss = new Intent(this, SignActivity.class);
                if (!TextUtils.isEmpty(mNetbarBossSignedPath)) {
                    intentBoss.putExtra("signPhotoPath", mNetbarBossSignedPath);
                }
                startActivityForResult(intentBoss, CHECK_THREE_SIGN_NETBAR_BOSS);
                break;
            case R.id.netbar_boss_sign_clear_btn:
                // Same reset as the officer slots, applied to barMaster.
                DialogUtil.showAlertDialog(this, "确定删除签名？", view13 -> {
                    if (mCheckReadyViewManager.getNetBoss().getDrawable() != null) {
                        mCheckReadyViewManager.getNetBoss().setImageDrawable(null);
                        mNetbarBossSignedPath = "";
                        CheckSendViewManager.mData.setBarMaster(null);
                    }
                    mCheckReadyViewManager.setClearBtnVisibleState();
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the slot unchanged. An accepted signature file is
        // decoded twice: once at a height of dip2px(40) for display, and once at a height of 240
        // for the Base64 string stored in mData.
        if (requestCode == CHECK_THREE_SIGN_POLICE_ONE && resultCode == RESULT_OK) {
            mPoliceOneSignedPath = data.getStringExtra("signPhotoPath");
            Drawable d = new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mPoliceOneSignedPath,
                    AndroidUtil.dip2px(40), 0));
            mCheckReadyViewManager.getPoliceOne().setImageDrawable(d);
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mPoliceOneSignedPath, 240, 0)));
            CheckSendViewManager.mData.setPoliceName1(bitmapStr);
        } else if (requestCode == CHECK_THREE_SIGN_POLICE_TWO && resultCode == RESULT_OK) {
            mPoliceTwoSignedPath = data.getStringExtra("signPhotoPath");
            Drawable d = new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mPoliceTwoSignedPath,
                    AndroidUtil.dip2px(40), 0));
            mCheckReadyViewManager.getPoliceTwo().setImageDrawable(d);
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mPoliceTwoSignedPath, 240, 0)));
            CheckSendViewManager.mData.setPoliceName2(bitmapStr);
        } else if (requestCode == CHECK_THREE_SIGN_NETBAR_BOSS && resultCode == RESULT_OK) {
            mNetbarBossSignedPath = data.getStringExtra("signPhotoPath");
            Drawable d = new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mNetbarBossSignedPath,
                    AndroidUtil.dip2px(40), 0));
            mCheckReadyViewManager.getNetBoss().setImageDrawable(d);
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mNetbarBossSignedPath, 240, 0)));
            CheckSendViewManager.mData.setBarMaster(bitmapStr);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to toPlaceDetail instead of the default finish.
        mCheckReadyViewManager.toPlaceDetail();
    }
}
