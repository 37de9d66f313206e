/*
 * Drives the last step of a multi-screen check form. It wires clicks on three signature image
 * slots, their clear buttons and the submit button, and launches SignActivity for a slot. When
 * SignActivity returns, the signature is shown and a Base64 copy is stored in the form data shared
 * through CheckSendViewManager.mData. Each slot's file path is kept here so that a later
 * SignActivity launch can be handed the existing image. Submit first runs
 * CheckThreeViewManager.onCheckSubmit, then postRequest with type 5, which doRequest turns into a
 * sendCheckInfo call.
 */
package com.dralatec.clue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.params.ClueServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.Base64;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.widget.CommonAlertDialog;

public class CheckThreeActivity extends BaseActivity {
    /**
     * Request codes for SignActivity; onActivityResult compares against them to decide which of
     * the three slots a returned signature belongs to.
     */
    public static final int CHECK_THREE_SIGN_POLICE_ONE = 1;
    public static final int CHECK_THREE_SIGN_POLICE_TWO = 2;
    public static final int CHECK_THREE_SIGN_NETBAR_BOSS = 3;

    private CheckThreeViewManager mCheckThreeViewManager;
    /**
     * Path of the last returned signature file for each slot. An empty string means no signature:
     * onClick tests for it before passing a path on, and the clear dialogs reset to it.
     */
    private String mPoliceOneSignedPath = "";
    private String mPoliceTwoSignedPath = "";
    private String mNetbarBossSignedPath = "";

    /**
     * Holds whichever clear-confirmation dialog was opened last. Its confirm callback reads this
     * field to cancel itself, which works because the field is assigned from showAlertDialog's
     * return before the user can press confirm.
     */
    private CommonAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view manager must exist before its getters are used. Every view registered here
        // routes to onClick, which dispatches on the view id.
        mCheckThreeViewManager = new CheckThreeViewManager(this);
        mCheckThreeViewManager.getSubmitBtn().setOnClickListener(this);
        mCheckThreeViewManager.getmPoliceOne().setOnClickListener(this);
        mCheckThreeViewManager.getmPoliceTwo().setOnClickListener(this);
        mCheckThreeViewManager.getmNetBoss().setOnClickListener(this);
        mCheckThreeViewManager.getmNetBossSignClear().setOnClickListener(this);
        mCheckThreeViewManager.getmPoliceOneSignClear().setOnClickListener(this);
        mCheckThreeViewManager.getmPoliceTwoSignClear().setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so this runs after a newly returned
        // signature image is set. It shows or hides each clear button by whether its slot now has
        // an image.
        mCheckThreeViewManager.setClearBtnVisibleState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left title view goes back a step, the same way onBackPressed does.
            case R.id.left_view:
                mCheckThreeViewManager.toActivity(CheckTwoActivity.class);
                break;

            case R.id.police_one:
                // A previous path is passed under signPhotoPath only when one exists. The result
                // comes back under the same key in onActivityResult.
                Intent intentOne = new Intent(this, SignActivity.class);
                if (!TextUtils.isEmpty(mPoliceOneSignedPath)) {
                    intentOne.putExtra("signPhotoPath", mPoliceOneSignedPath);
                }
                startActivityForResult(intentOne, CHECK_THREE_SIGN_POLICE_ONE);
                break;

            case R.id.police_two:
                Intent intentTwo = new Intent(this, SignActivity.class);
                if (!TextUtils.isEmpty(mPoliceTwoSignedPath)) {
                    intentTwo.putExtra("signPhotoPath", mPoliceTwoSignedPath);
                }
                startActivityForResult(intentTwo, CHECK_THREE_SIGN_POLICE_TWO);
                break;

            case R.id.netbar_boss:
                Intent intentBoss = new Intent(this, SignActivity.class);
                if (!TextUtils.isEmpty(mNetbarBossSignedPath)) {
                    intentBoss.putExtra("signPhotoPath", mNetbarBossSignedPath);
                }
                startActivityForResult(intentBoss, CHECK_THREE_SIGN_NETBAR_BOSS);
                break;

            case R.id.police_one_sign_clear_btn:
                // Confirming clears only when the slot shows an image: the image, the stored path
                // and the encoded copy in the shared form data are reset. The clear button is then
                // hidden again by setClearBtnVisibleState.
                dialog=DialogUtil.showAlertDialog(this, "确定删除签名？", view -> {
                    if (mCheckThreeViewManager.getmPoliceOne().getDrawable() != null) {
                        mCheckThreeViewManager.getmPoliceOne().setImageDrawable(null);
                        mPoliceOneSignedPath = "";
                        CheckSendViewManager.mData.setPoliceName1(null);
                    }
                    mCheckThreeViewManager.setClearBtnVisibleState();
                    dialog.cancle();
                });
                break;

            case R.id.police_two_sign_clear_btn:
                // Same clearing flow as the first slot, applied to mPoliceTwo and setPoliceName2.
                dialog=DialogUtil.showAlertDialog(this,"确定删除签名？",view -> {
                    if (mCheckThreeViewManager.getmPoliceTwo().getDrawable() != null) {
                        mCheckThreeViewManager.getmPoliceTwo().setImageDrawable(null);
                        mPoliceTwoSignedPath = "";
                        CheckSendViewManager.mData.setPoliceName2(null);
                    }
                    mCheckThreeViewManager.setClearBtnVisibleState();
                    dialog.cancle();
                });
                break;

            case R.id.netbar_boss_sign_clear_btn:
                // Same clearing flow, applied to mNetBoss and setBarMaster.
                dialog=DialogUtil.showAlertDialog(this,"确定删除签名？",view -> {
                    if (mCheckThreeViewManager.getmNetBoss().getDrawable() != null) {
                        mCheckThreeViewManager.getmNetBoss().setImageDrawable(null);
                        mNetbarBossSignedPath = "";
                        CheckSendViewManager.mData.setBarMaster(null);
                    }
                    mCheckThreeViewManager.setClearBtnVisibleState();
                    dialog.cancle();
                });
                break;

            case R.id.check_submit:
                // onCheckSubmit shows its own toast when it fails. Only a passing check starts the
                // request of type 5, which doRequest handles.
                if (mCheckThreeViewManager.onCheckSubmit()) {
                    postRequest(5, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is acted on, so a cancelled signing leaves the slot unchanged. The file
        // is decoded twice: once scaled to 40dp tall for the on-screen image, and once at height
        // 240 for the Base64 text stored in the form data.
        if (requestCode == CHECK_THREE_SIGN_POLICE_ONE && resultCode == Activity.RESULT_OK) {
            mPoliceOneSignedPath = data.getStringExtra("signPhotoPath");
            mCheckThreeViewManager.getmPoliceOne().setImageDrawable(new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mPoliceOneSignedPath, AndroidUtil.dip2px(40), 0)));
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mPoliceOneSignedPath, 240, 0)));
            CheckSendViewManager.mData.setPoliceName1(bitmapStr);
        } else if (requestCode == CHECK_THREE_SIGN_POLICE_TWO && resultCode == Activity.RESULT_OK) {
            mPoliceTwoSignedPath = data.getStringExtra("signPhotoPath");
            mCheckThreeViewManager.getmPoliceTwo().setImageDrawable(new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mPoliceTwoSignedPath, AndroidUtil.dip2px(40), 0)));
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mPoliceTwoSignedPath, 240, 0)));
            CheckSendViewManager.mData.setPoliceName2(bitmapStr);
        } else if (requestCode == CHECK_THREE_SIGN_NETBAR_BOSS && resultCode == Activity.RESULT_OK) {
            mNetbarBossSignedPath = data.getStringExtra("signPhotoPath");
            mCheckThreeViewManager.getmNetBoss().setImageDrawable(new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mNetbarBossSignedPath, AndroidUtil.dip2px(40), 0)));
            String bitmapStr = Base64.encode(BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mNetbarBossSignedPath, 240, 0)));
            CheckSendViewManager.mData.setBarMaster(bitmapStr);
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 5:
                // Serialises the whole shared form data with toJson and sends it through the
                // request manager owned by the view manager; that view manager's onResponse acts
                // on id 5.
                ClueServerManager.get().sendCheckInfo(mCheckThreeViewManager.mServerRequestManager, mCheckThreeViewManager.getData().toJson());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is overridden to go to the previous step instead of using the default behaviour.
        mCheckThreeViewManager.toActivity(CheckTwoActivity.class);
    }

}
