/*
 * Turns OkHttp's Callback into onSuccess and onFailure calls with a result typed by an
 * OkBaseParser. The constructor flag decides whether these run directly on OkHttp's calling thread
 * or are posted to the main looper. onResponse parses the response first. A non-2xx status or a
 * null result is reported as a failure whose message is the status code, and parser exceptions go
 * to onFailure too.
 */
package com.quateno.okhttphelper.callback;

import android.os.Handler;
import android.os.Looper;

import com.quateno.okhttphelper.parser.OkBaseParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class OkCallback<T> implements Callback {
    /**
     * One static handler on the main looper is shared by every instance.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunUIThread = false;
    private OkBaseParser<T> mParser;

    /**
     * @param runUIThread true  运行在UI线程; false 运行在子线程
     */
    public OkCallback(boolean runUIThread, OkBaseParser<T> parser) {
        if (parser == null) {
            throw new IllegalArgumentException("Parser can't be null");
        }
        mParser = parser;
        mRunUIThread = runUIThread;
    }

    /**
     * Empty by default, and nothing in this class calls it.
     */
    public void onBeforeRequest() {

    }

    public abstract void onSuccess(int code, T t);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onFailure(Call call, IOException e) {
        // Network-level IOExceptions follow the same thread choice as response failures.
        if (mRunUIThread) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                     onFailure(e);
                }
            });
        } else {
            onFailure(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        try {
            // Parsing always runs on the calling thread, before any post to the main looper.
            final T t = mParser.parseResponse(response);
            if (mRunUIThread) {
                if (response.isSuccessful() && t != null) {
                    doUIResponse(true, code, t, null);
                } else {
                    // For example, a 404 reply arrives as onFailure with an Exception whose
                    // message is "404".
                    doUIResponse(false, code, null, new Exception(Integer.toString(code)));
                }
            } else {  // 直接子线程  其实error失败，都可以在异常里面解决
                if (response.isSuccessful() && t != null) {
                    onSuccess(code, t);
                } else {
                    onFailure(new Exception(Integer.toString(code)));
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the parser are delivered as failures on the chosen thread.
            if (mRunUIThread) {
                doUIResponse(false, code, null, e);
            } else {
                onFailure(e);
            }
        }
    }

    /**
     * Posts a single onSuccess or onFailure call to the main looper, picked by isSuccess.
     */
    private void doUIResponse(final boolean isSuccess, final int code, final T t, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    OkCallback.this.onSuccess(code, t);
                } else {
                    OkCallback.this.onFailure(e);
                }
            }
        });
    }
}
