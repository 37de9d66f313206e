package com.dralatec.widget;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Work off the main thread while the caller's progress shows: handleData runs on a worker thread,
 * then updateUI on the main thread, also when handleData failed.
 */
public abstract class ProgressDialogHandle {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void handleData() throws Exception;

    public abstract void updateUI();

    public void show() {
        new Thread(() -> {
            try {
                handleData();
            } catch (Exception e) {
                Log.e("ProgressDialogHandle", "handleData failed", e);
            }
            MAIN.post(this::updateUI);
        }, "ProgressDialogHandle").start();
    }
}
