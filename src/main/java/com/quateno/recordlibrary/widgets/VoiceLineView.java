package com.quateno.recordlibrary.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The volume line of a recording: a wave across the view whose height follows the last volume
 * (in dB, 0 to about 90) and which moves while animating.
 */
public class VoiceLineView extends View {

    private static final int MAX_DB = 90;
    private static final long FRAME_MS = 40;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVolume;
    private float mPhase;
    private boolean mAnimating;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            mPhase += 0.4f;
            invalidate();
            if (mAnimating) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#1565C0"));
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(MAX_DB, volume));
        invalidate();
    }

    public void startAnim() {
        if (!mAnimating) {
            mAnimating = true;
            post(mFrame);
        }
    }

    public void stopAnim() {
        mAnimating = false;
        removeCallbacks(mFrame);
        mVolume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float amplitude = middle * mVolume / MAX_DB;
        float lastY = middle;
        for (int x = 1; x < getWidth(); x += 4) {
            float y = middle + (float) (amplitude * Math.sin(x / 20f + mPhase));
            canvas.drawLine(x - 4, lastY, x, y, mPaint);
            lastY = y;
        }
    }
}
