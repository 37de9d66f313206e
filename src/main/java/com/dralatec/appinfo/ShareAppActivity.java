/*
 * Builds a QR code image off the main thread when the screen opens, shows it, and lets the user
 * share it. onCreate posts CREATE_QR, and doRequest then runs an AsyncTask that encodes a fixed
 * link into a bitmap. The result is saved to storage through FileUtil and set on the image view.
 * The share button later builds a ShareModel that points at a file path, not at the bitmap itself.
 */
package com.dralatec.appinfo;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.netease.scan.zxing.encoding.EncodingHandler;
import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.ShareModel;
import com.dralatec.util.FileUtil;
import com.dralatec.util.ShareUtil;

public class ShareAppActivity extends BaseActivity {

    private ShareAppViewManager mViewManager;
    /**
     * The request type that onCreate posts and doRequest matches.
     */
    private final int CREATE_QR = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewManager = new ShareAppViewManager(this);
        mViewManager.getShareBtn().setOnClickListener(this);
        postRequest(CREATE_QR, true);
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        switch (type) {
            case CREATE_QR:
                new AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        // Stays null if encoding throws WriterException, and that null is then
                        // passed on to saving and display.
                        Bitmap qrCodeBitmap = null;
                        try {
                            // The image size is the qr_code_width dimension, in pixels.
                            qrCodeBitmap = EncodingHandler.createQRCode("http://app.example/yj.html",
                                    getResources().getDimensionPixelSize(R.dimen.qr_code_width));
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        return qrCodeBitmap;
                    }

                    @Override
                    protected void onPostExecute(Bitmap result) {
                        // Runs on the main thread. The bitmap is written to storage first, then
                        // the progress is dismissed, then the image is shown.
                        FileUtil.saveBitmap(result);
                        mViewManager.dissmissProgress();
                        mViewManager.setQRImg(result);
                    }

                }.execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.share_btn:
                ShareModel model = new ShareModel();
                model.setTitle("云警App");
                // Shares a file under SDCARD_BASE_PATH rather than the bitmap in memory, so the
                // shared content is whatever that file holds on storage.
                model.setImagePath(FileUtil.SDCARD_BASE_PATH + "/" + "qr.png");
                ShareUtil.showShareSdk(this, model);
                break;
            default:
                break;
        }
    }

    private class ShareAppViewManager extends BaseViewManager {
        private Button mShareBtn;
        private ImageView mQrImg;

        /**
         * Sets the content layout at construction. onCreate calls getShareBtn right afterwards, so
         * the views must already be bound by then.
         */
        ShareAppViewManager(FragmentActivity activity) {
            super(activity);
            setContentLayout(R.layout.share_layout);
        }

        @Override
        public void initUI(View view) {
            super.initUI(view);
            setTitle(mActivity.getResources().getString(R.string.share_app));
            mQrImg = (ImageView) view.findViewById(R.id.qr_img);
            mShareBtn = (Button) view.findViewById(R.id.share_btn);
        }

        Button getShareBtn() {
            return mShareBtn;
        }

        void setQRImg(Bitmap bitmap) {
            mQrImg.setImageBitmap(bitmap);
        }

    }

}
