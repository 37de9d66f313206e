// Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): a scrolling row of
// tabs with a bar under the chosen one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import com.shizhefei.view.indicator.slidebar.DrawableBar;

public class ScrollIndicatorView extends HorizontalScrollView {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout mTabs;
    private DrawableBar mScrollBar;
    private boolean mSplitAuto;
    private int mCurrentItem;
    private OnTabClickListener mOnTabClickListener;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** @param splitAuto whether tabs that fit share the width equally */
    public void setSplitAuto(boolean splitAuto) {
        mSplitAuto = splitAuto;
        setFillViewport(splitAuto);
    }

    public void setScrollBar(DrawableBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    void setTabs(List<View> tabs) {
        mTabs.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View tab = tabs.get(i);
            tab.setOnClickListener(v -> {
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(
                    mSplitAuto ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, mSplitAuto ? 1 : 0));
        }
        select(Math.min(mCurrentItem, Math.max(0, tabs.size() - 1)));
    }

    void select(int position) {
        mCurrentItem = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabs.getChildAt(mCurrentItem);
        if (mScrollBar == null || tab == null || mScrollBar.getDrawable() == null) {
            return;
        }
        Drawable bar = mScrollBar.getDrawable();
        int width = mScrollBar.getWidth(tab.getWidth());
        int height = mScrollBar.getHeight(tab.getHeight());
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        bar.setBounds(left, getHeight() - height, left + width, getHeight());
        bar.draw(canvas);
    }
}
