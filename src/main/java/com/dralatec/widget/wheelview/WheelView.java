package com.dralatec.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items: the current item sits in the middle between two
 * lines; dragging up or down moves to the next or previous item.
 */
public class WheelView extends LinearLayout {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter mAdapter;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private View[] mSlots = new View[0];
    private boolean[] mSlotIsItem = new boolean[0];
    private float mLastY;
    private float mDragged;
    private boolean mScrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(2);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mSlots = new View[0];
        if (mCurrentItem >= adapter.getItemsCount()) {
            mCurrentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(mAdapter.getItemsCount() - 1, index));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            rebuild();
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /** Shows the visible items around the current one, reusing the views of the slots. */
    private void rebuild() {
        if (mAdapter == null) {
            return;
        }
        if (mSlots.length != mVisibleItems) {
            removeAllViews();
            mSlots = new View[mVisibleItems];
            mSlotIsItem = new boolean[mVisibleItems];
        }
        int first = mCurrentItem - mVisibleItems / 2;
        for (int i = 0; i < mVisibleItems; i++) {
            int index = first + i;
            boolean isItem = index >= 0 && index < mAdapter.getItemsCount();
            View convert = mSlots[i] != null && mSlotIsItem[i] == isItem ? mSlots[i] : null;
            View view = isItem ? mAdapter.getItem(index, convert, this) : mAdapter.getEmptyItem(convert, this);
            if (view != mSlots[i]) {
                if (mSlots[i] != null) {
                    removeView(mSlots[i]);
                }
                addView(view, i);
                mSlots[i] = view;
            }
            mSlotIsItem[i] = isItem;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || getChildCount() == 0) {
            return false;
        }
        int itemHeight = Math.max(1, getChildAt(0).getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragged = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                mDragged += event.getY() - mLastY;
                mLastY = event.getY();
                while (Math.abs(mDragged) >= itemHeight) {
                    int step = mDragged > 0 ? -1 : 1;
                    mDragged += step * itemHeight;
                    setCurrentItem(mCurrentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mScrolling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap above or below the middle moves by the items tapped
                    int tapped = (int) (event.getY() / itemHeight) - mVisibleItems / 2;
                    setCurrentItem(mCurrentItem + tapped);
                }
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() > mVisibleItems / 2) {
            View middle = getChildAt(mVisibleItems / 2);
            canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), mLinePaint);
            canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), mLinePaint);
        }
    }
}
