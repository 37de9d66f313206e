/*
 * A Runnable holding a GrpcService$1 and a Throwable; when run, it passes both to
 * GrpcService$1._lambda$onError$1. Instances come only from lambdaFactory$.
 */
package com.quateno.maillibrary.common;

final /* synthetic */ class GrpcService$1$$Lambda$4 implements Runnable {
    private final GrpcService$1 arg$1;
    private final Throwable arg$2;

    private GrpcService$1$$Lambda$4(GrpcService$1 grpcService$1, Throwable throwable) {
        this.arg$1 = grpcService$1;
        this.arg$2 = throwable;
    }

    public static Runnable lambdaFactory$(GrpcService$1 arg$1, Throwable arg$2) {
        return new GrpcService$1$$Lambda$4(arg$1, arg$2);
    }

    public void run() {
        GrpcService$1._lambda$onError$1(this.arg$1, this.arg$2);
    }
}
