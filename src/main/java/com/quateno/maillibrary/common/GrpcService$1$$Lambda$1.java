/*
 * A Runnable holding a GrpcService$1 and a response message; when run, it passes both to
 * GrpcService$1._lambda$onNext$0. Its constructor is private, so instances come only from
 * lambdaFactory$.
 */
package com.quateno.maillibrary.common;

import com.google.protobuf.GeneratedMessageLite;

final /* synthetic */ class GrpcService$1$$Lambda$1 implements Runnable {
    private final GrpcService$1 arg$1;
    private final GeneratedMessageLite arg$2;

    private GrpcService$1$$Lambda$1(GrpcService$1 grpcService$1, GeneratedMessageLite response) {
        this.arg$1 = grpcService$1;
        this.arg$2 = response;
    }

    public static Runnable lambdaFactory$(GrpcService$1 arg$1, GeneratedMessageLite arg$2) {
        return new GrpcService$1$$Lambda$1(arg$1, arg$2);
    }

    public void run() {
        GrpcService$1._lambda$onNext$0(this.arg$1, this.arg$2);
    }
}
