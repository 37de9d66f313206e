/*
 * Composes a talk record with one signature and submits it. The view manager supplies the buttons
 * and the talk model. Tapping the signature area opens SignActivity for a result, and the returned
 * image path is scaled for display and also Base64-encoded into the model. Submit runs
 * checkBeforeSubmit and then postRequest with type 9, the type doRequest answers by sending the
 * model through ClueServerManager. The clear button asks for confirmation before dropping the
 * image, the path and the encoded signature together.
 */
package com.dralatec.clue;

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

public class TalkActivity extends BaseActivity {

    private TalkViewManager mTalkViewManager;
    /**
     * Empty means no signature yet. A non-empty value is passed to SignActivity so it can reopen
     * the existing signature.
     */
    private String mOneSignedPath = "";
    /**
     * Request code that onActivityResult checks for the signature result.
     */
    public static final int SIGN_ONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTalkViewManager = new TalkViewManager(this);
        setListeners();

    }


    private void setListeners() {
        mTalkViewManager.getAddBtn().setOnClickListener(this);
        mTalkViewManager.getCommitBtn().setOnClickListener(this);
        mTalkViewManager.getTalkerOne().setOnClickListener(this);
        mTalkViewManager.getTalkerOneBtn().setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the clear button on every resume, including the return from SignActivity.
        mTalkViewManager.setClearBtnVisibleState();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.talk_add_btn:
                mTalkViewManager.addTalkContent(false);
                break;
            case R.id.talk_submit:
                if (mTalkViewManager.checkBeforeSubmit()) {
                    postRequest(9, true);
                }
                break;
            case R.id.talker_one:
                Intent intentOne = new Intent(this, SignActivity.class);
                if (!TextUtils.isEmpty(mOneSignedPath)) {
                    intentOne.putExtra("signPhotoPath", mOneSignedPath);
                }
                startActivityForResult(intentOne, SIGN_ONE);
                break;
            case R.id.talker_one_sign_clear_btn:
                // Runs only after the user confirms. Clearing happens only when an image is shown,
                // but the button visibility is refreshed either way.
                DialogUtil.showAlertDialog(this, "确定删除签名？", view -> {
                    if (mTalkViewManager.getTalkerOne().getDrawable() != null) {
                        mTalkViewManager.getTalkerOne().setImageDrawable(null);
                        mOneSignedPath = "";
                        mTalkViewManager.setSign(null);
                    }
                    mTalkViewManager.setClearBtnVisibleState();
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_ONE && resultCode == RESULT_OK) {
            // On RESULT_OK the result intent is assumed to be present and to carry the path.
            mOneSignedPath = data.getStringExtra("signPhotoPath");
            // The display copy is scaled to 40 dp tall, while the upload copy below is 240 px
            // tall. The uploaded image size therefore does not depend on screen density.
            mTalkViewManager.getTalkerOne().setImageDrawable(
                    new BitmapDrawable(getResources(), BitmapUtil.getBitmapByHeight(mOneSignedPath, AndroidUtil
                            .dip2px(40), 0)));
            byte[] bytes = BitmapUtil.Bitmap2Bytes(BitmapUtil.getBitmapByHeight(mOneSignedPath, 240, 0));
            String bitmapStr = Base64.encode(bytes);
            mTalkViewManager.setSign(bitmapStr);
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case 9:
                // Sends the current model, including any signature set in onActivityResult. Other
                // request types do nothing.
                ClueServerManager.get().sendTalk(mTalkViewManager.mServerRequestManager, mTalkViewManager.getTalkModel
                        ());
                return;
        }

    }
}
