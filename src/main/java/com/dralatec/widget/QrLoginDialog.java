/*
 * Confirmation dialog for a QR code login that shows a name, a login button and cancel controls.
 * onCreate finds the views and sets mLoginType to 0. notifyChange switches the dialog to an error
 * look with a re-login button and sets mLoginType to -1, so a caller reading getLoginType in its
 * click handler can tell a first attempt from a retry. The login button only calls the
 * ClickListener; closing is done by the back icon or the cancel button.
 */
package com.dralatec.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.util.StringUtil;

public class QrLoginDialog extends Dialog implements View.OnClickListener {
    /**
     * Public and read directly by callers; it is null until onCreate runs.
     */
    public LinearLayout mLlProgress;
    private ImageView mQrBackIv;
    private TextView mErrorTv, mNameTv;
    private Button mLoginBtn, mCancelBtn;
    private int mLoginType;

    private ClickListener mClickListener;
    private FragmentActivity mContext;
    private String mIsecName;

    public QrLoginDialog(FragmentActivity context, int theme, String isecName) {
        super(context, theme);
        mContext = context;
        mIsecName = isecName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_login);
        mLlProgress = (LinearLayout) findViewById(R.id.ll_scam_login_progress);
        mQrBackIv = (ImageView) findViewById(R.id.iv_qr_login_back);
        mQrBackIv.setOnClickListener(this);

        mNameTv = (TextView) findViewById(R.id.tv_h5_tip);
        mErrorTv = (TextView) findViewById(R.id.tv_h5_error);
        mLoginBtn = (Button) findViewById(R.id.btn_h5_login);
        mLoginBtn.setOnClickListener(this);
        mCancelBtn = (Button) findViewById(R.id.btn_h5_cancel_login);
        mCancelBtn.setOnClickListener(this);

        mNameTv.setText(StringUtil.parseObject2String(mIsecName));
        mLoginType = 0;
    }

    @Override
    public void onClick(View v) {
        if (v == mQrBackIv || v == mCancelBtn) { //返回 || 取消登录
            // Guarded by isShowing, so a tap while the dialog is not showing does nothing.
            if (isShowing()) cancel();
        } else if (v == mLoginBtn) {
            if (mClickListener != null) {
                mClickListener.handleClick();
            }
        }
    }

    /**
     * Uses views found in onCreate, so the dialog must have been created first; hiding cancel
     * leaves the back icon as the only way to close.
     */
    public void notifyChange() {
        mLoginType = -1;
        mErrorTv.setVisibility(View.VISIBLE);
        mLoginBtn.setText(mContext.getString(R.string.qr_code_relogin));
        mCancelBtn.setVisibility(View.GONE);
    }

    /**
     * Replaces the name set from the constructor argument, and also needs onCreate to have run.
     */
    public void setName(String str) {
        mNameTv.setText(StringUtil.parseObject2String(str));
    }

    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public interface ClickListener {
        void handleClick();
    }
}
