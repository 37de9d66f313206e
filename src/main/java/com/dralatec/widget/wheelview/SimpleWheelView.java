package com.dralatec.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel of text items drawn by itself: dragged or flung, it comes to rest on an item and
 * reports the item to its listener when the selection changes.
 */
public class SimpleWheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private static final int VISIBLE_ITEMS = 5;
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;

    List<String> items = new ArrayList<>();
    int initPosition;
    int totalScrollY;
    boolean isLoop;
    float itemHeightOuter;
    OnItemSelectedListener onItemSelectedListener;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final GestureDetector mGestureDetector;
    private final OnItemSelectedRunnable mSelectedRunnable = new OnItemSelectedRunnable(this);
    private Timer mTimer;
    private TimerTask mFuture;
    private float mLastY;

    public SimpleWheelView(Context context) {
        this(context, null);
    }

    public SimpleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(Color.BLACK);
        mCenterPaint.setTextSize(17 * density);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
        itemHeightOuter = 36 * density;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                if (mTimer == null) {
                    mTimer = new Timer("SimpleWheelView", true);
                }
                mFuture = new InertiaTimerTask(SimpleWheelView.this, velocityY);
                mTimer.schedule(mFuture, 0, 10);
                return true;
            }
        });
    }

    public void setItems(List<String> items, int initPosition) {
        this.items = items;
        this.initPosition = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        if (isLoop) {
            return ((position % items.size()) + items.size()) % items.size();
        }
        return Math.max(0, Math.min(items.size() - 1, position));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    void cancelFuture() {
        if (mFuture != null) {
            mFuture.cancel();
            mFuture = null;
        }
    }

    /** Comes to rest on the nearest item and reports it. */
    private void settle() {
        int steps = Math.round(totalScrollY / itemHeightOuter);
        if (!isLoop) {
            steps = Math.max(-initPosition, Math.min(items.size() - 1 - initPosition, steps));
        }
        totalScrollY = (int) (steps * itemHeightOuter);
        invalidate();
        if (onItemSelectedListener != null) {
            post(mSelectedRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeightOuter * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                break;
            default:
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float offset = totalScrollY - Math.round(totalScrollY / itemHeightOuter) * itemHeightOuter;
        int center = initPosition + Math.round(totalScrollY / itemHeightOuter);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = center + i;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - offset;
            Paint paint = i == 0 ? mCenterPaint : mTextPaint;
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        canvas.drawLine(0, centerY - itemHeightOuter / 2, getWidth(), centerY - itemHeightOuter / 2, mLinePaint);
        canvas.drawLine(0, centerY + itemHeightOuter / 2, getWidth(), centerY + itemHeightOuter / 2, mLinePaint);
    }
}
