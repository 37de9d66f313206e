/*
 * A process-wide singleton Handler that keeps at most one Toast on screen. Each show cancels the
 * previous toast and its pending timer, shows a LENGTH_LONG toast, then posts a runnable that
 * cancels it after the delay, so a long toast can be cut to about one second. Text and string
 * resources come from the application context.
 */
package com.dralatec.util;

import android.os.Handler;
import android.widget.Toast;

import com.dralatec.YiDaApplication;

/**
 * FastToast
 */

public class FastToast extends Handler {
    private static FastToast sInstance;
    private static final long DEFAULT_DELAY = 1000; // 默认延时毫秒
    private Runnable r;
    private Toast mToast;

    /**
     * The runnable is built once so that removeCallbacks can find the same instance that
     * postDelayed queued.
     */
    private FastToast() {
        sInstance = this;
        r = new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        };
    }

    public static FastToast get() {
        if (sInstance == null) {
            sInstance = new FastToast();
        }
        return sInstance;
    }

    public void show(CharSequence message) {
        show(message, DEFAULT_DELAY);
    }

    public void show(int message) {
        show(message, DEFAULT_DELAY);
    }

    public void show(int message, long delay) {

        show(YiDaApplication.getAppInstance().getApplicationContext().getString(message), delay);
    }

    public void show(CharSequence message, long delay) {
        // A delay outside 1 to 3999 ms falls back to DEFAULT_DELAY, so 0 or 5000 both become 1000.
        if (delay <= 0 || delay >= 4000) {
            show(message);
        } else {
            // Removes the pending timer first so that it cannot cancel the new toast early.
            if (mToast != null) {
                removeCallbacks(r);
                cancel();
            }
            mToast = Toast.makeText(YiDaApplication.getAppInstance().getApplicationContext(), message, Toast.LENGTH_LONG);
            mToast.show();
            postDelayed(r, delay);
        }
    }

    private void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
