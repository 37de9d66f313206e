/*
 * Dialog that shows a single problem detail text and closes from its cancel control. The
 * constructor keeps the message and the default display; onCreate inflates the layout, sizes the
 * window and writes the message through StringUtil.parseObject2String.
 */
package com.dralatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.util.StringUtil;

/**
 * 问题详情
 **/
public class ProblemsDialog extends Dialog implements View.OnClickListener {
    private Display display;
    private String msg;
    private TextView mTvProblemsDetails;

    public ProblemsDialog(Context context, int theme, String msg) {
        super(context, theme);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_problems_details);
        mTvProblemsDetails = (TextView) findViewById(R.id.tv_problems_details);
        findViewById(R.id.dialog_cancle).setOnClickListener(this);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85 percent of the display width, so a 1080-pixel display gives 918; the height
        // wraps the content.
        lp.width = (int) (display.getWidth() * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setMsg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancle:
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // fires.
                cancel();
                break;
        }
    }

    /**
     * Reads mTvProblemsDetails, so it can run only after onCreate has found that view.
     */
    public void setMsg() {
        mTvProblemsDetails.setText(StringUtil.parseObject2String(msg));
    }
}
