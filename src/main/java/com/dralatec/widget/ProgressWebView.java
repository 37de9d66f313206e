package com.dralatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The maker's ProgressWebView that also shows each page's title in a given text view.
 */
public class ProgressWebView extends com.quateno.maillibrary.common.ProgressWebView {

    private TextView mTitle;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(TextView title) {
        mTitle = title;
    }

    @Override
    protected void onTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }
}
