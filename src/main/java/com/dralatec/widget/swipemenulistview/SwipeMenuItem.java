package com.dralatec.widget.swipemenulistview;

import android.content.Context;

/**
 * One button of a row's swipe menu: its width, background colour and title.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private int mWidth;
    private int mBackground;
    private String mTitle;
    private int mTitleColor;
    private int mTitleSize;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    /** @param colorResId a colour resource */
    public void setBackground(int colorResId) {
        mBackground = colorResId;
    }

    public int getBackground() {
        return mBackground;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    /** @param size in sp */
    public void setTitleSize(int size) {
        mTitleSize = size;
    }

    public int getTitleSize() {
        return mTitleSize;
    }
}
