/*
 * Runs one gRPC call per instance as soon as it is constructed, through an RxJava chain.
 * beforRequest runs on the main thread. Then, on an io thread, a channel is built, the subclass's
 * blocking onRequest fills mResponse, and that response is emitted. The result or error returns on
 * the main thread to onResponse or onError, but only while the given activity is not destroyed.
 * The channel is shut down after each attempt: gracefully on success, at once on failure.
 */
package com.quateno.maillibrary.common;

import android.app.Activity;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;

import com.google.protobuf.GeneratedMessageLite;

import io.grpc.ManagedChannel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * [注释]: 将Grpc请求封装，默认添加超时时间为10s
 */
public abstract class GrpcRequest<T extends GeneratedMessageLite> {

    /**
     * Set just before onRequest and cleared after shutdown, so it is only usable inside onRequest.
     */
    protected ManagedChannel mChannel;
    /**
     * Set by onRequest; if it is left null, the stream completes without calling onResponse or
     * onError.
     */
    protected T mResponse;
    private Activity mActivity;
    /**
     * Field initialisers run before constructor bodies, so the constructors that do not set it
     * keep 10 seconds.
     */
    private long mTimeout = 10L;

    /**
     * With no activity, isDestory returns false, so results and errors are always delivered.
     */
    protected GrpcRequest() {
        request();
    }

    protected GrpcRequest(AppCompatActivity activity, long timeout) {
        mActivity = activity;
        mTimeout = timeout;
        request();
    }

    protected GrpcRequest(Activity activity) {
        mActivity = activity;
        request();
    }

    private void request() {
        // The string only triggers a single run. The inner call is bounded by mTimeout seconds;
        // when that passes, it is disposed and a timeout error goes to onError.
        Observable.just("GrpcRequest")
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .doOnNext(s -> beforRequest())
                  .observeOn(Schedulers.io())
                  .flatMap(s -> Observable.create((ObservableEmitter<T> emitter) -> {
                      try {
                          // 构建 ManagedChannel
                          mChannel = MailGrpcChannelBuilder.build();
                          if (mChannel != null) {
                              onRequest();
                          }
                          if (mResponse != null) {
                              emitter.onNext(mResponse);
                          }
                          // Completion is signalled before the channel is closed, so the shutdown
                          // wait does not delay it.
                          emitter.onComplete(); // 无参方法可以不调用onNext发送事件
                          // 当前的ManagedChannel不再使用时，关闭ManagedChannel以释放线程池资源
                          if (mChannel != null && !mChannel.isShutdown()) {
                              // Blocks the io thread for at most one second; the result of
                              // awaitTermination is not checked.
                              mChannel.shutdown().awaitTermination(1, TimeUnit.SECONDS);
                              mChannel = null;
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                          // 请求失败或超时时同样关闭ManagedChannel以释放线程池资源
                          if (mChannel != null && !mChannel.isShutdown()) {
                              mChannel.shutdownNow();
                              mChannel = null;
                          }
                          // TODO 分情况报错
                          if (e.getCause() == null || !e.getCause().toString().contains("InterruptedException")) {
                              if (!onErrorReturned) {
                                  emitter.onError(e);
                              }
                          }
                      }
                  }).timeout(mTimeout, TimeUnit.SECONDS)) // 设置 mTimeout 秒 超时
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> {
                      // Results for a destroyed activity are dropped.
                      if (!isDestory(mActivity)) {
                          onResponse(response);
                      }
                  }, throwable -> {
                      // onErrorReturned is set only when onError actually runs.
                      if (!isDestory(mActivity)) {
                          onError();
                          // 接收到了错误，设置为true，不再发送下一次的onError
                          onErrorReturned = true;
                      }
                  });
    }

    // Activity 是否已经销毁
    private boolean isDestory(Activity activity) {
        // isDestroyed exists only from API 17, so on older versions the activity always counts as
        // alive.
        if (activity != null) {
            // TODO 对于 Api17 以下怎么处理？
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && activity.isDestroyed();
        }
        return false;
    }

    private boolean onErrorReturned;

    /**
     * 异步请求之前需要做的
     */
    protected void beforRequest() { }

    /**
     * 以同步的方式请求网络
     */
    protected abstract void onRequest();

    /**
     * 请求到响应
     *
     * @param response 返回数据
     */
    protected abstract void onResponse(T response);

    /**
     * [注释]: 请求错误时调用
     */
    protected abstract void onError();
}
