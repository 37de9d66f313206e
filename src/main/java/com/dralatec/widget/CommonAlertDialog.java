package com.dralatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralatec.R;

/**
 * An alert with an optional title, message or custom view, and up to two buttons; a button's
 * listener closes the alert with cancle() where it should close.
 */
public class CommonAlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mMsg;
    private FrameLayout mViewHolder;
    private View mButtons;
    private Button mNegButton;
    private Button mPosButton;

    public CommonAlertDialog(Context context) {
        mContext = context;
    }

    public CommonAlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_common_alert_dialog, null);
        mTitle = (TextView) view.findViewById(R.id.tv_alert_title);
        mMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
        mViewHolder = (FrameLayout) view.findViewById(R.id.fl_alert_view);
        mButtons = view.findViewById(R.id.ll_alert_buttons);
        mNegButton = (Button) view.findViewById(R.id.btn_alert_neg);
        mPosButton = (Button) view.findViewById(R.id.btn_alert_pos);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        return this;
    }

    public CommonAlertDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonAlertDialog setMsg(String msg) {
        mMsg.setText(msg);
        mMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonAlertDialog setView(View view) {
        mViewHolder.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CommonAlertDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public CommonAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(mNegButton, text, listener);
    }

    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(mPosButton, text, listener);
    }

    private CommonAlertDialog setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
        return this;
    }

    public CommonAlertDialog hideButton() {
        mButtons.setVisibility(View.GONE);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void cancle() {
        mDialog.dismiss();
    }
}
